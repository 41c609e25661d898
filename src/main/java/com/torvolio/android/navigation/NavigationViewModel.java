/*
 * Supplies the navigation screen's LiveData, mostly by delegating to a shared CartViewModel for
 * cart, ROPIS items, loyalty and the expiration date. It holds its own isAuthenticated,
 * unreadCount and userInfo values. An auth-state subscription made in the constructor starts
 * fetchWins on each signed-in emission, and fetchWins replaces the second subscription; onCleared
 * disposes both. loadCards replaces all stored notifications with ones converted from Braze cards.
 */
package com.torvolio.android.navigation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.braze.models.cards.Card;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.api.entities.bropis.RopisItem;
import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.torvolio.android.api.entities.releases.RaffleTimelineUserStatus;
import com.torvolio.android.api.entities.releases.ShortMyLaunchProduct;
import com.torvolio.android.api.entities.user.Loyalty;
import com.torvolio.android.api.entities.user.UserInfo;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.base.utils.error.SingleErrorLiveEvent;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.db.notification.NotificationRepository;
import com.torvolio.android.pcf.core.environment.AppSchedulers;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;
import com.nytimes.android.external.store3.base.impl.BarCode;
import com.nytimes.android.external.store3.base.impl.Store;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.HashMap;
import java.util.List;

import org.threeten.bp.ZonedDateTime;

public final class NavigationViewModel extends ViewModel {

    /**
     * Queried with BarCode("wins", access token), so each token has its own cached entry.
     */
    private final Store<List<ShortMyLaunchProduct>, BarCode> winsStore;
    private final UserDataStore userDataStore;
    private final CartViewModel cartViewModel;
    private final NotificationRepository notificationRepository;
    /**
     * True only after fetchWins finds at least one UNCONFIRMED launch; false when signed out, when
     * none are unconfirmed, or when loading fails.
     */
    private final MutableLiveData<Boolean> isAuthenticated = new MutableLiveData<>();
    private final SingleErrorLiveEvent errorEvent = new SingleErrorLiveEvent();
    private final MutableLiveData<Boolean> refreshing = new MutableLiveData<>();
    private final MutableLiveData<Integer> unreadCount = new MutableLiveData<>();
    private final MutableLiveData<UserInfo> userInfo = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadingAwards = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadingLoyalty = new MutableLiveData<>();
    /**
     * Set to true once loadCards has written the converted cards.
     */
    private final MutableLiveData<Boolean> notificationsLoaded = new MutableLiveData<>();
    private io.reactivex.disposables.Disposable launchesSubscription;
    private io.reactivex.disposables.Disposable authSubscription;

    NavigationViewModel(final Store<List<ShortMyLaunchProduct>, BarCode> winsStore, final UserDataStore userDataStore, final CartViewModel cartViewModel, final NotificationRepository notificationRepository) {
        this.winsStore = winsStore;
        this.userDataStore = userDataStore;
        this.cartViewModel = cartViewModel;
        this.notificationRepository = notificationRepository;
        if (!com.torvolio.android.core.RxUtils.isNotDisposed(launchesSubscription)) {
            // Each signed-in emission reloads wins, and each signed-out emission publishes false.
            launchesSubscription = userDataStore.authState
                    .compose(com.torvolio.android.pcf.core.environment.ObservableSchedulers.INSTANCE.applySchedulers())
                    .subscribe(it -> {
                        if (it) {
                            fetchWins();
                        } else {
                            isAuthenticated.setValue(false);
                        }
                    }, it -> timber.log.Timber.e(it, "error getting auth."));
        }
    }

    @Override protected void onCleared() {
        // Disposes both the auth-state and wins subscriptions along with the view model.
        RxUtils.disposeAll(launchesSubscription, authSubscription);
        super.onCleared();
    }

    public void setAuthenticated(Boolean authenticated) {
        // The flag goes to cartViewModel.setListLoading; the fragment passes true on every account
        // tab selection.
        cartViewModel.setListLoading(authenticated);
    }

    public void refreshUser() {
        cartViewModel.refresh();
    }

    LiveData<TorvolioCart> getCart() {
        return cartViewModel.getCart();
    }
    LiveData<List<RopisItem>> getRopisItems() {
        return cartViewModel.getRopisItemsLive();
    }

