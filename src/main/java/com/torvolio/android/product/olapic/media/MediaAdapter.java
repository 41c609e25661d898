/*
 * Wraps one media delegate in a delegation adapter over a mutable list of media items. submitMedia
 * replaces the whole list and refreshes every row.
 */
package com.torvolio.android.product.olapic.media;

import com.torvolio.android.api.entities.olapic.OlapicMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for Olapic media items
 */
public class MediaAdapter extends com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter<List<OlapicMedia>> {

    private MediaListAdapter listAdapter;

    MediaAdapter(MediaListAdapter listAdapter) {
        delegatesManager.addDelegate(listAdapter);
        this.listAdapter = listAdapter;
        // Starts with an empty list so items is never null before the first submitMedia.
        setItems(new ArrayList<>());
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    public void submitMedia(List<OlapicMedia> mediaList, boolean expanded) {
        items.clear();
        items.addAll(mediaList);
        // The flag is set before notifyDataSetChanged so the rebound rows read the new value.
        listAdapter.setExpanded(expanded);
        notifyDataSetChanged();
    }

}
