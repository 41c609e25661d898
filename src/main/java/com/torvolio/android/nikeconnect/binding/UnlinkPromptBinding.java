/*
 * Binds the unlink confirmation dialog layout, which has no bindable variables. The constructor
 * looks up ten view slots, hands nine of them to the superclass and keeps the root. A rebind only
 * clears the dirty flag set by invalidateAll, so the views keep whatever the layout inflated.
 */
package com.torvolio.android.nikeconnect.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

public class UnlinkPromptBinding extends AbstractUnlinkPromptBinding  {
  /**
   * The layout has no included layouts, so null is passed to mapBindings.
   */
  private static final IncludedLayouts INCLUDES = null;

  /**
   * Slots 1 to 9 are found by view id and slot 0 is the root, which gives the count of 10 passed
   * to mapBindings.
   */
  private static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(com.torvolio.android.nikeconnect.R.id.guide_bottom, 1);
    VIEW_IDS.put(com.torvolio.android.nikeconnect.R.id.guide_top, 2);
    VIEW_IDS.put(com.torvolio.android.nikeconnect.R.id.guide_end, 3);
    VIEW_IDS.put(com.torvolio.android.nikeconnect.R.id.guide_start, 4);
    VIEW_IDS.put(com.torvolio.android.nikeconnect.R.id.close_button, 5);
    VIEW_IDS.put(com.torvolio.android.nikeconnect.R.id.title_text, 6);
    VIEW_IDS.put(com.torvolio.android.nikeconnect.R.id.message_text, 7);
    VIEW_IDS.put(com.torvolio.android.nikeconnect.R.id.primary_button, 8);
    VIEW_IDS.put(com.torvolio.android.nikeconnect.R.id.secondary_button, 9);
  }

  // views
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1;

  public UnlinkPromptBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
  }

  private UnlinkPromptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing is observed, which matches onFieldChange always
    // returning false. The view with id close_button fills backButton.
    super(bindingComponent, root, 0
        , (ImageButton) bindings[5]
        , (AppCompatTextView) bindings[7]
        , (Guideline) bindings[4]
        , (Guideline) bindings[3]
        , (Guideline) bindings[2]
        , (Guideline) bindings[1]
        , (Button) bindings[8]
        , (AppCompatTextView) bindings[6]
        , (Button) bindings[9]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the single dirty bit, so hasPendingBindings reports true until the first
    // executeBindings clears it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1l;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flag; with no variables there is nothing to push to the views.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
