package com.torvolio.android.content.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.content.R;

/**
 * Views of one page of the content products pager: a two-column grid of product tiles. The page
 * has no binding variables, so its views are looked up directly.
 */
public final class ContentListItemBinding {

    public final RecyclerView recyclerView;
    private final View root;

    private ContentListItemBinding(View root) {
        this.root = root;
        this.recyclerView = root.findViewById(R.id.recyclerView);
    }

    public View getRoot() {
        return root;
    }

    public static ContentListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ContentListItemBinding(inflater.inflate(R.layout.item_content_products_page, parent, attachToParent));
    }
}
