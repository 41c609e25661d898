/*
 * Implements ShopNavigator by turning each navigation request into one of three things: an
 * activity start, a Conductor controller pushed onto a Router, or a new Controller returned for
 * the caller to attach. Callers first set the shared context and router fields through the fluent
 * with/from methods, then call one navigation method. Most navigation methods use those fields and
 * then null both, so the fields must be set again before the next such call. Methods that return a
 * Controller read no field, and many methods only forward to another method of this class.
 */
package com.torvolio.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.torvolio.android.api.ContentProvider;
import com.torvolio.android.api.FulfillmentType;
import com.torvolio.android.api.entities.commerce.TorvolioProductSearch;
import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.api.entities.commerce.KlarnaPaymentObject;
import com.torvolio.android.api.entities.commerce.OutFit;
import com.torvolio.android.api.entities.commerce.OutFitForTag;
import com.torvolio.android.api.entities.killswitch.KillSwitchStatus;
import com.torvolio.android.api.entities.olapic.OlapicMedia;
import com.torvolio.android.api.entities.product.TorvolioProduct;
import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.api.entities.releases.LaunchProductSearch;
import com.torvolio.android.api.entities.releases.ShortLaunchProduct;
import com.torvolio.android.api.entities.releases.ShortMyLaunchProduct;
import com.torvolio.android.api.entities.requests.ProxyPickUpRequest;
import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.base.navigation.NavTab;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.utils.BagType;
import com.torvolio.android.category.CategoryDetailsFragment;
import com.torvolio.android.checkout.CheckoutSummaryActivity;
import com.torvolio.android.checkout.component.CheckoutFlow;
import com.torvolio.android.navigation.NavigationActivity;
import com.torvolio.android.navigation.NavigationFragment;
import com.torvolio.android.product.ProductDetailFragment;
import com.torvolio.android.shopsimilar.ShopSimilarBaseActivity;
import com.torvolio.android.auth.LandingActivity;
import com.torvolio.android.nikeconnect.landing.NikeLandingBaseActivity;
import com.torvolio.android.nikeconnect.auth.NikeAuthActivity;
import com.torvolio.android.auth.login.LoginActivityBase;
import com.torvolio.android.auth.signup.SignUpBaseActivity;
import com.torvolio.android.auth.sync.SyncRewardsBaseActivity;
import com.torvolio.android.category.CategoryBaseActivity;
import com.torvolio.android.mylaunches.MyLaunchesBaseActivity;
import com.torvolio.android.content.ContentListActivity;
import com.torvolio.android.content.video.VideoPlayerActivity;
import com.torvolio.android.product.ProductDetailActivity;
import com.torvolio.android.reviews.ReviewsActivityBase;
import com.torvolio.android.carousel.CarouselBaseActivity;
import com.torvolio.android.product.olapic.OlapicRecommendedProductBaseActivity;
import com.torvolio.android.navigation.home.olapic.OlapicBaseActivity;
import com.torvolio.android.rewards.RewardsBaseActivity;
import com.torvolio.android.info.web.WebInfoFragment;
import com.torvolio.android.info.product.ProductInfoFragment;
import com.torvolio.android.wishlist.detail.WishListDetailFragment;
import com.torvolio.android.webview.WebViewActivity;
import com.torvolio.android.raffle.RaffleDetailActivity;
import com.torvolio.android.sortandfilter.SortAndFilterActivity;
import com.torvolio.android.sortandfilter.calendar.CalendarActivity;
import com.torvolio.android.killswitch.KillSwitchActivity;
import com.torvolio.android.stylitics.lightbox.LightBoxActivity;
import com.torvolio.android.checkout.klarna.KlarnaCheckoutBase;
import com.torvolio.android.checkout.orderconfirmation.OrderConfirmationActivity;
import com.torvolio.android.checkout.RaffleResultsActivity;
import com.torvolio.android.info.paymentexplanation.PaymentExplanationActivity;
import com.torvolio.android.navigation.account.customersupport.FeedbackFormView;
import com.torvolio.android.navigation.sms.storesearch.StoreSearchBaseActivity;
import com.torvolio.android.raffle.lightninground.LightningOptInBaseActivity;
import com.torvolio.android.raffle.lightninground.registration.LightningRaffleRegistrationActivity;
import com.torvolio.android.raffle.lightninground.pickup.PickupDetailsBaseActivity;
import com.torvolio.android.raffle.registration.RegistrationBaseActivity;
import com.torvolio.android.mylaunches.reraffle.ReRaffleActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Provides a {@link ShopNavigator} linking the
 * model/base app module to implemented changes on
 * the {@link Activity} level.
 */
