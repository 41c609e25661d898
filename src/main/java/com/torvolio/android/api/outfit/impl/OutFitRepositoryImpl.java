/*
 * Serves outfit lists by handing each query to the TorvolioApi given in the constructor and
 * returning the Single it produces.
 */
package com.torvolio.android.api.outfit.impl;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.commerce.OutFit;
import com.torvolio.android.api.outfit.OutFitRepository;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

import io.reactivex.Single;

import java.util.List;

public final class OutFitRepositoryImpl implements OutFitRepository {
  private final TorvolioApi api;

  public OutFitRepositoryImpl(TorvolioApi api) {
    this.api = api;
  }

  @Override
  public Single<List<OutFit>> getOutFitsByTag(String tag, int count) {
    // Only this query is composed with SingleSchedulers.DEFAULT.applySchedulers();
    // getOutFitsForProduct returns the api's Single as is.
    return this.api.getOutFitsByTag(tag, count).compose(SingleSchedulers.DEFAULT.applySchedulers());
  }

  @Override
  public Single<List<OutFit>> getOutFitsForProduct(String productId, String colorId) {
    return this.api.getOutFitsForProduct(productId, colorId);
  }
}
