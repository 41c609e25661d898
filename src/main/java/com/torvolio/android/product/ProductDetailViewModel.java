/*
 * Holds the state of a product detail screen as LiveData, loads the product through RxJava singles
 * and turns it into two parallel selection models. The first is a color, size and weight node tree
 * built from the product's attribute lists and available SKUs. The second is a pair of color and
 * size option lists computed by ProductSkusKt. Both models end in selectedSku and currentSku,
 * which the cart, buy-now and pickup requests then read together with quantity and the tracking
 * values from setTrackingContext. The flags setRestoreSelection, setUseSkuLookup and
 * setSkuFromSwatch change how a reload or a tap is applied, so they must be set before the call
 * they should affect. Reviews, similar products, outfits, social proof and image sharing feed
 * their own LiveData, and the Rx subscriptions are disposed in onCleared.
 */
package com.torvolio.android.product;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.bazaarvoice.bvandroidsdk.BVConversationsClient;
import com.bazaarvoice.bvandroidsdk.BazaarException;
import com.bazaarvoice.bvandroidsdk.ConversationsDisplayCallback;
import com.bazaarvoice.bvandroidsdk.Product;
import com.bazaarvoice.bvandroidsdk.ReviewIncludeType;
import com.bazaarvoice.bvandroidsdk.ReviewResponse;
import com.bazaarvoice.bvandroidsdk.ReviewStatistics;
import com.bazaarvoice.bvandroidsdk.ReviewsRequest;
import com.torvolio.android.api.ContentProvider;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.Success;
import com.torvolio.android.api.entities.bropis.TorvolioProductBRopisAvailable;
import com.torvolio.android.api.entities.bropis.RopisItem;
import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.api.entities.commerce.OutFit;
import com.torvolio.android.api.entities.exceptions.ApiError;
import com.torvolio.android.api.entities.product.TorvolioProduct;
import com.torvolio.android.api.entities.requests.AddToBopisCartItem;
import com.torvolio.android.api.entities.requests.AddToBopisCartRequest;
import com.torvolio.android.api.entities.requests.AddToBuyNowCartRequest;
import com.torvolio.android.api.entities.requests.AddToCartItem;
import com.torvolio.android.api.entities.requests.AddToCartProduct;
import com.torvolio.android.api.entities.requests.AddToCartRequest;
import com.torvolio.android.api.entities.requests.AddToCartSku;
import com.torvolio.android.api.entities.requests.AnalyticsRequest;
import com.torvolio.android.api.entities.requests.wishlist.AddToWishListRequest;
import com.torvolio.android.api.entities.sitevibes.SocialProofSingleProduct;
import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.api.entities.user.UserInfo;
import com.torvolio.android.api.entities.wishlist.WishList;
import com.torvolio.android.api.outfit.OutFitRepository;
import com.torvolio.android.api.shopsimilar.ShopSimilarById;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.api.utils.SizeFlagCheckKt;
import com.torvolio.android.base.sitevibes.SiteVibesTracker;
import com.torvolio.android.base.utils.ProductAttributeHelper;
import com.torvolio.android.base.utils.error.SingleErrorLiveEvent;
import com.torvolio.android.base.utils.error.SingleLiveEvent;
import com.torvolio.android.base.repository.AddressViewModel;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.pcf.core.models.AttributeNodeLevel;
import com.torvolio.android.pcf.core.models.PCFAllAttributes;
import com.torvolio.android.pcf.core.models.PCFAllAttributesValue;
import com.torvolio.android.pcf.core.models.PCFAttribute;
import com.torvolio.android.pcf.core.models.PCFAttributeNode;
import com.torvolio.android.pcf.core.models.PCFColor;
import com.torvolio.android.pcf.core.models.PCFSku;
import com.torvolio.android.pcf.core.environment.ObservableSchedulers;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;
import com.torvolio.android.pcf.formatting.ProductSkusKt;
import com.torvolio.android.wishlist.viewmodel.WishListViewModel;
import com.prolificinteractive.user.pcf.ProductImages;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

/**
 * Every LiveData here is written with setValue outside the auth and load-clearing callbacks, so
 * those writes must happen on the main thread. Observers get copies of the node lists rather than
 * the master lists, and the copies are rebuilt on each selection.
 */
public final class ProductDetailViewModel extends ViewModel {

    /**
     * Product from loadProduct or loadStyledProduct. The cart request builders, the SKU lookups in
     * applyWeightSelection and selectSize, and the color and size checks all read it.
     */
    private final MutableLiveData<TorvolioProduct> productData;
    /**
     * Filled only by the SKU-based loads. Those loads leave productData, the node tree and the
     * option lists unchanged.
     */
    private final MutableLiveData<TorvolioProduct> selectedProduct;
    private final MutableLiveData<TorvolioProductBRopisAvailable> ropisAvailability;
    private final MutableLiveData<Boolean> loading;
    private final MutableLiveData<Boolean> buyNowAvailable;
    /**
     * Single-shot event, so a cart result is delivered once and not replayed to a new observer.
     */
    private final SingleLiveEvent<Boolean> addToCartResult;
    private final SingleLiveEvent<TorvolioCart> cartResult;
    private final MutableLiveData<Boolean> outOfStock;
    private final MutableLiveData<Boolean> skuCleared;
    private final SingleErrorLiveEvent errorEvent;

    private final MutableLiveData<List<PCFColor>> colorOptions;
    private final MutableLiveData<List<String>> sizeOptions;
    private final MutableLiveData<PCFColor> selectedColor;
    private final MutableLiveData<String> selectedSizeLabel;
    /**
     * Stays empty until setQuantity runs. addToCart, buyNow and addToBopisCart unbox it to int, so
     * they need it set first.
     */
    private final MutableLiveData<Integer> quantity;
    /**
     * The SKU the cart requests use. The node-tree paths always set it together with currentSku.
     * toggleSize sets it from size and color, but sets currentSku from size alone.
     */
    private final MutableLiveData<PCFSku> selectedSku;
    private final MutableLiveData<PCFSku> currentSku;
    private final MutableLiveData<Float> rating;
    private final MutableLiveData<Integer> reviewCount;
    private final MutableLiveData<List<TorvolioShortProduct>> similarProducts;

    private final MutableLiveData<File> shareImageFile;
    private final MutableLiveData<Boolean> processing;

    /**
     * Package-private and mutable so the screen can post a new (id, store) pair. Each new pair
     * makes the LiveData from getOutfits load again.
     */
    MutableLiveData<androidx.core.util.Pair<String, String>> outfitQuery = new MutableLiveData<>();

    private final MutableLiveData<WishList> wishList;
    private final MutableLiveData<List<WishList>> wishLists;

    private final MutableLiveData<SocialProofSingleProduct> socialProof;
    private final MutableLiveData<Success> submitResult;
    private final MutableLiveData<Boolean> olapicEnabled;
    private final MutableLiveData<Boolean> stylisticsEnabled;

    // Tracking
    private final MutableLiveData<String> sessionId;
    private final MutableLiveData<String> analyticsCategory;
    private final MutableLiveData<String> analyticsSubCategory;

    // Auth
    private final MutableLiveData<UserInfo> userInfo;
    private final MutableLiveData<Boolean> refreshUserInfo;
    private final MutableLiveData<Boolean> refreshWishList;
    private final MutableLiveData<Boolean> loggedIn;
    private final MutableLiveData<Boolean> sessionExpired;

    // Repositories
    private final TorvolioApi productRepository;
    private final BVConversationsClient reviewService;
    private final OutFitRepository outfitRepository;
    private final CartViewModel cartRepository;
    private final WishListViewModel wishListRepository;
    private final UserDataStore userManager;
    private final AddressViewModel addressViewModel;

    /**
     * Master lists holding every attribute value of the current product. Selection methods copy
     * these rather than the option LiveData when they need the unfiltered set, for example when
     * availability has to be recomputed from scratch.
     */
    private final List<PCFAttributeNode> colorNodes;
    private final List<PCFAttributeNode> sizeNodes;
    private final List<PCFAttributeNode> weightNodes;
    private final MutableLiveData<List<PCFAttributeNode>> colorNodeOptions;
    private final MutableLiveData<List<PCFAttributeNode>> sizeNodeOptions;
    private final MutableLiveData<List<PCFAttributeNode>> weightNodeOptions;
    /**
     * The selected nodes are usually copies taken from an option list. selectColor and
     * selectWeight store the node passed in, while applyColorSelection, applySizeSelection and
     * selectSize store the matching copy.
     */
    private final MutableLiveData<PCFAttributeNode> selectedColorNode;
    private final MutableLiveData<PCFAttributeNode> selectedSizeNode;
    private final MutableLiveData<PCFAttributeNode> selectedWeightNode;
    private final MutableLiveData<Boolean> attributesAvailable;

