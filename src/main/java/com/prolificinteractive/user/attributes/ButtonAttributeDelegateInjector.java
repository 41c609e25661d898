/*
 * Sets the delegate's package-private listener, which every button tap calls.
 */
package com.prolificinteractive.user.attributes;

public final class ButtonAttributeDelegateInjector {
  public static void injectListener(ButtonAttributeDelegate instance,
      ButtonSelectListener listener) {
    instance.listener = listener;
  }
}
