/*
 * Parent binding for a LinearLayout that holds five included layouts. It passes its own variables
 * down to the child bindings and shows or hides the container. invalidateAll and
 * hasPendingBindings cascade to every child. executeBindings hands changed values to the children
 * under per-variable masks, then runs each child's pending bindings in the same pass. Bit 2048 is
 * a full invalidation. Bits 2, 32, 64, 128, 512 and 1024 are the variables, and bits 1, 4, 8, 16
 * and 256 record whole-object changes in the five children.
 */
package com.torvolio.android.raffle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.raffle.BR;
import com.torvolio.android.raffle.R;
import com.torvolio.android.raffle.timeline.RaffleBannerViewModel;
import com.torvolio.android.raffle.timeline.RaffleDetailsViewModel;
import com.torvolio.android.raffle.timeline.RaffleStageViewModel;
import com.torvolio.android.raffle.timeline.RaffleTimelineViewModel;

public class TimelineBinding extends TimelineFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout timelineContainer;
    private long mDirtyFlags = -1L;

    static {
        // Six slots. The root in slot 0 includes five layouts, placed in binding slots 1 to 5, and
        // no extra views are looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"layout_timeline_preferences", "layout_timeline_entry", "layout_timeline_results", "layout_timeline_lightning_round", "layout_timeline_launches"}, new int[]{1, 2, 3, 4, 5}, new int[]{R.layout.layout_timeline_preferences, R.layout.layout_timeline_entry, R.layout.layout_timeline_results, R.layout.layout_timeline_lightning_round, R.layout.layout_timeline_launches});
        sViewsWithIds = null;
    }

    public TimelineBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TimelineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 9 covers the observable slots 0 to 8 handled by onFieldChange. The
        // included bindings are passed in slot order 1, 2, 5, 4, 3.
        super(bindingComponent, root, 9, (TimelineActionBaseBinding) bindings[1], (TimelineItemBinding) bindings[2], (TimelineSummaryBinding) bindings[5], (TimelineHeaderBinding) bindings[4], (TimelineDetailBaseBinding) bindings[3]);
        // Each setContainedBinding links a child to this binding, so a rebind request from the
        // child is routed through the parent.
        this.setContainedBinding(this.entrySection);
        this.timelineContainer = (LinearLayout) bindings[0];
        this.timelineContainer.setTag(null);
        this.setContainedBinding(this.resultSection);
        this.setContainedBinding(this.alertSection);
        this.setContainedBinding(this.actionView);
        this.setContainedBinding(this.storeSection);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2048 is included in every mask in executeBindings, so a full invalidation forwards
            // every variable to the children.
            this.mDirtyFlags = 2048L;
        }

        // The children are invalidated too, so they also rebind fully when executeBindingsOn runs
        // them.
        this.entrySection.invalidateAll();
        this.resultSection.invalidateAll();
        this.storeSection.invalidateAll();
        this.actionView.invalidateAll();
        this.alertSection.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding's own flags first, then each child in turn, and returns true as
            // soon as any of them has pending work.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.entrySection.hasPendingBindings()) {
            return true;
        } else if (this.resultSection.hasPendingBindings()) {
            return true;
        } else if (this.storeSection.hasPendingBindings()) {
            return true;
        } else if (this.actionView.hasPendingBindings()) {
            return true;
        } else {
            return this.alertSection.hasPendingBindings();
        }
    }

    @Override
    public void setDetailItem(RaffleDetailsViewModel DetailItem) {
        // Registers slot 1 and sets bit 2. The notification goes out under BR.item.
        this.updateRegistration(1, DetailItem);
        this.detailItem = DetailItem;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setHighlighted(boolean Highlighted) {
        this.highlighted = Highlighted;
        synchronized (this) {
            // Bit 512. Together with 2048 it forms mask 2560, which forwards the value to two
            // children.
            this.mDirtyFlags |= 512L;
        }

        this.notifyPropertyChanged(BR.highlighted);
        super.requestRebind();
    }

    @Override
    public void setSummaryItem(RaffleStageViewModel SummaryItem) {
        // Registers slot 5 and sets bit 32, which mask 2080 picks up for entrySection.setAction.
        this.updateRegistration(5, SummaryItem);
        this.summaryItem = SummaryItem;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(BR.summaryItem);
        super.requestRebind();
    }

    @Override
    public void setHeaderItem(RaffleTimelineViewModel HeaderItem) {
        // Registers slot 6 and sets bit 64, which mask 2112 uses.
        this.updateRegistration(6, HeaderItem);
        this.headerItem = HeaderItem;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }

        this.notifyPropertyChanged(BR.headerItem);
        super.requestRebind();
    }

    @Override
    public void setFooterItem(RaffleBannerViewModel FooterItem) {
        // Registers slot 7 and sets bit 128, which mask 2176 uses.
        this.updateRegistration(7, FooterItem);
        this.footerItem = FooterItem;
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }

        this.notifyPropertyChanged(BR.footerItem);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean Expanded) {
        this.expanded = Expanded;
        synchronized (this) {
            // Bit 1024, which mask 3072 uses to show or hide the container.
            this.mDirtyFlags |= 1024L;
        }

        this.notifyPropertyChanged(BR.expanded);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 2, 3, 4 and 8 are the child bindings, and 1, 5, 6 and 7 are the variables. Any
        // other slot returns false.
        switch (localFieldId) {
            case 0:
                return this.onChangeResults((TimelineDetailBaseBinding) object, fieldId);
            case 1:
                return this.onChangeItem((RaffleDetailsViewModel) object, fieldId);
            case 2:
                return this.onChangePreferences((TimelineActionBaseBinding) object, fieldId);
            case 3:
                return this.onChangeEntry((TimelineItemBinding) object, fieldId);
            case 4:
                return this.onChangeLightningRound((TimelineHeaderBinding) object, fieldId);
            case 5:
                return this.onChangeResultsItem((RaffleStageViewModel) object, fieldId);
            case 6:
                return this.onChangeLightningRoundItem((RaffleTimelineViewModel) object, fieldId);
            case 7:
                return this.onChangeLaunchesItem((RaffleBannerViewModel) object, fieldId);
            case 8:
                return this.onChangeLaunches((TimelineSummaryBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeResults(TimelineDetailBaseBinding Results, int fieldId) {
        // The child-change bits 1, 4, 8, 16 and 256 make hasPendingBindings return true, but no
        // mask in executeBindings selects them.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeItem(RaffleDetailsViewModel Item, int fieldId) {
        // A whole-object change to the detail item sets the same bit 2 as setDetailItem, so it is
        // forwarded again on the next pass.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangePreferences(TimelineActionBaseBinding Preferences, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeEntry(TimelineItemBinding Entry, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeLightningRound(TimelineHeaderBinding LightningRound, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeResultsItem(RaffleStageViewModel ResultsItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeLightningRoundItem(RaffleTimelineViewModel LightningRoundItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeLaunchesItem(RaffleBannerViewModel LaunchesItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeLaunches(TimelineSummaryBinding Launches, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes the flags and clears them under the lock. Changes made during the pass set
            // bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        RaffleDetailsViewModel detailItem = this.detailItem;
        boolean highlighted = this.highlighted;
        RaffleStageViewModel summaryItem = this.summaryItem;
        RaffleTimelineViewModel headerItem = this.headerItem;
        RaffleBannerViewModel footerItem = this.footerItem;
        boolean expanded = this.expanded;
        // Each mask is one variable's bit plus 2048. Example: setHighlighted(true) leaves only 512
        // set, so only highlightedDirty (2560 & 512) is non-zero and only the two highlighted
        // calls run.
        long detailItemDirty = 2050L & dirtyFlags;
        long highlightedDirty = 2560L & dirtyFlags;
        long headerItemDirty = 2112L & dirtyFlags;
        long footerItemDirty = 2176L & dirtyFlags;
        long expandedDirty = dirtyFlags & 3072L;
        // 2080 is the summaryItem bit 32 plus 2048.
        if ((2080L & dirtyFlags) != 0L) {
            this.entrySection.setAction(summaryItem);
        }

        if (expandedDirty != 0L) {
            // The container's visibility follows expanded.
            this.timelineContainer.setVisibility(ViewBindingAdapter.toVisibility(expanded));
        }

        if (highlightedDirty != 0L) {
            // The one highlighted value goes to resultSection as expanded and to storeSection as
            // highlighted.
            this.resultSection.setExpanded(highlighted);
            this.storeSection.setHighlighted(highlighted);
        }

        if (headerItemDirty != 0L) {
            this.resultSection.setTimeline(headerItem);
        }

        if (footerItemDirty != 0L) {
            this.alertSection.setTimelineItem(footerItem);
        }

        if (detailItemDirty != 0L) {
            // The same detail item is forwarded to three children.
            this.alertSection.setTimelineHeader(detailItem);
            this.actionView.setTimelineHeader(detailItem);
            this.storeSection.setItem(detailItem);
        }

        // Runs after every setter call above, so each child binds the values it was just given in
        // this same pass.
        executeBindingsOn(this.entrySection);
        executeBindingsOn(this.resultSection);
        executeBindingsOn(this.storeSection);
        executeBindingsOn(this.actionView);
        executeBindingsOn(this.alertSection);
    }
}