    private final retrofit2.Converter<ResponseBody, ApiError> errorConverter;
    private final SiteVibesTracker shareService;

    /**
     * First color that selectFirstAvailable picked. It is set only while null, so it keeps the
     * first product's choice for the lifetime of this view model.
     */
    private PCFAttributeNode defaultColorNode;
    /**
     * Last color the user picked through selectColor. restoreSelectedNodes prefers it over the
     * default and the current selection.
     */
    private PCFAttributeNode userColorNode;

    private boolean skuFromSwatch;
    private boolean useSkuLookup;
    /**
     * When true, applyProduct reapplies the earlier selection onto the newly built tree through
     * restoreSelectedNodes.
     */
    private boolean restoreSelection;

    /**
     * Each disposable guards one kind of request. A new request starts only when
     * RxUtils.isNotDisposed is false for the previous one. The four product loads share
     * productDisposable, so while one is pending, the others are skipped.
     */
    private io.reactivex.disposables.Disposable productDisposable;
    private io.reactivex.disposables.Disposable variantDisposable;
    private io.reactivex.disposables.Disposable similarProductsDisposable;
    private io.reactivex.disposables.Disposable outfitsDisposable;
    private io.reactivex.disposables.Disposable authDisposable;
    private io.reactivex.disposables.Disposable authStateDisposable;

    /**
     * Picasso holds its targets weakly, so this field keeps the share callback reachable until the
     * bitmap arrives.
     */
    private com.squareup.picasso.Target shareTarget;

    ProductDetailViewModel(TorvolioApi productRepository,
                           BVConversationsClient reviewService,
                           UserDataStore userManager,
                           CartViewModel cartRepository,
                           WishListViewModel wishListRepository,
                           OutFitRepository outFitRepository,
                           retrofit2.Converter<ResponseBody, ApiError> errorConverter,
                           SiteVibesTracker shareService,
                           AddressViewModel addressViewModel) {
        // Every LiveData starts without a value, so getValue returns null until something writes
        // it.
        productData = new MutableLiveData<>();
        selectedProduct = new MutableLiveData<>();
        ropisAvailability = new MutableLiveData<>();
        loading = new MutableLiveData<>();
        buyNowAvailable = new MutableLiveData<>();
        addToCartResult = new SingleLiveEvent<>();
        cartResult = new SingleLiveEvent<>();
        outOfStock = new MutableLiveData<>();
        skuCleared = new MutableLiveData<>();
        errorEvent = new SingleErrorLiveEvent();

        colorOptions = new MutableLiveData<>();
        sizeOptions = new MutableLiveData<>();
        selectedColor = new MutableLiveData<>();
        selectedSizeLabel = new MutableLiveData<>();
        quantity = new MutableLiveData<>();
        selectedSku = new MutableLiveData<>();
        currentSku = new MutableLiveData<>();
        rating = new MutableLiveData<>();
        reviewCount = new MutableLiveData<>();
        similarProducts = new MutableLiveData<>();

        // Share
        shareImageFile = new MutableLiveData<>();
        processing = new MutableLiveData<>();

        // WishList
        wishList = new MutableLiveData<>();
        wishLists = new MutableLiveData<>();

        // Social
        socialProof = new MutableLiveData<>();
        submitResult = new MutableLiveData<>();
        olapicEnabled = new MutableLiveData<>();
        stylisticsEnabled = new MutableLiveData<>();
        sessionId = new MutableLiveData<>();

        // Analytics
        analyticsCategory = new MutableLiveData<>();
        analyticsSubCategory = new MutableLiveData<>();

        // Auth
        userInfo = new MutableLiveData<>();
        refreshUserInfo = new MutableLiveData<>();
        refreshWishList = new MutableLiveData<>();
        loggedIn = new MutableLiveData<>();
        sessionExpired = new MutableLiveData<>();

        // Product attributes
        colorNodes = new ArrayList<>();
        sizeNodes = new ArrayList<>();
        weightNodes = new ArrayList<>();
        colorNodeOptions = new MutableLiveData<>();
        sizeNodeOptions = new MutableLiveData<>();
        weightNodeOptions = new MutableLiveData<>();
        selectedColorNode = new MutableLiveData<>();
        selectedSizeNode = new MutableLiveData<>();
        selectedWeightNode = new MutableLiveData<>();
        attributesAvailable = new MutableLiveData<>();

        this.productRepository = productRepository;
        this.reviewService = reviewService;
        this.userManager = userManager;
        this.cartRepository = cartRepository;
        this.wishListRepository = wishListRepository;
        outfitRepository = outFitRepository;
        this.errorConverter = errorConverter;
        this.shareService = shareService;
        this.addressViewModel = addressViewModel;
    }

    @Override
    protected void onCleared() {
        // Only the Rx subscriptions are disposed here. The reviews callback and the Picasso target
        // are left to finish on their own.
        RxUtils.disposeAll(productDisposable, variantDisposable, similarProductsDisposable, outfitsDisposable, authDisposable, authStateDisposable);
        super.onCleared();
    }

    /**
     * selectedSku, quantity and productData must all be set. A missing one throws
     * NullPointerException in the caller instead of reaching errorEvent.
     */
    void addToCart() {
        final AddToCartRequest request = buildCartRequest(productData.getValue(), selectedSku.getValue().getId(), quantity.getValue());
        cartRepository.addToCart(request, addToCartResult, errorEvent);
    }

    /**
     * Same preconditions as addToCart. The request also carries the shipping, billing and payment
     * ids stored in userManager, and the resulting cart goes to cartResult rather than
     * addToCartResult.
     */
    void buyNow() {
        final AddToBuyNowCartRequest request = buildBuyNowRequest(productData.getValue(), selectedSku.getValue().getId(), quantity.getValue());
        cartRepository.buyNow(request, cartResult, errorEvent);
    }

    /**
     * Any exception while building or sending the request is passed to errorEvent.
     */
    void addToBopisCart() {
        try {
            final AddToBopisCartRequest request = buildBopisRequest(productData.getValue(), selectedSku.getValue().getId(), quantity.getValue());
            cartRepository.addToBopisCart(request, addToCartResult, errorEvent);
        } catch (Exception e) {
            errorEvent.setValue(e);
        }
    }

    /**
     * Reloads the cart through the cart repository, which reports any failure to the same
     * errorEvent the screen observes.
     */
    void clearError() {
        cartRepository.loadCart(errorEvent);
    }

    LiveData<Integer> getQuantity() {
        return quantity;
    }

    /**
     * The delegated getters return LiveData owned by the cart repository, not fields of this
     * class.
     */
    LiveData<TorvolioStore> getSelectedStore() {
        return cartRepository.getSelectedStore();
    }

    LiveData<Boolean> getAddToCartResult() {
        return addToCartResult;
    }

    LiveData<TorvolioCart> getCartResult() {
        return cartResult;
    }

    LiveData<List<PCFColor>> getColorOptions() {
        return colorOptions;
    }

    LiveData<List<String>> getSizeOptions() {
        return sizeOptions;
    }

    LiveData<String> getSelectedSizeLabel() {
        return selectedSizeLabel;
    }

    LiveData<List<RopisItem>> getRopisItems() {
        return cartRepository.getRopisItems();
    }

    LiveData<TorvolioProduct> getProduct() {
        return productData;
    }

    LiveData<TorvolioProduct> getSelectedProduct() {
        return selectedProduct;
    }

    LiveData<TorvolioProductBRopisAvailable> getRopisAvailability() {
        return ropisAvailability;
    }

    LiveData<Boolean> getPickupAvailable() {
        return cartRepository.getPickupAvailable();
    }

    LiveData<Boolean> getSkuCleared() {
        return skuCleared;
    }

    LiveData<PCFColor> getSelectedColor() {
        return selectedColor;
    }

    LiveData<Throwable> getError() {
        return errorEvent;
    }

    LiveData<Boolean> getBuyNowAvailable() {
        return buyNowAvailable;
    }

    LiveData<Boolean> getLoading() {
        return loading;
    }

