/*
 * Callback through which the adjustment list reports a tapped coupon adjustment.
 */
package com.prolificinteractive.user.cart.adjustment;

import com.torvolio.android.api.entities.commerce.TorvolioAdjustment;

public interface AdjustmentClickListener {
    void onAdjustmentClicked(TorvolioAdjustment adjustment);
}
