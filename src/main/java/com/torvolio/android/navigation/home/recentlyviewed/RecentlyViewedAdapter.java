package com.torvolio.android.navigation.home.recentlyviewed;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.api.entities.sitevibes.SocialProof;
import com.torvolio.android.api.entities.sitevibes.SocialProofData;
import com.torvolio.android.category.SocialProofMerger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class RecentlyViewedAdapter extends ListDelegationAdapter<List<TorvolioShortProduct>> {

    private final RecentlyViewedDelegate delegate;

    public RecentlyViewedAdapter(RecentlyViewedDelegate recentlyViewedDelegate) {
        this.delegate = recentlyViewedDelegate;
        this.delegatesManager.addDelegate(this.delegate);
        setItems(new ArrayList<>());
    }

    @Override
    public final void setItems(List<TorvolioShortProduct> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Sets the rating of every item from index i to the end; a product id missing from the map
     * gets 0. If i is at or past the end, no item changes but the change notice is still sent.
     */
    public final void setTags(Map<String, Float> ratings, int i) {
        int size = items.size();
        if (i < size) {
            int i2 = i;
            while (true) {
                int i3 = i2 + 1;
                Float f = ratings.get(items.get(i2).getId());
                items.get(i2).setRatings(f == null ? 0.0f : f);
                if (i3 >= size) {
                    break;
                }
                i2 = i3;
            }
        }
        // The "rating" payload lets the delegate rebind only the rating instead of the whole row.
        notifyItemRangeChanged(i, size - i, "rating");
    }

    public final void setSocialProof(SocialProof socialProofData, int i) {
        int size = items.size();
        List<TorvolioShortProduct> currentItems = items;
        SocialProofData data = socialProofData.getData();
        // The merger's result replaces the list; merging starts at index i.
        items = SocialProofMerger.attachSocialProof(currentItems, data.getItems(), i);
        notifyItemRangeChanged(i, size, "social_proof");
    }
}
