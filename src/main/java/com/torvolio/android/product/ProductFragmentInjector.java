/*
 * Injects dependencies into a ProductDetailFragment through static setters. Each setter writes one
 * argument straight into a package-private field of the fragment, so these fields cannot be
 * private. The setters do not check for null and have no required order. Calling a setter again
 * overwrites the earlier value. Most setters hand the fragment a single instance. The two Provider
 * setters instead let the fragment request an object each time it needs one.
 */
package com.torvolio.android.product;

import android.content.res.Resources;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.analytics.SyteSearchTracker;
import com.torvolio.android.api.session.BopisRopisToggle;
import com.torvolio.android.api.session.SessionManager;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.utils.decoration.GridSpacingDecoration;
import com.torvolio.android.base.utils.decoration.SpacingDecoration;
import com.torvolio.android.databinding.model.CloseNavigationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.databinding.model.StoreViewModel;
import com.torvolio.android.product.a.ColorListAdapter;
import com.torvolio.android.product.outfit.OutFitAdapter;
import com.prolificinteractive.user.attributes.CompositeAttributeAdapter;
import com.prolificinteractive.user.attributes.OptionAttributeAdapter;
import com.prolificinteractive.user.attributes.ButtonAttributeAdapter;
import com.prolificinteractive.user.imagepager.ImagePagerAdapter;
import com.prolificinteractive.user.productlist.adapter.ProductAdapter;
import com.prolificinteractive.user.quantity.adapter.QuantityAdapter;
import com.prolificinteractive.user.sizepicker.adapter.SizeListModel;
import com.squareup.picasso.Picasso;

import javax.inject.Provider;

public final class ProductFragmentInjector {
  public static void setToolbar(ProductDetailFragment instance, CloseNavigationViewModel toolbar) {
    instance.toolbar = toolbar;
  }

  public static void setMessageHelper(ProductDetailFragment instance,
      MessageViewModel messageHelper) {
    instance.messageHelper = messageHelper;
  }

  public static void setProductViewModel(ProductDetailFragment instance,
      ProductViewModel productViewModel) {
    instance.productViewModel = productViewModel;
  }

  /**
   * The binder setters all take a RecyclerViewModel. The setter that is called, not the type,
   * decides which field receives each instance.
   */
  public static void setImagesBinder(ProductDetailFragment instance, RecyclerViewModel imagesBinder) {
    instance.imagesBinder = imagesBinder;
  }

  public static void setPriceBinder(ProductDetailFragment instance, RecyclerViewModel priceBinder) {
    instance.priceBinder = priceBinder;
  }

  public static void setStockBinder(ProductDetailFragment instance, RecyclerViewModel stockBinder) {
    instance.stockBinder = stockBinder;
  }

  public static void setFulfillmentBinder(ProductDetailFragment instance,
      RecyclerViewModel fulfillmentBinder) {
    instance.fulfillmentBinder = fulfillmentBinder;
  }

  public static void setOutfitsBinder(ProductDetailFragment instance,
      RecyclerViewModel outfitsBinder) {
    instance.outfitsBinder = outfitsBinder;
  }

  public static void setSizeBinder(ProductDetailFragment instance, RecyclerViewModel sizeBinder) {
    instance.sizeBinder = sizeBinder;
  }

  public static void setColorBinder(ProductDetailFragment instance, RecyclerViewModel colorBinder) {
    instance.colorBinder = colorBinder;
  }

  public static void setWishListBinder(ProductDetailFragment instance,
      RecyclerViewModel wishListBinder) {
    instance.wishListBinder = wishListBinder;
  }

