/*
 * Renders a loyalty card state: the tier background, the labels, the click targets, and which
 * views show for connected or disconnected cards. setUserProfile sets bit 0x20 and invalidateAll
 * sets 0x40. Five observables inside the profile are registered as local fields 0 to 4, and their
 * callbacks set bits 0x1 (hasReward), 0x2 (couponDescription), 0x4 (loyaltyProgram), 0x8
 * (couponCode) and 0x10 (connected). executeBindings reads only the observables whose bits, or the
 * profile or full-rebind bits, are set, and re-registers each one it reads. It sets extra bits
 * above 0x40 to record which branch each value took, and later steps test those bits.
 */
package com.torvolio.android.navigation.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.api.entities.user.LoyaltyProgram;
import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.navigation.BindingIds;
import com.torvolio.android.navigation.R;
import com.prolificinteractive.user.loyalty.LoyaltyCardState;

public class UserAvatarBinding extends UserAvatarBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ImageView tierIcon;
    @NonNull
    private final RelativeLayout tierContainer;
    @NonNull
    private final TextView tierLabel;
    @NonNull
    private final TextView pointsLabel;

    // dirty flag
    private  long dirtyFlags = -1L;
    public UserAvatarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the container at 0, the icon at 1, the badge at 2, the points label at 3,
        // the label at 4, the tier label at 5 and the tier icon at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private UserAvatarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local observable fields, matching the registration ids 0 to 4 used in
        // executeBindings.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
        );
        // Throws at construction without a binding component, because two click bindings use its
        // click binder.
        this.ensureBindingComponentIsNotNull(ClickBinder.class);
        this.iconView.setTag(null);
        this.badgeView.setTag(null);
        this.tierContainer = ((RelativeLayout) bindings[0]);
        this.tierContainer.setTag(null);
        this.pointsLabel = ((TextView) bindings[3]);
        this.pointsLabel.setTag(null);
        this.tierLabel = ((TextView) bindings[5]);
        this.tierLabel.setTag(null);
        this.tierIcon = ((ImageView) bindings[6]);
        this.tierIcon.setTag(null);
        this.labelView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-rebind bit; with the profile bit 0x20 it appears in every input
                // mask of executeBindings.
                dirtyFlags = 0x40L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the id given to updateRegistration: 0 is hasReward, 1
        // couponDescription, 2 loyaltyProgram, 3 couponCode and 4 connected.
        switch (localFieldId) {
            case 0 :
                return onEnabledChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onTierChanged((ObservableField<LoyaltyProgram>) object, fieldId);
            case 3 :
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onActiveChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onEnabledChanged(ObservableBoolean observable, int fieldId) {
        // Only whole-object notifications, as sent by set on an ObservableBoolean or
        // ObservableField, mark the bit; returning true tells the base binding to schedule a
        // rebind.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives only the tier label text.
     */
    private boolean onTitleChanged(ObservableField<String> observable, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 re-evaluates VIP status, the background and the label.
     */
    private boolean onTierChanged(ObservableField<LoyaltyProgram> observable, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 affects only the label text, through the couponCode read.
     */
    private boolean onSubtitleChanged(ObservableField<String> observable, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 affects the visibility of most views and of the container.
     */
    private boolean onActiveChanged(ObservableBoolean observable, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }


    /**
     * A new profile sets 0x20, which is in every input mask, so the observables are re-read and
     * re-registered against the new object.
     */
    @Override
    public void setUserProfile(@Nullable LoyaltyCardState __value) {
        this.userProfile = __value;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(BindingIds.userProfile);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoyaltyCardState userProfile = this.userProfile;
        View.OnClickListener cardActiveClickListener = null;
        String couponDescriptionText = null;
        boolean isVip = false;
        Drawable tierDrawable = null;
        boolean connected = false;
        boolean inactive = false;

        // 0x7f covers all seven input bits; when none is set, the later checks on derived bits
        // find nothing to do.
        if ((dirtyFlags & 0x7fL) != 0) {
            // The click listener comes from a plain getter, not an observable, so it is refreshed
            // only on a profile change or a full rebind.
            if ((dirtyFlags & 0x60L) != 0 && userProfile != null) {
                cardActiveClickListener = userProfile.getClickListener();
            }
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableField<String> couponDescription = userProfile != null ? userProfile.couponDescription : null;
                // Registering null drops any earlier observable in slot 1, so a profile without
                // this field stops sending updates for it.
                updateRegistration(1, couponDescription);
                if (couponDescription != null) {
                    couponDescriptionText = couponDescription.get();
                }
            }
            if ((dirtyFlags & 0x6cL) != 0) {
                ObservableField<LoyaltyProgram> loyaltyProgram = userProfile != null ? userProfile.loyaltyProgram : null;
                updateRegistration(2, loyaltyProgram);
                // The value is compared by reference with LoyaltyProgram.VIP; a null profile, a
                // null field or a null value all count as not VIP.
                isVip = (loyaltyProgram != null ? loyaltyProgram.get() : null) == LoyaltyProgram.VIP;
                if ((dirtyFlags & 0x64L) != 0) {
                    if (isVip) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // Records which label string is needed: 0x400 for VIP and 0x200 for member, both
                // tested in the couponCode step below.
                if ((dirtyFlags & 0x6cL) != 0) {
                    if (isVip) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    // VIP uses bg_loyalty_vip; anything else uses bg_loyalty_member.
                    tierDrawable = isVip
                            ? AppCompatResources.getDrawable(tierContainer.getContext(), R.drawable.bg_loyalty_vip)
                            : AppCompatResources.getDrawable(tierContainer.getContext(), R.drawable.bg_loyalty_member);
                }
            }
            // connected is read when hasReward, connected, the profile or a full rebind changed,
            // because both the reward read and the container visibility depend on it.
            if ((dirtyFlags & 0x71L) != 0) {
                ObservableBoolean connectedField = userProfile != null ? userProfile.connected : null;
                updateRegistration(4, connectedField);
                if (connectedField != null) {
                    connected = connectedField.get();
                }
                if (connected) {
                    // 0x4000 marks a connected card and gates the hasReward read; a disconnected
                    // card does not read or register hasReward in this pass.
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
                if ((dirtyFlags & 0x70L) != 0) {
                    // inactive is derived here only when connected, the profile or a full rebind
                    // changed; the 0x800 step below covers a change to hasReward alone.
                    inactive = !connected;
                }
            }
        }
        boolean hasReward = false;
        // hasReward is read only for a connected card.
        if ((dirtyFlags & 0x4000L) != 0) {
            ObservableBoolean hasRewardField = userProfile != null ? userProfile.hasReward : null;
            updateRegistration(0, hasRewardField);
            if (hasRewardField != null) {
                hasReward = hasRewardField.get();
            }
        }
        String vipLabel = null;
        String memberLabel = null;
        // couponCode is read only when one of the two labels is needed, which happens whenever a
        // bit in 0x6c is set.
        if ((dirtyFlags & 0x600L) != 0) {
            ObservableField<String> couponCode = userProfile != null ? userProfile.couponCode : null;
            updateRegistration(3, couponCode);
            String couponCodeText = couponCode != null ? couponCode.get() : null;
            if ((dirtyFlags & 0x400L) != 0) {
                // The coupon code text is the format argument, and a null code is passed through
                // as null.
                vipLabel = labelView.getResources().getString(R.string.loyalty_vip_label, couponCodeText);
            }
            if ((dirtyFlags & 0x200L) != 0) {
                memberLabel = labelView.getResources().getString(R.string.loyalty_member_label, couponCodeText);
            }
        }
        // Without a 0x6c bit, labelText is null, but the label is not written below either.
        String labelText = (dirtyFlags & 0x6cL) != 0 ? (isVip ? vipLabel : memberLabel) : null;
        if ((dirtyFlags & 0x71L) != 0) {
            // A disconnected card never counts as having a reward, even when the observable is
            // true.
            if (!connected) {
                hasReward = false;
            }
            if (hasReward) {
                dirtyFlags |= 0x1000L;
            } else {
                dirtyFlags |= 0x800L;
            }
        } else {
            // On passes outside the container mask, hasReward is reset to false, and the container
            // is not written either.
            hasReward = false;
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // Covers a change to hasReward alone (mask 0x71 but not 0x70); for example, a
            // disconnected card with hasReward true has the reward forced to false, sets 0x800 and
            // ends with inactive true.
            inactive = !connected;
        }
        // the container shows when a reward is available or the card is not connected
        long tierContainerFlags = dirtyFlags & 0x71L;
        // For example, connected with a reward gives true, connected without a reward gives false,
        // and disconnected gives true through inactive.
        boolean tierContainerVisible = tierContainerFlags != 0 && (hasReward || inactive);

        if ((dirtyFlags & 0x70L) != 0) {
            // setActivated is guarded by an API level 11 check.
            if (getBuildSdkInt() >= 11) {
                this.iconView.setActivated(connected);
                this.tierContainer.setActivated(connected);
            }
            // The badge and points label follow inactive, while the tier label, tier icon and
            // label follow connected, so the two groups toggle in opposite ways.
            this.badgeView.setVisibility(ViewBindingAdapter.toVisibility(inactive));
            this.pointsLabel.setVisibility(ViewBindingAdapter.toVisibility(inactive));
            this.tierLabel.setVisibility(ViewBindingAdapter.toVisibility(connected));
            this.tierIcon.setVisibility(ViewBindingAdapter.toVisibility(connected));
            this.labelView.setVisibility(ViewBindingAdapter.toVisibility(connected));
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The name is fully qualified because the imported ViewBindingAdapter name is already
            // taken by the project's helper.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tierContainer, tierDrawable);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The same profile listener is bound to both the container and the tier label.
            mBindingComponent.getClickBinder().bindClick(this.tierContainer, cardActiveClickListener);
            mBindingComponent.getClickBinder().bindClick(this.tierLabel, cardActiveClickListener);
        }
        if (tierContainerFlags != 0) {
            this.tierContainer.setVisibility(ViewBindingAdapter.toVisibility(tierContainerVisible));
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The tier label shows the couponDescription value.
            TextViewBindingAdapter.setText(this.tierLabel, couponDescriptionText);
        }
        if ((dirtyFlags & 0x6cL) != 0) {
            // The label shows the VIP or member string chosen above.
            TextViewBindingAdapter.setText(this.labelView, labelText);
        }
    }
}
