/*
 * Turns a RaffleTimeline into the date line, description, footer and button flags for a raffle
 * details screen. update stores three dates and derives the entered and payable flags from
 * userState. It then resets enabled, and updateByStage chooses one of three states: results
 * (forfeited, payable, or entered once results are announced), closed (entered while the phase is
 * CLOSED), or default. Each state fills dateText, description, footerText and descriptionVisible
 * through the shared builders. buildDateText reads the stored endDate and drawDate, so update must
 * set those before a state method runs.
 */
package com.torvolio.android.raffle.timeline;

import android.content.res.Resources;
import android.text.Html;
import android.text.Spanned;

import androidx.databinding.BaseObservable;

import com.torvolio.android.base.utils.DateUtils;
import com.torvolio.android.raffle.R;

import org.threeten.bp.ZonedDateTime;

public class RaffleDetailsViewModel extends BaseObservable {

    private Resources resources;

    /**
     * update fills these from the timeline's resultsAnnounceDate, firstRoundConfirmationEndDate
     * and secondRoundConfirmationEndDate, in that order.
     */
    private ZonedDateTime startDate;
    private ZonedDateTime endDate;
    private ZonedDateTime drawDate;

    private Spanned description;
    private boolean descriptionVisible;
    private String footerText;

    private String dateText;

    private boolean winnerShown;
    private boolean alreadyEntered;
    private boolean pendingEntry;
    /**
     * Starts true and is reset to true on every update; only applyResultsState sets it to false.
     */
    private boolean enabled = true;
    private boolean enterable;
    /**
     * Written as a side effect of formatEntryCount, so it holds the last text that method built.
     */
    private String entryCountText;

    public RaffleDetailsViewModel(Resources resources) {
        this.resources = resources;
    }

    public ZonedDateTime getEndDate() {
        return endDate;
    }

    public String getFooterText() {
        return footerText;
    }

    public String getDateText() {
        return dateText;
    }

