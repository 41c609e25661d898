/*
 * Abstract binding base for a summary row. It holds the row's views plus a banner item model and a
 * details header model, which subclasses receive through the two abstract setters.
 */
package com.torvolio.android.raffle.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.raffle.timeline.RaffleBannerViewModel;
import com.torvolio.android.raffle.timeline.RaffleDetailsViewModel;

public abstract class TimelineSummaryBinding extends ViewDataBinding {

	/**
	 * TimelineSummaryItemBinding reads this model in executeBindings.
	 */
	protected RaffleBannerViewModel timelineItem;
	protected RaffleDetailsViewModel timelineHeader;

	public final TextView title;
	public final TextView subtitle;
	public final TextView label;
	public final Button toggle;
	public final TextView date;
	public final TextView time;
	public final TextView note;

	/**
	 * The action parameter is stored as the toggle field. The subclass chooses which mapped view
	 * fills each argument.
	 */
	protected TimelineSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, TextView subtitle, TextView label, Button action, TextView date, TextView time, TextView note) {
		super(_bindingComponent, _root, _localFieldCount);
		this.title = title;
		this.subtitle = subtitle;
		this.label = label;
		this.toggle = action;
		this.date = date;
		this.time = time;
		this.note = note;
	}

	public abstract void setTimelineItem(RaffleBannerViewModel timelineItem);

	public abstract void setTimelineHeader(RaffleDetailsViewModel timelineHeader);


}
