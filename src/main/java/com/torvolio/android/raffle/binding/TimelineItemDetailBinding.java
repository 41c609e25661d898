/*
 * Drives one expandable raffle timeline row from a RaffleTimelineViewModel and an expanded flag.
 * The model is observed in slot 0, and onChangeTimeline maps each property id to a low dirty bit
 * from 0x8 to 0x1000; 0x1 marks a new model, 0x4 expanded and 0x2000 a full invalidation.
 * executeBindings calls only the getters whose inputs are dirty. It adds temporary branch bits
 * from 0x4000 upward to record which side of each condition was taken, then writes texts,
 * visibility and activated state under matching masks.
 */
package com.torvolio.android.raffle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.raffle.BR;
import com.torvolio.android.raffle.R;

import com.torvolio.android.raffle.timeline.RaffleTimelineViewModel;

public class TimelineItemDetailBinding extends TimelineItemBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Only the container gets an id-based slot (9); the other views are captured by tag, and
		// the constructor then clears those tags with setTag(null).
		sViewsWithIds.put(R.id.container, 9);
	}
	private final LinearLayout mboundView0;
	private final TextView mboundView8;
	/**
	 * Only setters, onChangeTimeline and invalidateAll write this field. Bits from 0x4000 up exist
	 * only on the local copy inside executeBindings.
	 */
	private long mDirtyFlags = -1L;

	public TimelineItemDetailBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}
	private TimelineItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot order differs from field order: title 1, subtitle 2, note 3, time 4, date 5, button
		// 6, status 7, container 9.
		super(bindingComponent, root, 1
			, (TextView) bindings[1]
			, (TextView) bindings[2]
			, (TextView) bindings[7]
			, (Button) bindings[6]
			, (TextView) bindings[5]
			, (TextView) bindings[4]
			, (TextView) bindings[3]
			, (FrameLayout) bindings[9]
			);
		this.title.setTag(null);
		this.subtitle.setTag(null);
		this.status.setTag(null);
		this.button.setTag(null);
		this.date.setTag(null);
		this.time.setTag(null);
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView8 = (TextView) bindings[8];
		this.mboundView8.setTag(null);
		this.note.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Bit 0x2000 is part of every view-writing mask below, so a full invalidation rewrites
			// every view on the next pass.
			mDirtyFlags = 0x2000L;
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
	public void setTimeline(RaffleTimelineViewModel timeline) {
		// Bit 0x1 also appears in every read mask, so a new model recomputes every model-derived
		// value.
		updateRegistration(0, timeline);
		this.timeline = timeline;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.timeline);
		super.requestRebind();
	}

	@Override
	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(BR.expanded);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeTimeline((RaffleTimelineViewModel) object, fieldId);
		}
		return false;
	}
	/**
	 * Each property id sets its own bit, so one property change re-reads only the getters and
	 * views that depend on it. An unrecognised id returns false and triggers no rebind.
	 */
	private boolean onChangeTimeline(RaffleTimelineViewModel Timeline, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		if (fieldId == BR.bannerDatesVisible) {
			synchronized(this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		if (fieldId == BR.entriesClosed) {
			synchronized(this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		if (fieldId == BR.date) {
			synchronized(this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		if (fieldId == BR.details) {
			synchronized(this) {
				mDirtyFlags |= 0x40L;
			}
			return true;
		}
		if (fieldId == BR.description) {
			synchronized(this) {
				mDirtyFlags |= 0x80L;
			}
			return true;
		}
		if (fieldId == BR.actionName) {
			synchronized(this) {
				mDirtyFlags |= 0x100L;
			}
			return true;
		}
		if (fieldId == BR.actionVisible) {
			synchronized(this) {
				mDirtyFlags |= 0x200L;
			}
			return true;
		}
		if (fieldId == BR.entered) {
			synchronized(this) {
				mDirtyFlags |= 0x400L;
			}
			return true;
		}
		if (fieldId == BR.statusVisible) {
			synchronized(this) {
				mDirtyFlags |= 0x800L;
			}
			return true;
		}
		if (fieldId == BR.resultVisible) {
			synchronized(this) {
				mDirtyFlags |= 0x1000L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			// Copying and clearing under the lock means bits set by a setter during this pass
			// schedule another rebind.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		RaffleTimelineViewModel timeline = this.timeline;
		boolean expanded = this.expanded;
		boolean statusTextVisible = false;
		String timelineGetActionName;
		boolean timelineIsStatusVisible;
		String stringFormatEntered;
		boolean timelineIsBannerDatesVisible;
		boolean timelineIsBannerDatesHidden;
		boolean timelineIsActionVisible;
		org.threeten.bp.ZonedDateTime timelineGetDate;
		boolean timelineEntered;
		boolean timelineGetEntriesClosed;

		if ((dirtyFlags & 0x3f39L) != 0) {
			// The action text is read only when the action name, the model or everything is dirty
			// (0x2101); otherwise it stays null and the button text is left alone.
			timelineGetActionName = (dirtyFlags & 0x2101L) != 0 && timeline != null ? timeline.getActionText() : null;
			// isActive feeds both the status text and the result row, so mask 0x3c01 covers
			// entered, status, result, model and full invalidation. Its outcome is recorded as
			// 0x8000/0x4000 and 0x800000/0x400000 for the result checks further down.
			if ((dirtyFlags & 0x3c01L) != 0) {
				if (timeline != null) {
					timelineIsStatusVisible = timeline.isActive();
				} else {
					timelineIsStatusVisible = false;
				}
				if ((dirtyFlags & 0x3801L) != 0) {
					dirtyFlags |= timelineIsStatusVisible ? 0x8000L : 0x4000L;
				}
				if ((dirtyFlags & 0x3c01L) != 0) {
					if (timelineIsStatusVisible) {
						dirtyFlags |= 0x800000L;
					} else {
						dirtyFlags |= 0x400000L;
					}
				}
			} else {
				timelineIsStatusVisible = false;
			}
			if ((dirtyFlags & 0x2021L) != 0 && timeline != null) {
				timelineGetDate = timeline.getOpenDate();
			} else {
				timelineGetDate = null;
			}
			if ((dirtyFlags & 0x2401L) != 0) {
				if (timeline != null) {
					timelineEntered = timeline.isUserEntered();
				} else {
					timelineEntered = false;
				}
				if ((dirtyFlags & 0x2000000L) != 0) {
					if (timelineEntered) {
						dirtyFlags |= 0x80000L;
					} else {
						dirtyFlags |= 0x40000L;
					}
				}
				// Bits 0x200000 and 0x100000 record the entered branch, and the status string
				// follows it; for example, an entered user gets status_entered.
				if ((dirtyFlags & 0x2401L) != 0) {
					if (timelineEntered) {
						dirtyFlags |= 0x200000L;
					} else {
						dirtyFlags |= 0x100000L;
					}
				}
				// read @{timeline.isEntered() ? @string/status_entered : @string/status_notEntered}
				stringFormatEntered = status.getResources().getString(timelineEntered ? R.string.status_entered : R.string.status_notEntered);
			} else {
				stringFormatEntered = null;
				timelineEntered = false;
			}
			if ((dirtyFlags & 0x2009L) != 0) {
				if (timeline != null) {
					timelineIsBannerDatesVisible = timeline.isShowDates();
				} else {
					timelineIsBannerDatesVisible = false;
				}
				// Both polarities are kept because title and note are bound to the opposite of
				// subtitle.
				timelineIsBannerDatesHidden = !timelineIsBannerDatesVisible;
			} else {
				timelineIsBannerDatesVisible = false;
				timelineIsBannerDatesHidden = false;
			}
			if ((dirtyFlags & 0x2011L) != 0 && timeline != null) {
				// Entries count as closed whenever isRaffleOpen returns false. This value drives
				// the activated state of the date-related texts.
				timelineGetEntriesClosed = !timeline.isRaffleOpen();
			} else {
				timelineGetEntriesClosed = false;
			}
			if ((dirtyFlags & 0x2201L) != 0 && timeline != null) {
				timelineIsActionVisible = timeline.isCtaVisible();
			} else {
				timelineIsActionVisible = false;
			}
		} else {
			timelineGetActionName = null;
			stringFormatEntered = null;
			timelineGetDate = null;
			timelineIsStatusVisible = false;
			timelineIsBannerDatesVisible = false;
			timelineEntered = false;
			timelineIsBannerDatesHidden = false;
			timelineIsActionVisible = false;
			timelineGetEntriesClosed = false;
		}
		// When the mask 0x20c5 is dirty, expanded chooses bit 0x20000 (read the secondary text) or
		// 0x10000 (read the status text). Only the getter that will actually be shown is called.
		if ((dirtyFlags & 0x20c5L) != 0) {
			if (expanded) {
				dirtyFlags |= 0x20000L;
			} else {
				dirtyFlags |= 0x10000L;
			}
		}
		String timelineGetDetails;
		String timelineGetDescription;
		boolean timelineIsResultVisible;
		boolean statusWithoutResult;
		if ((dirtyFlags & 0x838000L) != 0) {
			timelineGetDetails = (dirtyFlags & 0x20000L) != 0 && timeline != null ? timeline.getSecondaryText() : null;
			timelineGetDescription = (dirtyFlags & 0x10000L) != 0 && timeline != null ? timeline.getStatusText() : null;
			// isPreferencesSet is read only on the branch where isActive was true.
			// statusWithoutResult is its negation, kept only while the status bit 0x800000 is set.
			if ((dirtyFlags & 0x808000L) != 0) {
				if (timeline != null) {
					timelineIsResultVisible = timeline.isPreferencesSet();
				} else {
					timelineIsResultVisible = false;
				}
				if ((dirtyFlags & 0x800000L) != 0) {
					statusWithoutResult = !timelineIsResultVisible;
				} else {
					statusWithoutResult = false;
				}
			} else {
				statusWithoutResult = false;
				timelineIsResultVisible = false;
			}
		} else {
			timelineGetDetails = null;
			timelineGetDescription = null;
			statusWithoutResult = false;
			timelineIsResultVisible = false;
		}
		// the result line only shows while the status is visible
		if ((dirtyFlags & 0x3801L) == 0 || !timelineIsStatusVisible) {
			timelineIsResultVisible = false;
		}
		// The time view shows the secondary text when expanded and the status text when collapsed;
		// for example, expanded=false yields getStatusText().
		String expandedTimelineGetDetailsTimelineGetDescription = (dirtyFlags & 0x20c5L) != 0 ? (expanded ? timelineGetDetails : timelineGetDescription) : null;
		long statusDirtyFlags = dirtyFlags & 0x3c01L;
		// If isActive is false, neither the status text nor the result row can show. Otherwise
		// statusWithoutResult selects 0x2000000 (status text) or 0x1000000.
		if (statusDirtyFlags != 0) {
			if (!timelineIsStatusVisible) {
				statusWithoutResult = false;
			}
			if (statusWithoutResult) {
				dirtyFlags |= 0x2000000L;
			} else {
				dirtyFlags |= 0x1000000L;
			}
		} else {
			statusWithoutResult = false;
		}
		if ((dirtyFlags & 0x2000000L) != 0) {
			if (timeline != null) {
				timelineEntered = timeline.isUserEntered();
			}
			if (timelineEntered) {
				dirtyFlags |= 0x80000L;
			} else {
				dirtyFlags |= 0x40000L;
			}
			if ((dirtyFlags & 0x2401L) != 0) {
				if (timelineEntered) {
					dirtyFlags |= 0x200000L;
				} else {
					dirtyFlags |= 0x100000L;
				}
			}
		}
		// Both entered branches end true here. When not entered, 0x40000 makes this !false; when
		// entered, the block below forces true. So the status text's visibility depends only on
		// statusWithoutResult.
		boolean enteredStateShown = (dirtyFlags & 0x40000L) != 0 ? !timelineEntered : false;
		if ((dirtyFlags & 0x2000000L) != 0) {
			if (timelineEntered) {
				enteredStateShown = true;
			}
		} else {
			enteredStateShown = false;
		}
		long statusVisibilityFlags = dirtyFlags & 0x3c01L;
		// Traced for a full rebind: isActive=true with isPreferencesSet=false makes the status
		// text true and the result row false. isPreferencesSet=true swaps the two, and
		// isActive=false makes both false.
		if (statusVisibilityFlags != 0 && statusWithoutResult) {
			statusTextVisible = enteredStateShown;
		}
		// Subtitle receives isShowDates while title and note receive its negation, so the two
		// groups always get opposite values.
		if ((dirtyFlags & 0x2009L) != 0) {
			this.title.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(timelineIsBannerDatesHidden));
			this.subtitle.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(timelineIsBannerDatesVisible));
			this.note.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(timelineIsBannerDatesHidden));
		}
		if ((dirtyFlags & 0x2011L) != 0) {
			// View.setActivated exists only from API 11, so older runtimes skip the activated
			// state.
			if(getBuildSdkInt() >= 11) {

				this.title.setActivated(timelineGetEntriesClosed);
				this.subtitle.setActivated(timelineGetEntriesClosed);
				this.date.setActivated(timelineGetEntriesClosed);
				this.time.setActivated(timelineGetEntriesClosed);
				this.note.setActivated(timelineGetEntriesClosed);
			}
		}
		if ((dirtyFlags & 0x2021L) != 0) {
			// The same open date goes to two views with different patterns: EEE (weekday) into
			// title and MMM dd (month and day) into note.
			com.torvolio.android.databinding.TextViewBindingAdapter.setFormattedDate(this.title, timelineGetDate, "EEE");
			com.torvolio.android.databinding.TextViewBindingAdapter.setFormattedDate(this.note, timelineGetDate, "MMM dd");
		}
		if ((dirtyFlags & 0x2401L) != 0) {
			TextViewBindingAdapter.setText(this.status, stringFormatEntered);
			if(getBuildSdkInt() >= 11) {

				// mboundView8 takes the same activated state as the status view.
				this.status.setActivated(timelineEntered);
				this.mboundView8.setActivated(timelineEntered);
			}
		}
		if (statusVisibilityFlags != 0) {
			this.status.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(statusTextVisible));
		}
		if ((dirtyFlags & 0x2101L) != 0) {
			TextViewBindingAdapter.setText(this.button, timelineGetActionName);
		}
		if ((dirtyFlags & 0x2201L) != 0) {
			this.button.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(timelineIsActionVisible));
		}
		if ((dirtyFlags & 0x20c5L) != 0) {
			TextViewBindingAdapter.setText(this.time, expandedTimelineGetDetailsTimelineGetDescription);
		}
		if ((dirtyFlags & 0x3801L) != 0) {
			// The value used here was already forced false above whenever isActive is false or the
			// status bits are clean.
			this.mboundView8.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(timelineIsResultVisible));
		}
	}

}
