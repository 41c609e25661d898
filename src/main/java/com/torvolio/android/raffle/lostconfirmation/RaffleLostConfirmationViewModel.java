package com.torvolio.android.raffle.lostconfirmation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ac;
import androidx.lifecycle.u;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.api.entities.commerce.RaffleRecommendation;
import com.torvolio.android.api.entities.user.Follow;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.api.shopsimilar.ShopSimilarById;
import com.torvolio.android.base.repository.FollowRepository;
import com.torvolio.android.base.utils.error.SingleErrorLiveEvent;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.pcf.core.environment.ObservableSchedulers;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

import io.reactivex.c.f_2;
import io.reactivex.k;

import java.util.List;

/**
 * Holds loading, error, similar products, recommendation and follow state for the lost-raffle
 * screen. All three request subscriptions are disposed in f_.
 */
public final class RaffleLostConfirmationViewModel extends ac {
  private final u<Boolean> loading;
  private final SingleErrorLiveEvent errorEvent;
  private final u<List<TorvolioShortProduct>> similarProducts;
  private final u<RaffleRecommendation> recommendation;
  private final u<Boolean> following;
  private final FollowRepository followInteractor;
  private final UserDataStore userManager;
  private final TorvolioApi api;
  private io.reactivex.b.c_2 similarProductsDisposable;
  private io.reactivex.b.c_2 recommendationDisposable;
  private io.reactivex.b.c_2 followDisposable;

  public final LiveData<Boolean> getLoading() {
    return (LiveData)this.loading;
  }

  public final SingleErrorLiveEvent getErrorEvent() {
    return this.errorEvent;
  }

  public final LiveData<List<TorvolioShortProduct>> getSimilarProducts() {
    return (LiveData)this.similarProducts;
  }

  public final LiveData<RaffleRecommendation> getRecommendation() {
    return (LiveData)this.recommendation;
  }

  public final LiveData<Boolean> getFollowing() {
    return (LiveData)this.following;
  }

  public final void loadFollowing(String raffleId) {
    // Errors are only logged; following keeps its last value and no error reaches the screen.
    this.followDisposable = this.followInteractor.observeFollowing(raffleId).a(ObservableSchedulers.AuthSchedulers.applySchedulers()).a((f_2<Boolean>) isFollowing -> {
      this.following.b(isFollowing);
    }, (f_2<Throwable>) error -> {
      f.a.a_2.a(error, "Error following raffle");
    });
  }

  public final void loadSimilarProducts(String productId) {
    // Skip the request while a previous one is still running.
    if (!RxUtils.isNotDisposed(this.similarProductsDisposable)) {
      this.loading.b(Boolean.valueOf(true));
      // loading is cleared in the two-argument callback, not in the subscribers below.
      this.similarProductsDisposable = this.api.getShopSimilarById(productId).a((result, error) -> {
        this.loading.a(Boolean.valueOf(false));
      }).a(SingleSchedulers.AppSchedulers.applySchedulers()).a((f_2<ShopSimilarById>) result -> {
        List<TorvolioShortProduct> products = result.getProducts();
        // Null products leave similarProducts unchanged, so the screen never builds the pager.
        if (products != null) {
          this.similarProducts.b(products);
        }
      }, error -> f.a.a_2.a(error));
    }

  }

  public final void loadRecommendation(String raffleId) {
    // Unlike loadSimilarProducts, a repeat call disposes the previous request first instead of
    // being skipped.
    RxUtils.dispose(this.recommendationDisposable);
    this.recommendationDisposable = this.api.getRaffleRecommendation(raffleId, this.userManager.getAccessTokenOrEmpty()).a(SingleSchedulers.AppSchedulers.applySchedulers()).a((f_2<RaffleRecommendation>) value -> {
      this.recommendation.b(value);
    }, error -> this.errorEvent.b(error));
  }

  public final k<Follow> follow(String raffleId, boolean following) {
    // The request is returned unsubscribed; the activity subscribes inside its click chain, so it
    // is disposed together with that chain.
    return this.followInteractor.setFollowing(raffleId, following).aj_();
  }

  @Override
  protected void f_() {
    super.f_();
    RxUtils.dispose(this.similarProductsDisposable, this.recommendationDisposable, this.followDisposable);
  }

  public RaffleLostConfirmationViewModel(FollowRepository followInteractor, UserDataStore userManager, TorvolioApi api) {
    super();
    this.followInteractor = followInteractor;
    this.userManager = userManager;
    this.api = api;
    this.loading = new u<>();
    this.errorEvent = new SingleErrorLiveEvent();
    this.similarProducts = new u<>();
    this.recommendation = new u<>();
    this.following = new u<>();
  }
}
