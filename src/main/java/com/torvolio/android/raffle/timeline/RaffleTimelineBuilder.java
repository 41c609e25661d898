/*
 * Turns a server Timeline plus the user's registration and outcome into a RaffleTimeline, choosing
 * the phase from the current clock. It first checks that the dates run open before close before
 * results, with results no later than launch. It then derives the user state and tests the phases
 * in order: before open, open, closed, results. Each phase has its own user-state check, and any
 * mismatch throws RaffleTimelineError.
 */
package com.torvolio.android.raffle.timeline;

import com.torvolio.android.api.entities.releases.RaffleOutcome;
import com.torvolio.android.api.entities.releases.RaffleRegistration;
import com.torvolio.android.api.entities.releases.RaffleTimelineUserStatus;
import com.torvolio.android.api.entities.releases.Timeline;

import org.threeten.bp.ZonedDateTime;

public class RaffleTimelineBuilder {

    public RaffleTimeline createRaffleTimeline(Timeline timeline,
                                               RaffleRegistration registration,
                                               RaffleOutcome outcome,
                                               boolean includeUserState,
                                               Boolean flagOne,
                                               Boolean flagTwo,
                                               Boolean flagThree)
            throws RaffleTimeline.RaffleTimelineError {

        // isBefore is strict, so equal open and close dates also fail.
        if (!timeline.getRegOpenDate().isBefore(timeline.getRegCloseDate())) {
            throw new RaffleTimeline.RaffleTimelineError("Raffle open date after raffle close date");
        }
        if (!timeline.getRegCloseDate().isBefore(timeline.getResultsAnnounceDate())) {
            throw new RaffleTimeline.RaffleTimelineError("Raffle close date after results announced");
        }
        // Results may fall on the launch instant; only a later announce date fails.
        if (timeline.getResultsAnnounceDate().isAfter(timeline.getShoeLaunchDate())) {
            throw new RaffleTimeline.RaffleTimelineError("Results announced after shoe launch date");
        }

        // When user state is skipped, every user-state check below is bypassed.
        final RaffleUserState userState = includeUserState ? createUserState(registration, outcome) : null;

        if (isBeforeRegistration(timeline)) {
            if (userState != null && userState.isParticipating()) {
                throw new RaffleTimeline.RaffleTimelineError("User entered in raffle before open");
            }
            return new RaffleTimeline(
                    timeline.getRegOpenDate(),
                    timeline.getRegCloseDate(),
                    timeline.getResultsAnnounceDate(),
                    timeline.getShoeLaunchDate(),
                    timeline.getFirstRoundConfirmationEndDate(),
                    timeline.getSecondRoundConfirmationEndDate(),
                    timeline.getPickUpTime(),
                    userState,
                    RafflePhase.PRE_RAFFLE,
                    timeline.getRules(),
                    flagOne,
                    flagTwo,
                    flagThree
            );
        }

        if (isRegistrationOpen(timeline)) {
            // While registration is open, an entered user is accepted, but any status that implies
            // a result (won, lost, unconfirmed, cancelled, forfeited) is rejected.
            if (userState != null && userState.isResultRelevant()) {
                throw new RaffleTimeline.RaffleTimelineError("Raffle Open but user has received results");
            }
            return new RaffleTimeline(
                    timeline.getRegOpenDate(),
                    timeline.getRegCloseDate(),
                    timeline.getResultsAnnounceDate(),
                    timeline.getShoeLaunchDate(),
                    timeline.getFirstRoundConfirmationEndDate(),
                    timeline.getSecondRoundConfirmationEndDate(),
                    timeline.getPickUpTime(),
                    userState,
                    RafflePhase.OPEN,
                    timeline.getRules(),
                    flagOne,
                    flagTwo,
                    flagThree
            );
        }

        if (isRegistrationClosed(timeline)) {

            // createUserState uses the outcome's status whenever an outcome exists, so this fires
            // only when the registration itself carries a result-bearing status.
            if (userState != null && userState.isResultRelevant() && outcome == null) {
                throw new RaffleTimeline.RaffleTimelineError("User has received results but no raffle outcome");
            }
            return new RaffleTimeline(
                    timeline.getRegOpenDate(),
                    timeline.getRegCloseDate(),
                    timeline.getResultsAnnounceDate(),
                    timeline.getShoeLaunchDate(),
                    timeline.getFirstRoundConfirmationEndDate(),
                    timeline.getSecondRoundConfirmationEndDate(),
                    timeline.getPickUpTime(),
                    userState,
                    RafflePhase.CLOSED,
                    timeline.getRules(),
                    flagOne,
                    flagTwo,
                    flagThree
            );
        }

        // True from the announce instant onward; this maps to RESULTS_ANNOUNCED.
        if (isResultsPending(timeline)) {

            // By this point an ENTERED status means no result was recorded for the user.
            if (userState != null && userState.isEntered()) {
                throw new RaffleTimeline.RaffleTimelineError("Entered user did not win or lose when results announced");
            }
            return new RaffleTimeline(
                    timeline.getRegOpenDate(),
                    timeline.getRegCloseDate(),
                    timeline.getResultsAnnounceDate(),
                    timeline.getShoeLaunchDate(),
                    timeline.getFirstRoundConfirmationEndDate(),
                    timeline.getSecondRoundConfirmationEndDate(),
                    timeline.getPickUpTime(),
                    userState,
                    RafflePhase.RESULTS_ANNOUNCED,
                    timeline.getRules(),
                    flagOne,
                    flagTwo,
                    flagThree
            );
        }

        // Reached only when now equals the open or close date exactly: the four phase tests use
        // strict comparisons and together cover every other instant.
        throw new RaffleTimeline.RaffleTimelineError("Cannot determine whether closed or results announced");
    }

    private RaffleUserState createUserState(RaffleRegistration registration, RaffleOutcome outcome) {

        // The outcome's status takes precedence; with no outcome, registration must be non-null or
        // getStatus is called on null.
        final RaffleTimelineUserStatus status = outcome == null ? registration.getStatus() : outcome.getStatus();
        return new RaffleUserState(status);
    }

    private boolean isResultsPending(Timeline timeline) throws RaffleTimeline.RaffleTimelineError {
        return !ZonedDateTime.now().isBefore(timeline.getResultsAnnounceDate());
    }

    private boolean isBeforeRegistration(Timeline timeline) throws RaffleTimeline.RaffleTimelineError {
        return ZonedDateTime.now().isBefore(timeline.getRegOpenDate());
    }

    private boolean isRegistrationClosed(Timeline timeline) throws RaffleTimeline.RaffleTimelineError {
        final ZonedDateTime today = ZonedDateTime.now();
        // Exclusive at both ends: the close instant and the announce instant both fall outside
        // this range.
        return today.isAfter(timeline.getRegCloseDate()) && today.isBefore(timeline.getResultsAnnounceDate());
    }

    private boolean isRegistrationOpen(Timeline timeline) throws RaffleTimeline.RaffleTimelineError {

        final ZonedDateTime today = ZonedDateTime.now();
        // Exclusive at both ends, like the closed check.
        return today.isAfter(timeline.getRegOpenDate()) && timeline.getRegCloseDate().isAfter(today);
    }
}
