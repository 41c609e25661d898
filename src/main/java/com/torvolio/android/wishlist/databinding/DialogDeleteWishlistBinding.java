/*
 * Binds the delete-wishlist confirmation. The title shows the list's product count, and the
 * secondary button forwards a click to the DeleteListener together with the current list. Setters
 * mark bit 0x1 (wishList) or 0x2 (listener), and invalidateAll sets 0x4. executeBindings
 * recomputes the title on 0x1 or 0x4 and binds the click only on 0x4. No model is observed, so
 * onFieldChange always returns false.
 */
package com.torvolio.android.wishlist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.api.entities.wishlist.WishList;
import com.torvolio.android.api.entities.wishlist.WishListItem;
import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.wishlist.BR;
import com.torvolio.android.wishlist.R;
import com.torvolio.android.wishlist.ui.adapter.ItemClickListener;
import com.torvolio.android.wishlist.delete.DeleteListener;

import java.util.List;

public class DialogDeleteWishlistBinding
  extends WishListDeleteBaseBinding
  implements ItemClickListener.ClickCallback
{
  /**
   * No included layouts; the primary button and the count text are found by id and fill slots 3
   * and 4.
   */
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  /**
   * Built once in the constructor with this binding as its ClickCallback and id 1, so the click
   * binding never needs to change.
   */
  private final View.OnClickListener callback;
  /**
   * Bits: 0x1 wishList, 0x2 listener, 0x4 full rebind.
   */
  private long dirtyFlags = -1L;
  private final ConstraintLayout rootLayout;
  
  static
  {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    localSparseIntArray.put(R.id.primary_button, 3);
    sViewsWithIds.put(R.id.count_text, 4);
  }
  
  public DialogDeleteWishlistBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 5, sIncludes, sViewsWithIds));
  }
  
  private DialogDeleteWishlistBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    super(paramDataBindingComponent, paramView, 0, (Button)paramArrayOfObject[3], (Button)paramArrayOfObject[1], (TextView)paramArrayOfObject[4], (TextView)paramArrayOfObject[2]);
    // executeBindings calls getClickBinder, so a missing binding component fails here at
    // construction instead.
    ensureBindingComponentIsNotNull(ClickBinder.class);
    this.secondaryButton.setTag(null);
    this.titleText.setTag(null);
    this.rootLayout = (ConstraintLayout)paramArrayOfObject[0];
    this.rootLayout.setTag(null);
    setRootTag(paramView);
    // Created after the super call because it needs this as its callback.
    this.callback = new ItemClickListener(this, 1);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.dirtyFlags = 4L;
    }
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void setWishList(WishList paramWishList)
  {
    this.wishList = paramWishList;
    synchronized (this)
    {
      this.dirtyFlags |= 0x1;
    }
    notifyPropertyChanged(BR.list);
    super.requestRebind();
  }
  
  @Override
  public void setListener(DeleteListener paramDeleteListener)
  {
    this.listener = paramDeleteListener;
    synchronized (this)
    {
      this.dirtyFlags |= 0x2;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings()
  {
    long dirty;
    synchronized (this)
    {
      dirty = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    WishList localWishList = this.wishList;
    DeleteListener localListener = this.listener;
    List<WishListItem> products = null;
    String formattedCount = null;
    // Mask 0x5 covers a wishList change or a full rebind. For example, a list with 3 products puts
    // 3 into wishlist_item_count, while a null list or a null product list gives 0.
    long wishListDirty = 5L & dirty;
    if (wishListDirty != 0L)
    {
      if (localWishList != null) {
        products = localWishList.getProducts();
      }
      int count = products != null ? products.size() : 0;
      // Title shows the number of products in the list
      formattedCount = String.format(this.titleText.getResources().getString(R.string.wishlist_item_count), Integer.valueOf(count));
    }
    // The callback field is final, so the click only needs binding on a full rebind.
    if ((dirty & 0x4) != 0L) {
      this.mBindingComponent.getClickBinder().bindClick(this.secondaryButton, this.callback);
    }
    if (wishListDirty != 0L) {
      TextViewBindingAdapter.setText(this.titleText, formattedCount);
    }
  }
  
  @Override
  public final void onItemClick(int paramInt, View paramView)
  {
    // Ignores the position and view, and reads the list at click time, so the list sent is
    // whichever was set last. Without a listener the click does nothing.
    WishList localWishList = this.wishList;
    DeleteListener localListener = this.listener;
    if (localListener != null) {
      localListener.onDeleteRequested(localWishList);
    }
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object paramObject, int fieldId)
  {
    // Zero observable slots were passed to super, so no change notification is ever acted on.
    return false;
  }
}
