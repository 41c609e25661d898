package com.torvolio.android.raffle.timeline;

public enum RafflePhase {
    PRE_RAFFLE, // Before timeline start
    OPEN,       // When registration is open
    CLOSED,     // Before Results Announced
    /**
     * Returned by RaffleTimelineBuilder once isResultsPending holds.
     */
    RESULTS_ANNOUNCED;
}
