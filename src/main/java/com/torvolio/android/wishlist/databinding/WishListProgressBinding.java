/*
 * Binds a screen with a recycler view and a progress bar to three inputs: an observable header
 * message, an observable recycler model and a loading flag. setHeader and setItems register their
 * models in slots 0 and 1, so a whole-object change from either model re-marks the matching dirty
 * bit through onFieldChange. executeBindings then shows the header as a snackbar on the root,
 * toggles the progress bar and applies the recycler configuration. Each of those steps runs only
 * when its own bit or the full-invalidate bit 0x8 is set.
 */
package com.torvolio.android.wishlist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.databinding.RecyclerViewBindingAdapter;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.wishlist.BR;

public class WishListProgressBinding
  extends WishListItemsBaseBinding
{
  private static final IncludedLayouts sIncludes = null;
  /**
   * There is no id table: all three views are found through their binding tags.
   */
  private static final SparseIntArray sViewsWithIds = null;
  private long dirtyFlags = -1L;
  private final ConstraintLayout rootLayout;
  private final ContentLoadingProgressBar progressBar;
  
  public WishListProgressBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // 3 view slots: the root at 0, the recycler view at 1 and the progress bar at 2.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 3, sIncludes, sViewsWithIds));
  }
  
  private WishListProgressBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // 2 is the number of observable slots, one for the header and one for the items.
    super(paramDataBindingComponent, paramView, 2, (RecyclerView)paramArrayOfObject[1]);
    this.rootLayout = (ConstraintLayout)paramArrayOfObject[0];
    this.rootLayout.setTag(null);
    this.progressBar = (ContentLoadingProgressBar)paramArrayOfObject[2];
    this.progressBar.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // 0x8 is the full-invalidate bit; every mask in executeBindings includes it, so all three
      // views are rebound.
      this.dirtyFlags = 8L;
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
  public void setHeader(MessageViewModel paramMessageViewModel)
  {
    // Registering before storing moves the change listener from the previous model to the new one;
    // passing null clears slot 0.
    updateRegistration(0, paramMessageViewModel);
    this.header = paramMessageViewModel;
    synchronized (this)
    {
      this.dirtyFlags |= 0x1;
    }
    notifyPropertyChanged(BR.header);
    super.requestRebind();
  }
  
  @Override
  public void setItems(RecyclerViewModel paramRecyclerViewModel)
  {
    updateRegistration(1, paramRecyclerViewModel);
    this.items = paramRecyclerViewModel;
    synchronized (this)
    {
      this.dirtyFlags |= 0x2;
    }
    notifyPropertyChanged(BR.items);
    super.requestRebind();
  }
  
  @Override
  public void setLoading(boolean paramBoolean)
  {
    this.loading = paramBoolean;
    synchronized (this)
    {
      this.dirtyFlags |= 0x4;
    }
    notifyPropertyChanged(BR.loading);
    super.requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object paramObject, int fieldId)
  {
    // Slot 0 is the header and slot 1 the items, in line with the updateRegistration calls; any
    // other slot is ignored.
    if (localFieldId != 0)
    {
      if (localFieldId != 1) {
        return false;
      }
      return onChangeItems((RecyclerViewModel)paramObject, fieldId);
    }
    return onChangeHeader((MessageViewModel)paramObject, fieldId);
  }
  
  private boolean onChangeHeader(MessageViewModel paramMessageViewModel, int paramInt)
  {
    // Only BR._all, a whole-object notification, marks the header dirty; a property-specific
    // change returns false and triggers no rebind.
    if (paramInt == BR._all) {
      synchronized (this)
      {
        this.dirtyFlags |= 0x1;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeItems(RecyclerViewModel paramRecyclerViewModel, int paramInt)
  {
    if (paramInt == BR._all) {
      synchronized (this)
      {
        this.dirtyFlags |= 0x2;
        return true;
      }
    }
    return false;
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
    MessageViewModel localMessageViewModel = this.header;
    RecyclerViewModel localRecyclerViewModel = this.items;
    boolean bool = this.loading;
    // Masks: 0xA is items or full, 0xC is loading or full, 0x9 is header or full. For example,
    // setLoading alone gives 0x4, so only the progress bar updates.
    long itemsDirty = 10L & dirty;
    long loadingDirty = dirty & 0xC;
    if ((dirty & 0x9) != 0L) {
      // Runs whenever the header bit is set, including after setHeader(null), so showSnackbar
      // receives whatever value is stored.
      com.torvolio.android.databinding.ViewBindingAdapter.showSnackbar(this.rootLayout, localMessageViewModel);
    }
    if (loadingDirty != 0L) {
      this.progressBar.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(bool));
    }
    if (itemsDirty != 0L) {
      RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.recyclerView, localRecyclerViewModel);
    }
  }
}
