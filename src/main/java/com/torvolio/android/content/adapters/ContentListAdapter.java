/*
 * Routes each ContentItem to one of five delegates registered at construction. The list starts
 * empty, so getItems is non-null before the first setItems, which swaps in a new list and redraws
 * every row.
 */
package com.torvolio.android.content.adapters;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.torvolio.android.api.entities.contentlist.ContentItem;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ContentListAdapter extends ListDelegationAdapter<List<ContentItem>> {

    public ContentListAdapter(BodyTextDelegate textDelegate, ImageAdapterDelegate imageDelegate, VideoAdapterDelegate videoDelegate, CarouselDelegate productsDelegate, SingleProductDelegate productDelegate) {
        // Order matters: the manager picks the first delegate whose isForViewType matches.
        // SingleProductDelegate also matches any item without products, and because it is
        // registered last, any item an earlier delegate matches goes to that delegate.
        delegatesManager.addDelegate(textDelegate).addDelegate(imageDelegate).addDelegate(videoDelegate).addDelegate(productsDelegate).addDelegate(productDelegate);
        super.setItems(CollectionsKt.emptyList());
    }

    @Override
    @androidx.annotation.NonNull
    public List<ContentItem> getItems() {
        return items;
    }

    public final void setItems(List<ContentItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
