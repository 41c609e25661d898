/*
 * Reduces a RaffleTimeline to phase flags for binding. update sets preRaffle and open from the
 * current phase and hasResult from the user's stored preferences, while setFollowing sets enabled
 * on its own; both methods notify observers.
 */
package com.torvolio.android.raffle.timeline;

import androidx.databinding.BaseObservable;

public class RaffleStageViewModel extends BaseObservable {
    /**
     * True until the first update, so the pre-raffle state is what binding sees by default.
     */
    private boolean preRaffle = true;
    private boolean hasResult;

    public boolean isPreRaffle() {
        return preRaffle;
    }

    public void update(RaffleTimeline timeline) {
        RafflePhase phase = timeline.getPhase();

        timber.log.Timber.e("Raffle stage: " + phase);

        preRaffle = phase == RafflePhase.PRE_RAFFLE;
        open = phase == RafflePhase.OPEN;

        hasResult = timeline.userState != null && timeline.userState.hasPreferences();

        notifyChange();
    }

    public void setFollowing(boolean enabled) {
        this.enabled = enabled;
        notifyChange();
    }

    public boolean open;
    public Boolean enabled;
}
