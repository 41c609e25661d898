package com.torvolio.android.databinding;

import android.widget.TextView;

/**
 * Price texts of the order totals (com.prolificinteractive.user.binding.OrderTotalsBinding).
 */
public final class PriceBindingAdapter {

  private PriceBindingAdapter() {
  }

  /**
   * Shows the subtotal and the shipping price that the total adds to it, each as currency.
   */
  public static void bindPrices(TextView textView, double shipping, double subtotal) {
    textView.setText(TextViewBindingAdapter.formatCurrency(subtotal) + " + "
        + TextViewBindingAdapter.formatCurrency(shipping));
  }
}
