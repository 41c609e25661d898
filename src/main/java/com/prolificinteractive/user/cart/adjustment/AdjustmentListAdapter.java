/*
 * Holds the adjustments shown in the cart list, keeps only coupon and discount entries, and hands
 * every row to its single AdjustmentDelegate.
 */
package com.prolificinteractive.user.cart.adjustment;

import com.torvolio.android.api.entities.commerce.TorvolioAdjustment;

import java.util.ArrayList;
import java.util.List;

public class AdjustmentListAdapter extends com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter<List<TorvolioAdjustment>> {

    public AdjustmentListAdapter(AdjustmentDelegate adjustmentDelegate) {
        // Register the delegate and start with an empty item list
        delegatesManager.addDelegate(adjustmentDelegate);
        setItems(new ArrayList<>());
    }

    public void setAdjustments(List<TorvolioAdjustment> adjustments) {
        // Null or empty input installs a fresh empty list; otherwise the current list is cleared
        // and refilled with types matching "coupon" or "discount" in any case. Example: coupon,
        // shipping, Discount gives two rows.
        if (adjustments != null && !adjustments.isEmpty()) {
            items.clear();
            for (TorvolioAdjustment adjustment : adjustments) {
                if (adjustment.getType().equalsIgnoreCase("coupon") || adjustment.getType().equalsIgnoreCase("discount")) {
                    items.add(adjustment);
                }
            }
        } else {
            setItems(new ArrayList<>());
        }
        notifyDataSetChanged();
    }

}
