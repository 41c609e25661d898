/*
 * Binds the auth activity layout: it finds its views once, then on each rebind shows or hides an
 * error panel and an included progress indicator from two booleans. Each setter records its value,
 * marks a dirty bit under the instance lock and requests a rebind. executeBindings takes and
 * clears those bits, touches only the views whose bits are set, and then runs the included
 * progress binding.
 */
package com.torvolio.android.nikeconnect.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.layout.FlagBaseBinding;

public class NikeAuthBinding extends AbstractNikeAuthBinding  {
  private static final IncludedLayouts INCLUDES;

  private static final SparseIntArray VIEW_IDS;

  static {
    // Seven view slots in all; the root in slot 0 hosts the include_progress layout, whose binding
    // lands in slot 2.
    INCLUDES = new IncludedLayouts(7);
    INCLUDES.setIncludes(0, 
        new String[] {"include_progress"},
        new int[] {2},
        new int[] {com.torvolio.android.databinding.R.layout.include_progress});
    // Maps view ids to slots 3 to 6, which the constructor casts into the four public views.
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(com.torvolio.android.nikeconnect.R.id.title_text, 3);
    VIEW_IDS.put(com.torvolio.android.nikeconnect.R.id.message_text, 4);
    VIEW_IDS.put(com.torvolio.android.nikeconnect.R.id.submit_button, 5);
    VIEW_IDS.put(com.torvolio.android.nikeconnect.R.id.close_button, 6);
  }

  // views
  private final ConstraintLayout rootLayout;

  private final LinearLayout panelLayout;

  private final FlagBaseBinding progressBinding;

  /**
   * Bit 0x1 is the error panel, 0x2 the loading flag and 0x4 a full refresh; the field starts at
   * -1, and the constructor's invalidateAll narrows it to 0x4.
   */
  private long dirtyFlags = -1;

  public NikeAuthBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
  }

  private NikeAuthBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[6]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[3]
        , (Button) bindings[5]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.progressBinding = (FlagBaseBinding) bindings[2];
    setContainedBinding(this.progressBinding);
    this.panelLayout = (LinearLayout) bindings[1];
    this.panelLayout.setTag(null);
    // Links the root view to this binding once the tags of the tracked views are cleared;
    // invalidateAll then schedules the first full pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4l;
    }
    // The included progress binding keeps its own flags, so a full refresh has to be forwarded to
    // it separately.
    progressBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work inside the included binding also counts as pending here.
    if (progressBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setShowError(boolean panelVisible) {
    this.panelVisible = panelVisible;
    synchronized(this) {
      dirtyFlags |= 0x1l;
    }
    notifyPropertyChanged(com.torvolio.android.nikeconnect.BR.panelVisible);
    super.requestRebind();
  }

  @Override
  public void setLoading(boolean inProgress) {
    this.inProgress = inProgress;
    synchronized(this) {
      dirtyFlags |= 0x2l;
    }
    notifyPropertyChanged(com.torvolio.android.nikeconnect.BR.showProgress);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing the flags under the lock means that a setter called during this pass
    // leaves its bit for the next pass instead of losing it.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean panelVisible = this.panelVisible;
    boolean inProgress = this.inProgress;

    // Mask 0x6 covers the loading bit and the full refresh. For example, after only
    // setShowError(true) the flags are 0x1, so 0x1 & 0x6 is 0 and the progress view is left alone,
    // while 0x1 & 0x5 updates the panel.
    if ((dirtyFlags & 0x6l) != 0) {
      this.progressBinding.setVisible(inProgress);
    }
    if ((dirtyFlags & 0x5l) != 0) {
      this.panelLayout.setVisibility(ViewBindingAdapter.toVisibility(panelVisible));
    }
    // Runs the included binding's own pending work after this pass has pushed its value into it.
    executeBindingsOn(progressBinding);
  }
}
