/*
 * Drives the saved items screen. After injection, onCreate builds the toolbar, binds the wish list
 * grid configuration to the layout, and subscribes to view model LiveData and the event bus.
 * Tapping a saved item asks the view model to load its product. The loaded product opens a size
 * picker, or an attribute picker when it has no sizes, and the chosen SKU goes to the cart through
 * selectSku. Cart, loading and refresh signals from the view model toggle the binding's state, and
 * the Rx subscriptions are disposed in onDestroy.
 */
package com.torvolio.android.product.saveditems;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.torvolio.android.analytics.AnalyticsEventsKt;
import com.torvolio.android.api.FulfillmentType;
import com.torvolio.android.api.entities.product.TorvolioProduct;
import com.torvolio.android.api.entities.wishlist.WishListItem;
import com.torvolio.android.api.utils.ProductCartUtilsKt;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.base.navigation.NavTab;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.utils.EventBus;
import com.torvolio.android.base.utils.ProductAttributeHelper;
import com.torvolio.android.base.utils.WishListEvent;
import com.torvolio.android.base.utils.decoration.GridSpacingDecoration;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.pcf.base.models.Product;
import com.torvolio.android.pcf.base.models.Sku;
import com.torvolio.android.pcf.core.models.PCFImageResource;
import com.torvolio.android.pcf.core.models.PCFPersonalizationOption;
import com.torvolio.android.pcf.core.models.PCFSku;
import com.torvolio.android.pcf.core.models.PCFUserReview;
import com.torvolio.android.pcf.formatting.ProductSkusKt;
import com.torvolio.android.product.binding.SwipeRefreshBindingBase;
import com.prolificinteractive.user.product.attributes.ProductAttributesFragment;
import com.prolificinteractive.user.sizepicker.SizePickerFragment;
import com.prolificinteractive.user.sizepicker.SizeSelectionListener;
import com.prolificinteractive.user.sizepicker.adapter.SizeItem;
import com.prolificinteractive.user.wishlist2.WishListBinding;
import com.prolificinteractive.user.wishlist.grid.GridAdapter;
import com.prolificinteractive.user.wishlist.list.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import dagger.android.AndroidInjection;

public class SavedItemsBaseActivity extends BaseActivity<SwipeRefreshBindingBase> implements OnItemClickListener, SizeSelectionListener {

    private io.reactivex.disposables.Disposable productDisposable;
    private io.reactivex.disposables.Disposable wishListDisposable;
    private io.reactivex.disposables.Disposable loadingDisposable;

    /**
     * The public fields below are written by SavedItemsFieldInjector in this package and stay null
     * until setupDependencies runs.
     */
    public NavigationViewModel toolbar;

    public WishListBinding savedItemsConfiguration;
    public GridAdapter savedItemListAdapter;
    public GridSpacingDecoration gridItemDecoration;
    public GridLayoutManager gridLayoutManager;

    /**
     * Gates trackSavedItems so the analytics event on the LiveData path fires at most once per
     * activity instance.
     */
    private boolean wishListLoaded;

    public SavedItemsViewModel savedItemsViewModel;

    public MessageViewModel snackbar;

    public ShopNavigator launcher;

    @Override
    protected int getLayoutId() {

        return com.torvolio.android.product.R.layout.activity_saved_items;
    }

    @Override
    protected void setupDependencies() {
        // Dagger injection into this activity; SavedItemsActivity_ calls this before onCreate so
        // the injected fields are set by the time they are read.
        AndroidInjection.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        toolbar.builder()
                .withTitle(getResources() == null ? null : getResources().getString(com.torvolio.android.product.R.string.TITLE))
                .withClickListener(view -> onBackPressed())
                .build();

        binding.setViewModel(toolbar);
        // The grid configuration gets the injected adapter, layout manager and spacing decoration,
        // and is tied to this activity's lifecycle before bind.
        savedItemsConfiguration.builder(savedItemListAdapter, gridLayoutManager)
                .setItemDecoration(gridItemDecoration)
                .setLifecycleOwner(this)
                .bind();
        binding.setUser(savedItemsConfiguration);
        // Pull-to-refresh reloads nothing; requestRefresh only hides the spinner after a delay.
        binding.refreshLayout.setOnRefreshListener(this::requestRefresh);
        binding.setClickListener(view -> onHomeClicked());
        binding.setListViewModel(snackbar);
        // Cart loading and the view model's loading state both set the same refreshing flag, so
        // whichever emits last decides whether the spinner shows.
        savedItemsViewModel.getCartLoading().observe(this, this::setLoading);
        savedItemsViewModel.getRefreshTrigger().observe(this, this::refreshSavedItems);
        savedItemsViewModel.getLoadingState().observe(this, this::setUpdatingVisible);
        savedItemsViewModel.getSelectedProduct().observe(this, this::onProductLoaded);

        // Subscribes only when isNotDisposed reports no live subscription, so an existing bus
        // listener is not stacked with a second one.
        if (!RxUtils.isNotDisposed(wishListDisposable)) {
            wishListDisposable = EventBus.INSTANCE.eventsOfType(WishListEvent.WishListItemsEvent.class)
                    .subscribe(this::onWishListChanged, this::onWishListError, this::onWishListComplete);
        }

        // The configuration's busy subject drives the separate loading flag, not the refreshing
        // flag.
        loadingDisposable = savedItemsConfiguration.subject.subscribe(this::setBusy);
        // 128566 is U+1F636, the "face without mouth" emoji.
        binding.emptyMessage.setText(String.valueOf(Character.toChars(128566)));
        savedItemsViewModel.getSavedItems().observe(this, this::onSavedItemsChanged);
    }

