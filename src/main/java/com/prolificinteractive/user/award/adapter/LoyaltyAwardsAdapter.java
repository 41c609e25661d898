/*
 * Holds the awards and offers shown for a loyalty account and hands each row to AwardDelegate or
 * OfferDelegate according to its offer flag. setLoyalty and setAwards replace the list.
 * applyAdjustments brings each item's applied flag in line with the award delegate's adjustment
 * map and notifies only the rows that change.
 */
package com.prolificinteractive.user.award.adapter;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.torvolio.android.api.entities.commerce.TorvolioAdjustment;
import com.torvolio.android.api.entities.user.Award;
import com.torvolio.android.api.entities.user.Loyalty;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.ZonedDateTime;

public class LoyaltyAwardsAdapter extends ListDelegationAdapter<List<Award>> {

    public final AwardDelegate awardDelegate;

    public LoyaltyAwardsAdapter(AwardDelegate awardDelegate, OfferDelegate offerDelegate) {
        this.awardDelegate = awardDelegate;
        delegatesManager.addDelegate(awardDelegate)
                .addDelegate(offerDelegate);
        setItems(new ArrayList<>());
    }

    public void setLoyalty(Loyalty loyalty) {
        if (items == null) {
            items = new ArrayList<>();
        } else {
            items.clear();
        }
        if (loyalty != null) {
            if (loyalty.getInitialOnlineCoupon() != null) {
                // An initial online coupon becomes an extra award placed ahead of the loyalty
                // awards; its expiration string must be parseable by ZonedDateTime.parse or this
                // throws.
                Award initialAward = new Award(loyalty.getInitialOnlineCoupon(),
                        loyalty.getInitialOnlineCouponCodeDescription(),
                        ZonedDateTime.parse(loyalty.getInitialOnlineCouponExpDate()),
                        true, false);
                items.add(initialAward);
            }
            items.addAll(loyalty.getAwards());
        }
        notifyDataSetChanged();
    }

    public void setAwards(Loyalty loyalty) {
        if (items == null) {
            items = new ArrayList<>();
        } else {
            items.clear();
        }
        if (loyalty != null) {
            items.addAll(loyalty.getAwards());
        }
        notifyDataSetChanged();
    }

    public void applyAdjustments(List<TorvolioAdjustment> adjustments) {
        // The map is updated before the loop so that hasAdjustment and later click lookups both
        // use the new adjustments.
        awardDelegate.updateAdjustments(adjustments);
        int size = items.size();
        for (int i = 0; i < size; i++) {
            Award award = items.get(i);
            boolean hasAdjustment = awardDelegate.hasAdjustment(award.getId());
            if (award.isApplied() != hasAdjustment) {
                award.setApplied(hasAdjustment);
                // The payload sends AwardDelegate down its partial, animated status bind. For
                // example, an award whose id matches a new "award" adjustment code flips from not
                // applied to applied, and only its row is notified.
                notifyItemChanged(i, "change_status");
            }
        }
    }
}