    LiveData<Boolean> getCanAddToCart() {
        return cartRepository.getCanAddToCart();
    }

    LiveData<Boolean> getWishListEnabled() {
        return cartRepository.getWishListEnabled();
    }

    LiveData<PCFSku> getSelectedSku() {
        return selectedSku;
    }

    LiveData<PCFSku> getCurrentSku() {
        return currentSku;
    }

    LiveData<Float> getRating() {
        return rating;
    }

    LiveData<Integer> getReviewCount() {
        return reviewCount;
    }

    LiveData<Boolean> getOutOfStock() {
        return outOfStock;
    }

    public LiveData<Boolean> getPickupEnabled() {
        return cartRepository.getPickupEnabled();
    }

    /**
     * Returned as mutable, so the caller can also reset the shared file value.
     */
    public MutableLiveData<File> getShareImage() {
        return shareImageFile;
    }

    public LiveData<List<TorvolioShortProduct>> getSimilarProducts() {
        return similarProducts;
    }

    public LiveData<List<PCFAttributeNode>> getColorNodeOptions() {
        return colorNodeOptions;
    }

    public LiveData<List<PCFAttributeNode>> getSizeNodeOptions() {
        return sizeNodeOptions;
    }

    public LiveData<List<PCFAttributeNode>> getWeightNodeOptions() {
        return weightNodeOptions;
    }

    public LiveData<PCFAttributeNode> getSelectedColorNode() {
        return selectedColorNode;
    }

    public LiveData<PCFAttributeNode> getSelectedSizeNode() {
        return selectedSizeNode;
    }

    public LiveData<PCFAttributeNode> getSelectedWeightNode() {
        return selectedWeightNode;
    }

    public LiveData<Boolean> getAttributesAvailable() {
        return attributesAvailable;
    }

    public LiveData<WishList> getWishList() {
        return wishList;
    }

    LiveData<List<WishList>> getWishLists() {
        return wishLists;
    }

    LiveData<SocialProofSingleProduct> getSocialProof() {
        return socialProof;
    }

    LiveData<UserInfo> getUserInfo() {
        return userInfo;
    }

    LiveData<Boolean> getLoggedIn() {
        return loggedIn;
    }

    LiveData<Boolean> getSessionExpired() {
        return sessionExpired;
    }

    /**
     * When set, selectSize keeps the selected weight and SKU and reselects the matching weight
     * under the new size, instead of clearing them.
     */
    public void setSkuFromSwatch(boolean skuFromSwatch) {
        this.skuFromSwatch = skuFromSwatch;
    }

    /**
     * Starts the product load only if no product request is live, and always asks for the review
     * statistics. The loading flag is set here and cleared in onProductLoadError.
     */
    void loadProduct(String masterId) {
        if (!RxUtils.isNotDisposed(productDisposable)) {
            loading.setValue(true);
            // doOnEvent runs on both success and failure and sits before the scheduler
            // transformer. It therefore runs on the upstream thread, which is why the handler uses
            // postValue. A failure ends in errorEvent, and a success goes to applyProduct.
            productDisposable = productRepository.getProductByStyle(masterId, userManager.getAccessToken())
                    .doOnEvent((product, throwable) -> onProductLoadError(product, throwable))
                    .compose(SingleSchedulers.AppSchedulers.getTransformer())
                    .subscribe(this::applyProduct, errorEvent::setValue);
        }

        // Runs even when the product request above was skipped because another was pending.
        loadBazaarVoiceRating(masterId);
    }

    /**
     * Same flow as loadProduct but keyed by product and style id. The rating request uses the
     * product id.
     */
    void loadStyledProduct(String productId, String styleId) {
        if (!RxUtils.isNotDisposed(productDisposable)) {
            loading.setValue(true);

            productDisposable = productRepository.getProduct(productId, styleId, userManager.getAccessToken())
                    .doOnEvent((product, throwable) -> onStyledProductLoadError(product, throwable))
                    .compose(SingleSchedulers.AppSchedulers.getTransformer())
                    .subscribe(this::applyProduct, errorEvent::setValue);
        }

        loadBazaarVoiceRating(productId);
    }

    /**
     * Runs after success as well as after failure. postValue queues the false to the main thread,
     * so it may reach observers after the values applyProduct sets.
     */
    private void onProductLoadError(TorvolioProduct product, Throwable throwable) throws Exception {
        loading.postValue(false);
    }

    private void onStyledProductLoadError(TorvolioProduct product, Throwable throwable) throws Exception {
        loading.postValue(false);
    }

    /**
     * Publishes the product and builds both selection models. With attributes present, it builds
     * the node tree and picks the first color that has an available weight. When SKUs are
     * available it also fills the color and size lists, selects the first color and, for a lone
     * no-size value, that size. Example: colors [Red, Blue] and a single size for which
     * isNoSizeValue is true end with Red selected, that size selected and selectedSku taken from
     * findBestSku for that size and Red.
     */
    private void applyProduct(final TorvolioProduct productItem) {

        // Similar products are requested only for products that carry a master id, and before the
        // product itself is published.
        if (productItem.getMasterId() != null) {
            loadSimilarProducts(productItem.getMasterId());
        }

        productData.setValue(productItem);

        if (productItem.getAttributes() != null) {
            attributesAvailable.setValue(true);
            // The order matters. buildSkuNodes reads the colorNodeOptions that buildAttributeNodes
            // just set, and selectFirstAvailable needs the children that buildSkuNodes attaches.
            buildAttributeNodes(productItem.getAttributes());
            buildSkuNodes(productItem.getSkus());
            selectFirstAvailable();
            if (restoreSelection) {
                restoreSelectedNodes();
            }
        } else {
            attributesAvailable.setValue(false);
        }

        if (!ProductSkusKt.isAllUnavailable(productItem)) {
            List<PCFColor> colorsList = new ArrayList<>(ProductSkusKt.getAvailableColors(productItem));
            List<String> sizesList = new ArrayList<>(ProductSkusKt.getAvailableSizes(productItem));

            colorOptions.setValue(colorsList);
            sizeOptions.setValue(sizesList);

            if (!colorsList.isEmpty()) {
                onColorChanged(productItem, colorsList.get(0));
            }

            if (sizesList.size() == 1 && ProductSkusKt.isNoSizeValue(sizesList.get(0))) {
                // Passing 1 as previousSize means a repeated apply of the same no-size value keeps
                // it selected rather than clearing it.
                onSizeSelected(productItem, sizesList.get(0), 1);
            }

            // A default SKU is chosen only when neither list has entries and there is no attribute
            // tree. The unboxing of attributesAvailable has a value because both branches above
            // set it.
            if (colorsList.isEmpty() && sizesList.isEmpty() && !attributesAvailable.getValue()) {
                selectDefaultSku(productItem);
            }

            outOfStock.setValue(false);

            // refreshSkuSelection does nothing unless a size label is already set, for example by
            // the no-size selection above.
            refreshSkuSelection(productItem, selectedSizeLabel.getValue());
        } else {
            outOfStock.setValue(true);
        }
    }

    /**
     * Expects at least three attribute groups in the order color, size, weight. Fewer throw
     * IndexOutOfBoundsException. Every value in each group becomes one node, and the master lists
     * are cleared first so that a reload does not append to the previous product's nodes.
     */
    private void buildAttributeNodes(List<PCFAllAttributes> attributes) {
        clearAttributeNodes();
        List<PCFAttributeNode> productColorNodes = new ArrayList<>();
        PCFAllAttributes colorAttributes = attributes.get(0);
        for (PCFAllAttributesValue value : colorAttributes.getValues()) {
            productColorNodes.add(PCFAttributeNode.createInstanceWith(AttributeNodeLevel.COLOR, colorAttributes.getName(), value));
        }
        colorNodes.addAll(productColorNodes);
        colorNodeOptions.setValue(productColorNodes);

        List<PCFAttributeNode> productSizeNodes = new ArrayList<>();
        PCFAllAttributes sizeAttributes = attributes.get(1);
        for (PCFAllAttributesValue value : sizeAttributes.getValues()) {
            productSizeNodes.add(PCFAttributeNode.createInstanceWith(AttributeNodeLevel.SIZE, sizeAttributes.getName(), value));
        }
        sizeNodes.addAll(productSizeNodes);
        sizeNodeOptions.setValue(productSizeNodes);

        List<PCFAttributeNode> productWeightNodes = new ArrayList<>();
        PCFAllAttributes weightAttributes = attributes.get(2);
        for (PCFAllAttributesValue value : weightAttributes.getValues()) {
            productWeightNodes.add(PCFAttributeNode.createInstanceWith(AttributeNodeLevel.WEIGHT, weightAttributes.getName(), value));
        }
        weightNodes.addAll(productWeightNodes);
        weightNodeOptions.setValue(productWeightNodes);
    }

