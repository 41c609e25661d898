/*
 * Backs the raffle detail screen: loads a LaunchProduct from a cache Store keyed by product id and
 * access token, turns raffles into a RaffleTimeline, and publishes product, timeline, fcfs flag,
 * loading and errors through LiveData. setProductId must come before fetchProduct, refreshProduct
 * or onAuthChanged, since each keys its work on productId. The constructor subscribes to two login
 * streams that each refresh the cart, and cart calls share errorEvent with product loading.
 * shareProduct downloads the first large image through Picasso into a JPEG file and publishes that
 * file.
 */
package com.torvolio.android.raffle;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvolio.android.api.entities.exceptions.ApiError;
import com.torvolio.android.api.entities.exceptions.ApiException;
import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.api.entities.releases.Rules;
import com.torvolio.android.api.entities.user.Follow;
import com.torvolio.android.api.session.SessionTokenStore;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.base.repository.FollowRepository;
import com.torvolio.android.base.utils.error.SingleErrorLiveEvent;
import com.torvolio.android.base.utils.error.SingleLiveEvent;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.pcf.core.environment.ObservableSchedulers;
import com.torvolio.android.raffle.timeline.RaffleTimeline;
import com.torvolio.android.raffle.timeline.RaffleTimelineBuilder;
import com.nytimes.android.external.store3.base.impl.BarCode;
import com.nytimes.android.external.store3.base.impl.Store;
import com.prolificinteractive.user.pcf.ProductImages;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import io.reactivex.disposables.Disposable;
import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.HttpException;

public final class RaffleViewModel extends ViewModel {

  private final UserDataStore raffleApi;
  private final MutableLiveData<LaunchProduct> product = new MutableLiveData<>();
  private final MutableLiveData<Boolean> fcfs = new MutableLiveData<>();
  private final SingleLiveEvent<Boolean> clearBagRequired =
      new SingleLiveEvent<>();
  private final MutableLiveData<RaffleTimeline> timelineLiveData = new MutableLiveData<>();
  private final Store<LaunchProduct, BarCode> productStore;
  private final SingleLiveEvent<String> errorMessage = new SingleLiveEvent<>();
  private final FollowRepository followRepository;
  private final MutableLiveData<Boolean> followed = new MutableLiveData<>();
  private final Converter<ResponseBody, ApiError> errorConverter;
  private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
  private final SingleLiveEvent<Boolean> addToBagMessage =
      new SingleLiveEvent<>();
  private final CartViewModel userPrefs;
  private final SingleErrorLiveEvent errorEvent = new SingleErrorLiveEvent();
  private final RaffleTimelineBuilder timelineBuilder;
  /**
   * Live subscriptions; fetchProduct skips a second fetch while productSubscription is open, and
   * onCleared disposes all four.
   */
  private Disposable productSubscription;
  private Disposable followSubscription;
  private Disposable authSubscription;
  private Disposable clearBagSubscription;
  private String productId;
  /**
   * Last successfully built timeline; null until a raffle loads, and left unchanged when building
   * fails.
   */
  private RaffleTimeline timeline;
  private final MutableLiveData<String> shareMessage = new MutableLiveData<>();
  private final MutableLiveData<File> shareFile = new MutableLiveData<>();
  /**
   * Strong reference to the Picasso target; Picasso holds targets only weakly, so without this
   * field the target could be collected before the bitmap arrives.
   */
  private Target shareTarget;

  RaffleViewModel(final UserDataStore raffleApi,
      final Store<LaunchProduct, BarCode> productStore,
      final FollowRepository followRepository,
      final RaffleTimelineBuilder timelineBuilder,
      final Converter<ResponseBody, ApiError> errorConverter,
      final CartViewModel userPrefs,
      final SessionTokenStore tokenStore) {
    this.raffleApi = raffleApi;
    this.productStore = productStore;
    this.followRepository = followRepository;
    this.timelineBuilder = timelineBuilder;
    this.errorConverter = errorConverter;
    this.userPrefs = userPrefs;

    // Each auth emission refreshes the cart, reporting failures to errorEvent; the emitted value
    // itself is ignored.
    if (!RxUtils.isNotDisposed(authSubscription)) {
      authSubscription = raffleApi.authState
          .compose(ObservableSchedulers.ioMainTransformer.getTransformer())
          .subscribe(authenticated -> onAuthState(userPrefs, authenticated),
              RaffleViewModel::logAuthError);
    }

    if (!RxUtils.isNotDisposed(clearBagSubscription)) {
      // The logged-in flag is inverted before subscribing, but onClearBagState ignores it, so
      // every emission of either value refreshes the cart. An error ends the stream after it is
      // logged.
      clearBagSubscription = tokenStore.loggedInState.map(
          RaffleViewModel::isNotAuthenticated)
          .compose(ObservableSchedulers.ioMainTransformer.getTransformer())
          .subscribe(authenticated ->
                  onClearBagState(userPrefs, authenticated),
              RaffleViewModel::logClearBagError);
    }
  }

  private void onAuthState(final CartViewModel userPrefs,
      final Boolean authenticated) throws Exception {
    userPrefs.refresh(errorEvent);
  }

