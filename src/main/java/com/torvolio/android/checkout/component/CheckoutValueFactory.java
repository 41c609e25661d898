/*
 * Supplies the value half of a CheckoutKeyValue as an injectable String, rereading getValue() on
 * each get(). A null value makes checkNotNullFromProvides throw NullPointerException instead of
 * being injected.
 */
package com.torvolio.android.checkout.component;

public final class CheckoutValueFactory implements dagger.internal.Factory<String> {
  private final CheckoutKeyValue config;

  @Override
  public String get() {
    return provideValue();
  }

  public CheckoutValueFactory(CheckoutKeyValue config) {
    this.config = config;
  }

  public String provideValue() {
    return proxyValue(config);
  }

  public static CheckoutValueFactory create(CheckoutKeyValue config) {
    return new CheckoutValueFactory(config);
  }

  public static String proxyValue(CheckoutKeyValue instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getValue());
  }
}
