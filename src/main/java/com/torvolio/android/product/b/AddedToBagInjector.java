/*
 * Static setters that assign the dialog's cart view model and deep-link dispatcher straight into
 * its public fields, without checking for null.
 */
package com.torvolio.android.product.b;

import com.torvolio.android.base.deeplink.DeepLinkDispatcher;
import com.torvolio.android.base.repository.CartViewModel;

public final class AddedToBagInjector {

    public static void setTracker(final AddedToBagFragment me,
                                  final CartViewModel cartViewModel) {
        me.tracker = cartViewModel;
    }

    public static void setDeepLinkManager(final AddedToBagFragment me,
                                          final DeepLinkDispatcher deepLinkDispatcher) {
        // The secondButton handler calls this dispatcher, so it must be set before that button is
        // tapped.
        me.deepLinkManager = deepLinkDispatcher;
    }
}