    /**
     * Threads the available SKUs into the color nodes as a tree, reading SKU attributes 0, 1 and 2
     * as color, size and weight. Example: SKUs (Red, M, 1), (Red, M, 2) and (Red, L, 1) give Red
     * the children M and L, M the weights 1 and 2, and L the weight 1. A repeated weight under the
     * same size adds no node, so the first SKU keeps its id.
     */
    private void buildSkuNodes(List<PCFSku> skus) {

        List<PCFAttributeNode> colorNodeOptionsList = colorNodeOptions.getValue();

        for (PCFSku sku : ProductAttributeHelper.filterAvailableSkus(skus)) {
            List<PCFAttribute> attributes = sku.getAttributes();
            PCFAttributeNode colorNode;
            PCFAttributeNode sizeNode;

            // Match color first
            PCFAttribute matchedAttribute = attributes.get(0);
            colorNode = null;
            if (ProductAttributeHelper.hasAttributeValue(colorNodeOptionsList, matchedAttribute.getValue())) {
                colorNode = ProductAttributeHelper.findNodeByAttributeValue(colorNodeOptionsList, matchedAttribute.getValue());
                // Replaces the node's value with the SKU's attribute value object that
                // hasAttributeValue just matched.
                colorNode.setValue(matchedAttribute.getValue());
            }

            // Find or create the size node
            matchedAttribute = attributes.get(1);
            // A size is reused only when it already hangs under the matched color. Otherwise a new
            // size node carrying this SKU is created.
            if (colorNode != null && ProductAttributeHelper.hasAttributeValue(colorNode.getChildren(), matchedAttribute.getValue())) {
                sizeNode = ProductAttributeHelper.findNodeByAttributeValue(colorNode.getChildren(), matchedAttribute.getValue());
            } else {
                sizeNode = PCFAttributeNode.createInstanceWithSku(AttributeNodeLevel.SIZE, matchedAttribute.getName(), matchedAttribute.getValue(), sku);

                List<PCFAttributeNode> newSizeNodes = new ArrayList<>();
                newSizeNodes.add(sizeNode);

                // When the SKU's color matched no color node, the new size node is attached
                // nowhere, so its weights do not appear in the tree.
                if (colorNode != null) {
                    if (colorNode.getChildren() != null) {
                        colorNode.getChildren().addAll(newSizeNodes);
                    } else {
                        colorNode.setChildren(newSizeNodes);
                    }
                }
            }

            // Build the weight node
            matchedAttribute = attributes.get(2);
            // A weight node is added under the size only once per value. It carries the SKU, and
            // selection later reads its SKU id from it.
            if (!ProductAttributeHelper.hasAttributeValue(sizeNode.getChildren(), matchedAttribute.getValue())) {
                List<PCFAttributeNode> newWeightNodes = new ArrayList<>();
                newWeightNodes.add(PCFAttributeNode.createInstanceWithSku(AttributeNodeLevel.WEIGHT, matchedAttribute.getName(),
                        matchedAttribute.getValue(), sku));

                if (sizeNode.getChildren() != null) {
                    sizeNode.getChildren().addAll(newWeightNodes);
                } else {
                    sizeNode.setChildren(newWeightNodes);
                }
            }
        }

        // The nodes were changed in place inside the list from colorNodeOptions. Refilling the
        // master list and setting the LiveData again keeps both in the same order and notifies
        // observers of the new children.
        colorNodes.clear();
        colorNodes.addAll(colorNodeOptionsList);
        colorNodeOptions.setValue(colorNodeOptionsList);
    }

    /**
     * Walks colors in order and stops at the first color that has a size with an available weight.
     * It marks that color selected, copies its size children onto the flat size list and marks
     * those sizes available. Example: if Red's only size M has no available weight but Blue's L
     * does, Blue is selected and the size entry L gets Blue's weights. If no weight is available
     * anywhere, nothing is selected. No size or weight is selected here.
     */
    private void selectFirstAvailable() {
        List<PCFAttributeNode> availableColorNodes = ProductAttributeHelper.copyNodes(colorNodeOptions.getValue());
        List<PCFAttributeNode> availableSizeNodes = ProductAttributeHelper.copyNodes(sizeNodes);

        colorLoop:
        for (PCFAttributeNode colorNode : availableColorNodes) {

            List<PCFAttributeNode> subNodes = colorNode.getChildren();

            if (subNodes == null || subNodes.isEmpty()) {
                continue;
            }

            for (PCFAttributeNode sizeNode : subNodes) {
                // This local list is the size node's children, not the weightNodes field.
                List<PCFAttributeNode> weightNodes = sizeNode.getChildren();
                if (weightNodes == null || weightNodes.isEmpty()) {
                    continue;
                }
                for (PCFAttributeNode weightNode : weightNodes) {
                    if (weightNode.isAvailable()) {
                        colorNode.setSelected(true);

                        if (defaultColorNode == null) {
                            defaultColorNode = colorNode;
                        }

                        selectedColorNode.setValue(colorNode);
                        colorNodeOptions.setValue(availableColorNodes);

                        for (PCFAttributeNode node : availableSizeNodes) {
                            for (PCFAttributeNode subNode : subNodes) {
                                // Sizes are matched by label only. A size the color lacks keeps
                                // the children and availability it was copied with.
                                if (node.getValue().getLabel().equals(subNode.getValue().getLabel())) {
                                    node.setChildren(subNode.getChildren());
                                    node.setAvailable(true);
                                }
                            }
                        }

                        sizeNodeOptions.setValue(availableSizeNodes);

                        break colorLoop;
                    }
                }
            }
        }
    }

    /**
     * Only the master lists are cleared. The option LiveData keep their old values until
     * buildAttributeNodes overwrites them.
     */
    private void clearAttributeNodes() {
        colorNodes.clear();
        sizeNodes.clear();
        weightNodes.clear();
    }

    /**
     * Reapplies a selection onto a freshly built tree. The color comes from the user's pick, then
     * the default, then the current selection, each looked up by value in the new options. When
     * none is found but a size or weight is still selected, the first color node is used, which
     * throws if the product has no colors. With no color, size or weight at all, nothing changes,
     * because applyColorSelection ignores null.
     */
    private void restoreSelectedNodes() {
        PCFAttributeNode cNode = null;
        if (userColorNode != null) {
            cNode = ProductAttributeHelper.findNodeByAttributeValue(colorNodeOptions.getValue(), userColorNode.getValue());
        } else if (defaultColorNode != null) {
            cNode = ProductAttributeHelper.findNodeByAttributeValue(colorNodeOptions.getValue(), defaultColorNode.getValue());
        } else if (selectedColorNode.getValue() != null) {
            cNode = selectedColorNode.getValue();
        }

        if (cNode == null) {
            if (selectedSizeNode.getValue() != null || selectedWeightNode.getValue() != null) {
                cNode = colorNodes.get(0);
            }
        }

        applyColorSelection(cNode);

        if (selectedSizeNode.getValue() != null) {
            PCFAttributeNode sNode = null;
            // Looks the size up among the color's children so the node used carries that color's
            // weights. If it is absent there, the old node is reused.
            if (ProductAttributeHelper.hasAttributeValue(cNode.getChildren(), selectedSizeNode.getValue().getValue())) {
                sNode = ProductAttributeHelper.findNodeByAttributeValue(cNode.getChildren(), selectedSizeNode.getValue().getValue());
            } else {
                sNode = selectedSizeNode.getValue();
            }

            applySizeSelection(sNode);
        }

        if (selectedWeightNode.getValue() != null) {
            PCFAttributeNode wNode;

            // selectedSizeNode already holds the node that applySizeSelection just set, so the
            // weight is searched under the newly selected size.
            if (selectedSizeNode.getValue() != null && selectedSizeNode.getValue().getChildren() != null
                    && ProductAttributeHelper.hasAttributeValue(selectedSizeNode.getValue().getChildren(), selectedWeightNode.getValue().getValue())) {
                wNode = ProductAttributeHelper.findNodeByAttributeValue(selectedSizeNode.getValue().getChildren(), selectedWeightNode.getValue().getValue());
            } else {
                wNode = selectedWeightNode.getValue();
            }

            applyWeightSelection(wNode);
        }
    }

