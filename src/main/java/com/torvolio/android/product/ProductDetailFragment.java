/*
 * Shows one product and turns the user's taps into calls on ProductDetailViewModel. The static
 * factories store ids, preview products, fulfilment, size, store and title in the args Bundle;
 * onViewBound reads them back, binds a preview, gives each list its adapter, registers observers
 * and starts the loads. Each LiveData the view model exposes is observed and copied into the
 * binding, so the screen follows the view model's state. Click handlers read the loaded product
 * from getProduct() and do nothing until it is set, while adapter callbacks forward colour, size,
 * width, quantity and outfit choices to the view model.
 */
package com.torvolio.android.product;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.prolificinteractive.user.attributes.AttributeSelectListener;
import com.prolificinteractive.user.attributes.ButtonAttributeAdapter;
import com.prolificinteractive.user.attributes.ButtonSelectListener;
import com.prolificinteractive.user.attributes.CompositeAttributeAdapter;
import com.prolificinteractive.user.attributes.OptionAttributeAdapter;
import com.prolificinteractive.user.attributes.OptionSelectListener;
import com.prolificinteractive.user.imagepager.ImagePagerAdapter;
import com.prolificinteractive.user.productlist.adapter.ProductAdapter;
import com.prolificinteractive.user.quantity.adapter.QuantityAdapter;
import com.prolificinteractive.user.sizepicker.SizeSelectionListener;
import com.prolificinteractive.user.sizepicker.adapter.SizeItem;
import com.prolificinteractive.user.sizepicker.adapter.SizeListModel;
import com.squareup.picasso.Picasso;
import com.torvolio.android.analytics.SyteSearchTracker;
import com.torvolio.android.api.ContentProvider;
import com.torvolio.android.api.FulfillmentType;
import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.api.entities.product.TorvolioProduct;
import com.torvolio.android.api.entities.releases.ShortLaunchProduct;
import com.torvolio.android.api.entities.commerce.OutFit;
import com.torvolio.android.api.session.BopisRopisToggle;
import com.torvolio.android.api.session.SessionManager;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.BaseLifecycleFragment;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.utils.BagType;
import com.torvolio.android.base.utils.ItemActionListener;
import com.torvolio.android.base.utils.ItemClickListener;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.base.utils.decoration.GridSpacingDecoration;
import com.torvolio.android.base.utils.decoration.SpacingDecoration;
import com.torvolio.android.checkout.component.CheckoutFlow;
import com.torvolio.android.checkout.sheet.ProductCheckoutFragment;
import com.torvolio.android.databinding.model.CloseNavigationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.databinding.model.StoreViewModel;
import com.torvolio.android.di.injector.FragmentInjector;
import com.torvolio.android.pcf.core.models.PCFAttributeNode;
import com.torvolio.android.pcf.core.models.PCFSku;
import com.torvolio.android.product.a.ColorClickListener;
import com.torvolio.android.product.a.ColorItem;
import com.torvolio.android.product.a.ColorListAdapter;
import com.torvolio.android.product.b.AddedToBagFragment;
import com.torvolio.android.product.binding.ControllerProductBindingBase;
import com.torvolio.android.product.details.ProductDetailsBaseActivity;
import com.torvolio.android.product.outfit.OutFitAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

/**
 * The product page (controller_product): loads a product by master id, by style or from a short
 * product, and offers colour, size and width choice, quantity, add to bag, buy now, store pickup,
 * the wish list, sharing, outfits, similar products and the rating. ProductFragmentInjector sets
 * the package-private fields; ProductFragmentModule hands this controller out as its listeners.
 */
