/*
 * Binds the wish-list sort sheet from an observable header message, a sort option model and a
 * loading flag. Only the header is registered for change callbacks, in slot 0, so the sort option
 * and loading are applied only when their setters run. Each setter sets one dirty bit and requests
 * a rebind. executeBindings clears the bits under the lock, then shows the header as a snackbar,
 * toggles the progress bar and binds the radio group wherever that step's own bit or the
 * full-invalidate bit 0x10 is set.
 */
package com.torvolio.android.wishlist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;

import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.wishlist.BR;
import com.torvolio.android.wishlist.R;
import com.torvolio.android.wishlist.privacy.PrivacyRadioBindings;
import com.torvolio.android.wishlist.privacy.PrivacySettingsViewModel;

public class WishListSortBinding
  extends WishListSortBaseBinding
{
  private static final IncludedLayouts sIncludes = null;
  /**
   * Slots 3 to 9 are found by id; slots 0 to 2 (the root, the radio group and the progress bar)
   * are found by their binding tags.
   */
  private static final SparseIntArray sViewsWithIds;
  private long dirtyFlags = -1L;
  private final ConstraintLayout rootLayout;
  private final ContentLoadingProgressBar progressBar;
  
  static
  {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    localSparseIntArray.put(R.id.newest_button, 3);
    sViewsWithIds.put(R.id.oldest_button, 4);
    sViewsWithIds.put(R.id.name_text, 5);
    sViewsWithIds.put(R.id.description_text, 6);
    sViewsWithIds.put(R.id.empty_text, 7);
    sViewsWithIds.put(R.id.price_text, 8);
    sViewsWithIds.put(R.id.sort_title_text, 9);
  }
  
  public WishListSortBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 10, sIncludes, sViewsWithIds));
  }
  
  private WishListSortBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // 1 observable slot, for the header. The title text is slot 9, so the arguments are not in
    // slot order and must stay in line with the id table.
    super(paramDataBindingComponent, paramView, 1, (TextView)paramArrayOfObject[9], (TextView)paramArrayOfObject[6], (AppCompatRadioButton)paramArrayOfObject[3], (TextView)paramArrayOfObject[5], (TextView)paramArrayOfObject[8], (AppCompatRadioButton)paramArrayOfObject[4], (TextView)paramArrayOfObject[7], (RadioGroup)paramArrayOfObject[1]);
    this.rootLayout = ((ConstraintLayout)paramArrayOfObject[0]);
    this.rootLayout.setTag(null);
    this.progressBar = ((ContentLoadingProgressBar)paramArrayOfObject[2]);
    this.progressBar.setTag(null);
    this.sortGroup.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // 0x10 is the full-invalidate bit, included in the header, sort option and loading masks, so
      // every view is rebound.
      this.dirtyFlags = 16L;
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
    updateRegistration(0, paramMessageViewModel);
    this.header = paramMessageViewModel;
    synchronized (this)
    {
      this.dirtyFlags |= 0x1;
    }
    notifyPropertyChanged(BR.message);
    super.requestRebind();
  }
  
  @Override
  public void setDefaultSelected(Boolean paramBoolean)
  {
    this.defaultSelected = paramBoolean;
  }
  
  @Override
  public void setSortOption(PrivacySettingsViewModel paramPrivacySettingsViewModel)
  {
    this.sortOption = paramPrivacySettingsViewModel;
    synchronized (this)
    {
      // Bit 0x4 is caught by the 0x14 mask, so storing a new option rebinds the radio group on the
      // next pass.
      this.dirtyFlags |= 0x4;
    }
    notifyPropertyChanged(BR.settings);
    super.requestRebind();
  }
  
  @Override
  public void setLoading(Boolean paramBoolean)
  {
    this.loading = paramBoolean;
    synchronized (this)
    {
      this.dirtyFlags |= 0x8;
    }
    notifyPropertyChanged(BR.loading);
    super.requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object paramObject, int fieldId)
  {
    // Only slot 0, the header, is registered, so any other slot is ignored.
    if (localFieldId != 0) {
      return false;
    }
    return onChangeHeader((MessageViewModel)paramObject, fieldId);
  }
  
  private boolean onChangeHeader(MessageViewModel paramMessageViewModel, int paramInt)
  {
    // Reacts to whole-object changes only; a single-property change on the header returns false
    // and does not rebind.
    if (paramInt == BR._all) {
      synchronized (this)
      {
        this.dirtyFlags |= 0x1;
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
    boolean bool = false;
    MessageViewModel localMessageViewModel = this.header;
    PrivacySettingsViewModel localPrivacySettingsViewModel = this.sortOption;
    Boolean localBoolean = this.loading;
    // Masks: 0x11 is header or full, 0x14 is sort option or full, 0x18 is loading or full. For
    // example, setLoading(true) alone gives dirty 0x8, so only the progress bar changes.
    long headerDirty = 0x11 & dirty;
    long sortOptionDirty = 0x14 & dirty;
    long loadingDirty = dirty & 0x18;
    if (loadingDirty != 0L) {
      // safeUnbox turns a null Boolean into false, so a null loading value is treated as not
      // loading.
      bool = safeUnbox(localBoolean);
    }
    if (headerDirty != 0L) {
      com.torvolio.android.databinding.ViewBindingAdapter.showSnackbar(this.rootLayout, localMessageViewModel);
    }
    if (loadingDirty != 0L) {
      this.progressBar.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(bool));
    }
    if (sortOptionDirty != 0L) {
      // Also runs after setSortOption(null), so bindRadioGroup receives whatever option is stored.
      PrivacyRadioBindings.bindRadioGroup(this.sortGroup, localPrivacySettingsViewModel);
    }
  }
}
