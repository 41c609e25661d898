/*
 * Declares the navigation surface the screens call: switching tabs, opening links, categories,
 * products and launches, showing prompts, progress, errors and pickers, sending tracking events,
 * and building Conductor controllers for product screens. Only signatures are given, so all
 * behavior comes from an implementing class. Methods such as withContext, withSubscription,
 * withActivity, withController, withFragment and from return a ShopNavigator, which lets a caller
 * bind a context or owner and chain the next call on the result.
 */
package com.torvolio.android.base.navigation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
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
import com.torvolio.android.base.utils.BagType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Handles navigation between the app's screens.
 */
public interface ShopNavigator {

    /**
     * Because a ShopNavigator comes back, a call such as withContext(context).openUrl(url) can be
     * written as one expression.
     */
    ShopNavigator withContext(Context context);

    /**
     * Takes a Conductor Controller and, like the other with methods, returns a ShopNavigator for
     * chaining.
     */
    ShopNavigator withSubscription(Controller controller);

    void dispose();

    /**
     * NavTab entries share ids in pairs (HOME and SHOP are 0, LAUNCHES and LAUNCH 1, MY_BAG and
     * BAG 2, MY_ACCOUNT and ACCOUNT 3), so two different constants passed here can carry the same
     * tabId.
     */
    void navigateTo(NavTab tab);

    /**
     * Takes the same tab as navigateTo plus a BagType, the only method in this interface that
     * takes one.
     */
    void navigateToWithListener(NavTab tab, BagType bagType);


    void openUrl(String url);

    /**
     * Same url argument as openUrl with an int request code alongside it.
     */
    void openUrlWithRequestCode(String url, int requestCode);

    /**
     * message is an int here, unlike the String messages taken by showMessage, showError and
     * showAlert, and delay is a long.
     */
    void showTimedPrompt(String key, int message, long delay,
                         boolean autoDismiss, boolean icon,
                         String position, boolean dismiss);

    void openCategory(String category, FulfillmentType fulfillmentType);

    /**
     * Keeps rootCategory and fulfillmentType in the same positions as openCategory and adds the
     * current category and a ContentProvider after them.
     */
    void openCategoryWithFilter(String rootCategory, FulfillmentType fulfillmentType, String currentCategory, ContentProvider contentProvider);

    void setFavorite(String productNumber, Boolean isFavorite, FulfillmentType fulfillmentType);

    /**
     * Takes the arguments of showLaunchDetailsWithFlags with an int inserted after productStyle
     * and isFavorite in the place of isNotifyMe.
     */
    void registerLaunchEntry(String launchId, String productStyle, int i, LaunchProduct product,
                             String source, boolean isFavorite, String message, boolean hasImage);


    /**
     * First of three overloads that widen in turn: showLaunchDetailsWithSource adds source,
     * isNotifyMe and message, and showLaunchDetailsWithFlags adds hasImage on top of those.
     */
    void showLaunchDetails(String launchId, String productStyle, LaunchProduct product);

    void showLaunchDetailsWithSource(String launchId, String productStyle, LaunchProduct product, String source, boolean isNotifyMe, String message);

    void showLaunchDetailsWithFlags(String launchId, String productStyle, LaunchProduct product, String source, boolean isNotifyMe, String message, boolean hasImage);

    void trackEvent(String category, String action, String label, String value, String message);

    void trackEventWithParams(String tags, String pageTitle, HashMap<String, String> filters, String category);

    /**
     * Unlike the other track methods, takes a Controller and a Router as arguments, plus the
     * checkout step, channel, data map, order number and sequence.
     */
    void trackCheckout(Controller subscription, Router router, String step, String channel,
                       HashMap<String, String> data, String orderNumber, String sequence);

    void trackScreen(String tags, HashMap<String, String> context, String pageTitle);

    void searchProducts(TorvolioProductSearch search, String filter, String orderNumber, String angle, boolean frequecy);

    void openProduct(TorvolioShortProduct product, FulfillmentType fulfillmentType);

    void sendCartUpdate(Router router, String productNumber, FulfillmentType fulfillmentType);

    void showKlarnaPayment(KlarnaPaymentObject message);

    void showOutfitForTag(OutFitForTag tag, int index);

    void applyKillSwitch(KillSwitchStatus status);

    void showLaunchProduct(LaunchProduct product, int i);

    void searchLaunchProducts(LaunchProductSearch search, boolean disabled, boolean loading);

    void openLaunchProduct(ShortLaunchProduct product, FulfillmentType fulfillmentType);

    void openMyLaunchProduct(ShortMyLaunchProduct product, FulfillmentType fulfillmentType);

    /**
     * Takes the image list and the name list as two separate ArrayLists of the same element type.
     */
    void showImageGallery(ArrayList<String> images, ArrayList<String> names);

    void showOutfits(ArrayList<OutFit> outfits);

    void showOutfitsAt(ArrayList<OutFit> outfits, int i);

    void openDeepLink(String deepLink);

