/*
 * Immutable snapshot of one raffle: its schedule, the user's state in it, the computed phase and
 * delivery flags. RaffleTimelineBuilder creates it after validating the order of the dates.
 * RaffleTimelineError is the checked exception that builder throws when the dates, the phase and
 * the user state don't fit together.
 */
package com.torvolio.android.raffle.timeline;

import com.torvolio.android.api.entities.releases.Rules;

import org.threeten.bp.ZonedDateTime;

public class RaffleTimeline {

    public final ZonedDateTime regOpenDate;
    public final ZonedDateTime regCloseDate;
    public final ZonedDateTime resultsAnnounceDate;
    public final ZonedDateTime shoeLaunchDate;
    public final ZonedDateTime firstRoundConfirmationEndDate;
    public final ZonedDateTime secondRoundConfirmationEndDate;
    /**
     * Kept as the string received from the timeline, not parsed.
     */
    public final String pickUpTime;

    /**
     * Null when the builder was told not to include user state.
     */
    public final RaffleUserState userState;
    public final RafflePhase phase;
    public final Rules rules;
    /**
     * Boxed, so each of the three may be null; they come from the constructor's flagOne, flagTwo
     * and flagThree, in that order.
     */
    public final Boolean pickUpAvailable;
    public final Boolean shippingAvailable;
    public final Boolean pickUpPreferred;

    public RaffleTimeline(ZonedDateTime regOpenDate,
                          ZonedDateTime regCloseDate,
                          ZonedDateTime resultsAnnounceDate,
                          ZonedDateTime shoeLaunchDate,
                          ZonedDateTime firstRoundConfirmationEndDate,
                          ZonedDateTime secondRoundConfirmationEndDate,
                          String pickUpTime,
                          RaffleUserState userState,
                          RafflePhase phase,
                          Rules rules,
                          Boolean flagOne,
                          Boolean flagTwo,
                          Boolean flagThree) {

        this.regOpenDate = regOpenDate;
        this.regCloseDate = regCloseDate;
        this.resultsAnnounceDate = resultsAnnounceDate;
        this.shoeLaunchDate = shoeLaunchDate;
        this.firstRoundConfirmationEndDate = firstRoundConfirmationEndDate;
        this.secondRoundConfirmationEndDate = secondRoundConfirmationEndDate;
        this.pickUpTime = pickUpTime;
        this.userState = userState;
        this.phase = phase;
        this.rules = rules;
        this.pickUpAvailable = flagOne;
        this.shippingAvailable = flagTwo;
        this.pickUpPreferred = flagThree;
    }

    public RafflePhase getPhase() {
        return this.phase;
    }

    public static class RaffleTimelineError extends Exception {

        /**
         * Package-private, so only code in this package can raise this error.
         */
        RaffleTimelineError(String message) {
            super(message);
        }
    }
}
