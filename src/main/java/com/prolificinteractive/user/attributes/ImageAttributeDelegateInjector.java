package com.prolificinteractive.user.attributes;

/**
 * Sets the delegate's package-private click listener, which every image-cell tap calls.
 */
public final class ImageAttributeDelegateInjector {
  public static void injectClickListener(ImageAttributeDelegate instance,
      AttributeSelectListener clickListener) {
    instance.clickListener = clickListener;
  }
}
