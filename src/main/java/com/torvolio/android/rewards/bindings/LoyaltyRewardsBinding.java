/*
 * Binds a Loyalty value and an expanded flag to a loyalty card layout: the card's visibility, the
 * balance, threshold, reward and points-per-dollar texts, and the visibility of the inherited icon
 * and title views. Each setter stores its value, marks a dirty bit and asks for a rebind.
 * executeBindings later takes and clears the bits under the lock and recomputes only the views
 * those bits cover. The points balance is divided by the award threshold only when that threshold
 * is nonzero.
 */
package com.torvolio.android.rewards.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.api.entities.user.Loyalty;
import com.torvolio.android.api.entities.user.LoyaltyProgram;
import com.torvolio.android.core.MathUtils;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.rewards.R;
import com.torvolio.android.rewards.RewardsBR;

public class LoyaltyRewardsBinding extends LoyaltyItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Gives detailText, which is found by its id rather than by a binding tag, slot 7 of the
        // eight-slot array built by mapBindings; slots 0 to 6 are the tagged views.
        sViewsWithIds.put(R.id.detailText, 7);
    }
    @NonNull
    private final CardView cardView;
    @NonNull
    private final TextView balanceText;
    @NonNull
    private final TextView thresholdText;
    @NonNull
    private final TextView rewardText;
    @NonNull
    private final TextView pointsText;

    public LoyaltyRewardsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns the views at the indexes the private
        // constructor casts them from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LoyaltyRewardsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        // Each tagged view's tag is cleared once it has been picked up, and the root gets its own
        // tag, before invalidateAll schedules the first full bind.
        this.iconImage.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.balanceText = (TextView) bindings[1];
        this.balanceText.setTag(null);
        this.thresholdText = (TextView) bindings[2];
        this.thresholdText.setTag(null);
        this.rewardText = (TextView) bindings[3];
        this.rewardText.setTag(null);
        this.pointsText = (TextView) bindings[4];
        this.pointsText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: the 0x4 bit alone matches both the 0x6 and the 0x5
                // masks tested in executeBindings, so every view is rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means a setter or invalidateAll has set a bit that executeBindings has not
            // yet taken.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setExpanded(boolean expanded) {
        // The field is written before the bit is set, so a rebind that sees the bit also reads the
        // new value.
        this.mExpanded = expanded;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(RewardsBR.expanded);
        super.requestRebind();
    }
    @Override
    public void setLoyalty(@Nullable Loyalty loyalty) {
        this.mLoyalty = loyalty;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(RewardsBR.loyalty);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step, so a setter that runs during the
            // bind sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean expanded = mExpanded;
        Loyalty loyalty = mLoyalty;
        int loyaltyPointsBalance = 0;
        int awardedPointsThreshold = 0;
        java.lang.String pointsGainText = null;
        java.lang.String awardedPointsThresholdText = null;
        java.lang.String pointsGainTextRgu = null;
        java.lang.String pointsToRewardText = null;
        int pointsToReward = 0;
        float loyaltyPointsPerDollar = 0f;
        boolean loyaltyProgramIsVIP = false;
        LoyaltyProgram loyaltyProgram = null;
        boolean hasRequiredPointsBalanceToEarnPointsText = false;

        if ((dirtyFlags & 0x6L) != 0) {

                if (loyalty != null) {
                    loyaltyProgram = loyalty.getLoyaltyProgram();
                    loyaltyPointsPerDollar = loyalty.getPointsPerDollar();
                    awardedPointsThreshold = loyalty.getAwardPointsThreshold();
                }

                // A null loyalty leaves loyaltyProgram null, so the card is bound as not VIP.
                loyaltyProgramIsVIP = (loyaltyProgram) == (LoyaltyProgram.VIP);
            pointsGainText = pointsText
            .getResources().getString(R.string.points_per_dollar, loyaltyPointsPerDollar);

                // A threshold of 0, which is also what a null loyalty gives, sets 0x10; any other
                // value sets 0x8, so the next block reads the balance.
                hasRequiredPointsBalanceToEarnPointsText = (awardedPointsThreshold) == (0);
                awardedPointsThresholdText = java.lang.Integer.toString(awardedPointsThreshold);
                // the points balance is only read when a threshold is set
                if((dirtyFlags & 0x6L) != 0) {
                    if(hasRequiredPointsBalanceToEarnPointsText) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
        }

        if ((dirtyFlags & 0x8L) != 0) {

                if (loyalty != null) {
                    loyaltyPointsBalance = loyalty.getPointsBalance();
                }

                // Runs only under 0x8, so the threshold is never 0 here. For example, if
                // floorMod(1250, 500) yields 250, balanceText shows 250 and rewardText is
                // formatted with 500 - 250 = 250.
                pointsToReward = MathUtils.floorMod(loyaltyPointsBalance, awardedPointsThreshold);
        }

        if ((dirtyFlags & 0x6L) != 0) {

                if (hasRequiredPointsBalanceToEarnPointsText) {
                    // Without a threshold, both the shown remainder and the difference passed to
                    // points_to_reward are 0.
                    pointsToReward = 0;
                }
                pointsToRewardText = java.lang.Integer.toString(pointsToReward);
                pointsGainTextRgu = rewardText
                    .getResources().getString(R.string.points_to_reward, (awardedPointsThreshold) - (pointsToReward));
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // Reacts to the expanded bit or a full rebind, independently of the loyalty-derived
            // views below.
            this.iconImage.setVisibility(ViewBindingAdapter.toVisibility(expanded));
            this.titleText.setVisibility(ViewBindingAdapter.toVisibility(expanded));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.cardView.setVisibility(ViewBindingAdapter.toVisibility(loyaltyProgramIsVIP));
            TextViewBindingAdapter.setText(this.balanceText, pointsToRewardText);
            TextViewBindingAdapter.setText(this.thresholdText, awardedPointsThresholdText);
            TextViewBindingAdapter.setText(this.rewardText, pointsGainTextRgu);
            TextViewBindingAdapter.setText(this.pointsText, pointsGainText);
        }
    }
    // 0x1: expanded, 0x2: loyalty, 0x4: rebind all, 0x8/0x10: whether the points balance is read
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
