package com.prolificinteractive.user.attributes;

/**
 * Sets the delegate's package-private listener, which every option tap calls.
 */
public final class OptionAttributeDelegateInjector {
  public static void injectListener(OptionAttributeDelegate instance,
      OptionSelectListener listener) {
    instance.listener = listener;
  }
}
