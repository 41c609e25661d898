/*
 * Binds a PCFAttributeNode to a single TextView. The view shows the node value's label, is
 * selected when the node is selected, and is activated when the node is available on API level 11
 * and above. setAttributeNode sets bit 0x1 and requests a rebind, invalidateAll sets the full bit
 * 0x2, and executeBindings takes and clears the flags under the lock, then runs only if either bit
 * was set. A null node or value leaves the label null and both flags false.
 */
package com.prolificinteractive.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.pcf.core.models.PCFAttributeNode;
import com.torvolio.android.pcf.core.models.PCFAttributeValue;
import com.prolificinteractive.user.BR;

public class PcfAttributeTextBinding extends PcfAttributeNodeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final TextView textView;
    private long mDirtyFlags = -1L;

    public PcfAttributeTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,

                mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));

    }

    private PcfAttributeTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // With one mapped slot, bindings[0] is the root TextView; clearing its tag stops it from
        // being taken for a binding tag later.
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with the full bit, so the next pass always matches the 0x3
            // mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setAttributeNode(PCFAttributeNode attributeNode) {
        this.attributeNode = attributeNode;
        // The lock pairs with the one in executeBindings, so this bit is either consumed by the
        // pass in progress or left for the next one.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.attributeNode);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset together, so a node set during binding schedules another
        // pass instead of being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String attributeNodeValueLabel = null;
        PCFAttributeValue attributeNodeValue = null;
        PCFAttributeNode attributeNode = this.attributeNode;
        boolean attributeNodeSelected = false;
        boolean attributeNodeAvailable = false;

        if ((dirtyFlags & 0x3L) != 0) {


            // Example: a node whose value is null yields a null label, so the text is cleared
            // while its selected and available states are still applied.
            if (attributeNode != null) {
                // read attributeNode.available
                attributeNodeAvailable = attributeNode.isAvailable();
                // read attributeNode.selected
                attributeNodeSelected = attributeNode.isSelected();
                // read attributeNode.value
                attributeNodeValue = attributeNode.getValue();
            }


            if (attributeNodeValue != null) {
                // read attributeNode.value.label
                attributeNodeValueLabel = attributeNodeValue.getLabel();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The data-binding TextViewBindingAdapter.setText skips the update when the new text
            // equals the current one.
            TextViewBindingAdapter.setText(this.textView, attributeNodeValueLabel);

            this.textView.setSelected(attributeNodeSelected);

            // setActivated exists from API level 11; lower levels keep the previous activated
            // state.
            if (getBuildSdkInt() >= 11) {
                this.textView.setActivated(attributeNodeAvailable);
            }
        }
    }
}
