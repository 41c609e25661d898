/*
 * Binds the wish-list actions layout. It locates the views, attaches one click listener to the
 * secondary button and forwards that click to the PrivacyListener together with the current
 * WishList. Setters record a dirty bit and request a rebind, and executeBindings later clears the
 * bits under the lock and does the view work. Only the click wiring depends on those bits, so
 * setting the list or the listener changes no view; both values are read lazily at click time.
 */
package com.torvolio.android.wishlist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.torvolio.android.api.entities.wishlist.WishList;
import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.wishlist.BR;
import com.torvolio.android.wishlist.R;
import com.torvolio.android.wishlist.ui.adapter.ItemClickListener;
import com.torvolio.android.wishlist.dialog2.PrivacyListener;

public class WishListActionsBinding
  extends WishListActionsBaseBinding
  implements ItemClickListener.ClickCallback
{
  private static final IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to their slot in the array that mapBindings fills. Slots missing here (0 for the
   * root, 1 for the secondary button) are found through their binding tags instead.
   */
  private static final SparseIntArray sViewsWithIds;
  private final View.OnClickListener callback;
  /**
   * Bit 0x1 marks the list, bit 0x2 the listener and bit 0x4 a full invalidation; only 0x4 causes
   * view work.
   */
  private long dirtyFlags = -1L;
  private final ConstraintLayout rootLayout;
  
  static
  {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    localSparseIntArray.put(R.id.primary_button, 2);
    sViewsWithIds.put(R.id.count_text, 3);
    sViewsWithIds.put(R.id.title_text, 4);
  }
  
  public WishListActionsBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // 5 is the number of view slots: the root at 0 plus slots 1 to 4.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 5, sIncludes, sViewsWithIds));
  }
  
  private WishListActionsBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Slot 2 becomes the primary button and slot 1 the secondary button, so the argument order
    // must stay in line with the id table.
    super(paramDataBindingComponent, paramView, 0, (Button)paramArrayOfObject[2], (Button)paramArrayOfObject[1], (TextView)paramArrayOfObject[3], (TextView)paramArrayOfObject[4]);
    // executeBindings calls getClickBinder on the binding component, so a component without a
    // ClickBinder is rejected here rather than at the first bind.
    ensureBindingComponentIsNotNull(ClickBinder.class);
    this.secondaryButton.setTag(null);
    this.rootLayout = (ConstraintLayout)paramArrayOfObject[0];
    this.rootLayout.setTag(null);
    setRootTag(paramView);
    // Built once and reused by every rebind, so bindClick always receives the same listener
    // instance.
    this.callback = new ItemClickListener(this, 1);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Replaces any pending bits with 0x4 alone, which is the one bit executeBindings tests.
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
    notifyPropertyChanged(BR.currentList);
    super.requestRebind();
  }
  
  @Override
  public void setListener(PrivacyListener paramPrivacyListener)
  {
    this.listener = paramPrivacyListener;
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
    // The flags are copied and cleared under the lock, so a setter that runs during binding marks
    // a fresh pass instead of being lost.
    synchronized (this)
    {
      dirty = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    WishList localWishList = this.wishList;
    PrivacyListener localListener = this.listener;
    // Only a full invalidation rebinds the click. For example, after setWishList alone dirty is
    // 0x1, and 0x1 & 0x4 is 0, so nothing runs.
    if ((dirty & 0x4) != 0L) {
      this.mBindingComponent.getClickBinder().bindClick(this.secondaryButton, this.callback);
    }
  }
  
  @Override
  public final void onItemClick(int paramInt, View paramView)
  {
    // Both values are read at click time, so a click uses whatever the setters last stored, even
    // before a rebind has run.
    WishList localWishList = this.wishList;
    PrivacyListener localListener = this.listener;
    if (localListener != null) {
      localListener.onWishListUpdated(localWishList);
    }
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object paramObject, int fieldId)
  {
    // The constructor registers no observable fields (it passes 0), so there is no field change to
    // handle.
    return false;
  }
}