  public static void setViewModel(ProductDetailFragment instance,
      ProductDetailViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void setNavigator(ProductDetailFragment instance, ShopNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void setResources(ProductDetailFragment instance, Resources resources) {
    instance.resources = resources;
  }

  /**
   * Stores the adapter for the product image pager. The fragment receives it ready-made and does
   * not build its own.
   */
  public static void setImagePagerAdapter(ProductDetailFragment instance,
      ImagePagerAdapter imagePagerAdapter) {
    instance.imagePagerAdapter = imagePagerAdapter;
  }

  /**
   * The size setter takes a SizeListModel and the color setter takes a ColorListAdapter. Each
   * becomes the fragment's selection object for that attribute.
   */
  public static void setSizeSelection(ProductDetailFragment instance,
      SizeListModel sizeSelection) {
    instance.sizeSelection = sizeSelection;
  }

  public static void setColorSelection(ProductDetailFragment instance,
      ColorListAdapter colorSelection) {
    instance.colorSelection = colorSelection;
  }

  public static void setQuantityStepper(ProductDetailFragment instance,
      QuantityAdapter quantityStepper) {
    instance.quantityStepper = quantityStepper;
  }

  public static void setFulfillmentHelper(ProductDetailFragment instance,
      ProductAdapter fulfillmentHelper) {
    instance.fulfillmentHelper = fulfillmentHelper;
  }

  public static void setOutfitAdapter(ProductDetailFragment instance,
      OutFitAdapter outfitAdapter) {
    instance.outfitAdapter = outfitAdapter;
  }

  /**
   * Color, size and width each get a different attribute adapter type: composite, option and
   * button.
   */
  public static void setColorAttributeAdapter(ProductDetailFragment instance,
      CompositeAttributeAdapter colorAttributeAdapter) {
    instance.colorAttributeAdapter = colorAttributeAdapter;
  }

  public static void setSizeAttributeAdapter(ProductDetailFragment instance,
      OptionAttributeAdapter sizeAttributeAdapter) {
    instance.sizeAttributeAdapter = sizeAttributeAdapter;
  }

  public static void setWidthAttributeAdapter(ProductDetailFragment instance,
      ButtonAttributeAdapter widthAttributeAdapter) {
    instance.widthAttributeAdapter = widthAttributeAdapter;
  }

  /**
   * A Provider is stored instead of one manager, so each get() can supply a LinearLayoutManager
   * for another list. A RecyclerView layout manager can only be attached to one RecyclerView at a
   * time.
   */
  public static void setLinearLayoutManagerProvider(ProductDetailFragment instance,
      Provider<LinearLayoutManager> linearLayoutManagerProvider) {
    instance.linearLayoutManagerProvider = linearLayoutManagerProvider;
  }

  /**
   * Despite the setter's name, this stores a Provider<SpacingDecoration>, from which the fragment
   * can take spacing decorations on demand.
   */
  public static void setUiScheduler(ProductDetailFragment instance,
      Provider<SpacingDecoration> uiScheduler) {
    instance.uiScheduler = uiScheduler;
  }

  /**
   * Stores a single GridSpacingDecoration instance in the ioScheduler field, unlike the provider
   * above.
   */
  public static void setIoScheduler(ProductDetailFragment instance,
      GridSpacingDecoration ioScheduler) {
    instance.ioScheduler = ioScheduler;
  }

  /**
   * A single GridLayoutManager is injected, so it can back only one RecyclerView at a time.
   */
  public static void setGridLayoutManager(ProductDetailFragment instance,
      GridLayoutManager gridLayoutManager) {
    instance.gridLayoutManager = gridLayoutManager;
  }

  public static void setStoreSelectorView(ProductDetailFragment instance,
      StoreViewModel storeSelectorView) {
    instance.storeSelectorView = storeSelectorView;
  }

  public static void setUserStore(ProductDetailFragment instance, UserDataStore userStore) {
    instance.userStore = userStore;
  }

  /**
   * Writes the SessionManager into the field named cartRepository. The setter's name, not the
   * field's, matches the type.
   */
  public static void setSessionManager(ProductDetailFragment instance,
      SessionManager cartRepository) {
    instance.cartRepository = cartRepository;
  }

  /**
   * Writes the BopisRopisToggle into the field named stockRepository.
   */
  public static void setStockRepository(ProductDetailFragment instance,
      BopisRopisToggle stockRepository) {
    instance.stockRepository = stockRepository;
  }

  /**
   * The fragment receives the Picasso instance from injection and does not create its own.
   */
  public static void setPicasso(ProductDetailFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void setAnalytics(ProductDetailFragment instance, SyteSearchTracker analytics) {
    instance.analytics = analytics;
  }
}
