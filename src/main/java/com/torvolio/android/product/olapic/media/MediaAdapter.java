package com.torvolio.android.product.olapic.media;

import com.torvolio.android.api.entities.olapic.OlapicMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for Olapic media items
 */
public class MediaAdapter extends com.c.a.d_2<List<OlapicMedia>> {

    private MediaListAdapter listAdapter;

    MediaAdapter(MediaListAdapter listAdapter) {
        a.a(listAdapter);
        this.listAdapter = listAdapter;
        a(new ArrayList<>());
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    public void submitMedia(List<OlapicMedia> mediaList, boolean expanded) {
        b.clear();
        b.addAll(mediaList);
        // The flag is set before notifyDataSetChanged so that every rebound row reads the new
        // expanded state.
        listAdapter.setExpanded(expanded);
        notifyDataSetChanged();
    }

}
