/*
 * Abstract base for a raffle status item: it declares setters for a timeline status and an enabled
 * flag and keeps both in protected fields for a subclass to bind, holding no views itself.
 */
package com.torvolio.android.mylaunches.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.releases.RaffleTimelineUserStatus;

public abstract class RaffleStatusBinding extends ViewDataBinding {
    protected RaffleStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setStatus(RaffleTimelineUserStatus Status);
    public abstract void setEnabled(boolean Enabled);
    protected RaffleTimelineUserStatus raffleStatus;
    protected boolean enabled;
}
