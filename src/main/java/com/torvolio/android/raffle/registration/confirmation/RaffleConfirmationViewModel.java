/*
 * Holds the raffle confirmation screen's data. It loads the launch product, submits phone numbers
 * for raffle text alerts, watches and changes the follow state, and fetches recommendations,
 * exposing each result as LiveData for the activity to observe. Every request keeps its own
 * Disposable. A new product or alert request is skipped while one is still running, the follow and
 * recommendation streams are replaced on each call, and onCleared disposes all four. Both product
 * and alert responses feed productLiveData. Every error except follow-state errors goes to
 * errorLiveData.
 */
package com.torvolio.android.raffle.registration.confirmation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.commerce.OutFit;
import com.torvolio.android.api.entities.commerce.OutFitForTag;
import com.torvolio.android.api.entities.commerce.RaffleRecommendation;
import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.api.entities.requests.RaffleAlertsRequest;
import com.torvolio.android.api.entities.user.Follow;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.repository.FollowRepository;
import com.torvolio.android.base.utils.error.SingleErrorLiveEvent;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.pcf.core.environment.ObservableSchedulers;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class RaffleConfirmationViewModel extends ViewModel {
    private final TorvolioApi api;

    private final UserDataStore userManager;

    private final FollowRepository followInteractor;

    /**
     * Set by the activity before any load. A null id makes loadProduct and submitPhone skip their
     * requests.
     */
    private String productId;

    private final MutableLiveData<Boolean> loadingLiveData;

    private final MutableLiveData<Boolean> followingLiveData;

    private final MutableLiveData<LaunchProduct> productLiveData;

    private final MutableLiveData<RaffleRecommendation> recommendationLiveData;

    private final SingleErrorLiveEvent errorLiveData;

    /**
     * While this is not disposed, loadProduct returns without a new request.
     */
    private Disposable productSubscription;

    /**
     * While this is not disposed, submitPhone returns without a new request.
     */
    private Disposable alertSubscription;

    private Disposable followSubscription;

    private Disposable recommendationSubscription;

    public RaffleConfirmationViewModel(TorvolioApi api, UserDataStore userManager, FollowRepository followInteractor) {
        super();

        this.api = api;
        this.userManager = userManager;
        this.followInteractor = followInteractor;

        loadingLiveData = new MutableLiveData<>();
        followingLiveData = new MutableLiveData<>();
        productLiveData = new MutableLiveData<>();
        recommendationLiveData = new MutableLiveData<>();
        errorLiveData = new SingleErrorLiveEvent();
    }

    @Override
    protected void onCleared() {
        // Stops all in-flight requests so no result arrives after the view model is gone.
        RxUtils.disposeAll(productSubscription, followSubscription, alertSubscription,
                recommendationSubscription);
        super.onCleared();
    }

    public final LiveData<LaunchProduct> getProductLiveData() {
        return productLiveData;
    }

    public final LiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    public final LiveData<Boolean> getFollowingLiveData() {
        return followingLiveData;
    }

    public final LiveData<RaffleRecommendation> getRecommendationLiveData() {
        return recommendationLiveData;
    }

    public final LiveData<Throwable> getErrorLiveData() {
        return errorLiveData;
    }

    public final void setProductId(String productId) {
        this.productId = productId;
    }

    public final void loadProduct(boolean forceRefresh) {
        // Skip while a load is still running.
        if (!RxUtils.isNotDisposed(productSubscription) && productId != null) {
            // setValue must run on the main thread, so loadProduct must be called from it.
            loadingLiveData.setValue(Boolean.valueOf(true));

            RaffleConfirmationViewModel viewModel = this;

            productSubscription = api.getLaunchProduct(productId, userManager.getAccessTokenOrEmpty(), forceRefresh)
                    .doOnEvent((product, error) -> {
                        onLoadProductFinished(viewModel, product, error);
                    })
                    .compose(SingleSchedulers.ioMainTransformer.getTransformer())
                    .subscribe((Consumer<LaunchProduct>) product -> {
                        onProductLoaded(viewModel, product);
                    }, t -> onProductError(viewModel, t));
        }
    }

    private static final void onLoadProductFinished(RaffleConfirmationViewModel viewModel, LaunchProduct product, Throwable error) {
        // postValue works from any thread, which matters here because this callback sits ahead of
        // the scheduler transformer.
        viewModel.loadingLiveData.postValue(Boolean.valueOf(false));
    }

    private static final void onProductLoaded(RaffleConfirmationViewModel viewModel, LaunchProduct value) {
        viewModel.productLiveData.setValue(value);
    }

    private static final void onProductError(RaffleConfirmationViewModel viewModel, Throwable t) {
        viewModel.errorLiveData.setValue(t);
    }

    public final void submitPhone(String phone, boolean enableAlerts) {
        // A second submission while one is in flight is dropped.
        if (!RxUtils.isNotDisposed(alertSubscription)) {
            String pid = productId;

            if (pid != null) {
                RaffleConfirmationViewModel viewModel = this;

                // The response is a full LaunchProduct, so the screen rebinds with the updated
                // registration and opt-in.
                alertSubscription = api.setRaffleAlerts(pid, userManager.getAccessTokenOrEmpty(),
                        RaffleAlertsRequest.Companion.create(phone, enableAlerts))
                        .compose(SingleSchedulers.ioMainTransformer.getTransformer())
                        .subscribe((Consumer<LaunchProduct>) product -> {
                            onAlertProductLoaded(viewModel, product);
                        }, e -> onAlertError(viewModel, e));
            }
        }
    }

    private static final void onAlertProductLoaded(RaffleConfirmationViewModel viewModel, LaunchProduct value) {
        viewModel.productLiveData.setValue(value);
    }

    private static final void onAlertError(RaffleConfirmationViewModel viewModel, Throwable t) {
        viewModel.errorLiveData.setValue(t);
    }

    public final Observable<Follow> followRaffle(boolean following) {
        // Nothing subscribes here; the activity's click chain subscribes to the returned stream.
        return followInteractor.setFollowing(productId, following).toObservable();
    }

    public final void observeFollowState() {
        // Disposing first means repeated calls keep only one follow-state stream.
        RxUtils.dispose(followSubscription);

        RaffleConfirmationViewModel viewModel = this;

        followSubscription = followInteractor.observeFollowing(productId)
                .compose(ObservableSchedulers.ioMainTransformer.getTransformer())
                .subscribe((Consumer<Boolean>) following -> {
                    onFollowStateChanged(viewModel, following);
                }, (Consumer<Throwable>) error -> {
                    // Follow-state errors are only logged and never reach errorLiveData.
                    onFollowStateError(error);
                });
    }

    private static final void onFollowStateChanged(RaffleConfirmationViewModel viewModel, boolean following) {
        viewModel.followingLiveData.setValue(Boolean.valueOf(following));
    }

    private static final void onFollowStateError(Throwable error) {
        timber.log.Timber.e(error, "Error following raffle");
    }

    public final void loadRecommendations() {
        // Drops any earlier recommendation request, so only the latest result is delivered.
        RxUtils.dispose(recommendationSubscription);

        RaffleConfirmationViewModel viewModel = this;

        recommendationSubscription = api.getRaffleRecommendation(productId, userManager.getAccessTokenOrEmpty())
                .compose(SingleSchedulers.ioMainTransformer.getTransformer())
                .subscribe((Consumer<RaffleRecommendation>) recommendation -> {
                    onRecommendationLoaded(viewModel, recommendation);
                }, t -> onRecommendationError(viewModel, t));
    }

    private static final void onRecommendationLoaded(RaffleConfirmationViewModel viewModel,
                                                     RaffleRecommendation value) {
        viewModel.recommendationLiveData.setValue(value);
    }

    private static final void onRecommendationError(RaffleConfirmationViewModel viewModel,
                                                    Throwable t) {
        viewModel.errorLiveData.setValue(t);
    }

    // Groups the outfits in pairs, one page per pair.
    public final List<OutFitForTag> toLooksByTag(List<OutFit> outfits) {
        // A null list gives an empty list, and so no outfit pages.
        List<OutFitForTag> looks = new ArrayList<>();
        List chunks;

        if (outfits == null) {
            chunks = null;
        } else {
            // For example, five outfits become chunks of 2, 2 and 1, which makes three looks with
            // the same tag strings.
            chunks = CollectionsKt.chunked((Iterable) outfits, 2);
        }

        if (chunks != null) {
            for (List chunk : (List<List>) chunks) {
                looks.add(new OutFitForTag("looks_that_match", "looks_that_match", chunk));
            }
        }

        return looks;
    }
}
