/*
 * Dagger factory that returns a new PlaceholderDelegate on every get call; the static method
 * builds one without needing a factory instance.
 */
package com.prolificinteractive.user.productlist.adapter;

import dagger.internal.Factory;

public final class PlaceholderDelegateFactory implements Factory {
  @Override
  public Object get() {
    return getPlaceholderDelegate();
  }

  public PlaceholderDelegate getPlaceholderDelegate() {
    return proxyProvidePlaceholderDelegate();
  }

  public static PlaceholderDelegate proxyProvidePlaceholderDelegate() {
    return new PlaceholderDelegate();
  }
}
