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
     * Sets the rating of every item from firstPosition to the end; a product id missing from the
     * map gets 0. If firstPosition is at or past the end, no item changes but the change notice is
     * still sent.
     */
    public final void setTags(Map<String, Float> ratings, int firstPosition) {
        int size = items.size();
        if (firstPosition < size) {
            int index = firstPosition;
            while (true) {
                int next = index + 1;
                Float rating = ratings.get(items.get(index).getId());
                items.get(index).setRatings(rating == null ? 0.0f : rating);
                if (next >= size) {
                    break;
                }
                index = next;
            }
        }
        // The "rating" payload lets the delegate rebind only the rating instead of the whole row.
        notifyItemRangeChanged(firstPosition, size - firstPosition, "rating");
    }

    public final void setSocialProof(SocialProof socialProofData, int firstPosition) {
        int size = items.size();
        List<TorvolioShortProduct> currentItems = items;
        SocialProofData data = socialProofData.getData();
        // The merger's result replaces the list; merging starts at index firstPosition.
        items = SocialProofMerger.attachSocialProof(currentItems, data.getItems(), firstPosition);
        notifyItemRangeChanged(firstPosition, size, "social_proof");
    }
}