public class RouterImpl implements ShopNavigator {

    /**
     * Set by withContext, and by withActivity and from, which forward to it. Read by the
     * activity-starting methods and nulled by clearReferences, so it holds a caller's Context only
     * until the next clearing call.
     */
    private Context context;
    /**
     * Set by withSubscription, withController and withFragment. It is passed to the start methods
     * that launch from a controller, and setTitle and signIn read its application context or
     * activity from it. It is cleared together with context.
     */
    private Controller router;

    /**
     * Reopens the main navigation activity, then drops both references; goHome forwards here.
     */
    @Override
    public void dispose() {
        NavigationActivity.start(context);
        clearReferences();
    }

    /**
     * Unlike most navigation methods, this leaves context and router set after the start, which is
     * why startConnection clears them itself afterwards.
     */
    @Override
    public void setLoading(boolean isLoading) {
        NavigationActivity.startWithLoading(context, isLoading);
    }

    /**
     * Also leaves both references in place after starting the navigation activity.
     */
    @Override
    public void setVisible(boolean isVisible) {
        NavigationActivity.startWithVisibility(context, isVisible);
    }

    /**
     * Opens the navigation activity at the given tab; the listener variant below also hands over
     * the BagType.
     */
    @Override
    public void navigateTo(final NavTab tab) {
        NavigationActivity.startAtTab(context, tab);
        clearReferences();
    }

    @Override
    public void navigateToWithListener(NavTab tab, BagType listener) {
        NavigationActivity.startAtTabWithBag(context, tab, listener);
        clearReferences();
    }

    /**
     * Returns to the landing activity and drops both references.
     */
    @Override
    public void refresh() {
        LandingActivity.start(context);
        clearReferences();
    }

    /**
     * This start and the one in clearCache use the same landing launcher; they differ only in
     * whether an enabled flag is passed.
     */
    @Override
    public void setEnabled(boolean isEnabled) {
        NikeLandingBaseActivity.companion.start(context, isEnabled);
        clearReferences();
    }

    @Override
    public void clearCache() {
        NikeLandingBaseActivity.companion.start(context);
        clearReferences();
    }

    /**
     * This method, hideProgress and onBackPressed use one auth launcher three ways: a plain start,
     * a start for result, and a start from the stored controller. startNikeConnect forwards here.
     */
    @Override
    public void showProgress() {
        NikeAuthActivity.launcher.start(context);
        clearReferences();
    }

    @Override
    public void hideProgress() {
        NikeAuthActivity.launcher.startForResult(context);
        clearReferences();
    }

    /**
     * Launches from router rather than context, so withSubscription must precede it;
     * openLinkAccount forwards here.
     */
    @Override
    public void onBackPressed() {
        NikeAuthActivity.launcher.startFromController(router);
        clearReferences();
    }

    /**
     * Also launches from router; openLinkOptions forwards its relink flag here as isRefreshing.
     */
    @Override
    public void setRefreshing(boolean isRefreshing) {
        NikeLandingBaseActivity.companion.start(router, isRefreshing);
        clearReferences();
    }

