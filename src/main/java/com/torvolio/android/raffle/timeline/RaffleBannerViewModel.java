/*
 * Builds the text and flags for a raffle banner from a RaffleTimeline and tells data-binding
 * observers about them once per update. update copies the launch date, optionally rebuilds the
 * message fields through updateMessage, works out whether results are shown and the phase name,
 * then calls notifyChange so bound views re-read every getter. updateMessage picks one of three
 * cases from the shipping and pick-up availability flags, and each case sets a plain message, a
 * styled message and the highlight flag. The Resources given to the constructor supply every
 * string.
 */
package com.torvolio.android.raffle.timeline;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.core.text.HtmlCompat;
import androidx.databinding.BaseObservable;

import com.torvolio.android.raffle.R;

import org.threeten.bp.ZonedDateTime;

public class RaffleBannerViewModel extends BaseObservable {

    /**
     * Source of every banner string; set once in the constructor.
     */
    private Resources resources;

    private View.OnClickListener clickListener;
    private ZonedDateTime date;

    private String message;
    private SpannableString styledMessage;
    private boolean highlighted;

    private boolean resultsVisible;
    private String stageName;

    public RaffleBannerViewModel(Resources resources) {
        this.resources = resources;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public ZonedDateTime getDate() {
        return date;
    }

    public String getMessage() {
        return message;
    }

    public SpannableString getStyledMessage() {
        return styledMessage;
    }

    public boolean isResultsVisible() {
        return resultsVisible;
    }

    public String getStageName() {
        return stageName;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    /**
     * Passing keepMessage as true leaves message, styledMessage and highlighted as an earlier call
     * set them, so only the date, results visibility and stage name change.
     */
    public void update(RaffleTimeline timeline, boolean keepMessage) {
        date = timeline.shoeLaunchDate;

        // A null userState counts as not entered.
        boolean alreadyEntered = timeline.userState != null && timeline.userState.isParticipating();

        if (!keepMessage) {
            updateMessage(timeline);
        }

        // Results show only in the RESULTS_ANNOUNCED phase, and only for a user who is not
        // participating.
        resultsVisible = timeline.getPhase() == RafflePhase.RESULTS_ANNOUNCED && !alreadyEntered;

        stageName = timeline.getPhase().name();

        notifyChange();
    }

    /**
     * When neither shipping nor pick-up is available, no branch runs and all three message fields
     * keep their previous values, which are null before the first update.
     */
    private void updateMessage(RaffleTimeline timeline) {
        if (timeline.shippingAvailable && timeline.pickUpAvailable) {
            if (timeline.pickUpPreferred) {
                message = resources.getString(R.string.bannerPickUp, timeline.pickUpTime);
                highlighted = true;

                styledMessage = new SpannableString(resources.getString(R.string.bannerPrefix) + " " + resources.getString(R.string.bannerPickUpNote));
                // The italic span starts at the prefix length, so it covers the joining space and
                // the note; with a five-character prefix it runs from index 5 to the end of the
                // text.
                styledMessage.setSpan(new StyleSpan(Typeface.ITALIC), resources.getString(R.string.bannerPrefix).length(), styledMessage.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                message = resources.getString(R.string.bannerPickUpOrShip, timeline.pickUpTime);
                highlighted = true;

                // String concatenation turns the parsed HTML into plain text, so the italic span
                // added below is the only styling on the result.
                styledMessage = new SpannableString(resources.getString(R.string.bannerPrefix) + " " + HtmlCompat.fromHtml(resources.getString(R.string.bannerPickUpOrShipNote), HtmlCompat.FROM_HTML_MODE_COMPACT));
                styledMessage.setSpan(new StyleSpan(Typeface.ITALIC), resources.getString(R.string.bannerPrefix).length(), styledMessage.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        } else if (timeline.shippingAvailable) {
            // Shipping-only is the one case that turns highlighting off, and its note has no
            // prefix and no italics.
            message = resources.getString(R.string.bannerShip);
            highlighted = false;

            styledMessage = new SpannableString(resources.getString(R.string.bannerShipNote));
        } else if (timeline.pickUpAvailable) {
            message = resources.getString(R.string.bannerPickUp, timeline.pickUpTime);
            highlighted = true;

            styledMessage = new SpannableString(resources.getString(R.string.bannerPickUpOnlyNote));
        }
    }
}
