/*
 * Thin wrappers over the Contentsquare SDK for screen views, transactions and view masking. Each
 * wrapper null-checks its argument and then makes a single SDK call.
 */
package com.torvolio.android.analytics;

import android.view.View;

import com.contentsquare.android.Contentsquare;
import com.contentsquare.android.api.model.Transaction;

import java.util.Currency;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class ContentsquareTracker {

  public static final void sendScreenView(String screenName) {
    Intrinsics.checkNotNullParameter(screenName, "screenName");
    Contentsquare.send(screenName);
  }

  public static final void sendTransaction(float revenue, String id) {
    Intrinsics.checkNotNullParameter(id, "id");
    // The currency is always the US locale's code (USD), whatever the device locale, and the
    // transaction carries the caller's order id.
    Transaction transaction =
        Transaction.builder(
                revenue, Currency.getInstance(Locale.US).getCurrencyCode())
            .id(id)
            .build();
    Contentsquare.send(transaction);
  }

  public static final void maskView(View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    Contentsquare.mask(view);
  }
}
