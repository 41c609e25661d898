/*
 * Binds a two-view layout, a LinearLayout container and a TextView label, to the inherited text
 * and click listener. executeBindings copies and clears dirtyFlags under the lock, binds the
 * listener to the container through the component's ClickBinder and sets the label text, each only
 * when its mask matches.
 */
package com.torvolio.android.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LinearTextBinding extends ClickableBaseBinding{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Creates an instance of the LinearText layout.
     * @param bindingComponent Data binding component of the parent.
     * @param view View being inflated
     */
    public LinearTextBinding(DataBindingComponent bindingComponent,
                             View view) {
        this(bindingComponent,
            view,
            mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds)
        );
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces it with 0x4.
     */
    private long dirtyFlags = -1L;
    private final android.widget.LinearLayout container;
    private final android.widget.TextView label;
    private LinearTextBinding(DataBindingComponent bindingComponent,
                              View root,
                              Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // Required because executeBindings calls mBindingComponent.getClickBinder(); without a
        // component, construction fails here rather than at the first bind.
        ensureBindingComponentIsNotNull(com.torvolio.android.base.bindings.ClickBinder.class);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.label = (android.widget.TextView) bindings[1];
        this.label.setTag(null);
        setRootTag(root);
        // invalidate flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; both masks in executeBindings (5 and 6) contain it,
                // so the pass after this call writes both the listener and the text.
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
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        String text = this.text;
        long textFlags = dirtyFlags & 6L;
        // Mask 5 is bit 0x1 plus full refresh; mask 6 is bit 0x2 plus full refresh.
        if ((5L & dirtyFlags) != 0L) {
            mBindingComponent.getClickBinder().bindClick(container, clickListener);
        }
        if (textFlags != 0L) {
            TextViewBindingAdapter.setText(label, text);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
