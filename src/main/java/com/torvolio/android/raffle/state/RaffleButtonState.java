/*
 * Observable state for the raffle button: its label, click listener, three status flags and
 * whether the raffle is still in its pre-raffle phase. Each setter calls notifyChange, so bindings
 * re-read every getter.
 */
package com.torvolio.android.raffle.state;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.torvolio.android.raffle.timeline.RafflePhase;

public final class RaffleButtonState extends BaseObservable {
    /**
     * Kept as an ObservableField, so setting it also notifies views bound to this field alone, in
     * addition to notifyChange.
     */
    public final ObservableField<String> label = new ObservableField<>();
    private View.OnClickListener clickListener;
    private boolean preRaffle;
    private boolean active;
    private boolean enterable;
    private boolean entered;

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isEnterable() {
        return enterable;
    }

    public boolean isEntered() {
        return entered;
    }

    public boolean isPreRaffle() {
        return preRaffle;
    }

    public void setAction(String label,
            View.OnClickListener clickListener) {
        this.label.set(label);
        this.clickListener = clickListener;

        notifyChange();
    }

    public void setFlags(boolean active, boolean enterable, boolean entered) {
        this.active = active;
        this.enterable = enterable;
        this.entered = entered;

        notifyChange();
    }

    public void setPhase(RafflePhase phase) {
        // True only for PRE_RAFFLE; every other phase, including null, gives false.
        preRaffle = phase == RafflePhase.PRE_RAFFLE;

        notifyChange();
    }
}
