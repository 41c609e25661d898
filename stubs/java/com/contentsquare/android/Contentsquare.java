// Stand-in for the Contentsquare SDK, which no registry here serves: it takes the opt-in, the
// screen views, transactions and masked views the app sends and sends nothing.
package com.contentsquare.android;

import android.content.Context;
import android.view.View;

import com.contentsquare.android.api.model.Transaction;

public final class Contentsquare {
    private Contentsquare() {
    }

    public static void optIn(Context context) {
    }

    public static void setDefaultMasking(boolean masked) {
    }

    public static void send(String screenName) {
    }

    public static void send(Transaction transaction) {
    }

    public static void mask(View view) {
    }
}
