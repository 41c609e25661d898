/*
 * Static setters that fill the package-private binding and actionHandler fields of a
 * RaffleRulesBaseActivity from outside the class, for members injection; each one only assigns its
 * argument.
 */
package com.torvolio.android.raffle.rules;

import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.databinding.model.NavigationViewModel;

public final class RaffleRulesBaseActivityInjector {

    public static void injectActionHandler(RaffleRulesBaseActivity instance, ShopNavigator actionHandler) {
        instance.actionHandler = actionHandler;
    }

    public static void injectBinding(RaffleRulesBaseActivity instance, NavigationViewModel binding) {
        instance.binding = binding;
    }

}
