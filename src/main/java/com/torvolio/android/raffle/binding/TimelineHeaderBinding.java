/*
 * Abstract binding base for a timeline header layout, exposing title and subtitle views;
 * subclasses implement setTimelineHeader to bind a RaffleDetailsViewModel.
 */
package com.torvolio.android.raffle.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.raffle.timeline.RaffleDetailsViewModel;

public abstract class TimelineHeaderBinding extends ViewDataBinding {

	protected RaffleDetailsViewModel timelineHeader;

	public final TextView title;
	public final TextView subtitle;

	protected TimelineHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, TextView subtitle) {
		super(_bindingComponent, _root, _localFieldCount);
		this.title = title;
		this.subtitle = subtitle;
	}

	public abstract void setTimelineHeader(RaffleDetailsViewModel timelineHeader);


}