    /**
     * Same updates as selectColor, but it ignores null, keeps the selected size and weight, does
     * not record userColorNode, and stores the matching copy. If the color has no children, every
     * size and weight is marked unavailable. Otherwise each size present under the color takes
     * that child's weights and becomes available.
     */
    private void applyColorSelection(PCFAttributeNode currentColorNode) {
        if (currentColorNode != null) {
            List<PCFAttributeNode> colorNodesCopy = ProductAttributeHelper.copyNodes(colorNodes);
            List<PCFAttributeNode> sizeNodesCopy = ProductAttributeHelper.copyNodes(sizeNodes);
            List<PCFAttributeNode> weightNodesCopy = ProductAttributeHelper.copyNodes(weightNodes);
            for (PCFAttributeNode colorNode : colorNodesCopy) {
                if (colorNode.getValue().getLabel().equals(currentColorNode.getValue().getLabel())) {
                    colorNode.setSelected(true);
                    selectedColorNode.setValue(colorNode);

                    if (colorNode.getChildren() == null) {
                        for (PCFAttributeNode sNode : sizeNodesCopy) {
                            sNode.setAvailable(false);
                        }

                        for (PCFAttributeNode wNode : weightNodesCopy) {
                            wNode.setAvailable(false);
                        }

                        weightNodeOptions.setValue(weightNodesCopy);
                    } else {
                        for (PCFAttributeNode sNode : sizeNodesCopy) {
                            for (PCFAttributeNode cNode : colorNode.getChildren()) {
                                if (sNode.getValue().getLabel().equals(cNode.getValue().getLabel())) {
                                    sNode.setChildren(cNode.getChildren());
                                    sNode.setAvailable(true);
                                }
                                // This clears the selected flag on every size, but only when the
                                // color has at least one child.
                                sNode.setSelected(false);
                            }
                        }
                    }
                    // Rebinds to the matched copy so that the check below reads the copy's
                    // children.
                    currentColorNode = colorNode;
                } else {
                    colorNode.setSelected(false);
                }
            }

            colorNodeOptions.setValue(colorNodesCopy);
            sizeNodeOptions.setValue(sizeNodesCopy);

            // With children, the untouched master weight list is offered. Without children, the
            // all-unavailable copies set above are offered again.
            if (currentColorNode.getChildren() != null) {
                weightNodeOptions.setValue(weightNodes);
            } else {
                weightNodeOptions.setValue(weightNodesCopy);
            }
        }
    }

    /**
     * A size is marked available only when the selected color has a child with the same value, and
     * no size is available without a selected color. currentSizeNode must not be null. Unlike
     * selectSize, this keeps the weight and SKU selection and does not signal skuCleared.
     */
    private void applySizeSelection(PCFAttributeNode currentSizeNode) {
        List<PCFAttributeNode> sizeNodesCopy = ProductAttributeHelper.copyNodes(sizeNodeOptions.getValue());
        List<PCFAttributeNode> weightNodesCopy = ProductAttributeHelper.copyNodes(weightNodes);
        PCFAttributeNode currentColorNode = selectedColorNode.getValue();
        for (PCFAttributeNode sNode : sizeNodesCopy) {
            if (currentColorNode == null) {
                sNode.setAvailable(false);
            } else {

                boolean sizeAvailable = ProductAttributeHelper.hasAttributeValue(currentColorNode.getChildren(), sNode.getValue());

                sNode.setAvailable(sizeAvailable);
            }

            if (sNode.getValue().getLabel().equals(currentSizeNode.getValue().getLabel())) {
                sNode.setSelected(true);
                selectedSizeNode.setValue(sNode);

                if (sNode.getChildren() == null) {
                    for (PCFAttributeNode wNode : weightNodesCopy) {
                        wNode.setAvailable(false);
                    }
                } else {
                    for (PCFAttributeNode wNode : weightNodesCopy) {
                        // The first child whose label matches gives the weight its SKU id, marks
                        // it available and ends the scan. A weight with no matching child is
                        // marked unavailable.
                        for (PCFAttributeNode node : sNode.getChildren()) {
                            if (wNode.getValue().getLabel().equals(node.getValue().getLabel())) {
                                wNode.setAvailable(true);
                                wNode.setSkuId(node.getSkuId());
                                break;
                            } else {
                                wNode.setAvailable(false);
                            }
                        }
                    }
                }

                currentSizeNode = sNode;
            } else {
                sNode.setSelected(false);
            }
        }

        sizeNodeOptions.setValue(sizeNodesCopy);
        weightNodeOptions.setValue(weightNodesCopy);
    }

    /**
     * Selects the weight by label. A size stays available only if its children contain that
     * weight. Example: for weight 2, size M with weights [1, 2] stays available and size L with
     * [1] does not. The SKU is then found by the SKU id of the node passed in and written to both
     * SKU LiveData, so productData must be set.
     */
    private void applyWeightSelection(PCFAttributeNode weightNode) {
        List<PCFAttributeNode> weightNodesCopy = ProductAttributeHelper.copyNodes(weightNodeOptions.getValue());
        for (PCFAttributeNode wNode : weightNodesCopy) {
            if (wNode.getValue().getLabel().equals(weightNode.getValue().getLabel())) {
                wNode.setSelected(true);
                selectedWeightNode.setValue(wNode);
            } else {
                wNode.setSelected(false);
            }
        }

        weightNodeOptions.setValue(weightNodesCopy);

        List<PCFAttributeNode> sizeNodesCopy = ProductAttributeHelper.copyNodes(sizeNodeOptions.getValue());

        for (PCFAttributeNode sNode : sizeNodesCopy) {
            boolean sizeSelected = ProductAttributeHelper.hasAttributeValue(sNode.getChildren(), weightNode.getValue());

            sNode.setAvailable(sizeSelected);
        }

        sizeNodeOptions.setValue(sizeNodesCopy);

        List<PCFSku> skus = productData.getValue().getSkus();
        PCFSku sku = ProductAttributeHelper.findSkuById(skus, weightNode.getSkuId());
        currentSku.setValue(sku);
        selectedSku.setValue(sku);
    }

    /**
     * Tapping the current color again does nothing. A new color clears the selected size and
     * weight but not the SKUs. It stores the node passed in, not the copy, and reads availability
     * from that node's children, so the caller must pass a node from the built tree.
     */
    public void selectColor(PCFAttributeNode node) {

        final PCFAttributeNode currentColorNode = selectedColorNode.getValue();

        if (currentColorNode != null && currentColorNode.getValue().getLabel().equals(node.getValue().getLabel())) {
            return;
        }

        // Store color selection from user
        userColorNode = node;

        List<PCFAttributeNode> colorNodesCopy = ProductAttributeHelper.copyNodes(colorNodes);
        List<PCFAttributeNode> sizeNodesCopy = ProductAttributeHelper.copyNodes(sizeNodes);
        List<PCFAttributeNode> weightNodesCopy = ProductAttributeHelper.copyNodes(weightNodes);
        for (PCFAttributeNode colorNode : colorNodesCopy) {

            if (colorNode.getValue().getLabel().equals(node.getValue().getLabel())) {
                colorNode.setSelected(true);
                selectedColorNode.setValue(node);
                selectedSizeNode.setValue(null);
                selectedWeightNode.setValue(null);

                if (node.getChildren() == null) {
                    for (PCFAttributeNode sNode : sizeNodesCopy) {
                        sNode.setAvailable(false);
                    }

                    for (PCFAttributeNode wNode : weightNodesCopy) {
                        wNode.setAvailable(false);
                    }

                    weightNodeOptions.setValue(weightNodesCopy);
                } else {
                    for (PCFAttributeNode sNode : sizeNodesCopy) {
                        for (PCFAttributeNode cNode : node.getChildren()) {
                            if (sNode.getValue().getLabel().equals(cNode.getValue().getLabel())) {
                                sNode.setChildren(cNode.getChildren());
                                sNode.setAvailable(true);
                            }
                            sNode.setSelected(false);
                        }
                    }
                }

            } else {
                colorNode.setSelected(false);
            }

        }

        colorNodeOptions.setValue(colorNodesCopy);
        sizeNodeOptions.setValue(sizeNodesCopy);

        if (node.getChildren() != null) {
            weightNodeOptions.setValue(weightNodes);
        } else {
            weightNodeOptions.setValue(weightNodesCopy);
        }
    }

