/*
 * Shows a primary amount and a second amount in two TextViews inside a LinearLayout. Setters
 * record a value, mark a dirty bit and request a rebind. executeBindings then decides each view's
 * text, which view is visible and whether the label is activated, based on whether each amount is
 * nonzero.
 */
package com.prolificinteractive.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prolificinteractive.user.BR;

public class DoubleValueBindingImpl extends DoubleValueBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  private final LinearLayout container;
  private final TextView label;
  // variables
  private long dirtyFlags = -1L;

  public DoubleValueBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DoubleValueBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.valueView.setTag(null);
    this.container = (android.widget.LinearLayout) bindings[0];
    this.container.setTag(null);
    this.label = (android.widget.TextView) bindings[2];
    this.label.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 is a full rebind, with setValue using 0x1 and setSecondValue using 0x2. Bits 0x8
      // to 0x40 are set only on the local copy inside executeBindings.
      dirtyFlags = 0x4L;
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
  public void setValue(double value) {
    this.value = value;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.value);
    super.requestRebind();
  }

  @Override
  public void setSecondValue(double secondValue) {
    this.secondValue = secondValue;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.secondValue);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
            return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    double Value = value;
    double SecondValue = secondValue;
    double labelValue = 0.0;
    boolean valueViewVisibility = false;
    boolean hasValue;

    if ((dirtyFlags & 0x7L) != 0) {
            // read value != 0
            hasValue = (Value != 0.0);
            // Any nonzero value counts, including NaN, while 0.0 and -0.0 both count as empty. Bit
            // 0x40 then forces the second value to be read even when only value changed.
            if (hasValue) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
    } else {
            hasValue = false;
    }
    // Read at once when secondValue changed or on a full rebind. The next check also reads it when
    // value is nonzero, the only case in which valueViewVisibility uses it.
    boolean secondValueNonZero = (dirtyFlags & 0x6L) != 0 && SecondValue != 0.0;
    if ((dirtyFlags & 0x48L) != 0 && (dirtyFlags & 0x40L) != 0) {
            // read secondValue != 0
            secondValueNonZero = SecondValue != 0.0;
    }
    boolean labelActivated;
    if ((dirtyFlags & 0x7L) != 0) {
            // the label falls back to the second value when there is no value
            if (!hasValue) {
                    // Example: value 0 and secondValue 8 put 8 in the label and keep the value
                    // view's input false, so labelActivated becomes true.
                    Value = SecondValue;
            }
            if (hasValue) {
                    valueViewVisibility = secondValueNonZero;
            }
            // Example: value 10 and secondValue 8 give the value view an input of true and an
            // inactive label showing 10. Value 10 and secondValue 0 give false and an activated
            // label.
            labelActivated = !valueViewVisibility;
            labelValue = Value;
    } else {
            labelActivated = false;
    }
    // batch finished
    if ((dirtyFlags & 0x6L) != 0) {
            // The value view's text is the second amount, and the label's visibility follows only
            // whether that amount is nonzero, so both wait for a secondValue change or a full
            // rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, com.torvolio.android.databinding.TextViewBindingAdapter.formatCurrency(SecondValue));
            this.label.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(secondValueNonZero));
    }
    if ((dirtyFlags & 0x7L) != 0) {
            this.valueView.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(valueViewVisibility));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, com.torvolio.android.databinding.TextViewBindingAdapter.formatCurrency(labelValue));
            // setActivated exists only from API level 11, so older builds skip it.
            if (getBuildSdkInt() >= 11) {
                    this.label.setActivated(labelActivated);
            }
    }
  }
}
