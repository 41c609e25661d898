/*
 * Binds a string and a checked flag to one TextView. setText and setChecked each set their own
 * dirty bit and schedule a pass, and executeBindings updates only the parts whose bits are set.
 * When checked, the label gets a check drawable at its start and is not activated. When unchecked,
 * the start drawable is set to null and the label is activated.
 */
package com.torvolio.android.navigation.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.navigation.BR;
import com.torvolio.android.navigation.R;

public class TextValueBindingImpl extends TextValueBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Bit 0x1 is checked, 0x2 is text and 0x4 is a full rebind; bits 0x8 and 0x10 record the checked
   * branch inside a pass.
   */
  private long mDirtyFlags = -1;

  private final TextView label;

  public TextValueBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 1, sIncludes, sViewsWithIds));
  }

  private TextValueBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    super(_bindingComponent, _root, 0);
    this.label = (TextView) bindings[0];
    this.label.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public void setText(String Text) {
    this.mText = Text;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.text);
    super.requestRebind();
  }

  @Override
  public void setChecked(boolean Checked) {
    this.mChecked = Checked;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.checked);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final boolean checked = mChecked;
    boolean activated = false;
    final String text = mText;
    Drawable checkDrawable = null;
    // Example: setChecked(true) alone gives flags 0x1, so the drawable and activation update while
    // the text is left alone. setText alone gives 0x2, and only the text updates.
    long checkedDirty = dirtyFlags & 0x5L;

    // After construction only 0x4 is set, so the first pass binds the defaults: unchecked, no
    // drawable, activated, and null text.
    if (checkedDirty != 0) {
        if (checkedDirty != 0) {
          dirtyFlags |= checked ? 0x10L : 0x8L;
        }
        // the check drawable is only shown when checked
        if (checked) {
          checkDrawable = AppCompatResources.getDrawable(label.getContext(), R.drawable.ic_check);
        }
        activated = !checked;
    }
    long textDirty = 0x6L & dirtyFlags;

    if ((dirtyFlags & 0x5L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(label, checkDrawable);
        // setActivated runs only when the build SDK level is at least 11.
        if(getBuildSdkInt() >= 11) {
            label.setActivated(activated);
        }
    }
    if (textDirty != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(label, text);
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
    return false;
  }
}
