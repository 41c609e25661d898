/*
 * Static setters that let injection code assign the form store and toolbar model, both
 * package-private fields of the pickup details activity; each value is stored exactly as given.
 */
package com.torvolio.android.raffle.lightninground.pickup;

import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.raffle.result.PickUpForm;

public final class PickupDetailsFieldInjector {

    public static void setProxyDetailsStore(PickupDetailsBaseActivity instance, PickUpForm value) {
        instance.proxyDetailsStore = value;
    }

    public static void setToolbarBinding(PickupDetailsBaseActivity instance,
            NavigationViewModel value) {
        instance.toolbarBinding = value;
    }
}
