/*
 * Builds TextAttributeDelegate instances for Dagger. Each get call creates a new delegate and sets
 * its click listener from the provider, which is asked again for every delegate.
 */
package com.prolificinteractive.user.attributes;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TextAttributeDelegateFactory implements Factory {
  private Provider<AttributeSelectListener> listenerProvider;

  public TextAttributeDelegateFactory(Provider<AttributeSelectListener> listenerProvider) {
    this.listenerProvider = listenerProvider;
  }

  @Override
  public Object get() {
    return createInstance();
  }

  public TextAttributeDelegate createInstance() {
    TextAttributeDelegate result = newDelegate();
    TextAttributeDelegateInjector.injectClickListener(result, listenerProvider.get());
    return result;
  }

  /**
   * Returns a delegate with no click listener; a caller using this directly must assign one.
   */
  public static TextAttributeDelegate newDelegate() {
    return new TextAttributeDelegate();
  }
}
