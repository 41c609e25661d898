/*
 * Binds one row of a raffle summary list to a RaffleBannerViewModel observed in local slot 0. Its
 * property ids map to dirty bits 0x4 through 0x100, with 0x1 for a new model and 0x200 for a full
 * invalidation. executeBindings reads each getter only when that getter's bit, 0x1 or 0x200 is
 * dirty. It then writes the click listener, dates, texts and visibility to the matching views,
 * with click wiring routed through the binding component's ClickBinder.
 */
package com.torvolio.android.raffle.binding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.raffle.BR;
import com.torvolio.android.raffle.timeline.RaffleBannerViewModel;
import com.torvolio.android.raffle.timeline.RaffleDetailsViewModel;
import com.torvolio.android.raffle.timeline.RafflePhase;

public class TimelineSummaryItemBinding extends TimelineSummaryBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = null;
	}
	private final LinearLayout mboundView0;
	private final View mboundView1;
	private final TextView mboundView4;
	private long mDirtyFlags = -1L;

	public TimelineSummaryItemBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}
	private TimelineSummaryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Two local field slots are reserved. Slot order: subtitle 2, time 3, label 5, date 6,
		// note 7, title 8, toggle 9; slots 0, 1 and 4 are held in private fields.
		super(bindingComponent, root, 2
			, (TextView) bindings[8]
			, (TextView) bindings[2]
			, (TextView) bindings[5]
			, (Button) bindings[9]
			, (TextView) bindings[6]
			, (TextView) bindings[3]
			, (TextView) bindings[7]
			);
		// Construction fails if the DataBindingComponent lacks a ClickBinder, since
		// executeBindings calls getClickBinder() on it.
		ensureBindingComponentIsNotNull(ClickBinder.class);
		this.title.setTag(null);
		this.subtitle.setTag(null);
		this.label.setTag(null);
		this.toggle.setTag(null);
		this.date.setTag(null);
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (View) bindings[1];
		this.mboundView1.setTag(null);
		this.mboundView4 = (TextView) bindings[4];
		this.mboundView4.setTag(null);
		this.time.setTag(null);
		this.note.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Bit 0x200 is part of every read and write mask below, so invalidateAll refreshes
			// every view.
			mDirtyFlags = 0x200L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void setTimelineItem(RaffleBannerViewModel timelineItem) {
		// Slot 0 routes the model's property changes to onChangeTimelineItem. Bit 0x1 is in every
		// mask, so a new model rebinds all views.
		updateRegistration(0, timelineItem);
		this.timelineItem = timelineItem;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.timelineItem);
		super.requestRebind();
	}

	@Override
	public void setTimelineHeader(RaffleDetailsViewModel timelineHeader) {
		this.timelineHeader = timelineHeader;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeTimelineItem((RaffleBannerViewModel) object, fieldId);
			case 1 :
				return onChangeTimelineHeader((RaffleDetailsViewModel) object, fieldId);
		}
		return false;
	}
	/**
	 * Each property id marks one bit so only its view is rewritten; for example, BR.date sets 0x8,
	 * which matches only the 0x209 date blocks.
	 */
	private boolean onChangeTimelineItem(RaffleBannerViewModel TimelineItem, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		if (fieldId == BR.status) {
			synchronized(this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		if (fieldId == BR.date) {
			synchronized(this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		if (fieldId == BR.description) {
			synchronized(this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		if (fieldId == BR.dateVisible) {
			synchronized(this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		if (fieldId == BR.note) {
			synchronized(this) {
				mDirtyFlags |= 0x40L;
			}
			return true;
		}
		if (fieldId == BR.clickListener) {
			synchronized(this) {
				mDirtyFlags |= 0x80L;
			}
			return true;
		}
		if (fieldId == BR.buttonVisible) {
			synchronized(this) {
				mDirtyFlags |= 0x100L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeTimelineHeader(RaffleDetailsViewModel TimelineHeader, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		boolean timelineItemIsButtonVisible = false;
		boolean timelineItemGetStatusRafflePhaseOPENName = false;
		View.OnClickListener timelineItemGetClickListener = null;
		String timelineItemGetDescription = null;
		org.threeten.bp.ZonedDateTime timelineItemGetDate = null;
		boolean timelineItemIsDateVisible = false;
		SpannableString timelineItemGetNote = null;

		synchronized(this) {
			// Copy and clear under the lock; bits set by a setter after this point trigger another
			// pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		RaffleBannerViewModel timelineItem = this.timelineItem;

		// Mask 0x3fd is the union of the per-view masks below. Values whose bits are clean keep
		// their defaults and are not written.
		if (((dirtyFlags & 0x3fdL) != 0)) {
				if (((dirtyFlags & 0x281L) != 0)) {

						if (timelineItem != null) {
							// read timelineItem.getClickListener()
							timelineItemGetClickListener = timelineItem.getClickListener();
						}
				}
				// Calling equals on the enum constant's name means a null model or null stage name
				// gives false instead of throwing; for example, stage name OPEN gives true.
				if (((dirtyFlags & 0x205L) != 0)) {

						// read timelineItem.getStatus() == RafflePhase.OPEN.name()
						timelineItemGetStatusRafflePhaseOPENName = RafflePhase.OPEN.name().equals(timelineItem != null ? timelineItem.getStageName() : null);
				}
				if (((dirtyFlags & 0x211L) != 0)) {

						if (timelineItem != null) {
							// read timelineItem.getDescription()
							timelineItemGetDescription = timelineItem.getMessage();
						}
				}
				if (((dirtyFlags & 0x209L) != 0)) {

						if (timelineItem != null) {
							// read timelineItem.getDate()
							timelineItemGetDate = timelineItem.getDate();
						}
				}
				if (((dirtyFlags & 0x241L) != 0)) {

						if (timelineItem != null) {
							// read timelineItem.getNote()
							timelineItemGetNote = timelineItem.getStyledMessage();
						}
				}
				if (((dirtyFlags & 0x221L) != 0)) {

						if (timelineItem != null) {
							// read timelineItem.isDateVisible()
							timelineItemIsDateVisible = timelineItem.isHighlighted();
						}
				}
				if (((dirtyFlags & 0x301L) != 0)) {

						if (timelineItem != null) {
							// read timelineItem.isButtonVisible()
							timelineItemIsButtonVisible = timelineItem.isResultsVisible();
						}
				}
		}
		// With a null model the listener is null, and ClickBinder receives it unchanged.
		if ((dirtyFlags & 0x281L) != 0) {
			this.mBindingComponent.getClickBinder().bindClick(this.title, timelineItemGetClickListener);
		}
		if ((dirtyFlags & 0x209L) != 0) {
			// The same date is written twice: weekday pattern EEE into subtitle and month-day
			// pattern into time.
			com.torvolio.android.databinding.TextViewBindingAdapter.setFormattedDate(this.subtitle, timelineItemGetDate, "EEE");
			com.torvolio.android.databinding.TextViewBindingAdapter.setFormattedDate(this.time, timelineItemGetDate, "MMM dd");
		}
		if ((dirtyFlags & 0x211L) != 0) {
			TextViewBindingAdapter.setText(this.label, timelineItemGetDescription);
		}
		// Toggle visibility follows isResultsVisible, and date visibility (next block) follows
		// isHighlighted.
		if ((dirtyFlags & 0x301L) != 0) {
			this.toggle.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(timelineItemIsButtonVisible));
		}
		if ((dirtyFlags & 0x221L) != 0) {
			this.date.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(timelineItemIsDateVisible));
		}
		// mboundView1 and mboundView4 both receive the same value, true only while the stage name
		// equals OPEN.
		if ((dirtyFlags & 0x205L) != 0) {
			this.mboundView1.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(timelineItemGetStatusRafflePhaseOPENName));
			this.mboundView4.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(timelineItemGetStatusRafflePhaseOPENName));
		}
		// Note gets the SpannableString from getStyledMessage, so its spans reach the TextView;
		// label gets the plain getMessage text.
		if ((dirtyFlags & 0x241L) != 0) {
			TextViewBindingAdapter.setText(this.note, timelineItemGetNote);
		}
	}

}
