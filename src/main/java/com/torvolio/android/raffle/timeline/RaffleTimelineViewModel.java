/*
 * Turns a RaffleTimeline into the strings and flags a data-bound timeline view reads. bind copies
 * the open date and user flags, fills texts for the phase, sets raffleOpen and then calls
 * notifyChange once, so every binding refreshes together. Localized strings come from the given
 * resources.
 */
package com.torvolio.android.raffle.timeline;

import android.content.res.Resources;

import androidx.databinding.BaseObservable;

import com.torvolio.android.base.utils.DateUtils;
import com.torvolio.android.base.utils.EasternTimeConverter;
import com.torvolio.android.raffle.R;

import org.threeten.bp.ZonedDateTime;

public class RaffleTimelineViewModel extends BaseObservable {

    private final Resources resources;

    private ZonedDateTime openDate;

    /**
     * Defaults seen before the first bind: active, not open, everything else false or null.
     */
    private boolean active = true;
    private Boolean raffleOpen = false;
    private boolean userEntered;
    private boolean preferencesSet;
    private boolean ctaVisible;
    private boolean showDates;

    private String statusText;
    private String secondaryText;
    private String actionText;

    public RaffleTimelineViewModel(Resources resources) {

        this.resources = resources;
    }

    public String getActionText() {
        return actionText;
    }
    /**
     * Converted to Eastern time on each read; returns null before bind or when the timeline has no
     * open date.
     */
    public ZonedDateTime getOpenDate() { return openDate != null ? EasternTimeConverter.toEasternTime(openDate) : null; }
    public String getStatusText() {
        return statusText;
    }
    public String getSecondaryText() {
        return secondaryText;
    }

    public boolean isActive() { return active; }
    public boolean isRaffleOpen() { return raffleOpen; }
    public boolean isUserEntered() { return userEntered; }
    public boolean isPreferencesSet() { return preferencesSet; }
    public boolean isCtaVisible() { return ctaVisible; }
    public boolean isShowDates() { return showDates; }

    public void bind(RaffleTimeline timeline) {
        this.openDate = timeline.regOpenDate;
        // Set before the phase branch because bindOpen reads isUserEntered().
        this.userEntered = (timeline.userState != null && timeline.userState.isParticipating());
        this.preferencesSet = (timeline.userState != null && timeline.userState.isPreferencesSet());

        final RafflePhase phase = timeline.getPhase();

        switch (phase) {
            case PRE_RAFFLE:
                bindPreRaffle();
                break;
            case CLOSED:
            // CLOSED and RESULTS_ANNOUNCED share the same closed presentation.
            case RESULTS_ANNOUNCED:
                bindClosed();
                break;
            case OPEN:
                bindOpen(timeline);
                break;
        }

        // Set after the branch; isRaffleOpen unboxes it.
        raffleOpen = phase == RafflePhase.OPEN;

        notifyChange();
    }

    private void bindPreRaffle() {

        active = true;
        showDates = false;
        // Formats openDate, so it depends on bind having assigned that field first.
        statusText = resources.getString(R.string.raffle_timeline_pre_raffle_status, DateUtils.formatUpperDate(openDate));
        actionText = null;
        ctaVisible = false;
    }

    private void bindClosed() {

        active = false;
        showDates = false;
        statusText = resources.getString(R.string.raffle_timeline_closed_status);
        actionText = null;
        ctaVisible = true;
    }

    private void bindOpen(RaffleTimeline timeline) {

        active = true;
        showDates = true;

        // dateTime is the formatted close date, then " ET ", then the close time converted to
        // Eastern time in 12-hour form and upper-cased; dateOnly keeps just the date and " ET".
        String dateTime  = DateUtils.formatUpperDate(timeline.regCloseDate) + " ET " + DateUtils.formatTime12(EasternTimeConverter.toEasternTime(timeline.regCloseDate)).toUpperCase();
        String dateOnly = DateUtils.formatUpperDate(timeline.regCloseDate) + " ET";

        statusText = resources.getString(R.string.raffle_timeline_open_status, dateTime);
        // Same template as statusText but with only the date, for the secondary line.
        secondaryText = resources.getString(R.string.raffle_timeline_open_status, dateOnly);

        // Entered users get the entered action and a visible CTA; other users get the enter action
        // text while the CTA stays hidden.
        if (isUserEntered()) {
            actionText = resources.getString(R.string.raffle_timeline_entered_action);
            ctaVisible = true;
        } else {
            actionText = resources.getString(R.string.raffle_timeline_enter_action);
            ctaVisible = false;
        }
    }
}
