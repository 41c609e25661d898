package com.prolificinteractive.user.award.adapter;

import com.c.a.d_2;
import com.torvolio.android.api.entities.commerce.TorvolioAdjustment;
import com.torvolio.android.api.entities.user.Award;
import com.torvolio.android.api.entities.user.Loyalty;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.o;

/**
 * Lists awards and offers from a Loyalty, and keeps their applied state in sync with order
 * adjustments.
 */
public class LoyaltyAwardsAdapter extends d_2<List<Award>> {

    public final AwardDelegate awardDelegate;

    public LoyaltyAwardsAdapter(AwardDelegate awardDelegate, OfferDelegate offerDelegate) {
        this.awardDelegate = awardDelegate;
        a.a(awardDelegate)
                .a(offerDelegate);
        a(new ArrayList<>());
    }

    /**
     * When there is an initial online coupon, it is placed first as an Award, ahead of the loyalty
     * awards. A null loyalty leaves the list empty.
     */
    public void setLoyalty(Loyalty loyalty) {
        if (b == null) {
            b = new ArrayList<>();
        } else {
            b.clear();
        }
        if (loyalty != null) {
            if (loyalty.getInitialOnlineCoupon() != null) {
                Award initialAward = new Award(loyalty.getInitialOnlineCoupon(),
                        loyalty.getInitialOnlineCouponCodeDescription(),
                        o.a(loyalty.getInitialOnlineCouponExpDate()),
                        true, false);
                b.add(initialAward);
            }
            b.addAll(loyalty.getAwards());
        }
        notifyDataSetChanged();
    }

    /**
     * Unlike setLoyalty, this method leaves out the initial online coupon.
     */
    public void setAwards(Loyalty loyalty) {
        if (b == null) {
            b = new ArrayList<>();
        } else {
            b.clear();
        }
        if (loyalty != null) {
            b.addAll(loyalty.getAwards());
        }
        notifyDataSetChanged();
    }

    public void applyAdjustments(List<TorvolioAdjustment> adjustments) {
        // This must run before the loop, because hasAdjustment reads the map it rebuilds.
        awardDelegate.updateAdjustments(adjustments);
        int size = b.size();
        for (int i = 0; i < size; i++) {
            Award award = b.get(i);
            boolean hasAdjustment = awardDelegate.hasAdjustment(award.getId());
            // Only rows whose applied state changed are notified. The Award objects are changed in
            // place.
            if (award.isApplied() != hasAdjustment) {
                award.setApplied(hasAdjustment);
                notifyItemChanged(i, "change_status");
            }
        }
    }
}
