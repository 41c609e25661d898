/*
 * Binds a string into a message text view, and binds a nullable visibility flag onto the enclosing
 * linear layout. Each setter stores its value, sets a dirty bit and schedules a rebind.
 * executeBindings snapshots and clears the bits, then applies only the affected views. Bit 0x1 is
 * visible, 0x2 is text and 0x4 is a full invalidation, which the constructor sets for the first
 * pass.
 */
package com.torvolio.android.checkout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.checkout.BR;
import com.torvolio.android.databinding.ViewBindingAdapter;

public class TextVisibleLayoutBinding extends TextVisibleBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    private final TextView messageText;

    /**
     * Read and written only under this object's lock. It starts with all bits set until the
     * constructor's invalidateAll sets it to 0x4.
     */
    private long dirtyFlags = -1L;

    public TextVisibleLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TextVisibleLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super( bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText = (TextView) bindings[1];
        this.messageText.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
    public void setVisible(Boolean visible) {
        // Accepts null, which executeBindings later unboxes as false.
        this.visible = visible;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Observers are notified under BR.visible.
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }
    @Override
    public void setText(String text) {
        this.text = text;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are read and cleared in one locked step, so a setter that runs during binding sets
        // its bit anew for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean visible = this.visible;
        int rootLayoutVisibilityBindingAdapterVisibility = 0;
        java.lang.String text = this.text;
        boolean visibleBoolean = false;

        // Runs when visible changed or a full pass is running. Example: setVisible(null) sets 0x1,
        // safeUnbox turns null into false, and the layout gets the visibility that
        // ViewBindingAdapter maps false to.
        if ((dirtyFlags & 0x5L) != 0) {

                // read safeUnbox(visible)
                visibleBoolean = safeUnbox(visible);

                rootLayoutVisibilityBindingAdapterVisibility = ViewBindingAdapter.toVisibility(visibleBoolean);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.rootLayout.setVisibility(rootLayoutVisibilityBindingAdapterVisibility);
        }
        // Text is reapplied only when the text changed or a full pass is running, so toggling
        // visibility leaves the message untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, text);
        }
    }
}
