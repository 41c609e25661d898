// Stand-in for the Contentsquare SDK, which no registry here serves: it records the opt-in, the
// screen views, transactions and masked views the app sends instead of sending them.
package com.contentsquare.android;

import android.content.Context;
import android.view.View;

import com.contentsquare.android.api.model.Transaction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public final class Contentsquare {
    private static boolean optedIn;
    private static boolean defaultMasking = true;
    private static final List<String> screenViews = new ArrayList<>();
    private static final List<Transaction> transactions = new ArrayList<>();
    private static final Set<View> maskedViews = Collections.newSetFromMap(new WeakHashMap<>());

    private Contentsquare() {
    }

    public static void optIn(Context context) {
        optedIn = true;
    }

    public static void setDefaultMasking(boolean masked) {
        defaultMasking = masked;
    }

    public static void send(String screenName) {
        screenViews.add(screenName);
    }

    public static void send(Transaction transaction) {
        transactions.add(transaction);
    }

    public static void mask(View view) {
        maskedViews.add(view);
    }
}