    /**
     * Starts the log-in activity with the given string; openLogin forwards here.
     */
    @Override
    public void openUrl(String url) {
        LoginActivityBase.start(context, url);
        clearReferences();
    }

    /**
     * The launcher takes the request code first, then the context and string; goToLogin forwards
     * here.
     */
    @Override
    public void openUrlWithRequestCode(String url, int requestCode) {
        LoginActivityBase.startForResult(requestCode, context, url);
        clearReferences();
    }

    /**
     * Starts the category activity in keyword mode, passing the breadcrumb map and screen type
     * through unchanged.
     */
    @Override
    public void trackScreen(String screenName, HashMap<String, String> breadcrumb, String screenType) {
        CategoryBaseActivity.startWithKeyword(context, screenName, breadcrumb, screenType);
        clearReferences();
    }

    /**
     * Starts sign-up from context, while showToast below starts it from router, so openSignUp,
     * which forwards to showToast, needs a controller set rather than a context.
     */
    @Override
    public void showError(String message) {
        SignUpBaseActivity.start(context, message);
        clearReferences();
    }

    @Override
    public void showToast(String message) {
        SignUpBaseActivity.startFrom(router, message);
        clearReferences();
    }

    /**
     * Starts the rewards sync activity with the message.
     */
    @Override
    public void showMessage(String message) {
        SyncRewardsBaseActivity.start(context, message);
        clearReferences();
    }

    /**
     * Starts the category activity in category mode with action, category, breadcrumb map and id.
     */
    @Override
    public void trackEventWithParams(String action, String category, HashMap<String, String> breadcrumb, String id) {
        CategoryBaseActivity.startWithCategory(context, action, category, breadcrumb, id);
        clearReferences();
    }

    /**
     * Builds a category details controller and pushes it onto the Router parameter, not the stored
     * one. It reads neither field and clears neither, so references set before the call stay in
     * place.
     */
    @Override
    public void trackCheckout(Controller side, Router router, String subId, String action, HashMap<String, String> breadcrumb, String filter, String position) {
        // The builder carries where the screen was opened from (subId, action, position) plus the
        // deep-link filter map and the sort string.
        final CategoryDetailsFragment.CategoryDetailsBuilder builder = new CategoryDetailsFragment.CategoryDetailsBuilder()
                .withComingFrom(subId, action, position)
                .withDeepLinkFilter(breadcrumb)
                .withDeepLinkSort(filter);

        final CategoryDetailsFragment fragment = builder.build();

        // RETAIN_DETACH keeps the controller's view when another controller covers it, so popping
        // back does not rebuild the view.
        fragment.setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);

        // Only a NavigationFragment side is switched to the home tab before the push. A null or any
        // other side pushes without changing tab.
        if (side != null && side instanceof NavigationFragment) {
            final NavigationFragment navigationController = (NavigationFragment) side;
            navigationController.selectTab(NavTab.HOME.tabId);
        }

