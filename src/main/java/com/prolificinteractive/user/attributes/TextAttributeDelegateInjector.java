package com.prolificinteractive.user.attributes;

/**
 * Sets the delegate's package-private click listener, which every text-cell tap calls.
 */
public final class TextAttributeDelegateInjector {
  public static void injectClickListener(TextAttributeDelegate instance,
      AttributeSelectListener clickListener) {
    instance.clickListener = clickListener;
  }
}