public class ProductDetailFragment extends BaseLifecycleFragment<ControllerProductBindingBase>
        implements ColorClickListener, SizeSelectionListener, ItemClickListener2<Integer>,
        ItemActionListener<OutFit>, AttributeSelectListener, OptionSelectListener, ButtonSelectListener {

    /**
     * Bundle keys written by the factories and read back in onViewBound, onProductLoaded and
     * onSimilarProductClick, so a renamed key must change on both sides.
     */
    private static final String KEY_MASTER_ID = "master_id";
    private static final String KEY_STYLE_ID = "style_id";
    private static final String KEY_FULFILLMENT = "fulfillment";
    private static final String KEY_SHORT_PRODUCT = "short_product";
    private static final String KEY_LAUNCH_PRODUCT = "launch_product";
    private static final String KEY_SIZE = "size";
    private static final String KEY_STORE_ID = "store_id";
    private static final String KEY_TITLE = "title";
    private static final String KEY_PROVIDER = "content_provider";

    CloseNavigationViewModel toolbar;
    MessageViewModel messageHelper;
    ProductViewModel productViewModel;
    RecyclerViewModel imagesBinder;
    RecyclerViewModel priceBinder;
    RecyclerViewModel stockBinder;
    RecyclerViewModel fulfillmentBinder;
    RecyclerViewModel outfitsBinder;
    RecyclerViewModel sizeBinder;
    RecyclerViewModel colorBinder;
    RecyclerViewModel wishListBinder;
    ProductDetailViewModel viewModel;
    ShopNavigator navigator;
    Resources resources;
    ImagePagerAdapter imagePagerAdapter;
    SizeListModel sizeSelection;
    ColorListAdapter colorSelection;
    QuantityAdapter quantityStepper;
    ProductAdapter fulfillmentHelper;
    OutFitAdapter outfitAdapter;
    CompositeAttributeAdapter colorAttributeAdapter;
    OptionAttributeAdapter sizeAttributeAdapter;
    ButtonAttributeAdapter widthAttributeAdapter;
    Provider<LinearLayoutManager> linearLayoutManagerProvider;
    /**
     * uiScheduler hands out spacing decorations and ioScheduler is a grid spacing decoration;
     * onViewBound uses both only as item decorations.
     */
    Provider<SpacingDecoration> uiScheduler;
    GridSpacingDecoration ioScheduler;
    GridLayoutManager gridLayoutManager;
    StoreViewModel storeSelectorView;
    UserDataStore userStore;
    SessionManager cartRepository;
    BopisRopisToggle stockRepository;
    Picasso picasso;
    SyteSearchTracker analytics;

    /**
     * The similar-products list reports its taps here. It is a separate object because the
     * quantity list's ItemClickListener2 has a method of the same erasure.
     */
    public final ItemClickListener<TorvolioShortProduct> similarProductListener = this::onSimilarProductClick;

    /**
     * Position of the last size tapped, or -1 before any tap; onSizeSelected passes the old value
     * to the view model before storing the new one.
     */
    private int selectedSizePosition = -1;

    public ProductDetailFragment(Bundle args) {
        super(args);
    }

    /**
     * Loads by master id alone; with no preview product, only the id is set on productViewModel
     * until the load returns.
     */
    public static ProductDetailFragment newInstanceForProduct(String masterId, FulfillmentType fulfillment) {
        Bundle args = new Bundle();
        args.putString(KEY_MASTER_ID, masterId);
        args.putParcelable(KEY_FULFILLMENT, fulfillment);
        return new ProductDetailFragment(args);
    }

    /**
     * Also stores a toolbar title and a content provider; onViewBound passes both into the
     * tracking context, and the title also heads the toolbar.
     */
    public static ProductDetailFragment newInstanceFromAccess(String productId, FulfillmentType fulfillment,
                                                             String title, ContentProvider provider) {
        Bundle args = new Bundle();
        args.putString(KEY_MASTER_ID, productId);
        args.putParcelable(KEY_FULFILLMENT, fulfillment);
        args.putString(KEY_TITLE, title);
        args.putParcelable(KEY_PROVIDER, provider);
        return new ProductDetailFragment(args);
    }

    /**
     * The short product becomes the preview and its id becomes the master id.
     */
    public static ProductDetailFragment newInstanceFromShortProduct(TorvolioShortProduct product,
                                                                   FulfillmentType fulfillment) {
        Bundle args = new Bundle();
        args.putString(KEY_MASTER_ID, product.getId());
        args.putParcelable(KEY_SHORT_PRODUCT, product);
        args.putParcelable(KEY_FULFILLMENT, fulfillment);
        return new ProductDetailFragment(args);
    }

    /**
     * Builds on newInstanceFromShortProduct and adds a store id to the args of the controller it
     * returns.
     */
    public static ProductDetailFragment newInstanceWithMasterId(TorvolioShortProduct product,
                                                               FulfillmentType fulfillment, String storeId) {
        ProductDetailFragment fragment = newInstanceFromShortProduct(product, fulfillment);
        fragment.getArgs().putString(KEY_STORE_ID, storeId);
        return fragment;
    }

    /**
     * Adds a size on top of newInstanceWithMasterId; onProductLoaded applies it once the product
     * arrives.
     */
    public static ProductDetailFragment newInstanceFromSearch(TorvolioShortProduct product, FulfillmentType fulfillment,
                                                             String size, String storeId) {
        ProductDetailFragment fragment = newInstanceWithMasterId(product, fulfillment, storeId);
        fragment.getArgs().putString(KEY_SIZE, size);
        return fragment;
    }

    /**
     * The master id names the product to load; the short product's own id is its style.
     */
    public static ProductDetailFragment newInstanceFromSearchWithMasterId(TorvolioShortProduct product,
                                                                         FulfillmentType fulfillment, String size,
                                                                         String storeId, String masterId) {
        // The chain first stores product.getId() as the master id. The next line overwrites it
        // with masterId and moves the product id to the style key, which makes onViewBound call
        // loadStyledProduct(masterId, styleId).
        ProductDetailFragment fragment = newInstanceFromSearch(product, fulfillment, size, storeId);
        fragment.getArgs().putString(KEY_MASTER_ID, masterId);
        fragment.getArgs().putString(KEY_STYLE_ID, product.getId());
        return fragment;
    }

    /**
     * The launch product is the preview, but onViewBound binds it only when no short product was
     * given.
     */
    public static ProductDetailFragment newInstanceFromLaunch(ShortLaunchProduct product, FulfillmentType fulfillment) {
        Bundle args = new Bundle();
        args.putString(KEY_MASTER_ID, product.getId());
        args.putParcelable(KEY_LAUNCH_PRODUCT, product);
        args.putParcelable(KEY_FULFILLMENT, fulfillment);
        return new ProductDetailFragment(args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.controller_product;
    }

    @Override
    protected void initViews() {
        // Fills the package-private fields that are read from onViewBound on.
        FragmentInjector.inject(this);
    }

    @Override
    protected void onViewBound() {
        super.onViewBound();
        Bundle args = getArgs();
        String masterId = args.getString(KEY_MASTER_ID);
        String styleId = args.getString(KEY_STYLE_ID);

        // What the caller already knows is shown while the full product loads.
        TorvolioShortProduct shortProduct = args.getParcelable(KEY_SHORT_PRODUCT);
        // A short product takes precedence over a launch product; with neither, only the master id
        // is set on productViewModel.
        ShortLaunchProduct launchProduct = args.getParcelable(KEY_LAUNCH_PRODUCT);
        if (shortProduct != null) {
            productViewModel.bind(shortProduct);
        } else if (launchProduct != null) {
            productViewModel.bind(launchProduct);
        } else {
            productViewModel.setProductId(masterId);
        }

        // Back goes through the activity; the title is null unless newInstanceFromAccess stored
        // one.
        toolbar.builder()
                .withClickListener(v -> getActivity().onBackPressed())
                .withTitle(args.getString(KEY_TITLE))
                .build();

        binding.imagePager.setAdapter(imagePagerAdapter);
        // Each list gets its own manager from the provider, because a LayoutManager can belong to
        // only one RecyclerView; the single grid manager is used once, for sizes.
        imagesBinder.createBuilder(colorSelection, linearLayoutManagerProvider.get()).build();
        colorBinder.createBuilder(colorAttributeAdapter, linearLayoutManagerProvider.get())
                .withItemDecoration(uiScheduler.get()).build();
        sizeBinder.createBuilder(sizeAttributeAdapter, gridLayoutManager)
                .withItemDecoration(ioScheduler).build();
        stockBinder.createBuilder(widthAttributeAdapter, linearLayoutManagerProvider.get()).build();
        priceBinder.createBuilder(quantityStepper, linearLayoutManagerProvider.get()).build();
        fulfillmentBinder.createBuilder(fulfillmentHelper, linearLayoutManagerProvider.get())
                .withItemDecoration(uiScheduler.get()).build();
        outfitsBinder.createBuilder(outfitAdapter, linearLayoutManagerProvider.get())
                .withItemDecoration(uiScheduler.get()).build();

        binding.setProductModel(toolbar);
        binding.setImageModel(messageHelper);
        binding.setOptionModel(storeSelectorView);
        binding.setProductViewModel(productViewModel);
        binding.setPrimaryClickModel(imagesBinder);
        binding.setSecondaryClickModel(colorBinder);
        binding.setTertiaryClickModel(sizeBinder);
        binding.setQuaternaryClickModel(stockBinder);
        binding.setRecyclerModelOne(fulfillmentBinder);
        binding.setRecyclerModelTwo(outfitsBinder);
        binding.setRecyclerModelThree(priceBinder);
        binding.setOnAddClick(this::onAddToBagClick);
        binding.setOnBuyClick(this::onBuyNowClick);
        binding.setOnCartClick(this::onPickupClick);
        // The binding's colour-click slot runs onReserveClick, and its cart-click slot runs
        // onPickupClick.
        binding.setOnColorClick(this::onReserveClick);
        binding.setOnWishlistClick(this::onWishListClick);
        binding.setOnShareClick(this::onShareClick);
        binding.setOnInfoClick(this::onDetailsClick);
        binding.setOnReviewClick(this::onReviewsClick);

        // Observers are registered before any load starts, so every result the loads post already
        // has its observer in place.
        observe();

        // Tracking context is set before the loads; the provider and title are null unless
        // newInstanceFromAccess stored them.
        viewModel.setTrackingContext(cartRepository.getSessionPair().first, args.getParcelable(KEY_PROVIDER),
                args.getString(KEY_TITLE), null);
        // A style id exists only after newInstanceFromSearchWithMasterId, so every other factory
        // leads to loadProduct.
        if (styleId != null) {
            viewModel.loadStyledProduct(masterId, styleId);
        } else {
            viewModel.loadProduct(masterId);
        }
        // Similar products and social proof load by master id alongside the product, not after it.
        viewModel.loadSimilarProducts(masterId);
        viewModel.loadSocialProof(masterId);
    }

    private void observe() {
        viewModel.getProduct().observe(this, this::onProductLoaded);
        // Colour, size and weight nodes each replace their adapter's items whenever the view model
        // posts a new list.
        viewModel.getColorNodeOptions().observe(this, colorAttributeAdapter::setItems);
        viewModel.getSizeNodeOptions().observe(this, sizeAttributeAdapter::setItems);
        viewModel.getWeightNodeOptions().observe(this, widthAttributeAdapter::setItems);
        viewModel.getSimilarProducts().observe(this, fulfillmentHelper::setProducts);
        // The outfit section is hidden whenever the list is empty and is shown again once outfits
        // arrive.
        viewModel.getOutfits().observe(this, outfits -> {
            outfitAdapter.setItems(outfits);
            binding.shippingBinding.setVisible(!outfits.isEmpty());
        });
        viewModel.getQuantity().observe(this, quantity -> binding.setQuantity(quantity));
        // A null rating or review count shows as zero.
        viewModel.getRating().observe(this, rating -> binding.setRatingValue(rating == null ? 0f : rating));
        viewModel.getReviewCount().observe(this, count -> binding.setRatingCount(count == null ? 0 : count));
        // A change to either value reruns updateAddEnabled, which reads both, so the result does
        // not depend on which one arrives first.
        viewModel.getCanAddToCart().observe(this, canAdd -> updateAddEnabled());
        viewModel.getSelectedSku().observe(this, sku -> updateAddEnabled());
        // The buy-now, pickup and in-stock flags are copied straight into the binding, with
        // out-of-stock inverted into in-stock.
        viewModel.getBuyNowAvailable().observe(this, available -> binding.setShowAction(available));
        viewModel.getPickupAvailable().observe(this, available -> binding.setShowPickup(available));
        viewModel.getOutOfStock().observe(this, outOfStock -> binding.setInStock(!outOfStock));
        viewModel.getWishListEnabled().observe(this, enabled -> binding.setShowWishlist(enabled));
        // Any non-null wish list value marks the product as a favourite; only null clears the
        // mark.
        viewModel.getWishList().observe(this, wishList -> binding.setFavorite(wishList != null));
        viewModel.getLoading().observe(this, loading -> binding.setVisible(loading));
        // A successful add to bag and the buy-now cart come back as separate values and open
        // different sheets.
        viewModel.getAddToCartResult().observe(this, this::onAddedToBag);
        viewModel.getCartResult().observe(this, this::onBuyNowCart);
        viewModel.getShareImage().observe(this, this::shareImage);
        viewModel.getError().observe(this, this::onError);
    }

    private void onProductLoaded(TorvolioProduct product) {
        productViewModel.bind(product);
        binding.setTitleText(product.getName());
        imagePagerAdapter.setData(product.getImageResources(), product.getImageIds());
        // The quantity defaults to 1 only when none is set, so a later reload keeps the quantity
        // the user chose.
        if (viewModel.getQuantity().getValue() == null) {
            viewModel.setQuantity(1);
        }
        // The product's looks, for its first colour.
        PCFSku first = product.getSkus().isEmpty() ? null : product.getSkus().get(0);
        // The outfit query pairs the product id with the first sku's colour id; with no skus, or a
        // first sku without a colour, the second half is null.
        viewModel.getOutfitQuery().setValue(new Pair<>(product.getId(),
                first == null || first.getColor() == null ? null : first.getColor().getId()));
        binding.setFavorite(product.isWishListItem());
        // A size from the search args is applied through toggleSize each time a product loads.
        String size = getArgs().getString(KEY_SIZE);
        if (size != null) {
            viewModel.toggleSize(product, size);
        }
    }

    /**
     * Add to bag and buy now take the chosen sku, while no cart request runs.
     */
    private void updateAddEnabled() {
        // A null from getCanAddToCart counts as allowed: with a sku chosen, null or true enables
        // the buttons and only false disables them.
        binding.setEnabled(viewModel.getSelectedSku().getValue() != null
                && !Boolean.FALSE.equals(viewModel.getCanAddToCart().getValue()));
    }

    private void onAddToBagClick(View view) {
        viewModel.addToCart();
    }

    private void onBuyNowClick(View view) {
        viewModel.buyNow();
    }

    private void onPickupClick(View view) {
        viewModel.addToBopisCart();
    }

    /**
     * Reserve in store adds the chosen sku to the reserve bag, at the preferred store.
     */
    private void onReserveClick(View view) {
        // The product's id is what is passed to addSkuToCart.
        TorvolioProduct product = viewModel.getProduct().getValue();
        if (product != null) {
            viewModel.addSkuToCart(product.getId());
        }
    }

    private void onWishListClick(View view) {
        TorvolioProduct product = viewModel.getProduct().getValue();
        if (product != null) {
            // The favourite mark is not changed here; it follows getWishList once the view model
            // posts a value.
            viewModel.addToWishList(product.getId());
        }
    }

    private void onShareClick(View view) {
        TorvolioProduct product = viewModel.getProduct().getValue();
        if (product != null) {
            // shareProductImage is given the app's files directory; the resulting file comes back
            // through getShareImage to shareImage.
            viewModel.shareProductImage(product, getActivity().getFilesDir());
        }
    }

    private void onDetailsClick(View view) {
        TorvolioProduct product = viewModel.getProduct().getValue();
        if (product != null) {
            // The selected sku may be null and is passed on as it is.
            ProductDetailsBaseActivity.start(getActivity(), product, viewModel.getSelectedSku().getValue());
        }
    }

    private void onReviewsClick(View view) {
        TorvolioProduct product = viewModel.getProduct().getValue();
        if (product != null) {
            // The product id is handed to openDeepLink as the link.
            navigator.withContext(getActivity()).openDeepLink(product.getId());
        }
    }

    /**
     * Buy now's cart goes to the one-tap checkout sheet, in a checkout scope opened for that cart
     * and its shipment.
     */
    private void onBuyNowCart(TorvolioCart cart) {
        TorvolioProduct product = viewModel.getProduct().getValue();
        // Returning early on an empty shipment list keeps get(0) below from throwing.
        if (cart == null || product == null || cart.getShipments().isEmpty()) {
            return;
        }
        ((CheckoutFlow) getActivity().getApplicationContext())
                .openCheckout(cart.getId(), cart.getShipments().get(0).getId());
        // The application context must implement CheckoutFlow and the activity must be a
        // FragmentActivity, or the casts above and here throw ClassCastException.
        ProductCheckoutFragment.builder().withProduct(product).build()
                .show(((FragmentActivity) getActivity()).getSupportFragmentManager(),
                        ProductCheckoutFragment.class.getSimpleName());
    }

    /**
     * A successful add shows the added-to-bag dialog with the chosen sku; a pickup add goes to the
     * pickup bag.
     */
    private void onAddedToBag(Boolean added) {
        TorvolioProduct product = viewModel.getProduct().getValue();
        PCFSku sku = viewModel.getSelectedSku().getValue();
        // A null result is treated like false, and nothing is shown if the product or sku is no
        // longer set.
        if (added == null || !added || product == null || sku == null) {
            return;
        }
        String image = productViewModel.imageUrl.get();
        // True from getPickupEnabled picks ROPIS_BAG; false or null picks BOPIS_BAG.
        BagType bagType = Boolean.TRUE.equals(viewModel.getPickupEnabled().getValue())
                ? BagType.ROPIS_BAG : BagType.BOPIS_BAG;
        // A missing image or size becomes an empty string for the dialog.
        AddedToBagFragment.companion.create(image == null ? "" : image, product.getName(),
                sku.getSize() == null ? "" : sku.getSize(), bagType)
                .show(((FragmentActivity) getActivity()).getSupportFragmentManager(),
                        AddedToBagFragment.class.getSimpleName());
    }

    private void shareImage(File image) {
        if (image == null) {
            return;
        }
        // The authority, the package name plus .fileprovider, must match a FileProvider declared
        // for the app whose paths cover the file, or getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", image);
        // The read grant lets the chosen app open the content URI, and the product name goes along
        // as the text.
        Intent share = new Intent(Intent.ACTION_SEND)
                .setType("image/*")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .putExtra(Intent.EXTRA_TEXT, productViewModel.name.get())
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(share, null));
    }

    private void onError(Throwable throwable) {
        if (throwable != null) {
            // Only a non-null error reaches the message view, and clearError is called after each
            // error shown.
            MessageViewModel.showError(messageHelper, getErrorMessage(throwable));
            viewModel.clearError();
        }
    }

    private void onSimilarProductClick(View view, int position, TorvolioShortProduct product) {
        // The fulfilment type this page was opened with is handed on to the related product's
        // page.
        Controller controller = navigator.fetchProductRelated(product, (FulfillmentType) getArgs().getParcelable(KEY_FULFILLMENT));
        // Horizontal change handlers are set for both the push and the pop of the new controller.
        getRouter().pushController(RouterTransaction.with(controller)
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler()));
    }

    @Override
    public void onColorClicked(View view, int position, ColorItem item) {
        // The swatch flag is set before onColorChanged is called; the product passed is null if
        // none has loaded yet.
        viewModel.setSkuFromSwatch(true);
        viewModel.onColorChanged(viewModel.getProduct().getValue(), item.getColor());
    }

    @Override
    public void onSizeSelected(View view, int position, SizeItem item) {
        // The view model gets the previous position, and then the field moves on: a first tap at 2
        // passes -1, and a next tap at 5 passes 2.
        viewModel.onSizeSelected(viewModel.getProduct().getValue(), item.getName(), selectedSizePosition);
        selectedSizePosition = position;
    }

    /**
     * The quantity list reports the chosen count.
     */
    @Override
    public void onItemClick(View view, int adapterPosition, Integer item) {
        // The tapped Integer is passed on as the quantity.
        viewModel.setQuantity(item);
    }

    /**
     * An outfit opens the light box of the page's looks at that outfit.
     */
    @Override
    public void onItemAction(View view, int adapterPosition, OutFit item) {
        // The page's outfit list is copied, and the start index comes from indexOf: the first
        // equal entry, or -1 if the tapped outfit is not in the list.
        navigator.withContext(getActivity()).showOutfitsAt(new ArrayList<>(outfitAdapter.getItems()),
                outfitAdapter.getItems().indexOf(item));
    }

    @Override
    public void onAttributeSelected(PCFAttributeNode attributeNode) {
        // The composite, option and button adapters report colour, size and weight nodes through
        // these three callbacks respectively.
        viewModel.selectColor(attributeNode);
    }

    @Override
    public void onOptionSelected(PCFAttributeNode attributeNode) {
        viewModel.selectSize(attributeNode);
    }

    @Override
    public void onButtonSelected(PCFAttributeNode attributeNode) {
        viewModel.selectWeight(attributeNode);
    }
}