    /**
     * Tapping the current size again does nothing. With useSkuLookup on, the node is swapped for
     * the matching entry in the current options, so its children are the ones the last color
     * selection copied there. A weight ends up available exactly when some child of the size has
     * its label, and it then takes that child's SKU id. With an empty children list, a weight
     * keeps the flag it was copied with.
     */
    public void selectSize(PCFAttributeNode node) {

        final PCFAttributeNode currentSizeNode = selectedSizeNode.getValue();

        if (currentSizeNode != null && currentSizeNode.getValue().getLabel().equals(node.getValue().getLabel())) {
            return;
        }

        List<PCFAttributeNode> sizeNodesCopy = ProductAttributeHelper.copyNodes(sizeNodeOptions.getValue());

        // Resolve the node from the current size options
        if (useSkuLookup) {
            node = ProductAttributeHelper.findNodeByAttributeValue(sizeNodesCopy, node.getValue());
        }

        List<PCFAttributeNode> weightNodesCopy = ProductAttributeHelper.copyNodes(weightNodes);
        PCFAttributeNode currentColorNode = selectedColorNode.getValue();
        for (PCFAttributeNode sNode : sizeNodesCopy) {

            if (currentColorNode == null) {
                sNode.setAvailable(false);
            } else {

                boolean sizeAvailable = ProductAttributeHelper.hasAttributeValue(currentColorNode.getChildren(), sNode.getValue());

                sNode.setAvailable(sizeAvailable);
            }

            if (sNode.getValue().getLabel().equals(node.getValue().getLabel())) {
                sNode.setSelected(true);
                selectedSizeNode.setValue(sNode);

                // Reset the weight and sku unless skuFromSwatch is set
                if (!skuFromSwatch) {
                    selectedWeightNode.setValue(null);
                    currentSku.setValue(null);
                    selectedSku.setValue(null);
                }

                if (node.getChildren() == null) {
                    for (PCFAttributeNode wNode : weightNodesCopy) {
                        wNode.setAvailable(false);
                    }
                } else {
                    for (PCFAttributeNode wNode : weightNodesCopy) {
                        for (PCFAttributeNode cNode : node.getChildren()) {
                            if (wNode.getValue().getLabel().equals(cNode.getValue().getLabel())) {
                                wNode.setAvailable(true);
                                wNode.setSkuId(cNode.getSkuId());

                                // With skuFromSwatch, the weight whose label equals the previous
                                // weight's is reselected, and its SKU is resolved from productData
                                // under the new size.
                                if (skuFromSwatch
                                        && selectedWeightNode.getValue() != null
                                        && wNode.getValue().getLabel().equals(selectedWeightNode.getValue().getValue().getLabel())) {
                                    wNode.setSelected(true);
                                    PCFSku sku = ProductAttributeHelper.findSkuById(productData.getValue().getSkus(), cNode.getSkuId());
                                    currentSku.setValue(sku);
                                    selectedSku.setValue(sku);
                                }

                                break;
                            } else {
                                wNode.setAvailable(false);
                            }
                        }
                    }
                }

            } else {
                sNode.setSelected(false);
            }
        }

        // Signalled on every size change that gets past the early return, whether or not a SKU was
        // kept.
        skuCleared.setValue(true);

        sizeNodeOptions.setValue(sizeNodesCopy);
        weightNodeOptions.setValue(weightNodesCopy);
    }

    /**
     * Tapping the current weight again does nothing. It stores the passed or looked-up node rather
     * than the copy, then limits the sizes to those whose children contain the weight. With
     * useSkuLookup on, the SKUs are left untouched, and updateSelectedSku is the method here that
     * sets both directly.
     */
    public void selectWeight(PCFAttributeNode node) {

        final PCFAttributeNode currentWeightNode = selectedWeightNode.getValue();

        if (currentWeightNode != null && currentWeightNode.getValue().getLabel().equals(node.getValue().getLabel())) {
            return;
        }

        List<PCFAttributeNode> weightNodesCopy = ProductAttributeHelper.copyNodes(weightNodeOptions.getValue());

        // Resolve the node from the current weight options
        if (useSkuLookup) {
            node = ProductAttributeHelper.findNodeByAttributeValue(weightNodesCopy, node.getValue());
        }

        for (PCFAttributeNode wNode : weightNodesCopy) {
            if (wNode.getValue().getLabel().equals(node.getValue().getLabel())) {
                wNode.setSelected(true);
                selectedWeightNode.setValue(node);
            } else {
                wNode.setSelected(false);
            }
        }

        weightNodeOptions.setValue(weightNodesCopy);

        List<PCFAttributeNode> sizeNodesCopy = ProductAttributeHelper.copyNodes(sizeNodeOptions.getValue());

        for (PCFAttributeNode sNode : sizeNodesCopy) {
            boolean sizeSelected = ProductAttributeHelper.hasAttributeValue(sNode.getChildren(), node.getValue());

            sNode.setAvailable(sizeSelected);
        }

        sizeNodeOptions.setValue(sizeNodesCopy);

        if (!useSkuLookup) {
            List<PCFSku> skus = productData.getValue().getSkus();
            PCFSku sku = ProductAttributeHelper.findSkuById(skus, node.getSkuId());
            currentSku.setValue(sku);
            selectedSku.setValue(sku);
        }
    }

    /**
     * The parameter receives the master or product id from the load methods. Only the first
     * included product's statistics are used, both values are left as they were when no statistics
     * come back, and a failure is only logged.
     */
    void loadBazaarVoiceRating(String sku) {

        final ReviewsRequest query =
                new ReviewsRequest.Builder(sku, 24, 0)
                        .addIncludeContent(ReviewIncludeType.PRODUCTS)
                        .build();

        reviewService.prepareCall(query).loadAsync(new ConversationsDisplayCallback<ReviewResponse>() {
            @Override
            public void onSuccess(ReviewResponse reviews) {
                if (reviews.getIncludes() != null && !reviews.getIncludes().getProducts().isEmpty()) {
                    Product product = reviews.getIncludes().getProducts().get(0);
                    ReviewStatistics stats = product.getReviewStatistics();
                    if (stats != null) {
                        rating.setValue(stats.getAverageOverallRating());
                        reviewCount.setValue(stats.getTotalReviewCount());
                    }
                }
            }

            @Override
            public void onFailure(BazaarException error) {
                timber.log.Timber.e(error, "BazaarVoice error");
            }
        });
    }

    /**
     * Loads by SKU id into selectedProduct and recomputes outOfStock from that product alone. The
     * tree, option lists and productData stay as they are. It shares productDisposable, so it is
     * skipped while any product load is pending.
     */
    void loadProductBySku(PCFSku sku) {
        if (!RxUtils.isNotDisposed(productDisposable)) {
            loading.setValue(true);
            productDisposable = productRepository.getProductByStyle(sku.getId(), userManager.getAccessToken())
                    .doOnEvent((product, throwable) -> onSkuLoadError(product, throwable))
                    .compose(SingleSchedulers.AppSchedulers.getTransformer())
                    .subscribe(this::onProductLoaded, errorEvent::setValue);
        }
    }

    private void onSkuLoadError(TorvolioProduct product, Throwable throwable) throws Exception {
        loading.postValue(false);
    }

    private void onProductLoaded(TorvolioProduct product) throws Exception {
        selectedProduct.setValue(product);
        outOfStock.setValue(ProductSkusKt.isAllUnavailable(product));
    }

    /**
     * Same as loadProductBySku but also passes a style id to getProduct.
     */
    void loadProductBySkuAndStyle(PCFSku sku, String styleId) {
        if (!RxUtils.isNotDisposed(productDisposable)) {
            loading.setValue(true);

            productDisposable = productRepository.getProduct(sku.getId(), styleId, userManager.getAccessToken())
                    .doOnEvent((product, throwable) -> onSkuStyledProductLoadError(product, throwable))
                    .compose(SingleSchedulers.AppSchedulers.getTransformer())
                    .subscribe(this::onStyledProductLoaded, errorEvent::setValue);
        }
    }

    private void onSkuStyledProductLoadError(TorvolioProduct product, Throwable throwable) throws Exception {
        loading.postValue(false);
    }

