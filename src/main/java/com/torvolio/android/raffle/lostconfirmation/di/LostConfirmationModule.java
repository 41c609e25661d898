package com.torvolio.android.raffle.lostconfirmation.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.base.utils.ItemLongClickListener;
import com.torvolio.android.raffle.lostconfirmation.RaffleLostConfirmationActivity_;

/**
 * Lost Confirmation Dagger Module. Provides objects needed for the {@link
 * RaffleLostConfirmationActivity_}.
 */
public final class LostConfirmationModule {

    /**
     * Horizontal layout manager.
     */
    public final LinearLayoutManager provideLayoutManager(RaffleLostConfirmationActivity_ activity) {
        // false keeps items in normal order rather than reversed.
        return new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
    }

    /**
     * Listener to handle click actions for product items.
     */
    public final ItemLongClickListener<TorvolioShortProduct> provideListener(
            RaffleLostConfirmationActivity_ activity) {
        // The activity must implement ItemLongClickListener, or this cast throws
        // ClassCastException.
        return (ItemLongClickListener<TorvolioShortProduct>) activity;
    }
}
