/*
 * Provides the item click listener from the module, which is the fragment. get,
 * resolveOptionsListener and create chain to provideOptionsListener, and a null result throws
 * NullPointerException.
 */
package com.torvolio.android.checkout.methods.shippingdi;

import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.pcf.core.models.PCFShippingOption;

import dagger.internal.Preconditions;

public final class ShippingModuleOptionsFactory implements dagger.internal.Factory {
  private ShippingModule module;

  public ShippingModuleOptionsFactory(ShippingModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return resolveOptionsListener();
  }

  public ItemClickListener2<PCFShippingOption> resolveOptionsListener() {
    return create(module);
  }

  public static ItemClickListener2<PCFShippingOption> create(ShippingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOptionsListener());
  }
}
