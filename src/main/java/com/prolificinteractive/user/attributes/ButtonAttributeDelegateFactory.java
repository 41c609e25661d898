/*
 * Builds ButtonAttributeDelegate instances for Dagger. Each get call creates a new delegate and
 * sets its listener from the provider, which is asked again for every delegate.
 */
package com.prolificinteractive.user.attributes;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ButtonAttributeDelegateFactory implements Factory {
  private Provider<ButtonSelectListener> listenerProvider;

  public ButtonAttributeDelegateFactory(Provider<ButtonSelectListener> listenerProvider) {
    this.listenerProvider = listenerProvider;
  }

  @Override
  public Object get() {
    return createInstance();
  }

  public ButtonAttributeDelegate createInstance() {
    ButtonAttributeDelegate result = newDelegate();
    ButtonAttributeDelegateInjector.injectListener(result, listenerProvider.get());
    return result;
  }

  /**
   * Returns a delegate with no listener; a caller using this directly must assign one.
   */
  public static ButtonAttributeDelegate newDelegate() {
    return new ButtonAttributeDelegate();
  }
}