    LiveData<Boolean> getAuthenticated() {
        return isAuthenticated;
    }

    LiveData<Integer> getUnreadCount() {
        return unreadCount;
    }

    LiveData<ZonedDateTime> getReleaseDate(){
        return cartViewModel.getExpirationDate();
    }

    LiveData<UserInfo> getUserInfo(){
        return userInfo;
    }

    private void fetchWins() {
        // The earlier wins request is disposed first, so only the latest result sets
        // isAuthenticated.
        RxUtils.disposeAll(authSubscription);
        authSubscription = winsStore.get(new BarCode("wins", userDataStore.getAccessTokenOrEmpty()))
                .flatMap(it -> filterUnconfirmed(it))
                .compose(SingleSchedulers.INSTANCE.applySchedulers())
                .subscribe(it -> isAuthenticated.setValue(!it.isEmpty()), it -> {
                    timber.log.Timber.e(it, "error getting my launches for user");
                    isAuthenticated.setValue(false);
                });
    }

    public LiveData<Loyalty> getLoyalty() {
        return cartViewModel.getLoyalty();
    }

    HashMap<String, Boolean> getAwardsMap(){
        // The fragment reads this feature-flag map as award id to claimed flag.
        return userDataStore.getFeatureFlags();
    }

    void loadLaunches() {
        cartViewModel.loadLoyalty(errorEvent);
    }

    public void refreshLoyalty() {
        // Reloads ROPIS items with the access token and then the cart from the basket, sending
        // errors to errorEvent.
        cartViewModel.fetchRopisItems(refreshing, userDataStore.getAccessToken(), errorEvent);
        cartViewModel.loadCartFromBasket(errorEvent, false);
    }

    void setReleaseDate(ZonedDateTime releaseDate){
        cartViewModel.setExpirationDate(releaseDate);
    }

    private Single<List<ShortMyLaunchProduct>> filterUnconfirmed(final List<ShortMyLaunchProduct> shortMyLaunchProducts) {
        // Keeps only UNCONFIRMED items in their order; an empty input gives an empty list.
        return Observable.fromIterable(shortMyLaunchProducts)
                .filter(it -> it.getWinState() == RaffleTimelineUserStatus.UNCONFIRMED)
                .toList();
    }

    void loadUnreadCount() {
        // Each count the repository emits is published to unreadCount.
        notificationRepository.getCount()
                .compose(com.torvolio.android.pcf.core.environment.ObservableSchedulers.INSTANCE.applySchedulers())
                .subscribe(this::setUnreadCount,
                        it -> timber.log.Timber.e(it, "error getting unread notification count"));
    }

    private void setUnreadCount(final Integer count) {
        unreadCount.setValue(count);
    }

    void loadCards(final List<Card> cards) {
        final List notificationEntities = com.torvolio.android.db.mapper.NotificationUtilsKt.fromCards(cards);
        // Clears all stored notifications before inserting, so the store matches the latest card
        // list; saveCards ignores the count that clearAll returns.
        notificationRepository.clearAll()
                .flatMap(it -> saveCards(notificationEntities, it))
                .compose(AppSchedulers.INSTANCE.applySchedulers())
                .subscribe(this::onCardsSaved,
                        it -> timber.log.Timber.e(it, "error getting unread notification count"));
    }

    private SingleSource<List<Long>> saveCards(final List notificationEntities,
            final Integer count) {
        return notificationRepository.insertAll(notificationEntities);
    }

    private void onCardsSaved(final List longItems) {
        // postValue lets this be set from whichever thread the insert result arrives on.
        notificationsLoaded.postValue(true);
    }

    void loadNotifications() {
        // Only signed-in users are fetched; the result goes to userInfo and the two loading flags.
        if (userDataStore.isAuthenticated()) {
            cartViewModel.fetchUserWithOptions(userInfo, loadingLoyalty, loadingAwards, true, false);
        }
    }

    public void setUserInfo(final UserInfo userInfo) {
        // The fragment calls this with each userInfo emission, saving it as user preferences.
        userDataStore.saveUserPreferences(userInfo);
    }
}
