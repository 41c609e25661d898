/*
 * Abstract binding base for a timeline row. It holds the row's views as public final fields and
 * declares setters for a RaffleTimelineViewModel and an expanded flag. TimelineItemDetailBinding
 * implements these setters with dirty-bit tracking.
 */
package com.torvolio.android.raffle.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.raffle.timeline.RaffleTimelineViewModel;

public abstract class TimelineItemBinding extends ViewDataBinding {

	protected boolean expanded;
	protected RaffleTimelineViewModel timeline;

	public final TextView title;
	public final TextView subtitle;
	public final TextView status;
	public final Button button;
	public final TextView date;
	public final TextView time;
	public final TextView note;
	public final FrameLayout container;

	/**
	 * The action parameter is stored in the button field. Each subclass decides which mapped view
	 * fills which argument.
	 */
	protected TimelineItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, TextView subtitle, TextView status, Button action, TextView date, TextView time, TextView note, FrameLayout container) {
		super(_bindingComponent, _root, _localFieldCount);
		this.title = title;
		this.subtitle = subtitle;
		this.status = status;
		this.button = action;
		this.date = date;
		this.time = time;
		this.note = note;
		this.container = container;
	}

	public abstract void setTimeline(RaffleTimelineViewModel timeline);

	public abstract void setExpanded(boolean expanded);


}
