/*
 * Binds the four-action menu shown for a single wish list. Each action container gets its own
 * click listener, numbered 1 to 4, and onItemClick turns that number into a delete, privacy,
 * rename or move call on the WishListActionListener. Setting the wish list marks bit 0x1, so the
 * next executeBindings recomputes whether the move action and its divider are visible. A full
 * invalidation (0x4) also rebinds all four click listeners. The list and listener are read again
 * at click time rather than captured during binding.
 */
package com.torvolio.android.wishlist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.torvolio.android.api.entities.wishlist.WishList;
import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.wishlist.BR;
import com.torvolio.android.wishlist.R;
import com.torvolio.android.wishlist.WishListActionListener;
import com.torvolio.android.wishlist.ui.adapter.ItemClickListener;

public class WishListItemActionsBinding
  extends WishListItemActionsBaseBinding
  implements ItemClickListener.ClickCallback
{
  private static final IncludedLayouts sIncludes = null;
  /**
   * Only the four icons are located by id. Slots 0 to 5 (the root, the four action containers and
   * the divider) come from their binding tags.
   */
  private static final SparseIntArray sViewsWithIds;
  private final View.OnClickListener firstCallback;
  private final ConstraintLayout firstAction;
  private final ConstraintLayout fourthAction;
  private final View.OnClickListener fourthCallback;
  /**
   * Bit 0x1 marks the list, bit 0x2 the listener and bit 0x4 a full invalidation; the listener bit
   * alone triggers no view work.
   */
  private long dirtyFlags = -1L;
  private final View divider;
  private final LinearLayout rootLayout;
  private final View.OnClickListener secondCallback;
  private final ConstraintLayout secondAction;
  private final ConstraintLayout thirdAction;
  private final View.OnClickListener thirdCallback;
  
  static
  {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    localSparseIntArray.put(R.id.second_image, 6);
    sViewsWithIds.put(R.id.third_image, 7);
    sViewsWithIds.put(R.id.fourth_image, 8);
    sViewsWithIds.put(R.id.first_image, 9);
  }
  
  public WishListItemActionsBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // 10 slots: the tagged root, containers and divider at 0 to 5, and the icons at 6 to 9.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 10, sIncludes, sViewsWithIds));
  }
  
  private WishListItemActionsBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Slot 9 is the first icon, and slots 6, 7 and 8 fill the second to fourth; this order must
    // stay in line with the id table.
    super(paramDataBindingComponent, paramView, 0, (ImageView)paramArrayOfObject[9], (ImageView)paramArrayOfObject[6], (ImageView)paramArrayOfObject[7], (ImageView)paramArrayOfObject[8]);
    // Required because every full rebind asks the component for its ClickBinder.
    ensureBindingComponentIsNotNull(ClickBinder.class);
    this.rootLayout = ((LinearLayout)paramArrayOfObject[0]);
    this.rootLayout.setTag(null);
    this.firstAction = ((ConstraintLayout)paramArrayOfObject[1]);
    this.firstAction.setTag(null);
    this.secondAction = ((ConstraintLayout)paramArrayOfObject[2]);
    this.secondAction.setTag(null);
    this.thirdAction = ((ConstraintLayout)paramArrayOfObject[3]);
    this.thirdAction.setTag(null);
    this.divider = (View)paramArrayOfObject[4];
    this.divider.setTag(null);
    this.fourthAction = (ConstraintLayout)paramArrayOfObject[5];
    this.fourthAction.setTag(null);
    setRootTag(paramView);
    // These numbers must stay in line with the switch in onItemClick: 1 delete, 2 privacy, 3
    // rename, 4 move.
    this.thirdCallback = new ItemClickListener(this, 3);
    this.fourthCallback = new ItemClickListener(this, 4);
    this.firstCallback = new ItemClickListener(this, 1);
    this.secondCallback = new ItemClickListener(this, 2);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Setting 0x4 also satisfies the 5L mask in executeBindings, so the first pass sets both the
      // click listeners and the visibility.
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
      // Bit 0x1 falls inside the 5L mask, so the next pass recomputes visibility from isDefault.
      this.dirtyFlags |= 0x1;
    }
    notifyPropertyChanged(BR.wishList);
    super.requestRebind();
  }
  
  @Override
  public void setListener(WishListActionListener paramWishListActionListener)
  {
    this.listener = paramWishListActionListener;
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
    WishListActionListener localListener = this.listener;
    // Mask 5 selects the list bit and the invalidate bit. For example, dirty 0x4 after
    // invalidateAll gives 4, so visibility is applied even though no list has been set.
    long wishListDirty = 5L & dirty;
    boolean notDefault = false;
    if (wishListDirty != 0L)
    {
      boolean isDefault;
      // A null list counts as not default, so notDefault becomes true and the move action stays
      // visible.
      if (localWishList != null) {
        isDefault = localWishList.isDefault();
      } else {
        isDefault = false;
      }
      notDefault = isDefault ^ true;
    }
    if ((dirty & 0x4) != 0L)
    {
      this.mBindingComponent.getClickBinder().bindClick(this.firstAction, this.firstCallback);
      this.mBindingComponent.getClickBinder().bindClick(this.secondAction, this.secondCallback);
      this.mBindingComponent.getClickBinder().bindClick(this.thirdAction, this.thirdCallback);
      this.mBindingComponent.getClickBinder().bindClick(this.fourthAction, this.fourthCallback);
    }
    if (wishListDirty != 0L)
    {
      // The fourth action and its divider are hidden for the default list
      this.divider.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(notDefault));
      this.fourthAction.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(notDefault));
    }
  }
  
  @Override
  public final void onItemClick(int paramInt, View paramView)
  {
    WishList localWishList = this.wishList;
    WishListActionListener localListener = this.listener;
    // Unknown ids return without effect. Each known id first checks the listener, so a click
    // before setListener is ignored, and the list passed on is null if setWishList has never been
    // called.
    switch (paramInt)
    {
    default: 
      return;
    case 4: 
      if (localListener != null) {
        localListener.onWishListMoved(localWishList);
      }
      break;
    case 3: 
      if (localListener != null) {
        localListener.onWishListRenamed(localWishList);
      }
      break;
    case 2: 
      if (localListener != null) {
        localListener.onWishListPrivacyChanged(localWishList);
      }
      break;
    case 1: 
      if (localListener != null) {
        localListener.onWishListDeleted(localWishList);
      }
      break;
    }
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object paramObject, int fieldId)
  {
    // No observable fields are registered, so no change is ever delivered here.
    return false;
  }
}
