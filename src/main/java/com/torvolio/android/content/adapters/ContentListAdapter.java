package com.torvolio.android.content.adapters;

import com.c.a.d_2;
import com.torvolio.android.api.entities.contentlist.ContentItem;

import java.util.List;

import kotlin.a.m;

public final class ContentListAdapter extends d_2 {

    public ContentListAdapter(BodyTextDelegate textDelegate, ImageAdapterDelegate imageDelegate, VideoAdapterDelegate videoDelegate, CarouselDelegate productsDelegate, SingleProductDelegate productDelegate) {
        a.a(textDelegate).a(imageDelegate).a(videoDelegate).a(productsDelegate).a(productDelegate);
        a(m.a());
    }

    /**
     * Replaces the backing list outright and redraws every row, so callers must pass the full
     * content each time.
     */
    public final void setItems(List<ContentItem> items) {
        b = items;
        notifyDataSetChanged();
    }
}
