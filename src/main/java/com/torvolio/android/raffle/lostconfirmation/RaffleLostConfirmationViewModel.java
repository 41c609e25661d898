/*
 * Holds the data for the screen and loads it through Rx: similar products and a raffle
 * recommendation come from TorvolioApi, and the follow state comes from FollowRepository. Results
 * are published through LiveData fields that the getters expose read-only. Recommendation failures
 * go to a single error event, while other failures are only logged. follow returns a stream for
 * the activity to subscribe to, and onCleared disposes the three load subscriptions.
 */
package com.torvolio.android.raffle.lostconfirmation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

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

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.List;

public final class RaffleLostConfirmationViewModel extends ViewModel {
  private final MutableLiveData<Boolean> loading;
  private final SingleErrorLiveEvent errorEvent;
  private final MutableLiveData<List<TorvolioShortProduct>> similarProducts;
  private final MutableLiveData<RaffleRecommendation> recommendation;
  private final MutableLiveData<Boolean> following;
  private final FollowRepository followInteractor;
  private final UserDataStore userManager;
  private final TorvolioApi api;
  private io.reactivex.disposables.Disposable similarProductsDisposable;
  private io.reactivex.disposables.Disposable recommendationDisposable;
  private io.reactivex.disposables.Disposable followDisposable;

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

  /**
   * Keeps listening to the repository's follow state for this id, and each emission replaces
   * following; failures are only logged.
   */
  public final void loadFollowing(String raffleId) {
    this.followDisposable = this.followInteractor.observeFollowing(raffleId).compose(ObservableSchedulers.AuthSchedulers.applySchedulers()).subscribe((Consumer<Boolean>) isFollowing -> {
      this.following.setValue(isFollowing);
    }, (Consumer<Throwable>) error -> {
      timber.log.Timber.e(error, "Error following raffle");
    });
  }

  public final void loadSimilarProducts(String productId) {
    // Skip the request while a previous one is still running.
    if (!RxUtils.isNotDisposed(this.similarProductsDisposable)) {
      // Loading goes true now and back to false on success or error through doOnEvent, which uses
      // postValue so that it works from any thread.
      this.loading.setValue(Boolean.valueOf(true));
      this.similarProductsDisposable = this.api.getShopSimilarById(productId).doOnEvent((result, error) -> {
        this.loading.postValue(Boolean.valueOf(false));
      }).compose(SingleSchedulers.AppSchedulers.applySchedulers()).subscribe((Consumer<ShopSimilarById>) result -> {
        List<TorvolioShortProduct> products = result.getProducts();
        // A response without products leaves the previous list in place.
        if (products != null) {
          this.similarProducts.setValue(products);
        }
      }, error -> timber.log.Timber.e(error));
    }

  }

  public final void loadRecommendation(String raffleId) {
    // Any earlier request is disposed first, so a repeated call keeps only the latest result; a
    // failure goes to errorEvent, which the activity shows as a snackbar.
    RxUtils.dispose(this.recommendationDisposable);
    this.recommendationDisposable = this.api.getRaffleRecommendation(raffleId, this.userManager.getAccessTokenOrEmpty()).compose(SingleSchedulers.AppSchedulers.applySchedulers()).subscribe((Consumer<RaffleRecommendation>) value -> {
      this.recommendation.setValue(value);
    }, error -> this.errorEvent.setValue(error));
  }

  public final Observable<Follow> follow(String raffleId, boolean following) {
    // Only wraps the repository call; nothing subscribes here, and the activity's flatMap drives
    // it once per settled click.
    return this.followInteractor.setFollowing(raffleId, following).toObservable();
  }

  @Override
  protected void onCleared() {
    super.onCleared();
    // All three load subscriptions are disposed when the view model is cleared.
    RxUtils.disposeAll(this.similarProductsDisposable, this.recommendationDisposable, this.followDisposable);
  }

  public RaffleLostConfirmationViewModel(FollowRepository followInteractor, UserDataStore userManager, TorvolioApi api) {
    super();
    this.followInteractor = followInteractor;
    this.userManager = userManager;
    this.api = api;
    // The LiveData fields start with no value, so observers are not called until a load sets one.
    this.loading = new MutableLiveData<>();
    this.errorEvent = new SingleErrorLiveEvent();
    this.similarProducts = new MutableLiveData<>();
    this.recommendation = new MutableLiveData<>();
    this.following = new MutableLiveData<>();
  }
}
