/*
 * Binds one raffle status row, a frame layout with three text views whose visibility and text
 * follow a RaffleTimelineUserStatus and an enabled flag. The two setters store a value, set a
 * dirty bit under the lock and request a rebind. executeBindings snapshots the bits, works out
 * which label shows and which string the middle label holds, then applies them. Nothing is
 * observed, so only setter calls or invalidateAll cause a rebind.
 */
package com.torvolio.android.mylaunches.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.api.entities.releases.RaffleTimelineUserStatus;
import com.torvolio.android.mylaunches.BindingVariables;
import com.torvolio.android.mylaunches.R;

public class RaffleStatusItemBinding extends RaffleStatusBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            null;
    private static final SparseIntArray VIEWS_WITH_IDS = null;

    // 0x1 status, 0x2 enabled, 0x4 rebinds everything; higher bits record branch choices
    private long dirtyFlags = -1L;
    private final FrameLayout statusContainer;
    private final TextView wonLabel;
    private final TextView statusText;
    private final TextView forfeitedLabel;

    public RaffleStatusItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots, all found by tag: 0 is the container and 1 to 3 are the three labels.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private RaffleStatusItemBinding(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        super(bindingComponent, root, 0);
        statusContainer = (FrameLayout) bindings[0];
        statusContainer.setTag(null);
        wonLabel = (TextView) bindings[1];
        wonLabel.setTag(null);
        statusText = (TextView) bindings[2];
        statusText.setTag(null);
        forfeitedLabel = (TextView) bindings[3];
        forfeitedLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone satisfies the 0x7 and 0x5 checks below, so a full pass runs.
            dirtyFlags = 0x4L;
        }
        requestRebind();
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
        return false;
    }

    @Override
    public void setStatus(RaffleTimelineUserStatus Status) {
        this.raffleStatus = Status;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.status);
        super.requestRebind();
    }
    @Override
    public void setEnabled(boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.enabled);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final RaffleTimelineUserStatus status = this.raffleStatus;
        final boolean enabled = this.enabled;
        boolean statusForfeited = false;
        boolean statusWon = false;
        boolean statusUnconfirmed = false;
        boolean statusWonReraffle = false;
        boolean statusPaid = false;
        boolean statusAccepted = false;
        boolean statusCancelled = false;
        boolean wonOrWonReraffle = false;
        boolean wonOrPaid = false;
        boolean wonPaidOrAccepted = false;
        boolean statusTextVisible = false;
        java.lang.String enabledText = null;
        java.lang.String statusTextValue = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // The status comparisons and visibilities depend only on status. They are redone when
            // status changed or on a full rebind, not when only enabled changed.
            if ((dirtyFlags & 0x5L) != 0) {
                statusForfeited = (status == RaffleTimelineUserStatus.FORFEITED);
                statusWon = (status == RaffleTimelineUserStatus.WON);
                statusUnconfirmed = (status == RaffleTimelineUserStatus.UNCONFIRMED);

                if((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= statusWon ? 0x100L : 0x80L;
                }
            }
            statusWonReraffle = (status == RaffleTimelineUserStatus.WONRERAFFLE);
            // Bit 0x8 marks that the enabled-dependent string is needed, so for WONRERAFFLE the
            // resource lookup below is skipped.
            if ((dirtyFlags & 0x7L) != 0) {
                if (statusWonReraffle) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            if ((dirtyFlags & 0x8L) != 0) {
                dirtyFlags |= enabled ? 0x400L : 0x200L;
            }
            // true selects enabledStatusText and false selects disabledStatusText.
            if (enabled) {
                enabledText = statusText.getResources().getString(R.string.enabledStatusText);
            }
            else {
                enabledText = statusText.getResources().getString(R.string.disabledStatusText);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            wonOrWonReraffle = statusWon ? true : statusWonReraffle;
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= wonOrWonReraffle ? 0x40L : 0x20L;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // WONRERAFFLE always shows wonReraffleStatusText regardless of enabled. Any other
            // status, null included, shows the enabled or disabled string.
            statusTextValue = statusWonReraffle
                    ? statusText.getResources().getString(R.string.wonReraffleStatusText)
                    : enabledText;
        }
        // Each later comparison runs only when the earlier ones were false, marked by 0x20, 0x2000
        // and 0x800. Example: PAID is neither WON nor WONRERAFFLE, so 0x20 is set and statusPaid
        // is true; wonOrPaid is then true, so ACCEPTED and CANCELLED are never compared.
        if ((dirtyFlags & 0x20L) != 0) {
            statusPaid = (status == RaffleTimelineUserStatus.PAID);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            wonOrPaid = wonOrWonReraffle ? true : statusPaid;
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= wonOrPaid ? 0x4000L : 0x2000L;
            }
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            statusAccepted = (status == RaffleTimelineUserStatus.ACCEPTED);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            wonPaidOrAccepted = wonOrPaid ? true : statusAccepted;
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= wonPaidOrAccepted ? 0x1000L : 0x800L;
            }
        }
        if ((dirtyFlags & 0x800L) != 0) {
            statusCancelled = (status == RaffleTimelineUserStatus.CANCELLED);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // statusText gets true for WON, WONRERAFFLE, PAID, ACCEPTED or CANCELLED; a null
            // status matches none of them and gets false.
            statusTextVisible = wonPaidOrAccepted ? true : statusCancelled;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // wonLabel follows UNCONFIRMED and forfeitedLabel follows FORFEITED, so for any status
            // at most one of the three labels gets true.
            this.wonLabel.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(statusUnconfirmed));
            this.statusText.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(statusTextVisible));
            this.forfeitedLabel.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(statusForfeited));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The text is set on any change, even when the label gets false for visibility.
            TextViewBindingAdapter.setText(this.statusText, statusTextValue);
        }
    }
}
