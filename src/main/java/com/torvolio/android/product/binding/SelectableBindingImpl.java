/*
 * Renders a size item into one text label: the item's name as text, a background chosen by whether
 * that name contains a slash, an activated state and a content description that follow the item's
 * selection or the activated field, and a selected state from the selected field. The values come
 * from the inherited fields. Within this class only invalidateAll sets a dirty bit, 0x8, and every
 * mask in executeBindings includes that bit. The pass records the activated outcome as bit 0x200
 * or 0x100 in its local copy of the flags, and the description step reads those bits.
 */
package com.torvolio.android.product.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.prolificinteractive.user.sizepicker.adapter.SizeItem;

public class SelectableBindingImpl extends SelectableBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // Bit flags of the variables that changed since the last binding pass
    private long mDirtyFlags = -1L;

    // views
    private final TextView label;

    public SelectableBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SelectableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.label = (TextView) bindings[0];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the flags under the lock; later bits are ORed only into this local
            // copy and never back into mDirtyFlags.
            mDirtyFlags = 0L;
        }
        boolean selectedValue = this.selected;
        SizeItem colorValue = this.color;
        boolean activatedValue = this.activated;
        String colorValueGetName;
        Drawable labelBackground;
        boolean colorValueIsSelected;
        // Mask 0xe covers bits 0x2, 0x4 and 0x8, and mask 0xa narrows this to 0x2 and 0x8 for the
        // name and background work.
        if ((dirtyFlags & 0xeL) != 0L) {
            long colorDirty = dirtyFlags & 0xaL;
            if (colorDirty != 0L) {
                if (colorValue != null) {
                    colorValueGetName = colorValue.getName();
                } else {
                    colorValueGetName = null;
                }
                boolean colorValueGetNameContains;
                if (colorValueGetName != null) {
                    // A null item or a null name counts as having no slash.
                    colorValueGetNameContains = colorValueGetName.contains("/");
                } else {
                    colorValueGetNameContains = false;
                }
                if (colorDirty != 0L) {
                    dirtyFlags |= colorValueGetNameContains ? 128L : 64L;
                }
                Context context;
                int backgroundRes;
                // For example, a name of S/M gets size_background_alt, while M gets
                // size_background.
                if (colorValueGetNameContains) {
                    context = this.label.getContext();
                    backgroundRes = com.torvolio.android.product.R.drawable.size_background_alt;
                } else {
                    context = this.label.getContext();
                    backgroundRes = com.torvolio.android.product.R.drawable.size_background;
                }
                labelBackground = AppCompatResources.getDrawable(context, backgroundRes);
            } else {
                // When only bit 0x4 is set, the name is dropped here and fetched again below if a
                // description is needed.
                colorValueGetName = null;
                labelBackground = null;
            }
            if (colorValue != null) {
                colorValueIsSelected = colorValue.isSelected();
            } else {
                colorValueIsSelected = false;
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                dirtyFlags |= colorValueIsSelected ? 32L : 16L;
            }
        } else {
            colorValueGetName = null;
            labelBackground = null;
            colorValueIsSelected = false;
        }
        long activatedDirty = dirtyFlags & 0xeL;
        if (activatedDirty != 0L) {
            // A selected item forces the activated state on, even when the activated field is
            // false.
            if (colorValueIsSelected) {
                activatedValue = true;
            }
            if (activatedDirty != 0L) {
                if (activatedValue) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        } else {
            // Outside the mask the activated value is unused, because the activated state and the
            // description are written only when mask 0xe fires.
            activatedValue = false;
        }
        String activatedDescription;
        String defaultDescription;
        // Exactly one of 0x100 and 0x200 is set whenever mask 0xe fired, so the matching prefix
        // string is concatenated with the name. For example, an item whose isSelected is true gets
        // size_activated_description followed by its name.
        if ((dirtyFlags & 0x300L) != 0L) {
            if (colorValue != null) {
                colorValueGetName = colorValue.getName();
            }
            activatedDescription = (dirtyFlags & 0x200L) != 0L
                    ? this.label.getResources().getString(com.torvolio.android.product.R.string.size_activated_description) + colorValueGetName
                    : null;
            if ((dirtyFlags & 0x100L) != 0L) {
                defaultDescription = this.label.getResources().getString(com.torvolio.android.product.R.string.size_description) + colorValueGetName;
            } else {
                defaultDescription = null;
            }
        } else {
            activatedDescription = null;
            defaultDescription = null;
        }
        long descriptionDirty = 0xeL & dirtyFlags;
        // Chooses the activated or the default description using the same activatedValue that sets
        // the view's activated state.
        String contentDescription = descriptionDirty != 0L ? activatedValue ? activatedDescription : defaultDescription : null;
        if ((0xaL & dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(this.label, labelBackground);
            TextViewBindingAdapter.setText(this.label, colorValueGetName);
        }
        if (descriptionDirty != 0L) {
            if (getBuildSdkInt() >= 11) {
                this.label.setActivated(activatedValue);
            }
            // setActivated needs API level 11 and setContentDescription needs API level 4, so
            // builds below those levels skip the calls.
            if (getBuildSdkInt() >= 4) {
                this.label.setContentDescription(contentDescription);
            }
        }
        // Mask 0x9 is bit 0x1 plus the full-rebind bit 0x8.
        if ((dirtyFlags & 0x9L) != 0L) {
            this.label.setSelected(selectedValue);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
