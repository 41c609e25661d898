/*
 * Declares the category list screen's binding contract: fourteen bindable variables, fourteen view
 * references and abstract setters for the variables. The constructor only stores the views it is
 * given. Storing values, tracking what changed and pushing values to views are left to a subclass.
 * CategoryListBindingImpl does this by setting one dirty bit per setter and applying the values in
 * executeBindings. Callers should change variables through the setters, because writing a field
 * directly marks nothing dirty and never reaches the views.
 */
package com.torvolio.android.category.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torvolio.android.databinding.model.IconButtonViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.databinding.model.StoreViewModel;

public abstract class CategoryListBinding extends ViewDataBinding {
  /**
   * Each field holds the last value passed to its setter; the implementation reads all of them at
   * once when it rebinds.
   */
  @Bindable
  protected boolean mShowProgress;
  @Bindable
  protected boolean mEnabled;
  @Bindable
  protected boolean mExpanded;
  /**
   * In the implementation, the product supplies the title, navigation icon, navigation content
   * description and navigation click listener of filterToolbar, not of toolbar.
   */
  @Bindable
  protected NavigationViewModel mProduct;
  @Bindable
  protected boolean mProgressVisible;
  @Bindable
  protected RecyclerViewModel mPrimaryItem;
  /**
   * In the implementation, a count of 0 shows imageView and hides countView; any other value does
   * the reverse and shows the number as text.
   */
  @Bindable
  protected int mCount;
  @Bindable
  protected StoreViewModel mFilter;
  @Bindable
  protected MessageViewModel mDetails;
  /**
   * In the implementation, item becomes the included empty view's view model and hides the bottom
   * frame while its isEnabled() is true.
   */
  @Bindable
  protected IconButtonViewModel mItem;
  /**
   * A null or empty countText hides the count label in the implementation.
   */
  @Bindable
  protected String mCountText;
  @Bindable
  protected android.view.View.OnClickListener mClickListener;
  @Bindable
  protected RecyclerViewModel mSecondaryItem;
  @Bindable
  protected android.widget.CompoundButton.OnCheckedChangeListener mCheckedChangeListener;
  /**
   * barrier, appBarLayout, iconView, swipeRefresh and linearContainer are found by id only;
   * CategoryListBindingImpl binds no values to them.
   */
  @NonNull
  public final Barrier barrier;
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;
  @NonNull
  public final CardView cardView;
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final AppCompatImageView iconView;
  @NonNull
  public final RecyclerView primaryRecycler;
  @NonNull
  public final RecyclerView secondaryRecycler;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;
  @NonNull
  public final SwitchCompat switchView;
  @NonNull
  public final Toolbar filterToolbar;
  @NonNull
  public final LinearLayout linearContainer;
  @NonNull
  public final TextView countView;
  @NonNull
  public final TextView secondaryLabel;

  /**
   * Stores each view reference. _localFieldCount is the number of observable variables the
   * subclass registers, which is six in CategoryListBindingImpl.
   */
  protected CategoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, com.google.android.material.appbar.AppBarLayout appBarLayout,
      CardView cardView, ImageView imageView, AppCompatImageView iconView,
      RecyclerView primaryRecycler, RecyclerView secondaryRecycler, Toolbar toolbar,
      SwipeRefreshLayout swipeRefresh, SwitchCompat switchView, Toolbar filterToolbar,
      LinearLayout linearContainer, TextView countView, TextView secondaryLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.appBarLayout = appBarLayout;
    this.cardView = cardView;
    this.imageView = imageView;
    this.iconView = iconView;
    this.primaryRecycler = primaryRecycler;
    this.secondaryRecycler = secondaryRecycler;
    this.toolbar = toolbar;
    this.swipeRefresh = swipeRefresh;
    this.switchView = switchView;
    this.filterToolbar = filterToolbar;
    this.linearContainer = linearContainer;
    this.countView = countView;
    this.secondaryLabel = secondaryLabel;
  }

  public abstract void setShowProgress(boolean showProgress);

  /**
   * Returns the last value passed to setEnabled, even if the views have not been rebound yet.
   */
  public boolean isEnabled() {
    return this.mEnabled;
  }

  /**
   * In the implementation, setEnabled(false) makes cardView visible and setEnabled(true) hides it.
   */
  public abstract void setEnabled(boolean enabled);

  public abstract void setExpanded(boolean expanded);

  public abstract void setProduct(@Nullable NavigationViewModel product);

  public abstract void setProgressVisible(boolean progressVisible);

  public abstract void setPrimaryItem(@Nullable RecyclerViewModel primaryItem);

  public abstract void setCount(int count);

  public abstract void setFilter(@Nullable StoreViewModel filter);

  public abstract void setDetails(@Nullable MessageViewModel details);

  public abstract void setItem(@Nullable IconButtonViewModel item);

  public abstract void setCountText(@Nullable String countText);

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  public abstract void setSecondaryItem(@Nullable RecyclerViewModel secondaryItem);

  public abstract void setCheckedChangeListener(@Nullable android.widget.CompoundButton.OnCheckedChangeListener checkedChangeListener);
}
