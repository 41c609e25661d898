/*
 * Supplies a ButtonSelectListener, which the module resolves to the ProductDetailFragment itself.
 * get() fetches the fragment from the provider on each call and delegates to the static proxy,
 * which throws a NullPointerException if the module returns null.
 */
package com.torvolio.android.product.injection;

import com.torvolio.android.product.ProductDetailFragment;
import com.prolificinteractive.user.attributes.ButtonSelectListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideUserSettingsFactory
    implements Factory<ButtonSelectListener> {

  private Provider<ProductDetailFragment> fragmentProvider;

  public ProvideUserSettingsFactory(Provider<ProductDetailFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * A static alternative to the constructor that wraps the provider without resolving it.
   */
  public static ProvideUserSettingsFactory create(Provider<ProductDetailFragment> fragmentProvider) {
    return new ProvideUserSettingsFactory(fragmentProvider);
  }

  @Override
  public ButtonSelectListener get() {
    return proxyProvideUserSettings(fragmentProvider.get());
  }

  public static ButtonSelectListener proxyProvideUserSettings(ProductDetailFragment fragment) {
    return Preconditions.checkNotNullFromProvides(ProductFragmentModule.provideUserSettingsObservable(fragment));
  }
}
