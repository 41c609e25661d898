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
    l.d(productForYouDelegate, "productForYouDelegate");
    delegate = productForYouDelegate;
    a.a((com.hannesdorfmann.adapterdelegates4.AdapterDelegate) productForYouDelegate);
    // Initialize items.
    a(new ArrayList<>());
  }

  @Override
  public final void a(List<TorvolioShortProduct> items) {
    l.d(items, "items");
    // The caller's list is kept itself, not copied, so later changes to it show on the next bind.
    b = items;
    notifyDataSetChanged();
  }

  /**
   * Only rows from firstPosition onward change. Ids missing from ratings get 0, and the "rating"
   * payload refreshes just the rating.
   */
  public final void updateRatings(@NonNull Map<String, Float> ratings, int firstPosition) {
    l.d(ratings, "ratings");
    for (int i = firstPosition, len = b.size(); i < len; i++) {
      Float rating = ratings.get(b.get(i).getId());
      b.get(i).setRatings(rating == null ? 0F : rating);
    }

    notifyItemRangeChanged(firstPosition, b.size(), "rating");
  }

  public final void updateSocialProof(SocialProof socialProofData, int firstPosition) {
    l.d(socialProofData, "socialProofData");
    // The size is read before the merged list replaces the current one.
    int max = b.size();
    List<TorvolioShortProduct> mergedProductList = SocialProofMerger.attachSocialProof(b, socialProofData.getData().getItems(), firstPosition);
    this.b = mergedProductList;
    notifyItemRangeChanged(firstPosition, max, "social_proof");
  }
}