    private void onStyledProductLoaded(TorvolioProduct product) throws Exception {
        selectedProduct.setValue(product);
        outOfStock.setValue(ProductSkusKt.isAllUnavailable(product));
    }

    /**
     * The tracker fills socialProof and drives the shared loading flag itself.
     */
    public void loadSocialProof(String productId) {
        shareService.loadSingleProductSocialProof(productId, loading, socialProof);
    }

    /**
     * Reports a product view, and only for products with a master id. Null category ids are sent
     * as an empty list, and the image is the first large product image. The outcome lands in
     * submitResult.
     */
    public void trackProductAdd(TorvolioProduct product, String sessionId) {
        if (product.getMasterId() != null) {
            shareService.trackProductView(sessionId,
                    product.getMasterId(),
                    product.getName(),
                    product.getCategoryIds() != null ? product.getCategoryIds() : new ArrayList<>(),
                    ProductImages.imageUrlAt(product, 0, "large"),
                    product.getPrice(),
                    submitResult);
        }
    }

    /**
     * An unset quantity is sent as 1. Example: setQuantity(3) sends 3, and no call sends 1. A null
     * product id sends nothing.
     */
    public void trackAddQuantity(String productId, String sessionId) {
        if (productId != null) {
            shareService.addToCart(sessionId, productId, quantity.getValue() != null ? quantity.getValue() : 1, submitResult);
        }
    }

    /**
     * With no size and no color given, findBestSku picks from all SKUs. A null result keeps
     * whatever SKU was selected before.
     */
    private void selectDefaultSku(TorvolioProduct product) {
        PCFSku defaultSku = ProductSkusKt.findBestSku(product, null, null);
        if (defaultSku != null) {
            selectedSku.setValue(defaultSku);
        }
    }

    /**
     * Needs selectedSku set. The quantity is passed as stored and may be null.
     */
    public void addSkuToCart(String sessionId) {
        cartRepository.addSkuToCart(loading, errorEvent, sessionId, selectedSku.getValue().getId(), quantity.getValue());
    }

    /**
     * Colors are compared by id ignoring case, so the same color again changes nothing. A new
     * color narrows the size list to that color and picks the best SKU for the current size label,
     * which may be null.
     */
    void onColorChanged(TorvolioProduct product, PCFColor color) {
        if (selectedColor.getValue() == null || !color.getId().equalsIgnoreCase(selectedColor.getValue().getId())) {
            selectedColor.setValue(color);
            sizeOptions.setValue(new ArrayList<>(ProductSkusKt.getAvailableSizesForColor(product, color)));
            selectedSku.setValue(ProductSkusKt.findBestSku(product, selectedSizeLabel.getValue(), color));
        }
    }

    /**
     * Example: with "M" selected, a tap on "m" matches ignoring case and clears the size and both
     * SKUs, shows all colors and signals skuCleared. A tap on "L" narrows colors to L, sets
     * selectedSku from L and the current color, and sets currentSku from L alone.
     */
    void toggleSize(TorvolioProduct product, String size) {
        if (selectedSizeLabel.getValue() != null && size.equalsIgnoreCase(selectedSizeLabel.getValue())) {
            // User clicked selected size, switch to color table only
            selectedSizeLabel.setValue(null);
            selectedSku.setValue(null);
            currentSku.setValue(null);
            colorOptions.setValue(new ArrayList<>(ProductSkusKt.getAvailableColorsForSize(product, null)));
            skuCleared.setValue(true);
        } else {
            selectedSizeLabel.setValue(size);
            colorOptions.setValue(new ArrayList<>(ProductSkusKt.getAvailableColorsForSize(product, size)));
            selectedSku.setValue(ProductSkusKt.findBestSku(product, size, selectedColor.getValue()));
            currentSku.setValue(ProductSkusKt.findSkuBySize(product, size));
        }
    }

    /**
     * Like toggleSize but it never touches currentSku. A repeat of the selected size clears only
     * when previousSize is not 1, which is why applyProduct passes 1.
     */
    void onSizeSelected(TorvolioProduct product, String size, int previousSize) {
        // Check if user selected the same size again or deselected the size
        if (selectedSizeLabel.getValue() != null && size.equalsIgnoreCase(selectedSizeLabel.getValue())) {
            if (previousSize != 1) {
                // User clicked selected size, switch to color table only
                selectedSizeLabel.setValue(null);
                selectedSku.setValue(null);
                colorOptions.setValue(new ArrayList<>(ProductSkusKt.getAvailableColorsForSize(product, null)));
                skuCleared.setValue(true);
            }
        } else {
            selectedSizeLabel.setValue(size);
            colorOptions.setValue(new ArrayList<>(ProductSkusKt.getAvailableColorsForSize(product, size)));
            selectedSku.setValue(ProductSkusKt.findBestSku(product, size, selectedColor.getValue()));
        }
    }

    /**
     * Acts only when a size label is already set, re-deriving the colors and the best SKU for the
     * given size. Exceptions are logged and not sent to errorEvent.
     */
    void refreshSkuSelection(TorvolioProduct product, String size) {
        try {
            if (selectedSizeLabel.getValue() != null) {
                selectedSizeLabel.setValue(size);
                colorOptions.setValue(new ArrayList<>(ProductSkusKt.getAvailableColorsForSize(product, size)));
                selectedSku.setValue(ProductSkusKt.findBestSku(product, size, selectedColor.getValue()));
            }
        } catch (Exception e) {
            timber.log.Timber.e(e, "Error on updateSkuSwitch.");
        }
    }

    void setQuantity(int count) {
        quantity.setValue(count);
    }

    /**
     * Needs productData set. It looks at all colors, not only available ones.
     */
    boolean hasColorOptions() {
        return !ProductSkusKt.getAllColors(productData.getValue()).isEmpty();
    }

    /**
     * False when the product has no sizes, or exactly one size that SizeFlagCheckKt says is not
     * selectable. Example: two sizes give true, and a single non-selectable size gives false.
     */
    boolean needsSizeSelection() {
        Set<String> allSizes = ProductSkusKt.getAllSizes(productData.getValue());
        return !allSizes.isEmpty() && !isOneSizeOnly(allSizes);
    }

    private boolean isOneSizeOnly(Set<String> allSizes) {
        // With the size already checked to be 1, toArray()[0] is that one element.
        return allSizes.size() == 1 && !SizeFlagCheckKt.isSizeSelectable((String) allSizes.toArray()[0]);
    }

    /**
     * The tracking fields come from setTrackingContext and are null until it runs.
     */
    private AddToCartItem buildCartItem(String masterId, String skuId, int qty) {
        AddToCartProduct addToCartProduct = new AddToCartProduct(masterId, false);
        AddToCartSku addToCartSku = new AddToCartSku(skuId);
        return new AddToCartItem(addToCartProduct, new ArrayList<>(),
                qty, addToCartSku, userManager.getAccessToken(),
                sessionId.getValue(), olapicEnabled.getValue(), stylisticsEnabled.getValue());
    }

    private AddToCartRequest buildCartRequest(TorvolioProduct product, String skuId, int qty) {
        // The product's id is passed where buildCartItem expects the master id.
        AddToCartItem addToCartItem = buildCartItem(product.getId(), skuId, qty);

        List<AddToCartItem> addToCartItems = new ArrayList<>();
        addToCartItems.add(addToCartItem);

        return new AddToCartRequest(addToCartItems, buildAnalytics(product));
    }

    private AddToBuyNowCartRequest buildBuyNowRequest(TorvolioProduct product, String skuId, int qty) {
        List<AddToCartItem> addToCartItems = new ArrayList<>();
        AddToCartItem addToCartItem = buildCartItem(product.getId(), skuId, qty);
        addToCartItems.add(addToCartItem);
        return new AddToBuyNowCartRequest(addToCartItems, userManager.getShippingAddressId(),
                userManager.getBillingAddressId(), userManager.getPaymentMethodId(), buildAnalytics(product));
    }

    private AddToBopisCartItem buildBopisItem(String masterId, String skuId, int qty) {
        AddToCartProduct addToCartProduct = new AddToCartProduct(masterId, false);
        AddToCartSku addToCartSku = new AddToCartSku(skuId);
        return new AddToBopisCartItem(addToCartProduct, new ArrayList<>(),
                qty, addToCartSku, userManager.getAccessToken(),
                true, sessionId.getValue(), olapicEnabled.getValue(), stylisticsEnabled.getValue());
    }