    private void requestRefresh() {
        // The Handler posts on the current thread's looper, and after 2000 milliseconds the
        // spinner is cleared whether or not anything loaded.
        new Handler().postDelayed(() -> binding.refreshLayout.setRefreshing(false), 2000);
    }

    private void onHomeClicked() {
        navigateHome();
    }

    private void setLoading(Boolean isVisible) {
        binding.setRefreshing(isVisible);
    }

    /**
     * The view model gives refreshTrigger to the cart interactor's addToCart, so whatever that
     * call posts decides whether the list reloads; false does nothing.
     */
    private void refreshSavedItems(boolean refresh) {
        if (refresh) {
            savedItemsConfiguration.reload();
        }
    }

    private void setUpdatingVisible(Boolean isVisible) {
        binding.setRefreshing(isVisible);
    }

    private void onProductLoaded(TorvolioProduct product) {
        openSizePicker(product);
    }

    private void onWishListChanged(WishListEvent.WishListItemsEvent wishListData) {
        savedItemsConfiguration.showItems(wishListData.getItems());
        // On the event-bus path analytics is tracked on every event, unlike trackSavedItems, which
        // the wishListLoaded flag limits to once.
        AnalyticsEventsKt.trackSavedItems(ProductAttributeHelper.wishListItemsHaveAttributes(wishListData.getItems()));
    }

    private void onWishListError(Throwable errorItems) {
        // Errors from the wish list stream are ignored.
    }

    private void onWishListComplete() {
    }

    private void setBusy(Boolean isBusy) {
        binding.setLoading(isBusy);
    }

    private void onSavedItemsChanged(List<WishListItem> wishListItems) {
        trackSavedItems(wishListItems);
    }

    private void trackSavedItems(List<WishListItem> wishListItems) {
        if (!wishListLoaded) {
            AnalyticsEventsKt.trackSavedItems(ProductAttributeHelper.wishListItemsHaveAttributes(wishListItems));
            wishListLoaded = true;
        }
    }

    private void openSizePicker(TorvolioProduct product) {
        // Sizes are requested with a null color, and the result is copied into a new list that is
        // handed to the picker.
        List<String> sizes = new ArrayList<>(ProductSkusKt.getAvailableSizesForColor(product, null));

        if (!sizes.isEmpty()) {
            SizePickerFragment sizeDialog = SizePickerFragment.newInstance();
            sizeDialog.setItems(sizes);
            // Every available size is passed both as an item and as selected.
            sizeDialog.setSelectedSizes(sizes);
            sizeDialog.setSelectable(true);
            // After a pick the listener forwards to onSizeSelected, dismisses the dialog and
            // clears the listener so the same dialog does not report twice.
            sizeDialog.setListener((v, position, size) -> {
                onSizeSelected(v, position, size);
                sizeDialog.dismiss();
                sizeDialog.clearListener();
            });
            sizeDialog.show(getSupportFragmentManager(), SizePickerFragment.class.getSimpleName());
        } else {

            // With no sizes, the attribute picker opens if filterAvailableSkus leaves any SKU;
            // otherwise an error message with an action is shown.
            List<PCFSku> skus = product.getSkus();
            if (!ProductAttributeHelper.filterAvailableSkus(skus).isEmpty()) {
                ProductAttributesFragment attributesFragment = ProductAttributesFragment.newInstance(product);
                // The attribute picker returns a SKU directly, so this path skips the size-to-SKU
                // lookup in onSizeSelected.
                attributesFragment.setWishListAttributeListener(sku -> {
                    savedItemsViewModel.selectSku(sku);
                    attributesFragment.dismiss();
                });
                attributesFragment.show(getSupportFragmentManager(), ProductAttributesFragment.class.getSimpleName());
            } else {
                snackbar.showErrorWithAction(snackbar, getResources().getString(com.torvolio.android.product.R.string.NO_SIZES_AVAILABLE), this);
            }
        }
    }

    @Override
    public void onItemClick3(View v, int position, WishListItem wishListItem) {
        String masterId = wishListItem.getMasterId();
        // Only the master id is sent; the product arrives later through getSelectedProduct, whose
        // observer calls onProductLoaded to open the picker.
        savedItemsViewModel.loadProduct(masterId);
    }

    @Override
    public void onItemLongClick(View v, int position, WishListItem wishListItem) {
        // A long press opens the item by its master id through the navigator with ECOMMERCE
        // fulfillment instead of showing the size picker.
        launcher.withContext(this).loadUrl(wishListItem.getMasterId(), FulfillmentType.ECOMMERCE);
    }

    @Override
    public void onSizeSelected(View v, int position, SizeItem size) {
        SavedItemsViewModel viewModel = savedItemsViewModel;
        // The product is the last value of the selected-product LiveData; if it is null, or no SKU
        // matches the size name, selectSku receives a null id.
        TorvolioProduct product = savedItemsViewModel.getSelectedProduct().getValue();
        String skuId = null;
        if (product != null) {
            // The product is cast to the PCF Product type so findSkuBySize can search its SKUs by
            // size name.
            Product<PCFSku, PCFPersonalizationOption, PCFUserReview, PCFImageResource> pcfProduct = (Product) product;
            Sku sku = ProductCartUtilsKt.findSkuBySize(pcfProduct, size.getName());
            if (sku != null) {
                skuId = sku.getId();
            }
        }
        viewModel.selectSku(skuId);
    }

    private void navigateHome() {
        launcher.withContext(this).navigateTo(NavTab.HOME);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here stops bus and busy-subject callbacks from touching the binding after the
        // activity is destroyed.
        RxUtils.dispose(productDisposable);
        RxUtils.dispose(wishListDisposable);
        RxUtils.dispose(loadingDisposable);
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}
