/*
 * Tests the home tab in two ways. The first test builds Host under a plain Application; Host
 * injects HomeFragment by hand with adapters, view models and a Retrofit client, all pointed at
 * the shared AuthBackend. That test then checks that launches, trending products and promotions
 * fill in and nothing is logged as an error. The other tests run under TorvolioApp, start the real
 * navigation activity through startHome, and walk the screens with the Screens, AccountRoute and
 * ProductScreenTest helpers. setUp creates the backend and logs in before each test, and tearDown
 * closes it.
 */
package com.torvolio.android.navigation.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.PagerSnapHelper;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bazaarvoice.bvandroidsdk.BVConfig;
import com.bazaarvoice.bvandroidsdk.BVConversationsClient;
import com.bazaarvoice.bvandroidsdk.BVSDK;
import com.bazaarvoice.bvandroidsdk.BazaarEnvironment;
import com.nytimes.android.external.store3.base.impl.MemoryPolicy;
import com.prolificinteractive.prefs.BooleanPreference;
import com.prolificinteractive.prefs.TrendingChartPreference;
import com.prolificinteractive.user.loyalty.LoyaltyCardStateFactory;
import com.prolificinteractive.user.trendinglooks.TrendingLooksAdapter;
import com.prolificinteractive.user.wishlist2.WishListBinding;
import com.prolificinteractive.user.wishlist2.WishListBindingInjector;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;
import com.torvolio.android.api.ApiConfig;
import com.torvolio.android.api.RevokeApi;
import com.torvolio.android.api.SchedulingRevokeApi;
import com.torvolio.android.api.SchedulingSitevibesApi;
import com.torvolio.android.api.SitevibesApi;
import com.torvolio.android.api.entities.requests.LoginUserRequest;
import com.torvolio.android.api.outfit.impl.OutFitRepositoryImpl;
import com.torvolio.android.api.session.BopisRopisToggle;
import com.torvolio.android.api.session.SessionTokenStore;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.base.BaseActivityInjector;
import com.torvolio.android.base.biometric.BiometricChecker;
import com.torvolio.android.base.deeplink.DeepLinkDispatcher;
import com.torvolio.android.base.repository.BasketStoreFactory;
import com.torvolio.android.base.repository.CartStoreFactory;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.base.repository.LaunchProductSearchStoreFactory;
import com.torvolio.android.base.repository.LoyaltyStoreFactory;
import com.torvolio.android.base.repository.ShopDataFactory;
import com.torvolio.android.base.repository.ShopViewStoreFactory;
import com.torvolio.android.base.repository.StoreConfigFactory;
import com.torvolio.android.base.utils.decoration.SpacingDecoration;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.di.controller.HasControllerInjector;
import com.torvolio.android.navigation.R;
import com.torvolio.android.navigation.binding.FrameBaseBinding;
import com.torvolio.android.navigation.home.adapters.ShortLaunchProductAdapterFactory;
import com.torvolio.android.navigation.home.dialog.HomeDialogFragment;
import com.torvolio.android.navigation.home.dialog.HomeDialogFragmentInjection;
import com.torvolio.android.navigation.home.adapters.ShortLaunchProductDelegateFactory;
import com.torvolio.android.navigation.home.adapters.outfits.StyliticsOutfitsAdapter;
import com.torvolio.android.navigation.home.adapters.outfits.StyliticsOutfitsDelegate;
import com.torvolio.android.navigation.home.adapters.productforyou.ProductForYouAdapter;
import com.torvolio.android.navigation.home.adapters.productforyou.ProductForYouDelegate;
import com.torvolio.android.navigation.home.adapters.promotions.PromotionalAdapter;
import com.torvolio.android.navigation.home.adapters.promotions.PromotionalImageDelegate;
import com.torvolio.android.navigation.home.adapters.promotions.VideoPromotionalDelegate;
import com.torvolio.android.navigation.home.adapters.recommended.RecommendedProductsAdapter;
import com.torvolio.android.navigation.home.adapters.recommended.RecommendedProductsDelegate;
import com.torvolio.android.navigation.home.adapters2.RecentlyPurchasedAdapter;
import com.torvolio.android.navigation.home.adapters2.RecentlyPurchasedDelegate;
import com.torvolio.android.navigation.home.olapic.grid.OlapicGridAdapterFactory;
import com.torvolio.android.navigation.home.olapic.grid.OlapicGridDelegateFactory;
import com.torvolio.android.navigation.home.recentlyviewed.RecentlyViewedAdapter;
import com.torvolio.android.navigation.home.recentlyviewed.RecentlyViewedDelegate;
import com.torvolio.android.navigation.home.trending.TrendingPagerAdapter;
import com.torvolio.android.Screens;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.navigation.NavigationActivity_;
import com.torvolio.android.navigation.account.AccountRoute;
import com.torvolio.android.auth.login.LoginActivity_;
import com.torvolio.android.rewards.RewardsActivity_;
import com.google.android.material.tabs.TabLayout;
import com.torvolio.android.navigation.home.olapic.grid.OlapicGridAdapter;
import com.torvolio.android.navigation.home.olapic.OlapicActivity_;
import com.torvolio.android.navigation.home.olapic.list.OlapicListAdapter;
import com.torvolio.android.product.olapic.OlapicRecommendedProductActivity_;
import com.torvolio.android.product.ProductActivity_;
import com.torvolio.android.product.ProductScreenTest;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The home tab of a signed-in member against the backend stand-in: launches, trending products and the
 * shop's promotions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeFragmentTest {

    /**
     * Static so the Host's injectors, which hold no reference to the test instance, reach the
     * backend that setUp creates.
     */
    static AuthBackend backend;

    /** Hosts the home tab and injects it, as the navigation shell does. */
    public static class Host extends BaseActivity<FrameBaseBinding> implements HasControllerInjector, HasAndroidInjector {
        /**
         * Set in onCreate; the test reads its backstack to reach the HomeFragment.
         */
        Router router;
        /**
         * Kept so the test can check that home posted no message.
         */
        MessageViewModel messages;
        /**
         * Collects what the logger installed in setupDependencies receives; the first test expects
         * it to stay empty.
         */
        final List<Throwable> errors = new ArrayList<>();

        @Override
        protected int getLayoutId() {
            // Uses a layout whose binding has a frameLayout, which is where the router attaches.
            return R.layout.activity_olapic_view_all;
        }

        @Override
        protected void setupDependencies() {
            BaseActivityInjector.setLogger(this, errors::add);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // Runs before super.onCreate so the logger is in place before the base activity's
            // creation.
            setupDependencies();
            super.onCreate(savedInstanceState);
            // The binding's frame exists only after super.onCreate; Conductor attaches there and
            // makes a new HomeFragment the root.
            router = Conductor.attachRouter(this, binding.frameLayout, savedInstanceState);
            router.setRoot(RouterTransaction.with(new HomeFragment()));
        }

        @Override
        public AndroidInjector<Controller> controllerInjector() {
            // Each controller is cast to HomeFragment, the only controller this host creates.
            return controller -> inject((HomeFragment) controller);
        }

        /** The biometric prompt that home shows a signed-in member. */
        @Override
        public AndroidInjector<Object> androidInjector() {
            // The same cast for dialogs: the biometric dialog gets the backend's user store.
            return dialog -> HomeDialogFragmentInjection.injectUserManager((HomeDialogFragment) dialog, backend.userStore);
        }

        /**
         * Sets each injected member of HomeFragment through HomeMembersInjector, building every
         * dependency from the shared backend and this activity.
         */
        private void inject(HomeFragment home) {
            Context context = this;
            Picasso picasso = new Picasso.Builder(context).build();
            HomeModule module = new HomeModule();
            // A Retrofit client on the backend server's base URL, with Gson conversion and RxJava
            // 2 call adapters, used for the revoke and Sitevibes APIs.
            Retrofit retrofit = new Retrofit.Builder().baseUrl(backend.server.baseUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
            RevokeApi revokeApi = retrofit.create(RevokeApi.class);
            HomeMembersInjector.injectLoyaltyCardState(home, LoyaltyCardStateFactory.newInstance(getResources()));
            // Five separate RecyclerViewModel instances, one for each injected slot.
            HomeMembersInjector.injectRecyclerModel1(home, new RecyclerViewModel());
            HomeMembersInjector.injectRecyclerModel2(home, new RecyclerViewModel());
            HomeMembersInjector.injectRecyclerModel3(home, new RecyclerViewModel());
            HomeMembersInjector.injectRecyclerModel4(home, new RecyclerViewModel());
            HomeMembersInjector.injectRecyclerModel5(home, new RecyclerViewModel());
            // A single CartViewModel is shared by the wish-list binding and HomeViewModel, so both
            // see the same cart.
            CartViewModel cart = cart(retrofit);
            WishListBinding wishList = new WishListBinding();
            WishListBindingInjector.setViewModel(wishList, cart);
            HomeMembersInjector.injectWishListBinding(home, wishList);
            // The supplier reads ApiConfig.apiConfig each time it is called.
            messages = new MessageViewModel(() -> ApiConfig.apiConfig);
            HomeMembersInjector.injectMessageViewModel(home, messages);
            HomeMembersInjector.injectRecentlyViewedAdapter(home, new RecentlyViewedAdapter(new RecentlyViewedDelegate(home, picasso, backend.userStore)));
            HomeMembersInjector.injectProductForYouAdapter(home, new ProductForYouAdapter(new ProductForYouDelegate(home::onProductClicked, picasso, backend.userStore)));
            HomeMembersInjector.injectRecentlyPurchasedAdapter(home, new RecentlyPurchasedAdapter(new RecentlyPurchasedDelegate(picasso)));
            HomeMembersInjector.injectUserDataStore(home, backend.userStore);
            // The BOPIS toggle sits under "bopis" in the same home-test preference file as the
            // cart's token store.
            HomeMembersInjector.injectBopisRopisToggle(home, new BopisRopisToggle(new BooleanPreference(
                    getSharedPreferences("home-test", MODE_PRIVATE), "bopis")));
            HomeMembersInjector.injectShortLaunchProductAdapter(home, ShortLaunchProductAdapterFactory.newInstance(
                    ShortLaunchProductDelegateFactory.newInstance(home, picasso)));
            HomeMembersInjector.injectPromotionalAdapter(home, new PromotionalAdapter(new PromotionalImageDelegate(home), new VideoPromotionalDelegate(home)));
            HomeMembersInjector.injectStyliticsOutfitsAdapter(home, new StyliticsOutfitsAdapter(new StyliticsOutfitsDelegate(picasso, home)));
            HomeMembersInjector.injectTrendingAdapter(home, new RecommendedProductsAdapter(new RecommendedProductsDelegate(home, picasso)));
            HomeMembersInjector.injectTrendingProductsAdapter(home, new TrendingPagerAdapter(home, getResources()));
            HomeMembersInjector.injectOutfitsPagerAdapter(home, new TrendingLooksAdapter(getResources()));
            HomeMembersInjector.injectOlapicAdapter(home, OlapicGridAdapterFactory.newOlapicGalleryAdapter(
                    OlapicGridDelegateFactory.newOlapicGalleryDelegate(home, picasso, getResources())));
            // No spacing between grid cells.
            HomeMembersInjector.injectGridSpacingDecoration(home, new SpacingDecoration(0, 0));
            // Given as a provider, so each call builds a new linear layout manager through the
            // module.
            HomeMembersInjector.injectLinearLayoutManagerProvider(home, () -> module.provideLinearLayoutManager(home));
            // Each call makes a new PagerSnapHelper.
            HomeMembersInjector.injectScrollListenerProvider(home, PagerSnapHelper::new);
            HomeMembersInjector.injectLayoutManager(home, module.provideLayoutManager(home));
            // HomeViewModel gets the backend api, a launch search store, a null argument, the user
            // store, the shared cart, an outfit repository and a revoke API that applies
            // singleIoMainTransformer.
            HomeMembersInjector.injectHomeViewModel(home, new HomeViewModel(backend.api,
                    LaunchProductSearchStoreFactory.newInstance(backend.api, StoreConfigFactory.provideStoreConfig()),
                    null, backend.userStore, cart, new OutFitRepositoryImpl(backend.api),
                    new SchedulingRevokeApi(revokeApi, SingleSchedulers.singleIoMainTransformer)));
            HomeMembersInjector.injectNavigator(home, new DeepLinkDispatcher(Collections.emptySet(), null));
            // The onboarding helper checks biometrics through this activity's context.
            HomeMembersInjector.injectOnboardingHelper(home, new BiometricChecker(context));
        }

        private CartViewModel cart(Retrofit retrofit) {
            // One MemoryPolicy is shared by the cart, basket, loyalty and shop-view stores built
            // below.
            MemoryPolicy config = StoreConfigFactory.provideStoreConfig();
            // Builds the cart view model from the backend api and user store, a token store under
            // "basket" in the home-test preferences, the four stores, a scheduled Sitevibes API
            // and a Bazaarvoice conversations client.
            return ShopDataFactory.newInstance(backend.api, backend.userStore,
                    new SessionTokenStore(new TrendingChartPreference(getSharedPreferences("home-test", MODE_PRIVATE), "basket")),
                    CartStoreFactory.provideCartStore(backend.api, config),
                    BasketStoreFactory.provideBasketStore(backend.api, config, backend.userStore),
                    LoyaltyStoreFactory.provideLoyaltyStore(backend.api, config),
                    ShopViewStoreFactory.newInstance(backend.api, config),
                    new SchedulingSitevibesApi(retrofit.create(SitevibesApi.class), SingleSchedulers.singleIoMainTransformer),
                    new BVConversationsClient.Builder(BVSDK.builderWithConfig(getApplication(),
                            BazaarEnvironment.values()[0], new BVConfig.Builder().build()).build()).build());
        }
    }

    @Before
    public void setUp() throws Exception {
        backend = new AuthBackend();
        // Registers PicassoProvider so that code asking Picasso for its shared instance finds an
        // application context.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Blocks until the backend api's log-in returns, so the backend session is signed in
        // before each test.
        backend.api.loginUser(new LoginUserRequest("demo@example.com", "Password1")).blockingGet();
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    @Test
    public void homeShowsLaunchesTrendingProductsAndPromotions() {
        // setup() takes the activity through create, start and resume; idling the main looper then
        // delivers home's requests.
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The root controller that Host.onCreate set.
        HomeFragment home = (HomeFragment) host.router.getBackstack().get(0).controller();
        assertEquals(Collections.emptyList(), host.errors);
        // A null message means home posted no error message.
        assertEquals(null, host.messages.message.get());
        assertTrue(home.launchesAdapter.getItemCount() > 0);
        assertTrue(home.trendingProductsAdapter.getCount() > 0);
        assertTrue(home.promotionalAdapter.getItemCount() > 0);
    }

    /**
     * From a guest's start: home shows no error message (a guest has no orders to list) and the community
     * section shows the homepage tag's photos, five to a row; a photo opens the gallery.
     */
    @Test
    @Config(application = TorvolioApp.class)
    public void theCommunitySectionShowsTheHomepagePhotosAndOpensOne() throws Exception {
        NavigationActivity_ shell = startHome();
        Thread.sleep(400); // messages show after a debounce in real time
        // After the real-time wait, idling runs the debounced message work that is now due.
        shadowOf(Looper.getMainLooper()).idle();
        View message = shell.getWindow().getDecorView().findViewById(R.id.message);
        // Passes when the message view is absent or not shown.
        assertTrue("no message is shown", message == null || !message.isShown());
        // Finds the community grid by its adapter type, searching depth first from the content
        // root.
        RecyclerView gallery = listOf(shell.findViewById(android.R.id.content), OlapicGridAdapter.class);
        // A single adapter item, whose view holds the first photo.
        assertEquals(1, gallery.getAdapter().getItemCount());
        View photo = gallery.getChildAt(0).findViewById(com.torvolio.android.R.id.first_photo);
        assertShown(photo);
        // The tap has to open the recommended-product activity.
        Screens.tap(photo);
        Screens.open(shell, OlapicRecommendedProductActivity_.class);
    }

    /** From a guest's start: home's community link opens the gallery, whose photos sit in a grid of three columns. */
    @Test
    @Config(application = TorvolioApp.class)
    public void theCommunityLinkOpensTheGalleryInAGrid() throws Exception {
        NavigationActivity_ shell = startHome();
        // The community link is found by its title text.
        View link = Screens.withText(shell, shell.getString(R.string.olapic_title));
        assertShown(link);
        Screens.tap(link);
        OlapicActivity_ gallery = Screens.open(shell, OlapicActivity_.class);
        RecyclerView photos = listOf(gallery.findViewById(android.R.id.content), OlapicListAdapter.class);
        // Polls at most 100 times, each time sleeping 50 ms of real time, advancing the main
        // looper 100 ms and laying out, until at least two photos are laid out.
        for (int i = 0; i < 100 && photos.getChildCount() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Screens.layOut(gallery);
        }
        // The first photo takes one cell, the second two columns beside it.
        View first = photos.getChildAt(0);
        View second = photos.getChildAt(1);
        assertShown(first);
        assertShown(second);
        // An equal top means the two photos share a row.
        assertEquals(first.getTop(), second.getTop());
        // The second width must be within 2 pixels of twice the first, which allows for rounding
        // when columns split the width.
        assertEquals(2 * first.getWidth(), second.getWidth(), 2);
    }

    /** From the start, a guest's home shows the shop's promotions in their carousel, and greets no one. */
    @Test
    @Config(application = TorvolioApp.class)
    public void theGuestsHomeShowsThePromotions() {
        NavigationActivity_ shell = startHome();
        // The promotions carousel, looked up by its id.
        androidx.viewpager2.widget.ViewPager2 promotions = shell.findViewById(R.id.banner_pager);
        assertShown(promotions);
        assertTrue(promotions.getAdapter() instanceof PromotionalAdapter && promotions.getAdapter().getItemCount() > 0);
        // Goes three levels down from the pager's first child to the first promotion's content,
        // which must be laid out and visible.
        assertShown(((ViewGroup) ((ViewGroup) promotions.getChildAt(0)).getChildAt(0)).getChildAt(0));
        // The greeting stands in the recently purchased section, hidden for a guest: no one is greeted by a missing name.
        ArrayList<View> greetings = new ArrayList<>();
        // Formats the greeting with the text "null", which is what a missing name would produce;
        // only views that are shown count.
        shell.getWindow().getDecorView().findViewsWithText(greetings, shell.getString(R.string.home_user_greeting, "null"),
                View.FIND_VIEWS_WITH_TEXT);
        greetings.removeIf(view -> !view.isShown());
        assertEquals(Collections.emptyList(), greetings);
    }

    /** From a guest's start: home's sign-in row shows its words, no text on home reads "null", and the button opens the log-in screen. */
    @Test
    @Config(application = TorvolioApp.class)
    public void theGuestsSignInRowOpensTheLogIn() throws Exception {
        NavigationActivity_ shell = startHome();
        // ProductScreenTest.homeOf gives the home router, and its first backstack entry is the
        // home controller.
        View home = ProductScreenTest.homeOf(shell).getBackstack().get(0).controller().getView();
        assertShown(AccountRoute.shown(home, shell.getString(R.string.sign_in)));
        // The failure message lists every shown text, so a text containing "null" can be found.
        assertTrue(Screens.shownTexts(home).toString(), Screens.shownTexts(home).stream().noneMatch(text -> text.contains("null")));
        // icon_action is the sign-in row's button.
        AccountRoute.tap(home.findViewById(R.id.icon_action));
        Screens.open(shell, LoginActivity_.class);
    }

    /** From a guest's start: back from the log-in screen that the sign-in row opened, home shows no spinner. */
    @Test
    @Config(application = TorvolioApp.class)
    public void backFromTheLogInHomeShowsNoSpinner() throws Exception {
        NavigationActivity_ shell = startHome();
        // The controller is kept so its binding can be read by reflection before and after the
        // log-in screen.
        Controller home = ProductScreenTest.homeOf(shell).getBackstack().get(0).controller();
        AccountRoute.tap(home.getView().findViewById(R.id.icon_action));
        // Tapping the sign-in button sets the binding's loading flag to true.
        assertEquals(true, Screens.field(Screens.field(home, "binding"), "mIsLoading"));
        // Opens the log-in screen and finishes it at once.
        Screens.open(shell, LoginActivity_.class).finish();
        // Pausing and resuming the shell by hand acts out the return from the log-in screen; the
        // resume has to clear the loading flag.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(shell);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(shell);
        assertEquals(false, Screens.field(Screens.field(home, "binding"), "mIsLoading"));
    }

    /** From the start, signed in on the Account tab: home shows no sign-in row, and its rewards row opens the rewards screen. */
    @Test
    @Config(application = TorvolioApp.class)
    public void aMembersRewardsRowOpensTheRewards() throws Exception {
        NavigationActivity_ shell = startHome();
        // Logs in from the Account tab; tab 0 then brings home back.
        AccountRoute.logIn(shell, AccountRoute.accountTab(shell));
        AccountRoute.tap(((TabLayout) shell.findViewById(R.id.homeTabs)).getTabAt(0).view);
        // Home's view, read after returning to the tab.
        View home = ProductScreenTest.homeOf(shell).getBackstack().get(0).controller().getView();
        // Lays the shell out again on each check until the rewards row is shown.
        AccountRoute.waitFor(() -> {
            Screens.layOut(shell);
            return AccountRoute.shown(home, shell.getString(R.string.rewards)) != null;
        });
        // A member no longer sees the sign-in row.
        assertEquals(null, AccountRoute.shown(home, shell.getString(R.string.sign_in)));
        AccountRoute.tap(AccountRoute.shown(home, shell.getString(R.string.rewards)));
        Screens.open(shell, RewardsActivity_.class);
    }

    /** From the start, signed in on the Account tab: home's rewards card reads the member's code, their customer id. */
    @Test
    @Config(application = TorvolioApp.class)
    public void aMembersRewardsCardReadsTheirCode() throws Exception {
        NavigationActivity_ shell = startHome();
        AccountRoute.logIn(shell, AccountRoute.accountTab(shell));
        AccountRoute.tap(((TabLayout) shell.findViewById(R.id.homeTabs)).getTabAt(0).view);
        View home = ProductScreenTest.homeOf(shell).getBackstack().get(0).controller().getView();
        // c1000 is the seed's demo member.
        String code = shell.getString(R.string.coupon_code_format, "c1000");
        // Lays out on each check until the formatted code is shown.
        AccountRoute.waitFor(() -> {
            Screens.layOut(shell);
            return AccountRoute.shown(home, code) != null;
        });
        assertTrue(Screens.shownTexts(home).toString(), AccountRoute.shown(home, code) != null);
    }

    /** From the start, signed in: the demo member holds a $10 award and no coupon, and home reads the award alone. */
    @Test
    @Config(application = TorvolioApp.class)
    public void aMembersAwardWithoutACouponReadsAsRewardsAlone() throws Exception {
        NavigationActivity_ shell = startHome();
        AccountRoute.logIn(shell, AccountRoute.accountTab(shell));
        AccountRoute.tap(((TabLayout) shell.findViewById(R.id.homeTabs)).getTabAt(0).view);
        View home = ProductScreenTest.homeOf(shell).getBackstack().get(0).controller().getView();
        // The award amount is formatted as "10.0" in the loyalty reward string.
        String rewards = shell.getString(R.string.loyalty_reward, "10.0");
        AccountRoute.waitFor(() -> {
            Screens.layOut(shell);
            return AccountRoute.shown(home, rewards) != null;
        });
        assertTrue(Screens.shownTexts(home).toString(), AccountRoute.shown(home, rewards) != null);
    }

    /** From the start: a product opened from "for you" is under recently viewed when the app starts next. */
    @Test
    @Config(application = TorvolioApp.class)
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aViewedProductIsUnderRecentlyViewedAtTheNextStart() throws Exception {
        // The native graphics mode set on this test lets the screenshot below draw real pixels.
        NavigationActivity_ shell = startHome();
        RecyclerView forYou = listOf(shell.findViewById(android.R.id.content), ProductForYouAdapter.class);
        // Keeps the first for-you product's name before opening it, to look for it after the next
        // start.
        String name = ((ProductForYouAdapter) forYou.getAdapter()).getItems().get(0).getName();
        assertShown(forYou.getChildAt(0));
        Screens.tap(forYou.getChildAt(0));
        // Opens the product screen and finishes it at once, which counts as a view.
        Screens.open(shell, ProductActivity_.class).finish();

        // A second startHome stands for the next start, so the product can only come back through
        // what was recorded.
        NavigationActivity_ again = startHome();
        RecyclerView viewed = listOf(again.findViewById(android.R.id.content), RecentlyViewedAdapter.class);
        // Saves a picture of the second start under target.
        ProductScreenTest.screenshot(again, "target/home-recently-viewed.png");
        assertShown(ProductScreenTest.rowWithText(viewed, name));
    }

    /** Launches the app as a user does and lets the intro and the home tab's first requests finish. */
    public static NavigationActivity_ startHome() {
        // The app's answers arrive on the main looper, as on a device (AuthBackend runs Rx on the calling thread).
        RxAndroidPlugins.reset();
        // Resetting both plugin sets removes any scheduler override left from setup, including the
        // ones AuthBackend installs.
        RxJavaPlugins.reset();
        // The provider is registered here as well, because the TorvolioApp tests call only this
        // method.
        Robolectric.setupContentProvider(PicassoProvider.class);
        NavigationActivity_ shell = Robolectric.buildActivity(NavigationActivity_.class).setup().get();
        // Advances the main looper five seconds of fake time so the intro and home's first
        // requests finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        View root = shell.getWindow().getDecorView();
        // Measures and lays out the window at exactly 1080 by 1920 so views get nonzero sizes for
        // assertShown.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return shell;
    }

    /** The list whose adapter is of that type, depth first. */
    public static RecyclerView listOf(View view, Class<?> adapter) {
        // Returns this view when it is a RecyclerView whose adapter is an instance of the given
        // class; a null adapter never matches.
        if (view instanceof RecyclerView && adapter.isInstance(((RecyclerView) view).getAdapter())) {
            return (RecyclerView) view;
        }
        // The loop runs only for a ViewGroup and searches its children in order, returning the
        // first match found in any subtree.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = listOf(((ViewGroup) view).getChildAt(i), adapter);
            if (found != null) {
                return found;
            }
        }
        // Null when no list in this subtree matches.
        return null;
    }

    public static void assertShown(View view) {
        // Needs the view to be shown and to have nonzero width and height, so a view that is
        // visible but has no size fails.
        assertTrue(view + " shown", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
    }
}
