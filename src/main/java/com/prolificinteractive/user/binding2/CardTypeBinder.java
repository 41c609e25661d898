/*
 * Shows the front image of a card type at the left of a TextView, converting the app's card type
 * with PaymentUtils first. A zero leaves the other sides empty.
 */
package com.prolificinteractive.user.binding2;

import android.widget.TextView;

import com.torvolio.android.api.entities.TorvolioCardType;
import com.torvolio.android.api.utils.PaymentUtils;

public final class CardTypeBinder {

  public static void bindCardIcon(TextView textView, TorvolioCardType torvolioCardType) {
    textView.setCompoundDrawablesWithIntrinsicBounds(PaymentUtils.toBraintreeCardType(torvolioCardType).getFrontResource(), 0, 0, 0);
  }
}
