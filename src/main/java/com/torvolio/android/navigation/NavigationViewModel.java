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
import com.nytimes.android.external.store3.a.a.a_2;
import com.nytimes.android.external.store3.a.a.j;

import io.reactivex.Observable;
import io.reactivex.SingleSource;

import java.util.HashMap;
import java.util.List;

import org.threeten.bp.ZonedDateTime;

/**
 * Exposes the navigation state as LiveData, mostly forwarded from CartViewModel, plus win and
 * notification state of its own.
 */
public final class NavigationViewModel extends ac {

    private final j<List<ShortMyLaunchProduct>, a_2> winsStore;
    private final UserDataStore userDataStore;
    private final CartViewModel cartViewModel;
    private final NotificationRepository notificationRepository;
    /**
     * True only when the user has at least one UNCONFIRMED win. The fragment uses it to show the
     * account badge container.
     */
    private final u<Boolean> isAuthenticated = new u<>();
    private final SingleErrorLiveEvent errorEvent = new SingleErrorLiveEvent();
    private final u<Boolean> refreshing = new u<>();
    private final u<Integer> unreadCount = new u<>();
    private final u<UserInfo> userInfo = new u<>();
    private final u<Boolean> loadingAwards = new u<>();
    private final u<Boolean> loadingLoyalty = new u<>();
    private final u<Boolean> notificationsLoaded = new u<>();
    private io.reactivex.disposables.Disposable launchesSubscription;
    private io.reactivex.disposables.Disposable authSubscription;

    NavigationViewModel(final j<List<ShortMyLaunchProduct>, a_2> winsStore, final UserDataStore userDataStore, final CartViewModel cartViewModel, final NotificationRepository notificationRepository) {
        this.winsStore = winsStore;
        this.userDataStore = userDataStore;
        this.cartViewModel = cartViewModel;
        this.notificationRepository = notificationRepository;
        if (!com.torvolio.android.core.RxUtils.isNotDisposed(launchesSubscription)) {
            // Every emission of true from authState fetches wins again. False clears the flag
            // without a fetch.
            launchesSubscription = userDataStore.authState
                    .a(SingleSchedulers.INSTANCE.applySchedulers())
                    .a(it -> {
                        if (it) {
                            fetchWins();
                        } else {
                            isAuthenticated.b(false);
                        }
                    }, it -> timber.log.Timber.e(it, "error getting auth."));
        }
    }

    /**
     * Both Rx subscriptions are disposed when the view model is cleared.
     */
    @Override protected void f_() {
        RxUtils.disposeAll(launchesSubscription, authSubscription);
        super.f_();
    }

    public void setAuthenticated(Boolean authenticated) {
        cartViewModel.b(authenticated);
    }

    public void refreshUser() {
        cartViewModel.U();
    }

    LiveData<TorvolioCart> getCart() {
        return cartViewModel.t();
    }
    LiveData<List<RopisItem>> getRopisItems() {
        return cartViewModel.A();
    }

    LiveData<Boolean> getAuthenticated() {
        return isAuthenticated;
    }

    LiveData<Integer> getUnreadCount() {
        return unreadCount;
    }

    LiveData<o> getReleaseDate(){
        return cartViewModel.K();
    }

    LiveData<UserInfo> getUserInfo(){
        return userInfo;
    }

    private void fetchWins() {
        // The previous request is disposed first, so only the latest result writes
        // isAuthenticated.
        RxUtils.disposeAll(authSubscription);
        authSubscription = winsStore.b(new a_2("wins", userDataStore.getAccessTokenOrEmpty()))
                .a(it -> filterUnconfirmed(it))
                .a(SingleSchedulers.INSTANCE.applySchedulers())
                .a(it -> isAuthenticated.b(!it.isEmpty()), it -> {
                    timber.log.Timber.e(it, "error getting my launches for user");
                    isAuthenticated.b(false);
                });
    }

    public LiveData<Loyalty> getLoyalty() {
        return cartViewModel.J();
    }

    /**
     * The map comes from getFeatureFlags. The fragment reads a false value as an unclaimed award.
     */
    HashMap<String, Boolean> getAwardsMap(){
        return userDataStore.getFeatureFlags();
    }

    void loadLaunches() {
        cartViewModel.c(errorEvent);
    }

    /**
     * Uses getAccessToken, not the OrEmpty variant that fetchWins uses.
     */
    public void refreshLoyalty() {
        cartViewModel.a(refreshing, userDataStore.getAccessToken(), errorEvent);
        cartViewModel.a(errorEvent, false);
    }

    void setReleaseDate(o releaseDate){
        cartViewModel.a(releaseDate);
    }

    /**
     * Keeps only UNCONFIRMED wins. For example, three products with one unconfirmed give a list of
     * one, so isAuthenticated becomes true.
     */
    private k<List<ShortMyLaunchProduct>> filterUnconfirmed(final List<ShortMyLaunchProduct> shortMyLaunchProducts) {
        return k.a(shortMyLaunchProducts)
                .a(it -> it.getWinState() == RaffleTimelineUserStatus.UNCONFIRMED)
                .n()
                .e();
    }

    void loadUnreadCount() {
        notificationRepository.getCount()
                .a(SingleSchedulers.INSTANCE.applySchedulers())
                .a(this::setUnreadCount,
                        it -> timber.log.Timber.e(it, "error getting unread notification count"));
    }

    private void setUnreadCount(final Integer count) {
        unreadCount.b(count);
    }

    /**
     * The old entries are cleared before the new cards are inserted, so the stored set holds only
     * the latest cards. The count from clearAll is not used.
     */
    void loadCards(final List<Card> cards) {
        final List notificationEntities = com.torvolio.android.db.mapper.NotificationUtilsKt.fromCards(cards);
        notificationRepository.clearAll()
                .a(it -> saveCards(notificationEntities, it))
                .a(AppSchedulers.INSTANCE.applySchedulers())
                .a(this::onCardsSaved,
                        it -> timber.log.Timber.e(it, "error getting unread notification count"));
    }

    private v saveCards(final List notificationEntities,
            final Integer count) {
        return notificationRepository.insertAll(notificationEntities);
    }

    private void onCardsSaved(final List longItems) {
        notificationsLoaded.a(true);
    }

    /**
     * Does nothing when the user is not authenticated.
     */
    void loadNotifications() {
        if (userDataStore.isAuthenticated()) {
            cartViewModel.a(userInfo, loadingLoyalty, loadingAwards, true, false);
        }
    }

    public void setUserInfo(final UserInfo userInfo) {
        userDataStore.saveUserPreferences(userInfo);
    }
}
