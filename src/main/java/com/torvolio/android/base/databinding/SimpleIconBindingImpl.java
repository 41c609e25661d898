/*
 * Concrete binding for the simple icon layout. The public constructor has mapBindings collect four
 * view slots. The private constructor hands slots 1 to 3 to SimpleIconBinding as title, icon and
 * subtitle, then schedules a first pass. The one bound expression sets the title from a string
 * resource, so executeBindings does real work only when dirty bit 0x1 is set, and only
 * invalidateAll sets it.
 */
package com.torvolio.android.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.base.R;

public class SimpleIconBindingImpl extends com.torvolio.android.base.databinding.SimpleIconBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots: image goes to 2 and description to 3. Slot 0 (the root) and
        // slot 1 (the title) are not listed here; mapBindings fills them from the layout's binding
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.description, 3);
    }
    private final RelativeLayout mRoot;

    public SimpleIconBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SimpleIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The title and root were found by tag, so their tags are cleared once they have been
        // mapped.
        this.title.setTag(null);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them; 0x1 is the only bit
                // executeBindings tests.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // binding sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleResourcesGetString = null;

        if ((dirtyFlags & 0x1L) != 0) {

            // Read from the title view's own resources on each pass, so the text follows that
            // view's current configuration.
            titleResourcesGetString = title.getResources().getString(R.string.anonymous);

                // the title text is HTML
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, android.text.Html.fromHtml(titleResourcesGetString));
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll call replaces the value with
     * 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
