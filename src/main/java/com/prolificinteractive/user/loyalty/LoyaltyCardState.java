/*
 * Observable state for a loyalty card view, which bindings can watch and which changes only
 * through a builder. createBuilder starts from defaults (connected, total 0), and toBuilder copies
 * the current values. The setters work out derived values, and apply writes all of them back
 * through bind in one pass. setLoyalty reads the connected value already held in the builder, so
 * setConnected has to be called before it to count. The Resources instance supplies the formatted
 * reward text.
 */
package com.prolificinteractive.user.loyalty;

import android.content.res.Resources;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableField;

import com.torvolio.android.api.entities.user.Award;
import com.torvolio.android.api.entities.user.Loyalty;
import com.torvolio.android.api.entities.user.LoyaltyProgram;
import com.torvolio.android.base.utils.DateUtils;
import com.torvolio.android.base.utils.LastUpdatedFormatter;
import com.prolificinteractive.user.R;

public final class LoyaltyCardState {

    public final ObservableField<String> couponCode = new ObservableField<>();
    public final ObservableField<String> expirationText = new ObservableField<>();
    public final ObservableField<Long> expirationDate = new ObservableField<>();
    public final ObservableDouble awardTotal = new ObservableDouble();
    public final ObservableField<LoyaltyProgram> loyaltyProgram = new ObservableField<>();
    public final ObservableField<Loyalty> loyalty = new ObservableField<>();
    public final ObservableBoolean connected = new ObservableBoolean();
    public final ObservableField<String> couponDescription = new ObservableField<>();
    public final ObservableBoolean hasReward = new ObservableBoolean();
    public final ObservableBoolean awardsEligible = new ObservableBoolean();
    public final ObservableBoolean hasExpiration = new ObservableBoolean();
    public final ObservableBoolean showUpsell = new ObservableBoolean();
    /**
     * Used only by setLoyalty to format the reward descriptions.
     */
    private final Resources resources;

    /**
     * A plain field rather than an observable, so replacing it does not notify bindings.
     */
    private View.OnClickListener clickListener;

