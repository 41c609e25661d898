/*
 * Declares three views shared with UserAvatarBinding and the loyalty card state it renders; the
 * state field is set only through setUserProfile.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prolificinteractive.user.loyalty.LoyaltyCardState;

public abstract class UserAvatarBindingBase extends ViewDataBinding  {

    // views
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView badgeView;
    @NonNull
    public final TextView labelView;
    // variables
    @Nullable
    protected LoyaltyCardState userProfile;

    protected UserAvatarBindingBase(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ImageView iconView
        , @NonNull TextView badgeView
        , @NonNull TextView labelView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.labelView = labelView;
    }
    /**
     * A null profile is accepted; the implementation then treats it as a disconnected, non-VIP
     * card.
     */
    public abstract void setUserProfile(@Nullable LoyaltyCardState userProfile);
}
