/*
 * Binds a PCFAttributeNode to a single ImageView. The view shows the node value's image pattern
 * URL and uses the value's label as its content description. It is marked activated when the node
 * is available and selected when the node is selected. setAttributeNode sets dirty bit 0x1 and
 * requests a rebind, invalidateAll sets the full bit 0x2, and executeBindings clears both under
 * the lock before it reads the node. Each missing link along the chain from node to value to image
 * pattern to URL leaves the later values at null or false.
 */
package com.prolificinteractive.user.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.ImageBindingAdapter;
import com.torvolio.android.databinding.scale.ScaleType;
import com.torvolio.android.pcf.core.models.PCFAttributeNode;
import com.torvolio.android.pcf.core.models.PCFAttributeValue;
import com.torvolio.android.pcf.core.models.PCFImageResource;
import com.prolificinteractive.user.BR;

public class PcfAttributeImageBinding extends PcfAttributeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final ImageView imageView;
    private long mDirtyFlags = -1L;

    public PcfAttributeImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,

                mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));

    }

    private PcfAttributeImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // mapBindings was asked for one slot, so bindings[0] is the root ImageView.
        this.imageView = (ImageView) bindings[0];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 replaces any earlier flags; together with the node bit 0x1 it makes up the 0x3
            // mask checked in executeBindings.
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
        // ORs in the node bit; the lock keeps this from racing with the flag snapshot taken in
        // executeBindings.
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
        // Snapshot and reset under the lock, so a node set while this pass runs sets a new bit and
        // gets its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String attributeNodeValueImagePatternUrl = null;
        java.lang.String attributeNodeValueLabel = null;
        PCFAttributeValue attributeNodeValue = null;
        PCFAttributeNode attributeNode = this.attributeNode;
        boolean attributeNodeSelected = false;
        boolean attributeNodeAvailable = false;
        PCFImageResource attributeNodeValueImagePattern = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // Example: a null node leaves the label and URL null and both flags false, so the
            // image is cleared, the view is not activated and it is not selected.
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
                // read attributeNode.value.imagePattern
                attributeNodeValueImagePattern = attributeNodeValue.getImagePattern();
            }


            if (attributeNodeValueImagePattern != null) {
                // read attributeNode.value.imagePattern.url
                attributeNodeValueImagePatternUrl = attributeNodeValueImagePattern.getUrl();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setContentDescription exists from API level 4, so older platforms skip it.
            if (getBuildSdkInt() >= 4) {
                this.imageView.setContentDescription(attributeNodeValueLabel);
            }

            if (getBuildSdkInt() >= 11) {
                // setActivated exists from API level 11; below that, availability is not shown on
                // the view.
                this.imageView.setActivated(attributeNodeAvailable);
            }

            this.imageView.setSelected(attributeNodeSelected);
            // No placeholder, error drawable, scale type, transformation or callback is given, so
            // a null URL goes to loadImage unchanged.
            ImageBindingAdapter.loadImage(this.imageView, attributeNodeValueImagePatternUrl, (Drawable) null, (Drawable) null, (ScaleType) null, (com.squareup.picasso.Transformation) null, (com.squareup.picasso.Callback) null);
        }
    }
}
