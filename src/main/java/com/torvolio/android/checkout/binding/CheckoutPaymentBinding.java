package com.torvolio.android.checkout.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * The add-card screen's binding type (activity_checkout_payment): a single frame that hosts the
 * card form fragment.
 */
public abstract class CheckoutPaymentBinding extends FrameBinding {

  protected CheckoutPaymentBinding(Object bindingComponent, View root, int localFieldCount, @NonNull
      FrameLayout frame) {
    super(bindingComponent, root, localFieldCount, frame);
  }

}
