/*
 * Supplies the confirmation activity itself as the ItemClickListener for products. The activity
 * must not be null, and the cast fails at runtime if the activity does not implement
 * ItemClickListener.
 */
package com.torvolio.android.raffle.registration.confirmation.di;

import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.base.utils.ItemClickListener;
import com.torvolio.android.raffle.registration.confirmation.RaffleEntryConfirmationActivity_;

import kotlin.jvm.internal.Intrinsics;

public class ActivityProvider {
    public final ItemClickListener<TorvolioShortProduct> provideActivity(RaffleEntryConfirmationActivity_ activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        return (ItemClickListener) activity;
    }
}