  private static void logAuthError(final Throwable throwable)
      throws Exception {
    timber.log.Timber.e(throwable, "Error getting user auth state.");
  }

  private static boolean isNotAuthenticated(
      final Boolean authenticated) throws Exception {
    return !authenticated;
  }

  private void onClearBagState(final CartViewModel userPrefs,
      final Boolean state) throws Exception {
    userPrefs.refresh(errorEvent);
  }

  private static void logClearBagError(final Throwable throwable)
      throws Exception {
    timber.log.Timber.e(throwable, "Error getting clear bag state.");
  }

  @Override
  protected void onCleared() {
    // Disposing stops stream callbacks from writing to LiveData or calling userPrefs after the
    // view model is gone.
    RxUtils.disposeAll(productSubscription, followSubscription, clearBagSubscription,
        authSubscription);
    super.onCleared();
  }

  LiveData<Boolean> getFollowed() {
    return followed;
  }

  LiveData<LaunchProduct> getProduct() {
    return product;
  }

  LiveData<Boolean> getFcfs() {
    return fcfs;
  }

  LiveData<Boolean> getClearBagRequired() {
    return clearBagRequired;
  }

  LiveData<RaffleTimeline> getTimeline() {
    return timelineLiveData;
  }

  LiveData<String> getErrorMessage() {
    return errorMessage;
  }

  LiveData<Boolean> getLoading() {
    return loading;
  }

  LiveData<Boolean> getSignedIn() {
    return userPrefs.isSignedIn();
  }

  LiveData<Throwable> getErrorEvent() {
    return errorEvent;
  }

  LiveData<Boolean> getBagCleared() {
    return userPrefs.isLoggedIn();
  }

  LiveData<Boolean> getAddToBagMessage() {
    return addToBagMessage;
  }

  void setProductId(final String productId) {
    this.productId = productId;
  }

  public MutableLiveData<File> getShareFile() {
    return shareFile;
  }

  /**
   * Clears the Store entry for the current id and token, so the next fetch cannot be served from
   * cache, and reloads the cart.
   */
  void refreshProduct() {
    productStore.clear(new BarCode(productId, raffleApi.getAccessTokenOrEmpty()));
    userPrefs.loadCartFromBasket(errorEvent, false);
  }

  /**
   * Disposes the old fetch first; otherwise fetchProduct would see a live subscription and return
   * early. A null flag counts as signed out: for null or false no follow stream starts and
   * followed becomes false.
   */
  void onAuthChanged(Boolean authenticated) {
    RxUtils.disposeAll(productSubscription);
    refreshProduct();
    fetchProduct();

    if (authenticated != null && authenticated) {
      followRaffle();
    } else {
      followed.setValue(false);
    }
  }

  /**
   * Returns raffleApi.isAuthenticated(); no network check happens here.
   */
  boolean hasConnection() {
    return raffleApi.isAuthenticated();
  }

  /**
   * productId is read when this method runs, not when the result is subscribed to.
   */
  Observable<Follow> createFollowRequest(final boolean follow) {
    return followRepository.setFollowing(productId, follow)
        .toObservable();
  }

  /**
   * No-op while a fetch is open or before setProductId. Example: two quick calls start one
   * request, since the second sees productSubscription not yet disposed.
   */
  void fetchProduct() {
    if (RxUtils.isNotDisposed(productSubscription)
        || productId == null) {
      return;
    }

    // Set synchronously here; doOnEach clears it on every notification, whether item, error or
    // completion.
    loading.setValue(true);
    // doOnEach sits before compose, so it may run off the main thread; that is why it uses
    // postValue.
    productSubscription = productStore.getRefreshing(
        new BarCode(productId,
            raffleApi.getAccessTokenOrEmpty()))
        .doOnEach(response -> loading.postValue(false))
        .compose(ObservableSchedulers.ioMainTransformer.getTransformer())
        .subscribe(this::onProductLoaded,
            this::onFetchError);
  }

  void addToBag(final String productSku,
      final String sizeId) {
    userPrefs.addToBag(addToBagMessage,
        errorEvent,
        productSku,
        sizeId);
  }

  /**
   * Precondition: a raffle must have loaded; before that, timeline is null and this throws
   * NullPointerException.
   */
  Rules getRules() {
    return timeline.rules;
  }

  /**
   * Callback handed to observeLoggedIn; when run, it publishes a fixed text through errorMessage.
   */
  private void loadAlerts() throws Exception {
    errorMessage.setValue("get alerts");
  }

  Maybe<Boolean> alertsSingle() {
    return raffleApi.observeLoggedIn(this::loadAlerts);
  }

  /**
   * Disposes any earlier follow stream so only one writes to followed; setValue must run on the
   * main thread, so this depends on the transformer delivering there.
   */
  private void followRaffle() {
    RxUtils.disposeAll(followSubscription);

    followSubscription = followRepository.observeFollowing(productId)
        .compose(ObservableSchedulers.ioMainTransformer.getTransformer())
            .subscribe(followed::setValue,
                throwable -> RaffleViewModel.logFollowError(
                    throwable));
  }

