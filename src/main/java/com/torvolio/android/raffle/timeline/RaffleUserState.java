/*
 * Wraps one RaffleTimelineUserStatus and answers yes/no questions about it for the builder and the
 * view model. Each method tests membership in a fixed set of statuses. The sets overlap: for
 * example, CANCELLED counts as result-relevant, payable, winner and participating.
 */
package com.torvolio.android.raffle.timeline;

import com.torvolio.android.api.entities.releases.RaffleTimelineUserStatus;

public class RaffleUserState {

    private final RaffleTimelineUserStatus status;

    public RaffleUserState(RaffleTimelineUserStatus status) {
        this.status = status;
    }

    public boolean isResultRelevant() {

        // Switching on a null status throws NullPointerException, whereas the equality-based
        // methods below just return false.
        switch (status) {
            case UNCONFIRMED:
            case CANCELLED:
            case LOST:
            case WON:
            case FORFEITED:
                return true;
            default:
                return false;
        }
    }

    public boolean isEntered() {
        return status == RaffleTimelineUserStatus.ENTERED;
    }

    public boolean isPayable() {
        return
                status == RaffleTimelineUserStatus.WON ||
                status == RaffleTimelineUserStatus.UNCONFIRMED ||
                status == RaffleTimelineUserStatus.ACCEPTED ||
                status == RaffleTimelineUserStatus.PAID ||
                status == RaffleTimelineUserStatus.CANCELLED;
    }

    public boolean isForfeited() {
        return status == RaffleTimelineUserStatus.FORFEITED;
    }

    public boolean isWinner() {
        return status == RaffleTimelineUserStatus.WON || status == RaffleTimelineUserStatus.PAID || status == RaffleTimelineUserStatus.ACCEPTED || status == RaffleTimelineUserStatus.CANCELLED;
    }

    public boolean hasPreferences() {
        // Any status but PREFERENCES_NOT_SETUP counts, including ENTERED, WON or a null status.
        return status != RaffleTimelineUserStatus.PREFERENCES_NOT_SETUP;
    }

    public boolean isPreferencesSet() {
        return status == RaffleTimelineUserStatus.PREFERENCES_SET_UP;
    }

    /**
     * The result-relevant statuses plus ENTERED, ACCEPTED and PAID; the builder uses this to
     * reject entry before registration opens.
     */
    public boolean isParticipating() {

        switch (status) {
            case ENTERED:
            case UNCONFIRMED:
            case CANCELLED:
            case LOST:
            case WON:
            case FORFEITED:
            case ACCEPTED:
            case PAID:
                return true;
            default:
                return false;
        }
    }
}
