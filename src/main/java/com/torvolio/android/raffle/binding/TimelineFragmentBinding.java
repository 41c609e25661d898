/*
 * Abstract binding for the timeline screen that exposes five included section bindings as public
 * final fields and holds six variables, four view models and two flags, behind abstract setters.
 * The constructor only stores the section bindings; binding logic lives in subclasses.
 */
package com.torvolio.android.raffle.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.raffle.timeline.RaffleBannerViewModel;
import com.torvolio.android.raffle.timeline.RaffleDetailsViewModel;
import com.torvolio.android.raffle.timeline.RaffleStageViewModel;
import com.torvolio.android.raffle.timeline.RaffleTimelineViewModel;

public abstract class TimelineFragmentBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TimelineActionBaseBinding entrySection;
    @NonNull
    public final TimelineItemBinding resultSection;
    @NonNull
    public final TimelineSummaryBinding alertSection;
    @NonNull
    public final TimelineHeaderBinding actionView;
    @NonNull
    public final TimelineDetailBaseBinding storeSection;
    // variables
    @Nullable
    protected RaffleStageViewModel summaryItem;
    @Nullable
    protected RaffleDetailsViewModel detailItem;
    /**
     * expanded and highlighted are primitives, so they read false until their setters run.
     */
    protected boolean expanded;
    @Nullable
    protected RaffleTimelineViewModel headerItem;
    protected boolean highlighted;
    @Nullable
    protected RaffleBannerViewModel footerItem;

    protected TimelineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TimelineActionBaseBinding headerView
        , TimelineItemBinding bodyView
        , TimelineSummaryBinding footerView
        , TimelineHeaderBinding actionView
        , TimelineDetailBaseBinding badgeView) {
        super(_bindingComponent, _root, _localFieldCount);
        // Arguments map by position: headerView becomes entrySection, bodyView resultSection,
        // footerView alertSection, actionView actionView and badgeView storeSection, so callers
        // must pass them in this order.
        this.entrySection = headerView;
        this.resultSection = bodyView;
        this.alertSection = footerView;
        this.actionView = actionView;
        this.storeSection = badgeView;
    }
    /**
     * Each setter takes the value to store; only the view model arguments are marked nullable.
     */
    public abstract void setExpanded(boolean expanded);
    public abstract void setHeaderItem(@Nullable RaffleTimelineViewModel headerItem);
    public abstract void setFooterItem(@Nullable RaffleBannerViewModel footerItem);
    public abstract void setSummaryItem(@Nullable RaffleStageViewModel summaryItem);
    public abstract void setDetailItem(@Nullable RaffleDetailsViewModel detailItem);
    public abstract void setHighlighted(boolean highlighted);
}
