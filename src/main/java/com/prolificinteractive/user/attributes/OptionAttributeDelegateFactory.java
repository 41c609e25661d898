/*
 * Builds OptionAttributeDelegate instances for Dagger. Each get call creates a new delegate and
 * sets its listener from the provider, which is asked again for every delegate.
 */
package com.prolificinteractive.user.attributes;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OptionAttributeDelegateFactory implements Factory {
  private Provider<OptionSelectListener> listenerProvider;

  public OptionAttributeDelegateFactory(Provider<OptionSelectListener> listenerProvider) {
    this.listenerProvider = listenerProvider;
  }

  @Override
  public Object get() {
    return createInstance();
  }

  public OptionAttributeDelegate createInstance() {
    OptionAttributeDelegate result = newDelegate();
    OptionAttributeDelegateInjector.injectListener(result, listenerProvider.get());
    return result;
  }

  /**
   * Returns a delegate with no listener; a caller using this directly must assign one.
   */
  public static OptionAttributeDelegate newDelegate() {
    return new OptionAttributeDelegate();
  }
}
