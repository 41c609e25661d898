package com.torvolio.android.navigation.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.api.entities.user.Loyalty;
import com.prolificinteractive.user.wishlist2.WishListBinding;

/**
 * Base for layout_account_user, the signed-in part of the account screen. It exposes the views
 * other code reads directly and holds the last value passed to each setter; AccountUserBindingImpl
 * copies these into locals at the start of every binding pass.
 */
public abstract class AccountUserBinding extends ViewDataBinding {

  public final TextView helperText;

  public final TextView summaryText;

  public final ImageView logoImage;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final TextView signInText;

  public final TextView pointsText;

  protected View.OnClickListener mCardClickListener;

  protected TorvolioStore mStore;

  protected Loyalty mLoyalty;

  protected WishListBinding mUser;

  protected boolean mShowHeader;

  protected View.OnClickListener mEditClickListener;

  protected boolean mShowProgress;

  protected int mCount;

  protected View.OnClickListener mAddClickListener;

  protected boolean mShowEmpty;

  protected View.OnClickListener mMoreClickListener;

  protected boolean mShowBadge;

  protected View.OnClickListener mRemoveClickListener;

  protected View.OnClickListener mDetailsClickListener;

  protected View.OnClickListener mBackClickListener;

  protected View.OnClickListener mCartClickListener;

  protected View.OnClickListener mWishlistClickListener;

  protected View.OnClickListener mSaveAllClickListener;

  protected View.OnClickListener mShopClickListener;

  protected View.OnClickListener mDirectionsClickListener;

  protected View.OnClickListener mCallClickListener;

  /**
   * The view arguments come from slots resolved when the layout is inflated. _localFieldCount is
   * the number of observable variables the subclass registers; AccountUserBindingImpl passes 1, for
   * the user.
   */
  protected AccountUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView summaryText, ImageView logoImage, SwipeRefreshLayout refreshLayout,
      TextView signInText, TextView pointsText, TextView helperText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helperText = helperText;
    this.summaryText = summaryText;
    this.logoImage = logoImage;
    this.swipeRefreshLayout = refreshLayout;
    this.signInText = signInText;
    this.pointsText = pointsText;
  }

  public abstract void setCardClickListener(View.OnClickListener cardClickListener);

  public abstract void setStore(TorvolioStore store);

  public abstract void setLoyalty(Loyalty loyalty);

  /**
   * In AccountUserBindingImpl this is the only variable whose own change notifications cause a rebind.
   * Every other variable rebinds only when its setter is called again.
   */
  public abstract void setUser(WishListBinding user);

  public abstract void setShowHeader(boolean showHeader);

  public abstract void setEditClickListener(View.OnClickListener editClickListener);

  public abstract void setShowProgress(boolean showProgress);

  /**
   * In AccountUserBindingImpl this drives both the count text and the title visibility. Only values
   * above 0 make the title visible.
   */
  public abstract void setCount(int count);

  public abstract void setAddClickListener(View.OnClickListener addClickListener);

  /**
   * In AccountUserBindingImpl, the helper text and the points label always take opposite visibility
   * from this flag.
   */
  public abstract void setShowEmpty(boolean showEmpty);

  public abstract void setMoreClickListener(View.OnClickListener moreClickListener);

  public abstract void setShowBadge(boolean showBadge);

  public abstract void setRemoveClickListener(View.OnClickListener removeClickListener);

  public abstract void setDetailsClickListener(View.OnClickListener detailsClickListener);

  public abstract void setBackClickListener(View.OnClickListener backClickListener);

  public abstract void setCartClickListener(View.OnClickListener cartClickListener);

  public abstract void setWishlistClickListener(
      View.OnClickListener wishlistClickListener);

  public abstract void setShopClickListener(View.OnClickListener shopClickListener);

  public abstract void setSaveAllClickListener(
      View.OnClickListener saveAllClickListener);

  public abstract void setDirectionsClickListener(View.OnClickListener directionsClickListener);

  public abstract void setCallClickListener(
      View.OnClickListener callClickListener);
}
