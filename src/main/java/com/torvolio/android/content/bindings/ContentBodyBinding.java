/*
 * Base binding for the item_text layout: it exposes the MarkdownView that shows a content item's
 * body and declares setItem for the concrete binding to fill in. The static inflate methods use
 * the default binding component unless one is passed.
 */
package com.torvolio.android.content.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.tiagohm.markdownview.MarkdownView;

import com.torvolio.android.api.entities.contentlist.ContentItem;
import com.torvolio.android.content.R;

public abstract class ContentBodyBinding extends ViewDataBinding {

    public final MarkdownView body;

    protected ContentBodyBinding(Object bindingComponent, View root, int localFieldCount, MarkdownView body) {
        super(bindingComponent, root, localFieldCount);
        this.body = body;
    }

    protected ContentItem item;

    public abstract void setItem(ContentItem Item);

    public static ContentBodyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentBodyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only while item_text is bound to this binding class; any other binding
        // type there makes it throw ClassCastException.
        return (ContentBodyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_text, root, attachToRoot, bindingComponent);
    }
}
