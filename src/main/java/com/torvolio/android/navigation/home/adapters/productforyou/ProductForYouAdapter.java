/*
 * Supplies product-for-you items to a RecyclerView through one ProductForYouDelegate and refreshes
 * them in two stages: setItems replaces the whole list, then setTags and setSocialProof fill in
 * ratings and promotion labels from a given position onward and notify with a payload string. The
 * delegate matches those strings to rebind only the rating or only the labels instead of the whole
 * row.
 */
package com.torvolio.android.navigation.home.adapters.productforyou;

import androidx.annotation.NonNull;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.api.entities.sitevibes.SocialProof;
import com.torvolio.android.category.SocialProofMerger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ProductForYouAdapter extends ListDelegationAdapter<List<TorvolioShortProduct>> {
  private final ProductForYouDelegate delegate;

  public ProductForYouAdapter(ProductForYouDelegate productForYouDelegate) {
    Intrinsics.checkNotNullParameter(productForYouDelegate, "productForYouDelegate");
    delegate = productForYouDelegate;
    delegatesManager.addDelegate((com.hannesdorfmann.adapterdelegates4.AdapterDelegate) productForYouDelegate);
    // Initialize items.
    setItems(new ArrayList<>());
  }

  @Override
  public final void setItems(List<TorvolioShortProduct> items) {
    Intrinsics.checkNotNullParameter(items, "items");
    // The caller's list is stored by reference, not copied.
    this.items = items;
    notifyDataSetChanged();
  }

  public final void setTags(@NonNull Map<String, Float> ratings, int firstPosition) {
    Intrinsics.checkNotNullParameter(ratings, "ratings");
    // Example: with 10 items and firstPosition 4, items 4 to 9 are updated and the range change
    // covers 6 rows. A product id missing from the map gets a rating of 0.
    for (int i = firstPosition, len = items.size(); i < len; i++) {
      Float rating = ratings.get(items.get(i).getId());
      items.get(i).setRatings(rating == null ? 0F : rating);
    }

    notifyItemRangeChanged(firstPosition, items.size() - firstPosition, "rating");
  }

  public final void setSocialProof(SocialProof socialProofData, int firstPosition) {
    Intrinsics.checkNotNullParameter(socialProofData, "socialProofData");
    int max = items.size();
    // The list returned by SocialProofMerger replaces the current one before the partial refresh
    // is sent.
    List<TorvolioShortProduct> mergedProductList = SocialProofMerger.attachSocialProof(items, socialProofData.getData().getItems(), firstPosition);
    this.items = mergedProductList;
    notifyItemRangeChanged(firstPosition, max, "social_proof");
  }
}
