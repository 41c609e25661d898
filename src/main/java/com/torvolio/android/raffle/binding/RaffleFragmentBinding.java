/*
 * Abstract data-binding base for a raffle screen layout: it exposes the layout's views as public
 * final fields and keeps the layout variables in protected fields. The concrete binding implements
 * the abstract setters. Two getters read back the checked and visible values. The constructor
 * receives the views already found in the inflated root, so each view field is set exactly once.
 */
package com.torvolio.android.raffle.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.torvolio.android.base.databinding.TextSpansBinding;
import com.torvolio.android.databinding.model.CloseNavigationViewModel;
import com.torvolio.android.databinding.model.IconButtonViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.raffle.state.ProductViewModel;
import com.torvolio.android.raffle.state.RaffleButtonState;
import com.torvolio.android.raffle.timeline.RaffleBannerViewModel;
import com.torvolio.android.raffle.timeline.RaffleDetailsViewModel;
import com.torvolio.android.raffle.timeline.RaffleStageViewModel;
import com.torvolio.android.raffle.timeline.RaffleTimelineViewModel;

import org.threeten.bp.ZonedDateTime;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Base data binding whose variable setters are implemented by the generated subclass.
 */
public abstract class RaffleFragmentBinding extends ViewDataBinding {

    /**
     * Variable storage for the layout; in this class only checked and visible are read, through
     * isSelected and isVisible.
     */
    protected boolean selectable;
    protected MessageViewModel statusModel;
    protected CloseNavigationViewModel summaryModel;
    protected boolean expanded;
    protected View.OnClickListener showAllClickListener;
    /**
     * Three timeline model types live here under names that differ from their setters:
     * timelineItemModel holds RaffleBannerViewModel, timelineSummary holds RaffleStageViewModel
     * and timelineItem holds RaffleDetailsViewModel.
     */
    protected RaffleBannerViewModel timelineItemModel;
    protected RaffleStageViewModel timelineSummary;
    protected RaffleDetailsViewModel timelineItem;
    protected boolean loading;
    protected boolean visible;
    protected View.OnClickListener secondaryClickListener;
    protected View.OnClickListener primaryClickListener;
    protected String title;
    /**
     * Uses the threetenbp ZonedDateTime rather than java.time.
     */
    protected ZonedDateTime date;
    protected boolean flagged;
    protected ProductViewModel raffleModel;
    protected boolean checked;
    protected boolean empty;
    protected IconButtonViewModel headerModel;
    protected RaffleButtonState raffleDetailModel;
    protected boolean enabled;
    protected View.OnClickListener retryClickListener;
    protected RaffleTimelineViewModel timelineModel;
    protected boolean highlighted;
    /**
     * View references taken from the inflated layout; they are final, so they stay bound to the
     * same views for the binding's lifetime.
     */
    public final LinearLayout container;
    public final NestedScrollView scrollView;
    /**
     * A nested binding for an included layout, not a plain view, so its own views are reached
     * through it.
     */
    public final TextSpansBinding contentLayout;
    public final FrameLayout frame;
    public final ViewPager pager;
    public final ScrollingPagerIndicator pagerIndicator;
    public final FrameLayout overlay;
    public final TextView emptyText;
    /**
     * Typed as TimelineFragmentBinding, another included layout's binding, despite its name.
     */
    public final TimelineFragmentBinding refreshButton;
    public final CoordinatorLayout coordinator;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Reports the checked field; there is no field named selected.
     */
    public boolean isSelected() {
        return checked;
    }

    /**
     * Returns the stored visible variable, not the root view's visibility.
     */
    public boolean isVisible() {
        return visible;
    }

    /**
     * Setter names do not always match field names: setOutcomeModel takes the
     * RaffleTimelineViewModel type held in timelineModel, setResultModel the RaffleBannerViewModel
     * type of timelineItemModel, and setEntryStatusModel the RaffleDetailsViewModel type of
     * timelineItem.
     */
    public abstract void setPrimaryClickListener(View.OnClickListener listener);

    public abstract void setHeaderModel(IconButtonViewModel model);

    public abstract void setSummaryModel(CloseNavigationViewModel model);

    public abstract void setStatusModel(MessageViewModel model);

    public abstract void setRaffleModel(ProductViewModel model);

    public abstract void setRaffleDetailModel(RaffleButtonState model);

    /**
     * Takes the same model type that timelineModel holds.
     */
    public abstract void setOutcomeModel(RaffleTimelineViewModel model);

    public abstract void setResultModel(RaffleBannerViewModel model);

    public abstract void setTimelineSummary(RaffleStageViewModel model);

    /**
     * The parameter is named timelineItem, matching the field of that type.
     */
    public abstract void setEntryStatusModel(RaffleDetailsViewModel timelineItem);

    public abstract void setDate(ZonedDateTime date);

    public abstract void setTitle(String title);

    public abstract void setLoading(boolean loading);

    public abstract void setSecondaryClickListener(View.OnClickListener listener);

    public abstract void setExpanded(boolean expanded);

    public abstract void setRetryClickListener(View.OnClickListener listener);

    public abstract void setEmpty(boolean empty);

    public abstract void setShowAllClickListener(View.OnClickListener listener);

    public abstract void setFlagged(boolean flagged);

    public abstract void setSelectable(boolean selectable);

    public abstract void setEnabled(boolean enabled);

    public abstract void setChecked(boolean checked);

    public abstract void setHighlighted(boolean highlighted);

    public abstract void setVisible(boolean visible);

    /**
     * The first three arguments go unchanged to ViewDataBinding; the rest are the views found in
     * the root, stored in the same order as the fields.
     */
    protected RaffleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, NestedScrollView scrollView, TextSpansBinding contentLayout, FrameLayout frame, ViewPager pager, ScrollingPagerIndicator pagerIndicator, FrameLayout overlay, TextView emptyText, TimelineFragmentBinding refreshButton, CoordinatorLayout coordinator, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.frame = frame;
        this.pager = pager;
        this.pagerIndicator = pagerIndicator;
        this.overlay = overlay;
        this.emptyText = emptyText;
        this.refreshButton = refreshButton;
        this.coordinator = coordinator;
        this.swipeRefresh = swipeRefresh;
    }

}
