/*
 * Static setters that assign the four package-private dependency fields of KlarnaCheckoutBase,
 * letting injection code outside the activity fill them; each call overwrites the field and must
 * happen before onCreate dereferences it.
 */
package com.torvolio.android.checkout.klarna;

import com.torvolio.android.checkout.payment.CheckoutViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;

public final class KlarnaCheckoutInjector {

    public static void setNavigator(KlarnaCheckoutBase activity, CheckoutViewModel value) {
        activity.navigator = value;
    }

    public static void setViewModel(KlarnaCheckoutBase activity, KlarnaCheckoutViewModel value) {
        activity.viewModel = value;
    }

    public static void setFooterBinding(KlarnaCheckoutBase activity, MessageViewModel value) {
        activity.footerBinding = value;
    }

    public static void setHeaderBinding(KlarnaCheckoutBase activity, NavigationViewModel value) {
        activity.headerBinding = value;
    }

}
