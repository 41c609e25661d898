/*
 * Tests the wish-list interactor under Robolectric, driving it through the app's real API stack
 * against a BackendServer. setUp builds session, user and token stores backed by one cleared
 * preferences file, a Gson with a date deserializer, and an OkHttp client with token-refresh and
 * session interceptors. It then creates Retrofit services from these, logs in with blockingGet,
 * and builds the interactor with WishListFactory. Rx io and main schedulers are replaced with
 * trampoline, so chains run on the calling thread. Each test calls idle() after an interactor call
 * so main-looper work finishes before its asserts read the LiveData holders.
 */
package com.torvolio.android.wishlist.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.prolificinteractive.prefs.BooleanPreference;
import com.prolificinteractive.prefs.TrendingChartPreference;
import com.torvolio.android.api.SchedulingShopApi;
import com.torvolio.android.api.SessionApi;
import com.torvolio.android.api.SessionAuthenticator;
import com.torvolio.android.api.ShopViewEndpoint;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.TorvolioService;
import com.torvolio.android.api.TorvolioApiImpl;
import com.torvolio.android.api.entities.requests.LoginUserRequest;
import com.torvolio.android.api.entities.requests.wishlist.AddToWishListRequest;
import com.torvolio.android.api.entities.wishlist.CreateWishListRequest;
import com.torvolio.android.api.entities.wishlist.WishList;
import com.torvolio.android.api.entities.wishlist.WishListItem;
import com.torvolio.android.api.interceptors.SessionInterceptor;
import com.torvolio.android.api.interceptors.TokenRefreshInterceptor;
import com.torvolio.android.api.session.SessionManager;
import com.torvolio.android.api.session.SessionTokenStore;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.api.utils.TorvolioDateDeserializer;
import com.torvolio.android.base.utils.EventBus;
import com.torvolio.android.base.utils.WishListEvent;
import com.torvolio.android.base.utils.WishListItems;
import com.torvolio.android.base.utils.error.SingleErrorLiveEvent;
import com.torvolio.android.base.utils.error.SingleLiveEvent;
import com.torvolio.android.pcf.core.environment.ServerUrl;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import stubs.backend.BackendServer;

