/*
 * Shows a mutable list of entries, each holding a media item or an outfit, through one image
 * delegate. It can also pull out just the media items.
 */
package com.torvolio.android.product.olapic.stylitics;

import com.torvolio.android.api.entities.olapic.OlapicMedia;
import com.torvolio.android.api.entities.olapic.OlapicStyliticsListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter wrapper for stylitics images
 */

public class StyliticsAdapter extends com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter<List<OlapicStyliticsListModel>> {
    StyliticsAdapter(StyliticsListAdapter adapter) {
        delegatesManager.addDelegate(adapter);
        // Calls super.setItems because the local override clears items, which is still null at
        // this point.
        super.setItems(new ArrayList<>());
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    public void setItems(List<OlapicStyliticsListModel> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Keeps only entries with non-null media, in list order. For example, entries [media A,
     * outfit, media B] yield [A, B].
     */
    public List<OlapicMedia> getMediaList() {
        List<OlapicMedia> mediaList = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            OlapicMedia media = items.get(i).getMedia();
            if (media != null) {
                mediaList.add(media);
            }
        }

        return mediaList;
    }

}
