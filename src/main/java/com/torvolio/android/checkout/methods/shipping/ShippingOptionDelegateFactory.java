/*
 * Builds a new shipping option delegate on each request, using a click listener and a lifecycle
 * component pulled from their providers at that moment.
 */
package com.torvolio.android.checkout.methods.shipping;

import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.pcf.core.models.PCFShippingOption;

import dagger.internal.Factory;

public final class ShippingOptionDelegateFactory implements dagger.internal.Factory {
  private javax.inject.Provider<ItemClickListener2<PCFShippingOption>> listenerProvider;

  private javax.inject.Provider<LifecycleComponent> lifecycleComponentProvider;

  public ShippingOptionDelegateFactory(javax.inject.Provider<ItemClickListener2<PCFShippingOption>> listenerProvider,
      javax.inject.Provider<LifecycleComponent> lifecycleComponentProvider) {
    this.listenerProvider = listenerProvider;
    this.lifecycleComponentProvider = lifecycleComponentProvider;
  }

  /**
   * The raw Factory interface returns Object; createDelegate gives the same result typed as the
   * delegate.
   */
  @Override
  public Object get() {
    return createDelegate();
  }

  public ShippingOptionDelegate createDelegate() {
    return newInstance(listenerProvider.get(), lifecycleComponentProvider.get());
  }

  /**
   * Static path that builds the delegate from values already in hand, without the providers.
   */
  public static ShippingOptionDelegate newInstance(ItemClickListener2<PCFShippingOption> listener, LifecycleComponent lifecycleComponent) {
    return new ShippingOptionDelegate(listener, lifecycleComponent);
  }
}
