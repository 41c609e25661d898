/*
 * Checks RaffleTimelineBuilder. From a timeline of hour offsets around the present and an optional
 * user outcome, the builder picks a raffle phase, builds the user state and carries fulfilment
 * flags. It throws RaffleTimelineError with a fixed message when dates are out of order or the
 * user's status does not fit the phase. The helpers build timelines and outcomes, so each case
 * differs only in its offsets and status.
 */
package com.torvolio.android.raffle.timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.torvolio.android.api.entities.releases.RaffleOutcome;
import com.torvolio.android.api.entities.releases.RaffleTimelineUserStatus;
import com.torvolio.android.api.entities.releases.Timeline;
import com.torvolio.android.base.utils.DateUtils;

import org.junit.Test;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;

public class RaffleTimelineBuilderTest {

    /**
     * JUnit makes a new test instance per method, so each test gets its own builder.
     */
    private final RaffleTimelineBuilder builder = new RaffleTimelineBuilder();

    /** Dates in hours from now: registration opens, closes, results, launch. */
    private static Timeline timeline(long open, long close, long results, long launch) {
        // One now per timeline keeps the offsets consistent with each other; every offset in the
        // tests is at least two hours from zero, so the moments between building and checking
        // cannot change the phase.
        ZonedDateTime now = ZonedDateTime.now();
        // The two dates after launch are 24 and 48 hours past it, and the trailing "10:00" comes
        // back as pickUpTime.
        return new Timeline(now.plusHours(open), now.plusHours(close), now.plusHours(results),
                now.plusHours(launch), now.plusHours(launch + 24), now.plusHours(launch + 48), null, "10:00");
    }

    private static RaffleOutcome outcome(RaffleTimelineUserStatus status) {
        // Only the status and "s1" are set; everything else is null or false.
        return new RaffleOutcome(null, status, "s1", null, null, null, false, null, null, false, null);
    }

    private RafflePhase phase(Timeline timeline, RaffleOutcome outcome) throws Exception {
        // The has-outcome flag is passed as outcome != null so it always agrees with the outcome;
        // the other flags match the first test.
        return builder.createRaffleTimeline(timeline, null, outcome, outcome != null, true, false, true).phase;
    }

    @Test
    public void anOpenRaffleCarriesItsPhaseUserStateAndFulfilmentFlags() throws Exception {
        // Registration opened 2 hours ago and closes in 2, so the phase is OPEN and an ENTERED
        // status fits it.
        RaffleTimeline open = builder.createRaffleTimeline(timeline(-2, 2, 4, 6), null,
                outcome(RaffleTimelineUserStatus.ENTERED), true, true, false, true);

        assertEquals(RafflePhase.OPEN, open.phase);
        assertTrue(open.userState.isEntered());
        assertTrue(open.pickUpAvailable);
        assertEquals(Boolean.FALSE, open.shippingAvailable);
        assertTrue(open.pickUpPreferred);
        assertEquals("10:00", open.pickUpTime);
        // With no outcome and the flag false, there is no user state.
        assertNull(builder.createRaffleTimeline(timeline(-2, 2, 4, 6), null, null, false, true, false, true).userState);
    }

    @Test
    public void thePhaseFollowsTheClockAndTheUserStateMustFitIt() throws Exception {
        // Worked cases: all offsets ahead gives PRE_RAFFLE; open and close past with results ahead
        // gives CLOSED; results 2 hours ago with WON gives RESULTS_ANNOUNCED.
        assertEquals(RafflePhase.PRE_RAFFLE, phase(timeline(2, 4, 6, 8), null));
        assertEquals(RafflePhase.CLOSED, phase(timeline(-4, -2, 2, 4), outcome(RaffleTimelineUserStatus.ENTERED)));
        assertEquals(RafflePhase.RESULTS_ANNOUNCED, phase(timeline(-6, -4, -2, 2), outcome(RaffleTimelineUserStatus.WON)));

        // Each case reuses a timeline from above with a status that contradicts its phase.
        expectError(timeline(2, 4, 6, 8), outcome(RaffleTimelineUserStatus.ENTERED), "User entered in raffle before open");
        expectError(timeline(-2, 2, 4, 6), outcome(RaffleTimelineUserStatus.WON), "Raffle Open but user has received results");
        expectError(timeline(-6, -4, -2, 2), outcome(RaffleTimelineUserStatus.ENTERED), "Entered user did not win or lose when results announced");
    }

    @Test
    public void datesOutOfOrderAreRejected() throws Exception {
        // Each timeline swaps one adjacent pair of dates: open after close, close after results,
        // results after launch.
        expectError(timeline(4, 2, 6, 8), null, "Raffle open date after raffle close date");
        expectError(timeline(2, 6, 4, 8), null, "Raffle close date after results announced");
        expectError(timeline(2, 4, 8, 6), null, "Results announced after shoe launch date");
    }

    @Test
    public void theTimelinesDayCountsSpanNewYear() {
        // Registration closes on 30 December; the first round ends 3 days later, on 2 January (Eastern time).
        ZonedDateTime close = ZonedDateTime.of(2026, 12, 30, 18, 0, 0, 0, ZoneOffset.UTC);
        // daysBetween returns the count as a String; three days across the year's end still count
        // as 3.
        assertEquals("3", DateUtils.daysBetween(close, close.plusDays(3)));
    }

    /**
     * fail sits inside the try, but its AssertionError is not a RaffleTimelineError, so a call
     * that does not throw fails with the expected message as its text.
     */
    private void expectError(Timeline timeline, RaffleOutcome outcome, String message) throws Exception {
        try {
            phase(timeline, outcome);
            fail(message);
        } catch (RaffleTimeline.RaffleTimelineError expected) {
            assertEquals(message, expected.getMessage());
        }
    }
}
