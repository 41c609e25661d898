/*
 * Sets the package-private navigation model field of a RaffleEntryRulesBaseActivity from outside
 * the class, as members injection needs.
 */
package com.torvolio.android.raffle.rules;

import com.torvolio.android.databinding.model.NavigationViewModel;

public final class RaffleEntryRulesBaseActivityInjector {

    public static void injectBinding(RaffleEntryRulesBaseActivity instance, NavigationViewModel binding) {
        instance.binding = binding;
    }

}