        // The same handler type on push and pop makes the screen slide in and slide back out
        // horizontally.
        router.pushController(RouterTransaction.with(fragment)
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler()));
    }

    /**
     * Both sort-and-filter starts launch from the stored controller, so withSubscription must
     * precede them.
     */
    @Override
    public void searchProducts(TorvolioProductSearch search, String screenName, String trackingId, String breadcrumb, boolean isTablet) {
        SortAndFilterActivity.startWithProductSearch(router, search, screenName, trackingId, breadcrumb, isTablet);
        clearReferences();
    }

    @Override
    public void searchLaunchProducts(LaunchProductSearch search, boolean isTablet, boolean isUpcoming) {
        SortAndFilterActivity.startWithLaunchSearch(router, search, isTablet, isUpcoming);
        clearReferences();
    }

    /**
     * Starts the kill-switch screen with the given status.
     */
    @Override
    public void applyKillSwitch(KillSwitchStatus killSwitchStatus) {
        KillSwitchActivity.start(context, killSwitchStatus);
        clearReferences();
    }

    /**
     * openCategory, setFavorite and openMyLaunchProduct start the raffle detail screen from
     * context. openLaunchProduct and openProduct start it for result from router.
     */
    @Override
    public void openCategory(String productId, FulfillmentType fulfillment) {
        RaffleDetailActivity.startWithId(context, productId, fulfillment);
        clearReferences();
    }

    @Override
    public void setFavorite(String productId, Boolean isPurchased, FulfillmentType fulfillment) {
        RaffleDetailActivity.startWithIdAndFlag(context, productId, isPurchased, fulfillment);
        clearReferences();
    }

    @Override
    public void openLaunchProduct(ShortLaunchProduct product, FulfillmentType fulfillment) {
        RaffleDetailActivity.startForResultShortProduct(router, product, fulfillment);
        clearReferences();
    }

    /**
     * The flag passed to the start is always true here.
     */
    @Override
    public void openMyLaunchProduct(ShortMyLaunchProduct product, FulfillmentType fulfillment) {
        RaffleDetailActivity.startWithMyProduct(context, product, true, fulfillment);
        clearReferences();
    }

    @Override
    public void openProduct(TorvolioShortProduct product, FulfillmentType fulfillment) {
        RaffleDetailActivity.startForResultTorvolioProduct(router, product, fulfillment);
        clearReferences();
    }

    /**
     * Starts the my-launches screen from router; setChecked starts it from context with a switch
     * flag.
     */
    @Override
    public void finish() {
        MyLaunchesBaseActivity.start(router);
        clearReferences();
    }

    @Override
    public void setChecked(boolean isChecked) {
        MyLaunchesBaseActivity.startWithSwitch(context, isChecked);
        clearReferences();
    }

    /**
     * Starts the content list activity with the given string.
     */
    @Override
    public void showAlert(String url) {
        ContentListActivity.Companion.start(context, url);
        clearReferences();
    }

    /**
     * Launches the video player from router with every argument passed through in order.
     */
    @Override
    public void showTimedPrompt(String tag, int title, long duration, boolean timerText, boolean restrict, String sizes, boolean position) {
        VideoPlayerActivity.Companion.start(router, tag, title, duration, timerText, restrict, sizes, position);
        clearReferences();
    }

    /**
     * Starts the product detail activity by master id; the next method adds a tracking id and
     * content provider.
     */
    @Override
    public void loadUrl(String masterId, FulfillmentType fulfillment) {
        ProductDetailActivity.start(context, masterId, fulfillment);
        clearReferences();
    }

    @Override
    public void openCategoryWithFilter(String masterId, FulfillmentType fulfillment, String trackingId, ContentProvider provider) {
        ProductDetailActivity.startWithOptions(context, masterId, fulfillment, trackingId, provider);
        clearReferences();
    }

    /**
     * Pushes a product detail controller onto the Router parameter, which shadows the field, and
     * leaves the stored references untouched.
     */
    @Override
    public void sendCartUpdate(Router router, String masterId, FulfillmentType fulfillment) {
        // Reusing fetch method
        final ProductDetailFragment fragment = (ProductDetailFragment) fetchByQuery(masterId, fulfillment);

        // fetchByQuery in this class returns ProductDetailFragment.newInstanceForProduct, which is
        // what lets the cast on the previous line succeed. As in trackCheckout, the view is
        // retained on detach.
        fragment.setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);

        // Uses the same horizontal push and pop animation as trackCheckout.
        router.pushController(RouterTransaction.with(fragment)
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler()));
    }

    /**
     * Passes the deep-link string straight to the reviews activity launcher.
     */
    @Override
    public void openDeepLink(String deepLink) {
        ReviewsActivityBase.launch(context, deepLink);
        clearReferences();
    }

    /**
     * The gallery start takes ArrayLists, so each List is copied into a new ArrayList first. A
     * null list throws NullPointerException during the copy, before anything starts and before the
     * references are cleared.
     */
    @Override
    public void restoreGalleryState(List<String> images, List<String> icons, int position, Bundle extras) {
        CarouselBaseActivity.start(context, new ArrayList<>(images), new ArrayList<>(icons), position, extras);
        clearReferences();
    }

    /**
     * Copies the media list into an ArrayList for the start, with the same null behaviour as
     * restoreGalleryState.
     */
    @Override
    public void showSocialMedia(List<OlapicMedia> media, int position, boolean isDownloadAvailable) {
        OlapicRecommendedProductBaseActivity.start(context, new ArrayList<>(media), position, isDownloadAvailable);
        clearReferences();
    }

    @Override
    public void showEmpty() {
        OlapicBaseActivity.start(context);
        clearReferences();
    }

    /**
     * openRewards forwards here.
     */
    @Override
    public void showRetry() {
        RewardsBaseActivity.start(context);
        clearReferences();
    }

    /**
     * Returns a new product detail controller for a master id without attaching it. sendCartUpdate
     * and buildProductControllerById reuse it.
     */
    @Override
    public Controller fetchByQuery(String masterId, FulfillmentType fulfillment) {
        return ProductDetailFragment.newInstanceForProduct(masterId, fulfillment);
    }

    /**
     * This method and the four after it differ only in which factory they call and which extra
     * store, size or master id values they pass.
     */
    @Override
    public Controller fetchProductRelated(TorvolioShortProduct product, FulfillmentType fulfillment) {
        return ProductDetailFragment.newInstanceFromShortProduct(product, fulfillment);
    }

    @Override
    public Controller fetchProductStock(TorvolioShortProduct product, FulfillmentType fulfillment, String storeId) {
        return ProductDetailFragment.newInstanceWithMasterId(product, fulfillment, storeId);
    }

    @Override
    public Controller fetchProductStockForSize(TorvolioShortProduct product, FulfillmentType fulfillment, String size, String storeId) {
        return ProductDetailFragment.newInstanceFromSearch(product, fulfillment, size, storeId);
    }

    @Override
    public Controller fetchProductStockForStore(TorvolioShortProduct product, FulfillmentType fulfillment, String size, String storeId, String masterId) {
        return ProductDetailFragment.newInstanceFromSearchWithMasterId(product, fulfillment, size, storeId, masterId);
    }

    @Override
    public Controller fetchLaunchRelated(ShortLaunchProduct product, FulfillmentType fulfillment) {
        return ProductDetailFragment.newInstanceFromLaunch(product, fulfillment);
    }

    /**
     * Returns a web info controller for the content id; the quantity string is passed through as
     * is.
     */
    @Override
    public Controller fetchProductBySku(String contentId, String quantity) {
        return WebInfoFragment.newInstance(contentId, quantity);
    }

    @Override
    public Controller fetchProductDetail(TorvolioProduct product, String quantity, String action) {
        return ProductInfoFragment.newInstance(product, quantity, action);
    }

    /**
     * Casts the stored controller's application context to CheckoutFlow, so the Application must
     * implement it or a ClassCastException stops the call before any screen opens. openCheckout
     * runs before the summary screen is launched from the same controller.
     */
    @Override
    public void setTitle(String position, String title) {
        final CheckoutFlow checkoutFlow = (CheckoutFlow) router.getApplicationContext();

        checkoutFlow.openCheckout(position, title);

        CheckoutSummaryActivity.launch(router);

        clearReferences();
    }

    /**
     * Starts order confirmation with the given string.
     */
    @Override
    public void openWebLink(String url) {
        OrderConfirmationActivity.start(context, url);
        clearReferences();
    }

    /**
     * Takes the same CheckoutFlow step as setTitle, but from the stored context. The results
     * screen then casts context to Activity, so an application or service context fails there with
     * ClassCastException.
     */
    @Override
    public void showLaunchDetails(String title, String verificationSource, LaunchProduct launch) {
        final CheckoutFlow checkoutFlow = (CheckoutFlow) context.getApplicationContext();

        checkoutFlow.openCheckout(title, verificationSource);

        RaffleResultsActivity.start((Activity) context, launch);

        clearReferences();
    }

    /**
     * Opens the market details page for the Google Play services package through ACTION_VIEW on a
     * market: URI. If no installed app handles that scheme, startActivity throws
     * ActivityNotFoundException and the references stay set. openPlayStore forwards here.
     */
    @Override
    public void reload() {
        final String packageName = "com.google.android.gms";

        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + packageName)));

        clearReferences();
    }

    /**
     * Passes title first and url second to the web view start, whereas openWebPage passes url
     * first; handleAction and performAction forward here.
     */
    @Override
    public void updateTitle(String title, String url) {
        WebViewActivity.start(context, title, url);
        clearReferences();
    }

    /**
     * Both store pickers use their own Activity parameter, which shadows the field, and neither
     * reads nor clears the stored references. This one passes a boolean flag; the next passes a
     * filter string.
     */
    @Override
    public void showStorePickerWithFlag(Activity context, int storeResult, String prompt, String productId, ArrayList<TorvolioStore> stores, boolean notice) {
        StoreSearchBaseActivity.startSelect(context, storeResult, prompt, productId, stores, notice);
    }

    @Override
    public void showStorePicker(Activity context, int storeResult, String prompt, String id, ArrayList<TorvolioStore> stores, String filter) {
        StoreSearchBaseActivity.startFromSource(context, storeResult, prompt, id, stores, filter);
    }

    /**
     * Shows the feedback form with the stored context.
     */
    @Override
    public void showEmptyMessage(String item) {
        FeedbackFormView.show(context, item);
        clearReferences();
    }

    /**
     * Registers verificationId and source with CheckoutFlow before starting the opt-in screen; the
     * cast needs the Application to implement CheckoutFlow.
     */
    @Override
    public void showLaunchDetailsWithSource(String verificationId, String source, LaunchProduct returnUri, String username, boolean position, String emailOptInError) {
        final CheckoutFlow checkoutFlow = (CheckoutFlow) context.getApplicationContext();

        checkoutFlow.openCheckout(verificationId, source);

        LightningOptInBaseActivity.start(context, returnUri, username, position, emailOptInError);

        clearReferences();
    }

    /**
     * Starts the payment checkout screen with the given payment object.
     */
    @Override
    public void showKlarnaPayment(KlarnaPaymentObject payment) {
        KlarnaCheckoutBase.start(context, payment);
        clearReferences();
    }

    /**
     * Does not clear the references after starting registration.
     */
    @Override
    public void showLaunchProduct(LaunchProduct product, int raw) {
        RegistrationBaseActivity.start(context, product, raw);
    }

    /**
     * Same CheckoutFlow step as above, then starts lightning registration with the extra boolean
     * passed through.
     */
    @Override
    public void showLaunchDetailsWithFlags(String verificationId, String source, LaunchProduct returnUri, String username, boolean position, String emailOptInError, boolean xdid) {
        final CheckoutFlow checkoutFlow = (CheckoutFlow) context.getApplicationContext();

        checkoutFlow.openCheckout(verificationId, source);

        LightningRaffleRegistrationActivity.start(context, returnUri, username, position, emailOptInError, xdid);

        clearReferences();
    }

    /**
     * Like the previous method, but the registration screen is started for result, with
     * entryResult as the request code.
     */
    @Override
    public void registerLaunchEntry(String verificationId, String source, int entryResult, LaunchProduct returnUri, String username, boolean position, String emailOptInError, boolean xdid) {
        final CheckoutFlow checkoutFlow = (CheckoutFlow) context.getApplicationContext();

        checkoutFlow.openCheckout(verificationId, source);

        LightningRaffleRegistrationActivity.startForResult(entryResult, context, returnUri, username, position, emailOptInError, xdid);

        clearReferences();
    }

    /**
     * Starts the lightbox for one tagged outfit; openOutfitsAt forwards here with its position as
     * the minimum argument.
     */
    @Override
    public void showOutfitForTag(OutFitForTag pin, int minimum) {
        LightBoxActivity.Companion.startWithTag(context, pin, minimum);
        clearReferences();
    }

    @Override
    public void showOutfits(ArrayList<OutFit> outFit) {
        LightBoxActivity.Companion.startWithOutfits(context, outFit);
        clearReferences();
    }

    @Override
    public void showOutfitsAt(ArrayList<OutFit> outFit, int position) {
        LightBoxActivity.Companion.startWithOutfitsAt(context, outFit, position);
        clearReferences();
    }

    /**
     * Starts the calendar activity with both lists as given, without copying them.
     */
    @Override
    public void showImageGallery(ArrayList<String> postsSUBTIQ, ArrayList<String> carouselImages) {
        CalendarActivity.Companion.start(context, postsSUBTIQ, carouselImages);
        clearReferences();
    }

    /**
     * Creates a WishListDetailFragment and returns what its newInstance call returns;
     * wishListDetailController forwards here.
     */
    @Override
    public Controller fetchCurrent() {
        return new WishListDetailFragment().newInstance();
    }

    /**
     * Launches the payment explanation screen and keeps both references.
     */
    @Override
    public void release() {
        PaymentExplanationActivity.companion.launch(context);
    }

    /**
     * Uses the Context parameter, not the field, and clears nothing.
     */
    @Override
    public void submitPickUpRequest(Context context, ProxyPickUpRequest request) {
        PickupDetailsBaseActivity.start(context, request);
    }

    /**
     * Starts the shop-similar screen with all five strings in order.
     */
    @Override
    public void trackEvent(String action, String listId, String listName, String screenName, String title) {
        ShopSimilarBaseActivity.Companion.start(context, action, listId, listName, screenName, title);
        clearReferences();
    }

    /**
     * Starts the re-raffle screen and keeps both references.
     */
    @Override
    public void showRetryMessage(String message) {
        ReRaffleActivity.Companion.start(context, message);
    }

    /**
     * Stores the context and returns this, so a chain such as
     * withContext(activity).withSubscription(controller).finish() sets both fields before the call
     * that clears them.
     */
    @Override
    public ShopNavigator withContext(Context context) {
        this.context = context;
        return this;
    }

    /**
     * Stores the controller that the router-based start methods launch from and returns this for
     * chaining.
     */
    @Override
    public ShopNavigator withSubscription(Controller router) {
        this.router = router;
        return this;
    }

    /**
     * This method and the three after it are aliases for withContext or withSubscription.
     */
    @Override
    public ShopNavigator withActivity(Activity activity) {
        return withContext(activity);
    }

    @Override
    public ShopNavigator withController(Controller controller) {
        return withSubscription(controller);
    }

    @Override
    public ShopNavigator withFragment(Controller controller) {
        return withSubscription(controller);
    }

    @Override
    public ShopNavigator from(Context context) {
        return withContext(context);
    }

    /**
     * Same as dispose.
     */
    @Override
    public void goHome() {
        dispose();
    }

    /**
     * Forwards source as the string handed to the log-in start, together with the request code.
     */
    @Override
    public void goToLogin(String source, int requestCode) {
        openUrlWithRequestCode(source, requestCode);
    }

    @Override
    public void openLogin(String source) {
        openUrl(source);
    }

    /**
     * Starts the log-in screen from the stored controller's activity.
     */
    @Override
    public void signIn(boolean fromHome) {
        // true sends "home" and false sends "sign in" as the source string. The activity comes
        // from the stored controller, so withSubscription must precede this call.
        LoginActivityBase.start(router.getActivity(), fromHome ? "home" : "sign in");
        clearReferences();
    }

    /**
     * Forwards to showToast, so router must be set.
     */
    @Override
    public void openSignUp(String source) {
        showToast(source);
    }

    @Override
    public void openRewards() {
        showRetry();
    }

    /**
     * Forwards to onBackPressed, which launches from router.
     */
    @Override
    public void openLinkAccount() {
        onBackPressed();
    }

    @Override
    public void openLinkOptions(boolean relink) {
        setRefreshing(relink);
    }

    /**
     * Passes url first and title second to the same web view start used by updateTitle.
     */
    @Override
    public void openWebPage(String url, String title) {
        WebViewActivity.start(context, url, title);
        clearReferences();
    }

    /**
     * Opens this app's page in the system settings, where its permissions are granted.
     */
    @Override
    public void openSettings() {
        // fromParts with a null fragment builds a package: URI for this app, e.g.
        // package:com.example.shop, which tells the settings screen which app to show.
        context.startActivity(new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null)));
        clearReferences();
    }

    @Override
    public void openPlayStore() {
        reload();
    }

    /**
     * The position becomes the minimum argument of showOutfitForTag.
     */
    @Override
    public void openOutfitsAt(OutFitForTag tag, int position) {
        showOutfitForTag(tag, position);
    }

    /**
     * currentStoreNumber is passed as the prompt, currentName as the id, and source as the filter.
     */
    @Override
    public void openStoreLocator(Activity activity, int requestCode, String currentStoreNumber, String currentName, ArrayList<TorvolioStore> stores, String source) {
        showStorePicker(activity, requestCode, currentStoreNumber, currentName, stores, source);
    }

    /**
     * Casts the Context parameter to Activity, so a non-Activity context throws
     * ClassCastException.
     */
    @Override
    public void openStoreSelector(Context context, int requestCode, String currentStoreNumber, String currentName, ArrayList<TorvolioStore> stores, boolean isDatePicker) {
        showStorePickerWithFlag((Activity) context, requestCode, currentStoreNumber, currentName, stores, isDatePicker);
    }

    /**
     * setLoading does not clear the references, so this method clears them afterwards.
     */
    @Override
    public void startConnection(boolean connected) {
        setLoading(connected);
        clearReferences();
    }

    @Override
    public void startNikeConnect() {
        showProgress();
    }

    /**
     * A link tapped in a screen's text opens in the web view, as performAction does.
     */
    @Override
    public void handleAction(String actionType, String url) {
        updateTitle(actionType, url);
    }

    /**
     * action becomes the title and actionName the url in updateTitle.
     */
    @Override
    public void performAction(String action, String actionName) {
        updateTitle(action, actionName);
    }

    /**
     * keyword fills the size slot and searchResultsKey fills the storeId slot of
     * fetchProductStockForSize.
     */
    @Override
    public Controller buildProductController(TorvolioShortProduct product, FulfillmentType fulfillmentType, String keyword, String searchResultsKey) {
        return fetchProductStockForSize(product, fulfillmentType, keyword, searchResultsKey);
    }

    /**
     * Moves masterId to the last argument; keyword and searchResultsKey fill the size and storeId
     * slots.
     */
    @Override
    public Controller buildMasterProductController(TorvolioShortProduct product, FulfillmentType fulfillmentType, String masterId, String keyword, String searchResultsKey) {
        return fetchProductStockForStore(product, fulfillmentType, keyword, searchResultsKey, masterId);
    }

    @Override
    public Controller buildProductControllerById(String productId, FulfillmentType fulfillmentType) {
        return fetchByQuery(productId, fulfillmentType);
    }

    @Override
    public Controller wishListDetailController() {
        return fetchCurrent();
    }

    /**
     * Nulls both fields so this object no longer keeps the last Activity or Controller reachable.
     * Any later call that reads a field without a fresh with/from call gets null.
     */
    private void clearReferences() {
        context = null;
        router = null;
    }

}
