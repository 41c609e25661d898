/*
 * Dagger factory that builds a new ProductDelegate on each get(), drawing fresh values from its
 * six providers every time. Five go to the constructor; the UserDataStore is handed over
 * afterwards through PresenterMembersInjector, because ProductDelegate takes it as an @Inject
 * field rather than a constructor parameter. The delegate must not be bound before that step, as
 * every bind reads the session.
 */
package com.torvolio.android.category.adapter;

import android.content.res.Resources;

import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.base.utils.ItemClickListener;
import com.torvolio.android.base.utils.ItemEventListener;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDelegateFactory implements Factory<ProductDelegate> {
  private final Provider<ItemClickListener<TorvolioShortProduct>> clickListenerProvider;

  private final Provider<ItemEventListener<TorvolioShortProduct>> actionListenerProvider;

  private final Provider<LifecycleComponent> lifecycleProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<UserDataStore> sessionProvider;

  public ProductDelegateFactory(
      Provider<ItemClickListener<TorvolioShortProduct>> clickListenerProvider,
      Provider<ItemEventListener<TorvolioShortProduct>> actionListenerProvider,
      Provider<LifecycleComponent> lifecycleProvider,
      Provider<Picasso> picassoProvider,
      Provider<Resources> resourcesProvider,
      Provider<UserDataStore> sessionProvider) {
    this.clickListenerProvider = clickListenerProvider;
    this.actionListenerProvider = actionListenerProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.picassoProvider = picassoProvider;
    this.resourcesProvider = resourcesProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ProductDelegate get() {
    return createProduct();
  }

  /**
   * The resources value only feeds the grid column count the constructor reads.
   */
  public ProductDelegate createProduct() {
    ProductDelegate instance = newProduct(
        clickListenerProvider.get(), 
        actionListenerProvider.get(), 
        lifecycleProvider.get(), 
        picassoProvider.get(), 
        resourcesProvider.get());
    // Injection runs before the instance is returned, so no caller receives it before the injector
    // has run.
    PresenterMembersInjector.injectApiService(instance, sessionProvider.get());
    return instance;
  }

  public static ProductDelegateFactory create(
      Provider<ItemClickListener<TorvolioShortProduct>> clickListenerProvider,
      Provider<ItemEventListener<TorvolioShortProduct>> actionListenerProvider,
      Provider<LifecycleComponent> lifecycleProvider,
      Provider<Picasso> picassoProvider,
      Provider<Resources> resourcesProvider,
      Provider<UserDataStore> sessionProvider) {
    // Unlike LoadingDelegateFactory.create, this returns a new factory on each call.
    return new ProductDelegateFactory(
        clickListenerProvider, 
        actionListenerProvider, 
        lifecycleProvider, 
        picassoProvider, 
        resourcesProvider, 
        sessionProvider);
  }

  /**
   * Builds the delegate without the session; a caller using this directly must set userSession
   * itself before the first bind.
   */
  public static ProductDelegate newProduct(
      ItemClickListener<TorvolioShortProduct> clickListener,
      ItemEventListener<TorvolioShortProduct> actionListener,
      LifecycleComponent lifecycle,
      Picasso picasso,
      Resources resources) {
    return new ProductDelegate(
        clickListener, 
        actionListener, 
        lifecycle, 
        picasso, 
        resources);
  }
}