/**
 * The wish-list interactor (viewmodel/WishListViewModel, which the wish-list screens know as
 * WishListInteractor) over the app's API stack, signed in to the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WishListInteractorTest {
    private BackendServer backend;
    private SharedPreferences prefs;
    private WishListViewModel interactor;
    /**
     * JUnit makes a new test instance per test, so these caller-side holders start empty in each
     * test and are shared by all calls within it.
     */
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final SingleErrorLiveEvent errors = new SingleErrorLiveEvent();

    @Before
    public void setUp() throws Exception {
        // Trampoline runs subscribeOn and observeOn work right away on the current thread, so the
        // login's blockingGet and every interactor chain finish without background threads.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        backend = BackendServer.start(0);
        // Set before retrofit() first reads a base URL, so every service built below points at
        // this backend; tearDown clears it again.
        System.setProperty(ServerUrl.SERVER_URL_PROPERTY, backend.baseUrl());
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("wishlist-test", Context.MODE_PRIVATE);
        // The same preferences file name is reused by every test, so clearing it keeps session ids
        // or tokens from an earlier run out of this one.
        prefs.edit().clear().commit();
        // Every store reads and writes the one prefs file; only the keys given to s() and b() keep
        // their values apart.
        SessionManager sessionManager = new SessionManager(s("sessionId"), s("previousSessionId"), b("guest"),
                s("expDate"), s("customerId"));
        UserDataStore userStore = new UserDataStore(s("u1"), s("u2"), s("u3"), s("u4"), s("u5"), s("u6"), s("u7"),
                b("b1"), s("u8"), s("u9"), s("u10"), s("u11"), s("u12"), s("u13"), s("u14"), b("b2"), b("b3"),
                s("u15"), b("b4"), b("b5"), b("b6"), b("b7"), b("b8"), b("b9"), b("b10"), b("b11"), b("b12"),
                b("b13"));
        SessionTokenStore tokenStore = new SessionTokenStore(s("basket"));
        // Lenient parsing plus the ZonedDateTime adapter; the same instance serves the converters
        // and the SessionInterceptor.
        Gson gson = new GsonBuilder().setLenient()
                .registerTypeAdapter(org.threeten.bp.ZonedDateTime.class, new TorvolioDateDeserializer())
                .create();
        OkHttpClient base = new OkHttpClient();
        // The authenticator's SessionApi goes over the plain base client, so its own session calls
        // skip the two interceptors added below; the empty lambdas are do-nothing callbacks.
        SessionAuthenticator authenticator = new SessionAuthenticator(retrofit(gson, base).create(SessionApi.class),
                sessionManager, userStore, () -> { }, tokenStore);
        // newBuilder keeps base's settings and adds application interceptors, which OkHttp runs in
        // the order added: token refresh first, then the session interceptor.
        OkHttpClient client = base.newBuilder()
                .addInterceptor(new TokenRefreshInterceptor(sessionManager, userStore, tokenStore, authenticator,
                        () -> { }, s("expDate")))
                .addInterceptor(new SessionInterceptor(gson, userStore, sessionManager, tokenStore, authenticator))
                .build();
        // Both services share the intercepted client, so wish-list and shop calls carry the
        // session the login below sets up.
        TorvolioApi api = new TorvolioApiImpl(SingleSchedulers.singleIoMainTransformer,
                retrofit(gson, client).create(TorvolioService.class),
                new SchedulingShopApi(SingleSchedulers.singleIoMainTransformer,
                        retrofit(gson, client).create(ShopViewEndpoint.class)),
                sessionManager, userStore, tokenStore);
        // Blocks until the login succeeds, so every test starts signed in; a failed login throws
        // here and fails setUp.
        api.loginUser(new LoginUserRequest("demo@example.com", "Password1")).blockingGet();
        // Built only after login, from the same userStore the interceptors update.
        interactor = WishListFactory.newInstance(api, userStore);
    }

    @After
    public void tearDown() {
        // Undoes setUp's global changes, so later test classes see neither this backend's URL nor
        // trampoline schedulers.
        System.clearProperty(ServerUrl.SERVER_URL_PROPERTY);
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
        backend.stop();
    }

    @Test
    public void createRenameDuplicateShareAndDeleteLists() {
        MutableLiveData<Boolean> success = new MutableLiveData<>();
        interactor.createWishList(loading, success, errors, new CreateWishListRequest("Trips", false));
        idle();
        // success starts unset; true here means createWishList posted its result.
        assertTrue(success.getValue());
        WishList created = interactor.getLatestWishList().getValue();
        assertEquals("Trips", created.getName());
        assertFalse(loading.getValue());
        // getProgress is the interactor's own holder, separate from the caller's loading, which
        // has already been set back to false.
        assertTrue(interactor.getProgress().getValue());

        interactor.updateWishList(loading, success, errors, created.getId(), new CreateWishListRequest("Summer", false));
        idle();
        assertEquals("Summer", interactor.getWishList().getValue().getName());

        // The holder still holds true from the create, so resetting it makes the next assert prove
        // that duplicateWishList set it again.
        success.setValue(false);
        interactor.duplicateWishList(created, "Summer copy", loading, success, errors);
        idle();
        assertTrue(success.getValue());

        MutableLiveData<List<WishList>> lists = new MutableLiveData<>();
        interactor.fetchWishLists(loading, lists, errors);
        idle();
        assertNotNull(find(lists.getValue(), "Summer"));
        assertNotNull(find(lists.getValue(), "Summer copy"));

        // Making a list public gives it a share link.
        MutableLiveData<WishList> shared = new MutableLiveData<>();
        interactor.updateWishListPrivacy(loading, errors, created.getId(),
                new CreateWishListRequest("Summer", true), shared);
        idle();
        assertTrue(shared.getValue().isPublic());
        assertNotNull(shared.getValue().getLink());

        // The delete confirmation removes the list and hands back the remaining ones.
        interactor.fetchProductsForWishList(created, lists, loading, errors);
        idle();
        assertNull(find(lists.getValue(), "Summer"));
        assertNotNull(find(lists.getValue(), "Summer copy"));
        assertNull(errors.getValue());
    }

    @Test
    public void savedItemsMoveBetweenListsAndLeave() {
        // Subscribes before any action so the observer records every event from the bus in order;
        // it is disposed at the end so it doesn't outlive the test.
        TestObserver<Object> events = EventBus.INSTANCE.eventsOfType(Object.class).test();
        MutableLiveData<WishList> target = new MutableLiveData<>();
        interactor.addToWishList(new AddToWishListRequest("p100", 1), loading, target, errors);
        idle();
        WishList first = target.getValue();
        WishListItem item = first.getProducts().get(0);
        assertEquals("p100", item.getProductId());
        // Adding p100 posts item data with the saved flag true.
        assertTrue(events.values().contains(new WishListItems.WishListItemData("p100", true)));

        // Move the item to a new list: it leaves the first one.
        MutableLiveData<Boolean> success = new MutableLiveData<>();
        interactor.createWishList(loading, success, errors, new CreateWishListRequest("Gifts", false));
        idle();
        WishList gifts = interactor.getLatestWishList().getValue();
        MutableLiveData<Boolean> moved = new MutableLiveData<>();
        MutableLiveData<WishList> movedTo = new MutableLiveData<>();
        interactor.moveItemToOtherWishList(first.getId(), gifts.getId(), item.getId(), loading, moved, movedTo,
                errors, true);
        idle();
        assertTrue(moved.getValue());

        // Removing the product from every list posts that it is no longer saved.
        MutableLiveData<List<WishList>> remaining = new MutableLiveData<>();
        interactor.loadWishLists("p100", loading, remaining, errors);
        idle();
        for (WishList list : remaining.getValue()) {
            assertTrue(list.getProducts().isEmpty());
        }
        // Removal posts the same product with the flag false, and a WishListItemsEvent must be the
        // very last event recorded.
        assertTrue(events.values().contains(new WishListItems.WishListItemData("p100", false)));
        Object last = events.values().get(events.values().size() - 1);
        assertTrue(last instanceof WishListEvent.WishListItemsEvent);
        events.dispose();
    }

    @Test
    public void errorsReachTheCallersHolderAndLoadingEnds() {
        MutableLiveData<Boolean> success = new MutableLiveData<>();
        // The backend has no list with this id, so the call fails: the error reaches errors,
        // success is never set and stays null, and loading still ends false.
        interactor.updateWishList(loading, success, errors, "no-such-list", new CreateWishListRequest("X", false));
        idle();
        assertNotNull(errors.getValue());
        assertNull(success.getValue());
        assertFalse(loading.getValue());

        // Checking a product that does not exist reports through the caller's error holder too.
        SingleErrorLiveEvent checkErrors = new SingleErrorLiveEvent();
        SingleLiveEvent<Boolean> saved = new SingleLiveEvent<>();
        // This overload reports through a SingleLiveEvent; on failure saved is never set.
        interactor.addToWishList(new AddToWishListRequest("missing", 1), saved, checkErrors);
        idle();
        assertNotNull(checkErrors.getValue());
        assertNull(saved.getValue());
    }

    /**
     * Linear scan returning the first list whose name equals name, or null when none does; lists
     * and every list name must be non-null.
     */
    private static WishList find(List<WishList> lists, String name) {
        for (WishList list : lists) {
            if (list.getName().equals(name)) {
                return list;
            }
        }
        return null;
    }

    /**
     * Runs the tasks queued on the main looper, so callbacks posted there by the interactor have
     * run before the test reads its holders.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Gson converter plus the RxJava2 call adapter, so service methods can return Rx types such as
     * the Single used by loginUser.
     */
    private static Retrofit retrofit(Gson gson, OkHttpClient client) {
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(com.torvolio.android.api.ApiConfig.apiConfig.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Each key gets its own TrendingChartPreference over the shared prefs.
     */
    private TrendingChartPreference s(String key) {
        return new TrendingChartPreference(prefs, key);
    }

    /**
     * Boolean counterpart of s(), over the same prefs.
     */
    private BooleanPreference b(String key) {
        return new BooleanPreference(prefs, key);
    }
}
