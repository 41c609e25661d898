/*
 * Renders a ContentItem's body as Markdown. setItem and invalidateAll set dirty bits and request a
 * rebind; executeBindings takes and clears the bits under the lock and pushes the body into the
 * MarkdownView when either bit is set.
 */
package com.torvolio.android.content.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.tiagohm.markdownview.MarkdownView;

import com.torvolio.android.api.entities.contentlist.ContentItem;
import com.torvolio.android.content.BR;
import com.torvolio.android.databinding.MarkdownBindingAdapter;

public class ContentBodyBindingImpl extends ContentBodyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * 0x1 marks an item change and 0x2 a full rebind; starting at -1 keeps every bit set until the
     * constructor's invalidateAll leaves only 0x2.
     */
    private long dirtyFlags = -1;

    public ContentBodyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ContentBodyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MarkdownView) bindings[0]
        );
        this.body.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
    public void setItem(ContentItem Item) {
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing under the lock means a setItem racing with this pass sets a fresh bit for
            // the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String javaLangStringItemBody = null;
        ContentItem item = this.item;

        long dirtyFlagsAndItem = dirtyFlags & 0x3L;
        // Example: after one setItem the flags are 0x1, 0x1 & 0x3 is nonzero, and the body is
        // read; a null item leaves the text null, and renderMarkdown still receives null.
        if (dirtyFlagsAndItem != 0) {
            if (item != null) {
                javaLangStringItemBody = item.getBody();
            }
        }
        if (dirtyFlagsAndItem != 0) {
            MarkdownBindingAdapter.renderMarkdown(this.body, javaLangStringItemBody);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

}
