/*
 * Binds a color option to a single text label. setSelected and setColorModel each store a value,
 * mark its dirty bit and request a rebind, and executeBindings later reads the bits so it updates
 * only what changed. The label shows the color's label text, its activated state mirrors the color
 * item's own isSelected, and its selected state mirrors the separately set selected flag.
 */
package com.torvolio.android.product.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.pcf.core.models.PCFColor;
import com.torvolio.android.product.ProductBr;
import com.torvolio.android.product.a.ColorItem;

public class ItemColorTextBinding extends ColorSelectorBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final TextView label;

    // Bit flags of the variables that changed since the last binding pass
    private long mDirtyFlags = -1L;

    public ItemColorTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemColorTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.label = (TextView) bindings[0];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the full-rebind bit, while setSelected uses 0x1 and setColorModel uses
            // 0x2. So the masks 0x5 and 0x6 in executeBindings each fire either for their own
            // variable or for a full rebind.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners before the pass is scheduled; the view itself changes only
        // when executeBindings runs.
        notifyPropertyChanged(ProductBr.selected);
        super.requestRebind();
    }

    @Override
    public void setColorModel(ColorItem ColorModel) {
        this.colorModel = ColorModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ProductBr.colorModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the flags under the lock, so a setter called during this pass marks
            // a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean selectedValue = this.selected;
        ColorItem colorModelValue = this.colorModel;
        boolean colorModelIsSelected = false;
        long selectedDirty = 0x5L & dirtyFlags;
        String colorModelColorLabel = null;
        long colorModelDirty = dirtyFlags & 0x6L;
        if (colorModelDirty != 0L) {
            PCFColor colorModelColor;
            // A null color model leaves the label text null and the activated state false; a model
            // whose getColor returns null still supplies isSelected but leaves the text null.
            if (colorModelValue != null) {
                colorModelColor = colorModelValue.getColor();
                colorModelIsSelected = colorModelValue.isSelected();
            } else {
                colorModelColor = null;
            }
            if (colorModelColor != null) {
                colorModelColorLabel = colorModelColor.getLabel();
            }
        }
        if (colorModelDirty != 0L) {
            TextViewBindingAdapter.setText(this.label, colorModelColorLabel);
            // View.setActivated exists from API level 11, so builds below that update only the
            // text.
            if (getBuildSdkInt() >= 11) {
                this.label.setActivated(colorModelIsSelected);
            }
        }
        if (selectedDirty != 0L) {
            this.label.setSelected(selectedValue);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
