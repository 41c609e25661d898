/*
 * Binds a Loyalty value and an expanded flag onto a card layout. Each setter stores its value, ORs
 * one bit into mDirtyFlags (0x1 for expanded, 0x2 for loyalty) and requests a rebind, while
 * invalidateAll sets 0x4. executeBindings takes and clears the flags under the lock, derives the
 * texts, the balance and the card visibility from the loyalty data, and writes only the views
 * whose input bits are set. Bits 0x8 and 0x10 are added during the pass itself to record whether
 * the tier threshold is non-zero or zero.
 */
package com.torvolio.android.rewards.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.api.entities.user.Loyalty;
import com.torvolio.android.api.entities.user.LoyaltyProgram;
import com.torvolio.android.core.MathUtils;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.rewards.R;
import com.torvolio.android.rewards.RewardsBR;

public class LoyaltyCardBindingImpl extends LoyaltyCardBinding  {

    /**
     * No included layouts are merged into this binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Puts the view with the detail text id at index 8 of the bindings array; the private
        // constructor passes that entry to the parent as detailText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loyalty_detail_text, 8);
    }
    // views
    private final androidx.cardview.widget.CardView cardView;
    private final android.widget.LinearLayout detailsContainer;
    private final android.widget.TextView pointsLabel;
    private final android.widget.TextView thresholdText;
    private final android.widget.TextView balanceText;
    private final android.widget.TextView mvpText;
    // dirty flag
    private  long mDirtyFlags = -1L;
    public LoyaltyCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots are filled, indices 0 through 8, and the private constructor casts each one
        // to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LoyaltyCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are registered, which is why onFieldChange has nothing to
        // handle. Indices 6, 7 and 8 become the parent's public views.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags that identified these views while the bindings array was being filled.
        this.iconImage.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.detailsContainer = (android.widget.LinearLayout) bindings[1];
        this.detailsContainer.setTag(null);
        this.pointsLabel = (android.widget.TextView) bindings[2];
        this.pointsLabel.setTag(null);
        this.thresholdText = (android.widget.TextView) bindings[3];
        this.thresholdText.setTag(null);
        this.balanceText = (android.widget.TextView) bindings[4];
        this.balanceText.setTag(null);
        this.mvpText = (android.widget.TextView) bindings[5];
        this.mvpText.setTag(null);
        this.titleText.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No setter uses 0x4, and both view masks in executeBindings (0x5 and 0x6) include
                // it, so the next pass refreshes every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the flags, whichever setter or invalidate
            // set them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(
        final int localFieldId,
        final Object object,
        final int fieldId
    ) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    public void setExpanded(boolean Expanded) {
        // Bit 0x1 only reaches the icon and title visibility, through mask 0x5 in executeBindings.
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(RewardsBR.stateFlag);
        super.requestRebind();
    }
    @Override
    public void setLoyalty(Loyalty Loyalty) {
        // Bit 0x2 reaches every loyalty-derived view, through mask 0x6.
        this.mLoyalty = Loyalty;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(RewardsBR.loyalty);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Takes the flags and zeroes them under the same lock the setters use. A setter call
            // made during the pass therefore sets its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Stays 0 when loyalty is null, so the multiplier string is then formatted with 0.0.
        float pointsPerDollar = 0.0F;
        boolean expanded = mExpanded;
        Loyalty loyalty = mLoyalty;
        // Non-zero when loyalty changed (0x2) or after invalidateAll (0x4).
        long loyaltyDirtyFlags = dirtyFlags & 0x6L;
        int tierPointsThreshold;
        String mvpMultiplierText;
        boolean isMvp;
        int tierPointsThresholdZero;
        String tierPointsThresholdString;
        if (loyaltyDirtyFlags != 0L) {
            LoyaltyProgram loyaltyProgram;
            // A null loyalty gives threshold 0 and a null program, so the card is hidden and the
            // balance is forced to 0 below.
            if (loyalty != null) {
                pointsPerDollar = loyalty.getPointsPerDollar();
                loyaltyProgram = loyalty.getLoyaltyProgram();
                tierPointsThreshold = loyalty.getAwardPointsThreshold();
            } else {
                loyaltyProgram = null;
                tierPointsThreshold = 0;
            }
            // Formatted on every loyalty update, even when loyalty is null.
            mvpMultiplierText = this.mvpText.getResources().getString(R.string.mvp_points_multiplier, Float.valueOf(pointsPerDollar));
            // Only the MVP program makes the card visible; any other program, or null, passes
            // false to toVisibility.
            isMvp = loyaltyProgram == LoyaltyProgram.MVP;
            if (tierPointsThreshold == 0) {
                tierPointsThresholdZero = 1;
            } else {
                tierPointsThresholdZero = 0;
            }
            tierPointsThresholdString = Integer.toString(tierPointsThreshold);
            // Records which balance case applies: 0x10 for a zero threshold, 0x8 otherwise. For
            // threshold 500, bit 0x8 is set, so the progress call below runs.
            if (loyaltyDirtyFlags != 0L) {
                if (tierPointsThresholdZero != 0) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        } else {
            mvpMultiplierText = null;
            isMvp = false;
            tierPointsThresholdZero = 0;
            tierPointsThresholdString = null;
            tierPointsThreshold = 0;
        }
        int tierPointsBalance;
        // The balance is only computed when the threshold is not zero
        if ((0x8L & dirtyFlags) != 0L) {
            // The result is used as points earned toward the threshold, since the remaining text
            // below is the threshold minus this value. A null loyalty passes balance 0.
            tierPointsBalance = MathUtils.progress(loyalty != null ? loyalty.getPointsBalance() : 0, tierPointsThreshold);
        } else {
            tierPointsBalance = 0;
        }
        long bindDirtyFlags = 0x6L & dirtyFlags;
        String tierPointsBalanceString;
        String detailsContainerContentDescription;
        String remainingPointsText;
        if (bindDirtyFlags != 0L) {
            // A zero threshold forces a zero balance, so the remaining count becomes 0 - 0 = 0.
            if (tierPointsThresholdZero != 0) {
                tierPointsBalance = 0;
            }
            tierPointsBalanceString = Integer.toString(tierPointsBalance);
            // The content description carries the same balance string that pointsLabel shows.
            detailsContainerContentDescription = this.detailsContainer.getResources()
                    .getString(R.string.rewards_tier_points_balance, tierPointsBalanceString);
            // Example: threshold 500 and balance 120 give 380 remaining points.
            remainingPointsText = this.balanceText.getResources()
                    .getString(R.string.rewards_points_remaining, Integer.valueOf(tierPointsThreshold - tierPointsBalance));
        } else {
            detailsContainerContentDescription = null;
            tierPointsBalanceString = null;
            remainingPointsText = null;
        }
        // Mask 0x5 runs on an expanded change or a full invalidate, but not on a loyalty change
        // alone.
        if ((dirtyFlags & 0x5L) != 0L) {
            this.iconImage.setVisibility(ViewBindingAdapter.toVisibility(expanded));
            this.titleText.setVisibility(ViewBindingAdapter.toVisibility(expanded));
        }
        if (bindDirtyFlags != 0L) {
            this.cardView.setVisibility(ViewBindingAdapter.toVisibility(isMvp));
            TextViewBindingAdapter.setText(this.pointsLabel, tierPointsBalanceString);
            TextViewBindingAdapter.setText(this.thresholdText, tierPointsThresholdString);
            TextViewBindingAdapter.setText(this.balanceText, remainingPointsText);
            TextViewBindingAdapter.setText(this.mvpText, mvpMultiplierText);
            // The content description is only written when the reported SDK level is 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.detailsContainer.setContentDescription(detailsContainerContentDescription);
            }
        }
    }

}
