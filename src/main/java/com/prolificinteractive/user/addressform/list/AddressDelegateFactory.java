/*
 * Builds AddressDelegate instances from injected providers and takes a fresh listener and
 * lifecycle from them on every get or createDelegate call. newInstance is the static path for when
 * both values are already at hand.
 */
package com.prolificinteractive.user.addressform.list;

import com.torvolio.android.base.bindings.LifecycleComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressDelegateFactory implements Factory {

  private Provider<AddressClickListener> listenerProvider;
  private Provider<LifecycleComponent> lifecycleProvider;

  public AddressDelegateFactory(
      Provider<AddressClickListener> listenerProvider,
      Provider<LifecycleComponent> lifecycleProvider) {
    this.listenerProvider = listenerProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public Object get() {
    return createDelegate();
  }

  public AddressDelegate createDelegate() {
    return newInstance(listenerProvider.get(), lifecycleProvider.get());
  }

  public static AddressDelegate newInstance(AddressClickListener listener, LifecycleComponent lifecycle) {
    return new AddressDelegate(listener, lifecycle);
  }
}