    LoyaltyCardState(Resources resources) {
        this.resources = resources;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public Builder createBuilder() {
        return new Builder();
    }

    public Builder toBuilder() {
        return new Builder(this);
    }

    /**
     * Each set notifies observers when its value changes, so an observer can run while later
     * fields still hold old values.
     */
    private void bind(
            View.OnClickListener clickListener,
            boolean isConnected,
            double awardTotal,
            LoyaltyProgram loyaltyProgram,
            Loyalty loyalty,
            String couponCode,
            boolean hasReward,
            boolean awardsEligible,
            boolean hasExpiration,
            boolean showUpsell,
            String expirationText,
            Long expirationDate,
            String couponDescription) {
        this.connected.set(isConnected);
        this.clickListener = clickListener;
        this.awardTotal.set(awardTotal);
        this.loyaltyProgram.set(loyaltyProgram);
        this.loyalty.set(loyalty);
        this.couponCode.set(couponCode);
        this.couponDescription.set(couponDescription);
        this.hasReward.set(hasReward);
        this.awardsEligible.set(awardsEligible);
        this.hasExpiration.set(hasExpiration);
        this.showUpsell.set(showUpsell);
        this.expirationText.set(expirationText);
        this.expirationDate.set(expirationDate);
    }

    public final class Builder {

        /**
         * A new builder assumes a connected user until setConnected(false) is called.
         */
        private boolean connected = true;
        private double awardTotal = 0;
        private LoyaltyProgram loyaltyProgram;
        private Loyalty loyalty;
        private String couponCode;
        private View.OnClickListener clickListener;
        private String couponDescription;
        private boolean hasReward;
        private boolean awardsEligible;
        private boolean hasExpiration;
        private boolean showUpsell;
        private String expirationText;
        private Long expirationDate;

        private Builder() {
        }

        /**
         * Copies every value, including clickListener, so calling apply on a fresh toBuilder
         * result with no setters rewrites the same state.
         */
        Builder(LoyaltyCardState existingState) {
            connected = existingState.connected.get();
            awardTotal = existingState.awardTotal.get();
            loyaltyProgram = existingState.loyaltyProgram.get();
            loyalty = existingState.loyalty.get();
            couponCode = existingState.couponCode.get();
            clickListener = existingState.clickListener;
            couponDescription = existingState.couponDescription.get();
            hasReward = existingState.hasReward.get();
            awardsEligible = existingState.awardsEligible.get();
            hasExpiration = existingState.hasExpiration.get();
            showUpsell = existingState.showUpsell.get();
            expirationText = existingState.expirationText.get();
            expirationDate = existingState.expirationDate.get();
        }

        public Builder setClickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public Builder setConnected(boolean isConnected) {
            connected = isConnected;
            if (!isConnected) {
                // Disconnecting forces the program to NONE. Reconnecting does not restore it, but
                // a later setLoyalty with a non-null loyalty overwrites it.
                loyaltyProgram = LoyaltyProgram.NONE;
            }
            return this;
        }

        public Builder setCouponCode(String couponCode) {
            this.couponCode = couponCode;
            return this;
        }

        public Builder setLoyalty(Loyalty loyalty) {
            // Only the total and hasExpiration are reset here. couponDescription, awardsEligible,
            // expirationDate and expirationText keep earlier values unless a branch below sets
            // them.
            awardTotal = 0;
            this.loyalty = loyalty;
            hasExpiration = false;
            boolean couponExists = false;
            if (loyalty != null) {
                for (Award award : loyalty.getAwards()) {
                    // Null awards and null amounts are skipped.
                    if (award != null && award.getAmount() != null) {
                        // The amount is a string, and a non-numeric one throws
                        // NumberFormatException. For example, "5" and "7.5" give 12.5.
                        awardTotal += Double.parseDouble(award.getAmount());
                    }
                }

                // Strictly above 10: a total of exactly 10 is not eligible, while 12.5 is.
                awardsEligible = awardTotal > 10;
                couponExists = loyalty.getInitialOnlineCoupon() != null;
                loyaltyProgram = loyalty.getLoyaltyProgram();
            }

            // The text gets String.valueOf of the double, so a total of 5 shows as "5.0".
            if (awardTotal > 0 && couponExists) {
                couponDescription = resources.getString(R.string.loyalty_dual_reward, String.valueOf(awardTotal));
            } else if (awardTotal > 0) {
                // The award text wins over the coupon whenever the total is positive, and only the
                // coupon-only branch below sets an expiration.
                couponDescription = resources.getString(R.string.loyalty_reward, String.valueOf(awardTotal));
            } else if (couponExists) {
                couponDescription = loyalty.getInitialOnlineCouponCodeDescription();
                // The coupon's expiry date is parsed twice: once for the milliseconds left and
                // once for the long-form text.
                expirationDate = LastUpdatedFormatter.millisUntilExpiry(DateUtils.parseDateTime(loyalty.getInitialOnlineCouponExpDate()));
                expirationText = DateUtils.formatLongDate(DateUtils.parseDateTime(loyalty.getInitialOnlineCouponExpDate()));
            }

            // Both inputs are false when loyalty is null, so hasReward is true only for a non-null
            // loyalty.
            hasReward = awardTotal > 0 || couponExists;

            if (connected) {
                // Set for every connected user, whether or not a reward exists.
                hasExpiration = true;
            }
            // show upsell if the user is connected and has a reward
            if (connected && hasReward) {
                // Reached only with hasReward, which implies loyalty is non-null, so the calls
                // below cannot hit a null loyalty.
                showUpsell = true;

                // use the first award's expiration date when it has one
                if (!loyalty.getAwards().isEmpty() && loyalty.getAwards().get(0).getExpirationDate() != null) {
                    // When the first award has an expiry date, it replaces any coupon expiry set
                    // above. Awards after the first are not consulted.
                    expirationDate = LastUpdatedFormatter.millisUntilExpiry(loyalty.getAwards().get(0).getExpirationDate());
                    expirationText = DateUtils.formatLongDate(loyalty.getAwards().get(0).getExpirationDate());
                }
            }
            // hide the upsell for MVP/VIP members without a reward who are within 50 points of the award threshold
            if (connected
                    && loyalty != null
                    && !hasReward
                    && loyalty.getAwardPointsThreshold() - loyalty.getPointsBalance() <= 50
                    && (loyaltyProgram == LoyaltyProgram.MVP || loyaltyProgram == LoyaltyProgram.VIP)) {
                showUpsell = false;
            }
            return this;
        }

        public void apply() {
            // The builder keeps its values after apply, so it can be changed and applied again.
            bind(clickListener, connected, awardTotal, loyaltyProgram, loyalty, couponCode, hasReward, awardsEligible, hasExpiration, showUpsell, expirationText, expirationDate, couponDescription);
        }
    }
}