  private static void logFollowError(Throwable throwable) throws Exception {
    timber.log.Timber.e(throwable, "Error following raffle");
  }

  /**
   * The product is published first in every case. A raffle or online raffle sets fcfs false and
   * builds a timeline with the auth flag read at this moment; an fcfs product that is neither
   * raffle kind sets fcfs true; any other product leaves fcfs as it was.
   */
  private void onProductLoaded(final LaunchProduct product) {
    this.product.setValue(product);

    if (product.isRaffle() || product.isOnlineRaffle()) {
      fcfs.setValue(false);

      try {
        this.timeline = timelineBuilder.createRaffleTimeline(
            product.getTimeline(),
            product.getRegistration(),
            product.getOutcome(),
            raffleApi.isAuthenticated(),
            product.isRaffle(),
            product.isOnlineRaffle(),
            product.getShowLR());

        timelineLiveData.setValue(timeline);
      } catch (final RaffleTimeline.RaffleTimelineError
          error) {
        // On a build error the error goes to errorEvent and observers get a null timeline, while
        // this.timeline keeps its previous value, so getRules still reads the old rules.
        errorEvent.setValue(error);
        timelineLiveData.setValue(null);
      }
    } else if (product.isFcFs() && !product.isRaffle()) {
      fcfs.setValue(true);
    }
  }

  /**
   * Resolves an error code: an ApiException gives its own; an HttpException whose body converts to
   * ApiError is wrapped with the HTTP status and decided on the parsed code; anything else stays
   * at 0. Example: an HttpException whose body parses to code 11017 sets clearBagRequired and
   * leaves errorEvent and the timeline alone.
   */
  private void onFetchError(final Throwable throwable) {
    int code = 0;

    if (throwable instanceof ApiException) {
      code = ((ApiException) throwable).getCode();
    } else if (throwable instanceof HttpException) {
      final HttpException e = (HttpException) throwable;
      final ResponseBody errorBody = e.response().errorBody();

      if (errorBody != null) {
        ApiError apiError = null;

        try {
          // A conversion failure is swallowed; apiError stays null, and the raw throwable is
          // reported below.
          apiError = errorConverter.convert(errorBody);
        } catch (Exception ignored) {}

        if (apiError != null) {
          final ApiException exception =
              new ApiException(
                  e.response().code(),
                  apiError);
          // Compares the code parsed from the body, not the HTTP status passed in.
          if (exception.getError().getCode() == 11017) {
            clearBagRequired.setValue(true);
          } else {
            errorEvent.setValue(exception);
            timelineLiveData.setValue(null);
          }

          // Returns so the fallback below does not report the same error a second time.
          return;
        }
      }
    }

    // Reached for an ApiException, or for an HttpException without a usable body, where code stays
    // 0 and the raw throwable is reported.
    if (code == 11017) {
      clearBagRequired.setValue(true);
    } else {
      errorEvent.setValue(throwable);
      timelineLiveData.setValue(null);
    }
  }

  /**
   * Sets loading, then starts an asynchronous Picasso load; loading is cleared in the target's
   * callbacks, not here. The image is the first one at size large, saved as share/share.jpg under
   * dir.
   */
  void shareProduct(final LaunchProduct product, File dir) {
    loading.setValue(true);
    final String url =
        ProductImages.imageUrlAt(product, 0, "large");
    // The mkdirs result below is ignored; a missing directory shows up as an IOException when the
    // file is written, and onBitmapLoaded catches that.
    final File fileDir = new File(dir, "share");
    //noinspection ResultOfMethodCallIgnored
    fileDir.mkdirs();
    final File imageFile = new File(fileDir, "share.jpg");

    // Removes the image from an earlier share before the new load starts.
    if (imageFile.exists()) {
      //noinspection ResultOfMethodCallIgnored
      imageFile.delete();
    }

    final Target target = new Target() {

      // Picasso delivers this on the main thread, which is why setValue can be used for loading
      // and shareFile.
      @Override
      public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
        try {
          //noinspection ResultOfMethodCallIgnored
          imageFile.createNewFile();
          try (FileOutputStream ostream = new FileOutputStream(imageFile)) {
            // JPEG at quality 100, the highest setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
            ostream.flush();
          }
        } catch (IOException e) {
          timber.log.Timber.e(e, "Error sharing product");
          loading.setValue(false);
          return;
        }

        // Posted only when writing completed without an error.
        shareFile.setValue(imageFile);
        loading.setValue(false);
      }

      @Override
      public void onBitmapFailed(final java.lang.Exception e, final Drawable errorDrawable) {
        // A failed download only clears loading; shareFile is not updated and nothing is logged.
        loading.setValue(false);
      }

      @Override
      public void onPrepareLoad(final Drawable placeHolderDrawable) {
        //nothing to do
      }
    };

    // Kept in the field before the load starts, so the target is reachable for the whole download.
    shareTarget = target;
    Picasso.get()
        .load(url)
        .into(target);
  }

  /**
   * Share texts come from userPrefs, not from the loaded product.
   */
  String getShareTitle() {
    return userPrefs.getShareTitle();
  }

  String getShareMessage() {
    return userPrefs.getShareMessage();
  }
}
