/*
 * Dagger factory for ProductFollowAdapter. It holds one provider per constructor argument, and
 * get() takes one value from each and passes them in constructor order to provideAdapter. It sits
 * in the adapter's package, which it needs because the adapter's constructor is package-private.
 */
package com.torvolio.android.navigation.content.list;

import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.base.repository.FollowRepository;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.navigation.content.listener.ReleaseCallbacks;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProductFollowAdapterFactory implements Factory<ProductFollowAdapter> {
  /**
   * The five providers map one to one, in order, onto the adapter's constructor parameters, and
   * get() draws from each on every call.
   */
  private final Provider<Picasso> picassoProvider;

  private final Provider<ReleaseCallbacks> listenerProvider;

  private final Provider<LifecycleComponent> lifecycleProvider;

  private final Provider<UserDataStore> apiProvider;

  private final Provider<FollowRepository> repositoryProvider;

  public ProductFollowAdapterFactory(Provider<Picasso> picassoProvider,
      Provider<ReleaseCallbacks> listenerProvider,
      Provider<LifecycleComponent> lifecycleProvider,
      Provider<UserDataStore> apiProvider,
      Provider<FollowRepository> repositoryProvider) {
    this.picassoProvider = picassoProvider;
    this.listenerProvider = listenerProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ProductFollowAdapter get() {
    // Each call builds a new adapter; whether the arguments are new or shared depends on how each
    // provider is bound.
    return provideAdapter(picassoProvider.get(), listenerProvider.get(), lifecycleProvider.get(), apiProvider.get(), repositoryProvider.get());
  }

  public static ProductFollowAdapterFactory create(Provider<Picasso> picassoProvider,
      Provider<ReleaseCallbacks> listenerProvider,
      Provider<LifecycleComponent> lifecycleProvider,
      Provider<UserDataStore> apiProvider,
      Provider<FollowRepository> repositoryProvider) {
    return new ProductFollowAdapterFactory(picassoProvider, listenerProvider, lifecycleProvider, apiProvider, repositoryProvider);
  }

  /**
   * Can be called without providers when the five values are already at hand, as get() does.
   */
  public static ProductFollowAdapter provideAdapter(Picasso picasso, ReleaseCallbacks listener,
      LifecycleComponent lifecycle, UserDataStore api, FollowRepository repository) {
    return new ProductFollowAdapter(picasso, listener, lifecycle, api, repository);
  }
}