    private AddToBopisCartRequest buildBopisRequest(TorvolioProduct product, String skuId, int qty) {
        AddToBopisCartItem addToCartItem = buildBopisItem(product.getId(), skuId, qty);

        List<AddToBopisCartItem> addToCartItems = new ArrayList<>();
        addToCartItems.add(addToCartItem);

        // When no preferred store is saved, an empty string is sent as the store id.
        return new AddToBopisCartRequest(addToCartItems,
                userManager.getPreferredStore() != null ? userManager.getPreferredStore().getId() : "",
                buildAnalytics(product));
    }

    private AnalyticsRequest buildAnalytics(TorvolioProduct product) {
        // Category and subcategory come from setTrackingContext, and department numbers come from
        // the product.
        return new AnalyticsRequest(analyticsCategory.getValue(), analyticsSubCategory.getValue(), product.getDeptNumber(), product.getSubDeptNumber());
    }

    /**
     * Has its own disposable but shares the loading flag with the product loads, so either request
     * clearing it hides the indicator.
     */
    public void loadSimilarProducts(String productId) {
        if (!RxUtils.isNotDisposed(similarProductsDisposable)) {
            loading.setValue(true);

            similarProductsDisposable = productRepository.getShopSimilarById(productId)
                    .doOnEvent((results, throwable) -> onSimilarLoadError(results, throwable))
                    .compose(SingleSchedulers.AppSchedulers.getTransformer())
                    .subscribe(this::onSimilarLoaded, errorEvent::setValue);
        }
    }

    private void onSimilarLoadError(ShopSimilarById results, Throwable throwable) throws Exception {
        loading.postValue(false);
    }

    private void onSimilarLoaded(ShopSimilarById results) throws Exception {
        // An empty or null result keeps the previously published list.
        if (results != null && !results.getProducts().isEmpty()) {
            similarProducts.setValue(results.getProducts());
        }
    }

    void addToWishList(String productId) {
        // The quantity sent is always 1. The repository fills wishList, loading and errorEvent.
        AddToWishListRequest request = new AddToWishListRequest(productId, 1);
        wishListRepository.addToWishList(request, loading, wishList, errorEvent);
    }

    void loadWishLists(String productId) {
        wishListRepository.loadWishLists(productId, loading, wishLists, errorEvent);
    }

    SingleErrorLiveEvent getCartProgress() {
        return cartRepository.getProgress();
    }

    LiveData<Boolean> getWishListProgress() {
        return wishListRepository.getProgress();
    }

    /**
     * Writes the first large product image as a JPEG at quality 100 to share/share.jpg under
     * filesDir, removing any earlier file first, so every call reuses one path. The File is
     * published only after a successful write, and an IOException goes to errorEvent. A failed
     * image load only clears loading.
     */
    void shareProductImage(TorvolioProduct torvolioProduct, File filesDir) {
        loading.setValue(true);

        String imageUrl = ProductImages.imageUrlAt(torvolioProduct, 0, "large");


        File dir = new File(filesDir, "share");
        dir.mkdirs();
        final File file = new File(dir, "share.jpg");

        if (file.exists()) {
            file.delete();
        }

        com.squareup.picasso.Target target = new com.squareup.picasso.Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                try {
                    file.createNewFile();

                    try (FileOutputStream fOut = new FileOutputStream(file)) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                        fOut.flush();
                    }

                    // The file is published only when writing it succeeded.
                    shareImageFile.setValue(file);
                } catch (IOException e) {
                    timber.log.Timber.e(e, "Error sharing product");
                    errorEvent.setValue(e);
                }

                loading.setValue(false);
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable drawable) {
                loading.setValue(false);
            }

            @Override
            public void onPrepareLoad(Drawable drawable) {
                // Empty on purpose.
            }
        };

        // Replacing the field on a new call lets the earlier target be collected.
        shareTarget = target;
        Picasso.get().load(imageUrl).into(target);
    }

    public void setRestoreSelection(boolean restoreSelection) {
        this.restoreSelection = restoreSelection;
    }

    /**
     * Each call returns a new LiveData. If the previous outfits request is still live, no request
     * starts and the returned LiveData never gets a value.
     */
    private LiveData<List<OutFit>> loadOutfits(String idOrRpc, String store) {
        final MutableLiveData<List<OutFit>> result = new MutableLiveData<>();
        if (!RxUtils.isNotDisposed(outfitsDisposable)) {
            outfitsDisposable = outfitRepository.getOutFitsForProduct(idOrRpc, store)
                    .compose(SingleSchedulers.AppSchedulers.getTransformer())
                    .subscribe(result::setValue, errorEvent::setValue);
        }
        return result;
    }

    MutableLiveData<androidx.core.util.Pair<String, String>> getOutfitQuery() {
        return outfitQuery;
    }

    LiveData<List<OutFit>> getOutfits() {
        // Each call builds a new switchMap, which loads only while it has an active observer and
        // reloads for every new query pair.
        return Transformations.switchMap(outfitQuery, this::loadOutfitsFromQuery);
    }

    private LiveData loadOutfitsFromQuery(androidx.core.util.Pair<String, String> outfitQuery) {
        return loadOutfits(outfitQuery.first, outfitQuery.second);
    }

    public void setUseSkuLookup(boolean useSkuLookup) {
        this.useSkuLookup = useSkuLookup;
    }

    /**
     * Sets both SKU LiveData at once. This is how a SKU gets chosen when selectWeight runs with
     * useSkuLookup on.
     */
    public void updateSelectedSku(PCFSku sku) {
        selectedSku.setValue(sku);
        currentSku.setValue(sku);
    }

    /**
     * The throwable must be an HttpException, or the cast throws. The result is true only when the
     * converted error body has a code equal to the constant below. A missing body or a conversion
     * failure leaves the code at 0 and gives false.
     */
    boolean isSkuUnavailableError(Throwable throwable) {
        HttpException httpException = (HttpException) throwable;
        ResponseBody errorBody = httpException.response().errorBody();
        ApiError apiError = null;
        int code = 0;
        if (errorBody != null) {
            try {
                apiError = errorConverter.convert(errorBody);
                code = apiError.getCode();
            } catch (IOException e) {
                timber.log.Timber.e(e, "Error converting http error.");
            } catch (Exception e) {
                timber.log.Timber.e(e, "Error converting http error.");
            }
        }
        return code == 13106;
    }

    /**
     * The two content provider flags exclude each other, and any other provider leaves both false.
     * These values feed every cart request built afterwards.
     */
    public void setTrackingContext(String sessionId, ContentProvider contentProvider,
                                   String category, String subCategory) {
        this.sessionId.setValue(sessionId);
        olapicEnabled.setValue(contentProvider == ContentProvider.OLAPIC);
        stylisticsEnabled.setValue(contentProvider == ContentProvider.STYLITICS);
        analyticsCategory.setValue(category);
        analyticsSubCategory.setValue(subCategory);
    }

    /**
     * Does nothing for a user who is not logged in. Otherwise the cart repository fills userInfo
     * and the two refresh flags.
     */
    void refreshUserData() {
        if (userManager.isLoggedIn()) {
            cartRepository.loadUserInfo(userInfo, refreshWishList, refreshUserInfo);
        }
    }

    /**
     * Writes only to the user store. The userInfo LiveData is not updated here.
     */
    public void updateUserInfo(UserInfo info) {
        userManager.setUserInfo(info);
    }

    public void refreshSession() {
        addressViewModel.refresh();
    }

    void observeAuth() {
        // Kept so it is disposed with the others, and guarded against repeat calls.
        if (!RxUtils.isNotDisposed(authStateDisposable)) {
            // postValue lets emissions arrive on whatever thread the auth scheduler transformer
            // delivers them.
            authStateDisposable = userManager.authState
                    .compose(ObservableSchedulers.AuthSchedulers.getTransformer())
                    .subscribe(loggedIn::postValue);
        }

        // Guest state changes feed sessionExpired, and errors on this stream are only logged.
        if (!RxUtils.isNotDisposed(authDisposable)) {
            authDisposable = userManager.guestState
                    .compose(ObservableSchedulers.AuthSchedulers.getTransformer())
                    .subscribe(sessionExpired::postValue, ProductDetailViewModel::logAuthError);
        }
    }

    private static void logAuthError(Throwable throwable) throws Exception {
        timber.log.Timber.e(throwable, "error getting auth.");
    }

    Boolean isUserSignedIn() {
        return userManager.isGuest();
    }
}
