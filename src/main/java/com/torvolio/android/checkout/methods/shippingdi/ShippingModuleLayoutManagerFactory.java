package com.torvolio.android.checkout.methods.shippingdi;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.a.h;

/**
 * A LinearLayoutManager can serve only one RecyclerView, so each list needs its own get() call.
 */
public final class ShippingModuleLayoutManagerFactory implements dagger.a.e_2 {
  private ShippingModule module;

  @Override
  public Object get() {
    return resolveLayoutManager();
  }

  public LinearLayoutManager resolveLayoutManager() {
    return create(module);
  }

  public static LinearLayoutManager create(ShippingModule instance) {
    return h.b(instance.provideLayoutManager());
  }
}
