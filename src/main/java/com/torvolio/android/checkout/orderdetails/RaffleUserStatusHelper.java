/*
 * Turns a raffle user status into two display decisions: whether the order is shown and whether it
 * counts as confirmable.
 */
package com.torvolio.android.checkout.orderdetails;

import com.torvolio.android.api.entities.releases.RaffleTimelineUserStatus;

public class RaffleUserStatusHelper {

    private final RaffleTimelineUserStatus status;

    public RaffleUserStatusHelper(RaffleTimelineUserStatus status) {
        this.status = status;
    }

    /**
     * True for WON, UNCONFIRMED, ACCEPTED, PAID and CANCELLED. A null status or any other value
     * gives false.
     */
    public boolean isOrderVisible() {
        return status == RaffleTimelineUserStatus.WON
                || status == RaffleTimelineUserStatus.UNCONFIRMED
                || status == RaffleTimelineUserStatus.ACCEPTED
                || status == RaffleTimelineUserStatus.PAID
                || status == RaffleTimelineUserStatus.CANCELLED;
    }

    /**
     * Same set as isOrderVisible except UNCONFIRMED, so an unconfirmed status shows the order but
     * is not confirmable.
     */
    public boolean isConfirmable() {
        return status == RaffleTimelineUserStatus.WON
                || status == RaffleTimelineUserStatus.PAID
                || status == RaffleTimelineUserStatus.ACCEPTED
                || status == RaffleTimelineUserStatus.CANCELLED;
    }
}
