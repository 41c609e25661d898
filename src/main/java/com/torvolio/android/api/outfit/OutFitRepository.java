package com.torvolio.android.api.outfit;

import com.torvolio.android.api.entities.commerce.OutFit;

import io.reactivex.Single;

import java.util.List;

/**
 * Outfit lookups by tag and count, or by product and color.
 */
public interface OutFitRepository {
  Single<List<OutFit>> getOutFitsByTag(String tag, int count);

  Single<List<OutFit>> getOutFitsForProduct(String productId, String colorId);

  /**
   * A gallery of outfits is the list of outfits under its tag.
   */
  default Single<List<OutFit>> getGallery(String tag, int count) {
    return getOutFitsByTag(tag, count);
  }
}
