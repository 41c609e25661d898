/*
 * Supplies the key half of a CheckoutKeyValue as an injectable String. Each get() rereads
 * getKey(), and Dagger's checkNotNullFromProvides throws NullPointerException when the key is null
 * instead of injecting it.
 */
package com.torvolio.android.checkout.component;

public final class CheckoutKeyFactory implements dagger.internal.Factory<String> {
  private final CheckoutKeyValue config;

  @Override
  public String get() {
    return provideKey();
  }

  public CheckoutKeyFactory(CheckoutKeyValue config) {
    this.config = config;
  }

  public String provideKey() {
    return proxyKey(config);
  }

  public static CheckoutKeyFactory create(CheckoutKeyValue config) {
    return new CheckoutKeyFactory(config);
  }

  public static String proxyKey(CheckoutKeyValue instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getKey());
  }
}
