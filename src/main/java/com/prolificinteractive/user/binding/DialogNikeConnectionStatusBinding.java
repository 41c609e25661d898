/*
 * Binds a connection status dialog whose content switches on one boolean, view2Visible. When it is
 * true, the title and body come from the congratulations and ok string resources and the secondary
 * button's visibility follows true. When it is false, they come from the sorry and
 * disconnected-message resources and the button's visibility follows false. The setter marks bit
 * 0x1 and invalidateAll marks 0x2. executeBindings reads and clears the bits, and if either is set
 * it rewrites both texts and the button visibility in one pass.
 */
package com.prolificinteractive.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.ViewBindingAdapter;
import com.prolificinteractive.user.BR;
import com.prolificinteractive.user.R;

public class DialogNikeConnectionStatusBinding extends DialogNikeConnectionStatusBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The guidelines, images, close button and primary button have ids but no bindings, so they
    // fill slots 4 to 14. Slots 0 to 3 hold the root, body text, title and secondary button.
    sViewsWithIds.put(R.id.guideline3, 4);
    sViewsWithIds.put(R.id.guideline2, 5);
    sViewsWithIds.put(R.id.fourthTextGuideline, 6);
    sViewsWithIds.put(R.id.firstGuideline, 7);
    sViewsWithIds.put(R.id.firstTextGuideline, 8);
    sViewsWithIds.put(R.id.closeButton, 9);
    sViewsWithIds.put(R.id.imageView4, 10);
    sViewsWithIds.put(R.id.imageView3, 11);
    sViewsWithIds.put(R.id.imageView1, 12);
    sViewsWithIds.put(R.id.imageView2, 13);
    sViewsWithIds.put(R.id.dialogNikeConnectionStatusPrimaryButton, 14);
  }

  // views
  private final ConstraintLayout rootContainer;

  /**
   * All bits start set, so bindings count as pending until invalidateAll replaces the value with
   * 0x2.
   */
  private long dirtyFlags = -1;

  public DialogNikeConnectionStatusBinding(DataBindingComponent bindingComponent, View root) {
    // Fifteen slots, indices 0 to 14, one for each view this binding keeps.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private DialogNikeConnectionStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The observed field count is 0 because nothing is registered, which is why onFieldChange
    // returns false for every call.
    super(bindingComponent, root, 0, (ImageButton) bindings[9], (AppCompatTextView) bindings[2],
        (Button) bindings[14], (Guideline) bindings[7], (Guideline) bindings[8],
        (Guideline) bindings[6], (Guideline) bindings[5], (Guideline) bindings[4],
        (ImageView) bindings[12], (ImageView) bindings[13], (ImageView) bindings[11],
        (ImageView) bindings[10], (Button) bindings[3], (AppCompatTextView) bindings[1]
    );
    this.dialogNikeConnectionStatusTitle.setTag(null);
    this.rootContainer = (ConstraintLayout) bindings[0];
    this.rootContainer.setTag(null);
    this.nikeConnectionStatusDialogSecondaryButton.setTag(null);
    this.textview2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 lies inside the 0x3 mask, so a full invalidation runs the same text and visibility
      // update as a change to view2Visible.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setView2Visible(boolean View2Visible) {
    this.view2Visible = View2Visible;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.view2Visible);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The copy and reset happen under one lock, so a concurrent setView2Visible lands in the
      // next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean view2Visible = this.view2Visible;
    String textview2AndroidStringDialogNikeConnectionStatusOkTextviewAndroidStringDialogNikeConnectionStatusDisconnectedDialogMes = null;
    String dialogNikeConnectionStatusTitleAndroidStringDialogNikeConnectionStatusCongratulationsTextDialogNikeConnectionStatusTitleAndroidStringDialogNikeConnectionStatusSorryText = null;

    if ((dirtyFlags & 0x3L) != 0) {
      if (view2Visible) {
        dirtyFlags |= 0x8L;
        dirtyFlags |= 0x20L;
      } else {
        dirtyFlags |= 0x4L;
        dirtyFlags |= 0x10L;
      }

      // Each text is picked from two string resources by the same flag, so the title and body
      // always switch together. The strings are looked up through each view's resources.
      dialogNikeConnectionStatusTitleAndroidStringDialogNikeConnectionStatusCongratulationsTextDialogNikeConnectionStatusTitleAndroidStringDialogNikeConnectionStatusSorryText =
          this.dialogNikeConnectionStatusTitle.getResources().getString(view2Visible
              ? R.string.dialog_nike_connection_status_congratulations_text
              : R.string.dialog_nike_connection_status_sorry_text);
      textview2AndroidStringDialogNikeConnectionStatusOkTextviewAndroidStringDialogNikeConnectionStatusDisconnectedDialogMes =
          this.textview2.getResources().getString(view2Visible
              ? R.string.dialog_nike_connection_status_ok
              : R.string.dialog_nike_connection_status_disconnected_message);
    }
    // Both guards test 0x3, so strings are looked up only when they will be written. With neither
    // bit set, the locals stay null and no view is touched.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogNikeConnectionStatusTitle, dialogNikeConnectionStatusTitleAndroidStringDialogNikeConnectionStatusCongratulationsTextDialogNikeConnectionStatusTitleAndroidStringDialogNikeConnectionStatusSorryText);
      this.nikeConnectionStatusDialogSecondaryButton.setVisibility(ViewBindingAdapter.toVisibility(view2Visible));
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textview2, textview2AndroidStringDialogNikeConnectionStatusOkTextviewAndroidStringDialogNikeConnectionStatusDisconnectedDialogMes);
    }
  }
}
