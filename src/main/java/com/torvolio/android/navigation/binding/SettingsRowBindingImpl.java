/*
 * Binds one nullable Boolean to the visibility of the row's root layout. setVisible and
 * invalidateAll set bits in mDirtyFlags under a lock and request a rebind. executeBindings later
 * takes and clears those bits under the same lock and does only the work they select. The other
 * views are only looked up and handed to the parent constructor.
 */
package com.torvolio.android.navigation.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.navigation.BindingIds;
import com.torvolio.android.navigation.R;

public class SettingsRowBindingImpl extends SettingsRowBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings fills; slot 0 is left for the
    // tagged root, which becomes contentLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.footer_layout, 1);
    sViewsWithIds.put(R.id.divider, 2);
    sViewsWithIds.put(R.id.icon_end, 3);
    sViewsWithIds.put(R.id.icon_start, 4);
    sViewsWithIds.put(R.id.icon_action, 5);
    sViewsWithIds.put(R.id.header_layout, 6);
    sViewsWithIds.put(R.id.title_text, 7);
    sViewsWithIds.put(R.id.subtitle_text, 8);
  }

  // 0x1: visible changed, 0x2: rebind everything
  private long mDirtyFlags = -1L;

  public SettingsRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Nine slots cover the root plus the eight ids above; the private constructor then unpacks the
    // filled array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private SettingsRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (android.view.View) bindings[2]
        );
    // The root's tag is needed only to find it during mapping; invalidateAll then schedules a
    // first full pass.
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setVisible(Boolean visible) {
    this.visible = visible;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.visible);
    super.requestRebind();
  }

  /**
   * No observable fields are registered (local field count 0), so there is never a change to react
   * to.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }


  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
      java.lang.Boolean visible = this.visible;
      boolean androidxDatabindingViewDataBinderSafeUnboxVisible = false;
    // Mask 0x3 matches either the visible bit or the full-rebind bit. Example: setVisible(null)
    // leaves dirtyFlags at 0x1, safeUnbox turns null into false, and toVisibility(false) sets
    // contentLayout's visibility.
    if ((dirtyFlags & 0x3L) != 0) {

        androidxDatabindingViewDataBinderSafeUnboxVisible = ViewDataBinding.safeUnbox(visible);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        this.contentLayout.setVisibility(ViewBindingAdapter.toVisibility(androidxDatabindingViewDataBinderSafeUnboxVisible));
    }
  }
}