    public Spanned getDescription() {
        return description;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isDescriptionVisible() {
        return descriptionVisible;
    }

    public boolean isPendingEntry() {
        return pendingEntry;
    }

    public boolean isActionVisible() {
        // True only when the description is shown, the user has entered, no winner is shown, no
        // payment is pending and the button is disabled; all five values come from the latest
        // update.
        return descriptionVisible && alreadyEntered && !winnerShown && !pendingEntry && !enabled;
    }

    public boolean isWinnerShown() {
        return winnerShown;
    }

    public boolean isEnterable() {
        return enterable;
    }

    public String getEntryCountText() {
        return entryCountText;
    }

    public void update(RaffleTimeline timeline) {
        startDate = timeline.resultsAnnounceDate;
        endDate = timeline.firstRoundConfirmationEndDate;
        drawDate = timeline.secondRoundConfirmationEndDate;

        alreadyEntered = timeline.userState != null && timeline.userState.isParticipating();
        pendingEntry = timeline.userState != null && timeline.userState.isPayable();

        // Reset on every update so that a disabled state from an earlier results update does not
        // carry over.
        enabled = true;
        // enterable follows the pick-up preference alone, whatever the phase.
        enterable = timeline.pickUpPreferred;

        updateByStage(timeline);

        notifyChange();
    }

    private void updateByStage(RaffleTimeline timeline) {
        RafflePhase phase = timeline.getPhase();

        // The null check on userState guards all three clauses. A forfeited or payable user gets
        // the results state in any phase, while a participating user gets it only in
        // RESULTS_ANNOUNCED. Because this branch is tested first, an entered user in CLOSED who is
        // also payable gets the results state, not the closed state.
        if (timeline.userState != null && (timeline.userState.isForfeited() || timeline.userState.isPayable()
                || alreadyEntered && phase == RafflePhase.RESULTS_ANNOUNCED)) {
            applyResultsState(timeline);
        } else if (alreadyEntered && phase == RafflePhase.CLOSED) {
            applyClosedState(timeline);
        } else {
            applyDefaultState(timeline);
        }

        notifyChange();
    }

    private void applyClosedState(RaffleTimeline timeline) {
        dateText = buildDateText(timeline);
        description = buildDescription(timeline);
        footerText = resources.getString(R.string.closedFooter);
        descriptionVisible = false;
    }

    private void applyDefaultState(RaffleTimeline timeline) {
        dateText = buildDateText(timeline);
        description = buildDescription(timeline);
        descriptionVisible = false;
        footerText = null;
    }

    /**
     * When pick-up is preferred, the schedule text with dates and day counts is used; otherwise
     * the duration text with an hour count is used.
     */
    private Spanned buildDescription(RaffleTimeline timeline) {
        return timeline.pickUpPreferred
                ? toHtml(R.string.scheduleDescription, timeline)
                : toHtmlWithDuration(R.string.durationDescription, timeline);
    }

    /**
     * Passes four format arguments in this order: the registration close date, the days up to the
     * first-round end, the first-round end date, and the days from the first-round end to the
     * second-round end.
     */
    private Spanned toHtml(int stringId, RaffleTimeline timeline) {
        return Html.fromHtml(resources.getString(stringId,
                DateUtils.formatUpperDate(timeline.regCloseDate),
                DateUtils.daysBetween(timeline.regCloseDate, timeline.firstRoundConfirmationEndDate),
                DateUtils.formatUpperDate(timeline.firstRoundConfirmationEndDate),
                DateUtils.daysBetween(timeline.firstRoundConfirmationEndDate, timeline.secondRoundConfirmationEndDate)));
    }

    private Spanned toHtmlWithDuration(int stringId, RaffleTimeline timeline) {
        // formatEntryCount takes the absolute value, so the order of these two dates does not
        // change the number shown.
        long hours = DateUtils.hoursBetween(timeline.firstRoundConfirmationEndDate, timeline.regCloseDate);

        return Html.fromHtml(resources.getString(stringId, formatEntryCount(hours)));
    }

    public String formatEntryCount(long hours) {
        // The singular unit is used only when the magnitude is exactly 1, so -1 gives "1" with
        // durationUnit, and 0 or 2 use the plural unit.
        entryCountText = Math.abs(hours) + " " + resources.getString((Math.abs(hours) == 1) ? R.string.durationUnit : R.string.durationUnitPlural);

        return entryCountText;
    }

    private String buildDateText(RaffleTimeline timeline) {

        String text;

        // With both options offered, preferred pick-up gives datesPickUp and otherwise datesShip.
        // Shipping alone also gives datesShip, and pick-up alone or neither option falls to
        // datesDefault.
        if (timeline.shippingAvailable && timeline.pickUpAvailable) {
            if (timeline.pickUpPreferred) {
                text = resources.getString(R.string.datesPickUp, DateUtils.formatUpperDate(endDate), DateUtils.formatUpperDate(drawDate));
            } else {
                text = resources.getString(R.string.datesShip, DateUtils.formatUpperDate(endDate), DateUtils.formatUpperDate(drawDate));
            }
        } else if (timeline.shippingAvailable) {
            text = resources.getString(R.string.datesShip, DateUtils.formatUpperDate(endDate), DateUtils.formatUpperDate(drawDate));
        } else {
            text = resources.getString(R.string.datesDefault, DateUtils.formatUpperDate(endDate), DateUtils.formatUpperDate(drawDate));
        }
        return text;
    }

    private void applyResultsState(RaffleTimeline timeline) {
        // The button is disabled when the results announcement comes before the shoe launch;
        // otherwise enabled keeps the true value that update set.
        if (startDate.isBefore(timeline.shoeLaunchDate)) {
            enabled = false;
        }
        descriptionVisible = true;
        dateText = resources.getString(R.string.resultsDateText);
        description = buildDescription(timeline);
        // userState is non-null here, because updateByStage reaches this method only after its
        // null check.
        if (timeline.userState.isForfeited()) {
            footerText = resources.getString(R.string.forfeitedFooter);
            // Forfeit is the only case that sets winnerShown.
            winnerShown = true;
        } else {
            footerText = null;
        }
    }

}