    void openWebLink(String link);

    void showSocialMedia(List<OlapicMedia> media, int i, boolean disabled);

    void setChecked(boolean restore);

    /**
     * Takes the same two lists as showImageGallery, typed as List, plus a position and an Android
     * Bundle of saved state.
     */
    void restoreGalleryState(List<String> images, List<String> names, int i, Bundle bundle);

    void setLoading(boolean loading);

    /**
     * Like the other fetch and build methods below, returns a Conductor Controller to the caller
     * instead of void.
     */
    Controller fetchProductDetail(TorvolioProduct product, String productNumber, String url);

    Controller fetchProductRelated(TorvolioShortProduct product, FulfillmentType fulfillmentType);

    Controller fetchLaunchRelated(ShortLaunchProduct product, FulfillmentType fulfillmentType);

    void refresh();

    Controller fetchProductBySku(String sku, String treatment);

    /**
     * The stock lookups widen step by step: fetchProductStockForSize adds a storeNumber, and
     * fetchProductStockForStore replaces fulfillmentValue with baseSlug, storeNumber and
     * productNumber.
     */
    Controller fetchProductStock(TorvolioShortProduct product, FulfillmentType fulfillmentType, String fulfillmentValue);

    Controller fetchProductStockForStore(TorvolioShortProduct torvolioShortProduct, FulfillmentType fulfillmentType, String baseSlug, String storeNumber, String productNumber);

    Controller fetchProductStockForSize(TorvolioShortProduct product, FulfillmentType fulfillmentType, String fulfillmentValue, String storeNumber);

    void showError(String message);

    void loadUrl(String controllerUrl, FulfillmentType fulfillmentType);

    void setTitle(String productBaseSlug, String countryCode);

    /**
     * Takes one boolean; setEnabled and setRefreshing have the same single-boolean shape.
     */
    void setVisible(boolean countryCode);

    Controller fetchByQuery(String url, FulfillmentType fulfillmentType);

    void clearCache();

    void showToast(String error);

    void updateTitle(String productBaseSlug, String countryCode);

    void setEnabled(boolean countryCode);

    void showProgress();

    void showMessage(String message);

    void setRefreshing(boolean productBaseSlug);

    void hideProgress();

    void showAlert(String message);

    /**
     * Two picker pairs share most arguments: showStorePicker and openStoreLocator end with a
     * String source, while showStorePickerWithFlag and openStoreSelector end with boolean
     * isDatePicker, and openStoreSelector takes a Context where the other three take an Activity.
     */
    void showStorePicker(Activity registeredActivity, int id, String currentStoreNumber, String currentName, ArrayList<TorvolioStore> stores, String source);

    void showStorePickerWithFlag(Activity registeredActivity, int id, String currentStoreNumber, String currentName, ArrayList<TorvolioStore> stores, boolean isDatePicker);

    void showEmpty();

    void showEmptyMessage(String message);

    void showRetry();

    void showRetryMessage(String error);

    /**
     * Receives its Context as an argument together with the request rather than through a with
     * method.
     */
    void submitPickUpRequest(Context context, ProxyPickUpRequest request);

    /**
     * With wishListDetailController, one of the two Controller-returning methods that take no
     * arguments.
     */
    Controller fetchCurrent();

    void reload();

    void onBackPressed();

    void release();

    void finish();

    ShopNavigator withActivity(Activity activity);

    ShopNavigator withController(Controller controller);

    ShopNavigator withFragment(Controller controller);

    ShopNavigator from(Context context);

    void goHome();

    /**
     * Takes the same source string as openLogin plus an int requestCode.
     */
    void goToLogin(String source, int requestCode);

    void openLogin(String source);

    void signIn(boolean fromHome);

    void openSignUp(String source);

    void openRewards();

    void openLinkAccount();

    void openLinkOptions(boolean relink);

    void openWebPage(String url, String title);

    void openSettings();

    void openPlayStore();

    void openOutfitsAt(OutFitForTag tag, int position);

    void openStoreLocator(Activity activity, int requestCode, String currentStoreNumber, String currentName, ArrayList<TorvolioStore> stores, String source);

    void openStoreSelector(Context context, int requestCode, String currentStoreNumber, String currentName, ArrayList<TorvolioStore> stores, boolean isDatePicker);

    void startConnection(boolean connected);

    void startNikeConnect();

    void handleAction(String actionType, String url);

    void performAction(String action, String actionName);

    /**
     * buildMasterProductController takes the same arguments with a masterId inserted after
     * fulfillmentType, and buildProductControllerById needs only a product id and fulfillment
     * type.
     */
    Controller buildProductController(TorvolioShortProduct product, FulfillmentType fulfillmentType, String keyword, String searchResultsKey);

    Controller buildMasterProductController(TorvolioShortProduct product, FulfillmentType fulfillmentType, String masterId, String keyword, String searchResultsKey);

    Controller buildProductControllerById(String productId, FulfillmentType fulfillmentType);

    Controller wishListDetailController();
}
