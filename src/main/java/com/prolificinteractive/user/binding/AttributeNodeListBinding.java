/*
 * Binds a PCFAttributeNode to one TextView in the third-level attribute list. The text is the
 * label of the node's value. A slash in that label selects the wide background, and availability
 * drives both the activated state and the spoken description. Selection drives the selected state.
 * setAttributeNode and invalidateAll mark bits in dirtyFlags under a lock and request a rebind.
 * executeBindings takes and clears those bits and refreshes every property when the node bit (1)
 * or the full-refresh bit (2) is set.
 */
package com.prolificinteractive.user.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.torvolio.android.pcf.core.models.PCFAttributeNode;
import com.torvolio.android.pcf.core.models.PCFAttributeValue;
import com.prolificinteractive.user.BR;
import com.prolificinteractive.user.R;

public class AttributeNodeListBinding extends AttributeNodeListBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sparseViewIds;

    static {
        includedLayouts = null;
        sparseViewIds = null;
    }

    // views
    private final TextView labelView;
    // variables
    private long dirtyFlags;


    public AttributeNodeListBinding(DataBindingComponent bindingComponent, View root) {
        // One bound view, no included layouts and no id lookup table, so bindings[0] is the label
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, sparseViewIds));
    }


    private AttributeNodeListBinding
            (DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // All bits set until invalidateAll narrows the value to the full-refresh bit, so nothing
        // reads as clean before the first bind.
        this.dirtyFlags = -1L;

        labelView = (TextView) bindings[0];
        // Removes the tag that marked this view for mapBindings.
        labelView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits with bit 2, which executeBindings treats as a full refresh
            // under its 0x3 mask.
            dirtyFlags = 2;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A non-zero value means some change has not been applied yet.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void setAttributeNode(PCFAttributeNode attributeNode) {
        this.attributeNode = attributeNode;
        synchronized (this) {
            // Adds bit 1 without clearing a pending full refresh.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.attributeNode);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The local copy is taken and the field zeroed in one locked step, so a setter racing
            // with this pass sets bits for the next pass rather than losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        PCFAttributeNode attributeNode = this.attributeNode;

        boolean itemIsCombo = false;
        boolean itemIsOption = false;
        boolean itemIsSelected = false;
        boolean itemAttributeNode = false;
        PCFAttributeValue value = null;
        String itemOptionLabel = null;

        Drawable drawbleRef = null;
        String tempDescription = null;
        String availableDescription = null;
        String notAvailableDescription = null;


        if ((dirtyFlags & 0x3L) != 0L) {
            // When the node is null, every derived value keeps its default: no label, not
            // available, not selected, standard background.
            if (attributeNode != null) {
                itemIsCombo = attributeNode.isAvailable();
                value = attributeNode.getValue();
                itemIsSelected = attributeNode.isSelected();
            }
            // 0x20 marks that the available description is needed and 0x10 the not-available one,
            // so only the matching resource string is fetched below.
            if ((dirtyFlags & 0x3L) != 0L) {
                if (itemIsCombo) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            if (value != null) itemOptionLabel = value.getLabel();
            // Example: a value labelled "32/34" gives itemIsOption true and the wide background;
            // "M" gives false and the normal background.
            if (itemOptionLabel != null) itemIsOption = itemOptionLabel.contains("/");

            if ((dirtyFlags & 0x3L) != 0L) dirtyFlags |= (itemIsOption) ? 0x8L : 0x4L;

            // labels containing "/" get a different background
            drawbleRef = (itemIsOption) ? AppCompatResources.getDrawable(labelView.getContext(), R.drawable.option_background_wide)
                    : AppCompatResources.getDrawable(labelView.getContext(), R.drawable.option_background);
            // Copied so the description choice and the activated state below use the availability
            // read inside the guarded block, which stays false when that block is skipped.
            itemAttributeNode = itemIsCombo;
        }

        // The description is the resource prefix with the label appended directly after it.
        if ((dirtyFlags & 0x20L) != 0L) {
            availableDescription = (labelView.getResources().getString(R.string.option_available)
                    + itemOptionLabel);
        }
        if ((dirtyFlags & 0x10L) != 0L) {
            notAvailableDescription = (labelView.getResources().getString(R.string.option_not_available)
                    + itemOptionLabel);
        }

        // Picks the string matching availability; the unpicked one was never built.
        if ( (dirtyFlags & 0x3L) != 0L) {
            if (itemAttributeNode) {
                tempDescription = availableDescription;
            } else tempDescription = notAvailableDescription;
        }

        // Text, background, selection and description are written together, only when the node
        // changed or a full refresh was requested.
        if ((dirtyFlags & 0x3L) != 0L) {
            ViewBindingAdapter.setBackground(labelView, drawbleRef);
            TextViewBindingAdapter.setText(labelView, itemOptionLabel);
            labelView.setSelected(itemIsSelected);

            // API 4 introduced setContentDescription and API 11 setActivated, hence the SDK
            // checks.
            if (getBuildSdkInt() >= 4) {
                labelView.setContentDescription(tempDescription);
            }

            if (getBuildSdkInt() >= 11) {
                labelView.setActivated(itemAttributeNode);
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (local field count 0), so field changes never mark this binding
        // dirty.
        return false;
    }
}
