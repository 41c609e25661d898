/*
 * Pushes a raffle product screen's state onto its views and onto the child bindings of its
 * included layouts. That state is product, timeline and banner models, boolean flags, a date, a
 * title and click listeners. Each setter stores its value in a RaffleFragmentBinding field, sets
 * one flag in mDirtyFlags and requests a rebind; setters for observable models also register them,
 * so onFieldChange can set flags when the models change later. executeBindings takes and clears
 * the flags, works out derived values such as visibilities and string resources, writes only the
 * views whose flags are set, then executes every child binding. invalidateAll sets a single bit
 * that every check in executeBindings includes, which forces a full pass.
 */
package com.torvolio.android.raffle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.torvolio.android.base.databinding.TextSpansBinding;
import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.databinding.layout.AppBarToolbarBinding;
import com.torvolio.android.databinding.layout.FlagBaseBinding;
import com.torvolio.android.databinding.layout.ScreenBaseBinding;
import com.torvolio.android.databinding.model.CloseNavigationViewModel;
import com.torvolio.android.databinding.model.IconButtonViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.raffle.BR;
import com.torvolio.android.raffle.R;
import com.torvolio.android.raffle.state.ProductViewModel;
import com.torvolio.android.raffle.state.RaffleButtonState;
import com.torvolio.android.raffle.timeline.RaffleBannerViewModel;
import com.torvolio.android.raffle.timeline.RaffleDetailsViewModel;
import com.torvolio.android.raffle.timeline.RaffleStageViewModel;
import com.torvolio.android.raffle.timeline.RaffleTimelineViewModel;

import org.threeten.bp.ZonedDateTime;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class LaunchProductActivityBinding extends RaffleFragmentBinding {

    /**
     * Lists, for each parent slot, the names of the layouts included there, the slots their child
     * bindings go into and their layout resources; the static block at the end of the class fills
     * it.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps four view ids to slots 36 to 39, so mapBindings can find the swipe refresh layout,
     * scroll view, pager and pager indicator by id.
     */
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rootLayout;
    private final AppBarToolbarBinding toolbarBinding;
    private final SwitchCompat switchCompat;
    private final RelativeLayout switchContainer;
    private final FlagBaseBinding progressBinding;
    private final RelativeLayout timelineContainer;
    private final RaffleActionBinding raffleTypeBinding;
    private final View divider1;
    private final View divider2;
    private final RelativeLayout fairnessContainer;
    private final RaffleActionBinding fairnessBinding;
    private final View divider3;
    private final View divider4;
    private final TextView shareButton;
    private final LinearLayout ccpaContainer;
    private final LinearLayout contentContainer;
    private final TimelineBindingBase raffleTypeLayoutBinding;
    private final LinearLayout storesContainer;
    private final RaffleFooterBinding ctaStoresBinding;
    private final RaffleDateActionBinding fcfsBinding;
    private final ScreenBaseBinding emptyViewBinding;
    private final TimelineCardBinding availabilityBinding;
    private final ContentLoadingProgressBar progressBar;
    private final TextView titleText;
    private final TextView subtitleText;
    private final TextView statusText;
    private final TextView priceText;
    private final TextView actionButton;
    private final TextView dateText;
    // Bit set of the variables and properties that changed since the last executeBindings pass.
    private long mDirtyFlags;

    /**
     * Collects the 40 view and binding slots from the inflated root using the static tables, then
     * hands the array to the private constructor; the static initializer has set both tables
     * before any instance is built.
     */
    public LaunchProductActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes,
                sViewsWithIds));
    }

    /**
     * Splits the slot array between the superclass and this class's fields; the superclass gets
     * eleven views or bindings plus the count 11 of observable field ids that onFieldChange
     * handles. Slot numbers must agree with the static tables: slot 25, for example, is filled by
     * the toolbar layout included under slot 1, so the cast to AppBarToolbarBinding depends on
     * that include entry.
     */
    private LaunchProductActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11, (LinearLayout) bindings[8], (NestedScrollView) bindings[37], (TextSpansBinding) bindings[33], (FrameLayout) bindings[20], (ViewPager) bindings[38], (ScrollingPagerIndicator) bindings[39], (FrameLayout) bindings[22], (TextView) bindings[23], (TimelineFragmentBinding) bindings[30], (CoordinatorLayout) bindings[1], (SwipeRefreshLayout) bindings[36]
        );
        // Sets all bits while the fields are assigned; the invalidateAll call at the end then
        // replaces the value with the single full-pass bit.
        this.mDirtyFlags = -1;
        // executeBindings binds clicks for shareButton and actionButton through
        // mBindingComponent.getClickBinder(), so a component providing ClickBinder is needed from
        // the start.
        ensureBindingComponentIsNotNull(ClickBinder.class);
        // Clears the tag that mapBindings used to locate this view, leaving the tag free once the
        // view is found; each setTag(null) below does the same for its view.
        this.container.setTag(null);
        // Registers the included layout's binding as contained by this one; each child binding
        // below is registered the same way.
        setContainedBinding(this.contentLayout);
        this.frame.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarBinding = (AppBarToolbarBinding) bindings[25];
        setContainedBinding(this.toolbarBinding);
        this.switchCompat = (SwitchCompat) bindings[10];
        this.switchCompat.setTag(null);
        this.switchContainer = (RelativeLayout) bindings[11];
        this.switchContainer.setTag(null);
        this.progressBinding = (FlagBaseBinding) bindings[34];
        setContainedBinding(this.progressBinding);
        this.timelineContainer = (RelativeLayout) bindings[12];
        this.timelineContainer.setTag(null);
        this.raffleTypeBinding = (RaffleActionBinding) bindings[27];
        setContainedBinding(this.raffleTypeBinding);
        this.divider1 = (View) bindings[13];
        this.divider1.setTag(null);
        this.divider2 = (View) bindings[14];
        this.divider2.setTag(null);
        this.fairnessContainer = (RelativeLayout) bindings[15];
        this.fairnessContainer.setTag(null);
        this.fairnessBinding = (RaffleActionBinding) bindings[29];
        setContainedBinding(this.fairnessBinding);
        this.divider3 = (View) bindings[16];
        this.divider3.setTag(null);
        this.divider4 = (View) bindings[17];
        this.divider4.setTag(null);
        this.shareButton = (TextView) bindings[18];
        this.shareButton.setTag(null);
        this.ccpaContainer = (LinearLayout) bindings[19];
        this.ccpaContainer.setTag(null);
        this.contentContainer = (LinearLayout) bindings[2];
        this.contentContainer.setTag(null);
        this.raffleTypeLayoutBinding = (TimelineBindingBase) bindings[26];
        setContainedBinding(this.raffleTypeLayoutBinding);
        this.storesContainer = (LinearLayout) bindings[21];
        this.storesContainer.setTag(null);
        this.ctaStoresBinding = (RaffleFooterBinding) bindings[35];
        setContainedBinding(this.ctaStoresBinding);
        this.fcfsBinding = (RaffleDateActionBinding) bindings[28];
        setContainedBinding(this.fcfsBinding);
        this.emptyViewBinding = (ScreenBaseBinding) bindings[31];
        setContainedBinding(this.emptyViewBinding);
        this.availabilityBinding = (TimelineCardBinding) bindings[32];
        setContainedBinding(this.availabilityBinding);
        this.progressBar = (ContentLoadingProgressBar) bindings[24];
        this.progressBar.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[4];
        this.subtitleText.setTag(null);
        this.statusText = (TextView) bindings[5];
        this.statusText.setTag(null);
        this.priceText = (TextView) bindings[6];
        this.priceText.setTag(null);
        this.actionButton = (TextView) bindings[7];
        this.actionButton.setTag(null);
        this.dateText = (TextView) bindings[9];
        this.dateText.setTag(null);
        this.overlay.setTag(null);
        this.emptyText.setTag(null);
        setContainedBinding(this.refreshButton);
        this.coordinator.setTag(null);
        // Marks the root view as belonging to this binding so the binding can be found again from
        // the view.
        setRootTag(root);
        // Queues the first full pass; without it the views would keep their layout defaults until
        // some setter is called.
        invalidateAll();
    }

    /**
     * Sets only flag 4294967296, which is bit 32, rather than every bit: each mask tested in
     * executeBindings contains 0x100000000, so this one bit makes every branch run. Every child
     * binding is invalidated as well before the rebind request, and executeBindings runs all of
     * them at its end.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4294967296L;
        }
        this.toolbarBinding.invalidateAll();
        this.raffleTypeLayoutBinding.invalidateAll();
        this.raffleTypeBinding.invalidateAll();
        this.fcfsBinding.invalidateAll();
        this.fairnessBinding.invalidateAll();
        this.refreshButton.invalidateAll();
        this.emptyViewBinding.invalidateAll();
        this.availabilityBinding.invalidateAll();
        this.contentLayout.invalidateAll();
        this.progressBinding.invalidateAll();
        this.ctaStoresBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's own flags are non-zero or if any child binding has
     * pending work; the first hit returns true, so the order of the checks does not change the
     * result.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (this.raffleTypeLayoutBinding.hasPendingBindings()) {
            return true;
        }
        if (this.raffleTypeBinding.hasPendingBindings()) {
            return true;
        }
        if (this.fcfsBinding.hasPendingBindings()) {
            return true;
        }
        if (this.fairnessBinding.hasPendingBindings()) {
            return true;
        }
        if (this.refreshButton.hasPendingBindings()) {
            return true;
        }
        if (this.emptyViewBinding.hasPendingBindings()) {
            return true;
        }
        if (this.availabilityBinding.hasPendingBindings()) {
            return true;
        }
        if (this.contentLayout.hasPendingBindings()) {
            return true;
        }
        if (this.progressBinding.hasPendingBindings()) {
            return true;
        }
        if (this.ctaStoresBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Every model setter follows one order: register the observable under its local field id,
     * store it in the superclass field, set its flag under the lock, announce the property, then
     * request a rebind. Here the id is 0, matching case 0 in onFieldChange, so later changes to
     * the model set flag 1 again; executeBindings passes the model to three child bindings.
     */
    @Override
    public void setRaffleDetailModel(RaffleButtonState raffleDetailModel) {
        updateRegistration(0, raffleDetailModel);
        super.raffleDetailModel = raffleDetailModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Lets listeners on this binding observe the property change; the views themselves are
        // updated only in executeBindings.
        notifyPropertyChanged(BR.raffleDetailModel);
        super.requestRebind();
    }

    /**
     * Id 1 and flag 2. This model also reports single properties, and onChangeBindingHolder gives
     * those their own flags, so a price change, for example, rewrites only priceText.
     */
    @Override
    public void setRaffleModel(ProductViewModel raffleModel) {
        updateRegistration(1, raffleModel);
        super.raffleModel = raffleModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.raffleModel);
        super.requestRebind();
    }

    /**
     * Id 2 and flag 4; executeBindings passes this model to refreshButton as its header item.
     */
    @Override
    public void setOutcomeModel(RaffleTimelineViewModel timelineModel) {
        updateRegistration(2, timelineModel);
        super.timelineModel = timelineModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.timelineModel);
        super.requestRebind();
    }

    /**
     * Id 3 and flag 8; the model goes to raffleTypeLayoutBinding as its item and to refreshButton
     * as its detail item.
     */
    @Override
    public void setEntryStatusModel(RaffleDetailsViewModel timelineItem) {
        updateRegistration(3, timelineItem);
        super.timelineItem = timelineItem;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.timelineItem);
        super.requestRebind();
    }

    /**
     * Id 5 and flag 32; the model reaches only the toolbar binding, as its item model.
     */
    @Override
    public void setSummaryModel(CloseNavigationViewModel summaryModel) {
        updateRegistration(5, summaryModel);
        super.summaryModel = summaryModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(BR.summaryModel);
        super.requestRebind();
    }

    /**
     * Id 6 and flag 64. executeBindings passes the model to emptyViewBinding, and when loading is
     * false it also reads isEnabled() from it to decide divider3.
     */
    @Override
    public void setHeaderModel(IconButtonViewModel headerModel) {
        updateRegistration(6, headerModel);
        super.headerModel = headerModel;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(BR.headerModel);
        super.requestRebind();
    }

    /**
     * Id 7 and flag 128; every pass with this flag set calls showSnackbar on the coordinator with
     * this model.
     */
    @Override
    public void setStatusModel(MessageViewModel statusModel) {
        updateRegistration(7, statusModel);
        super.statusModel = statusModel;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(BR.statusModel);
        super.requestRebind();
    }

    /**
     * Id 8 and flag 256; the model goes to refreshButton as its summary item.
     */
    @Override
    public void setTimelineSummary(RaffleStageViewModel timelineSummary) {
        updateRegistration(8, timelineSummary);
        super.timelineSummary = timelineSummary;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(BR.timelineSummary);
        super.requestRebind();
    }

    /**
     * Stored in the superclass field timelineItemModel under id 10 and flag 1024, but announced as
     * BR.bannerModel; executeBindings reads it back from timelineItemModel and passes it to
     * refreshButton as the footer item.
     */
    @Override
    public void setResultModel(RaffleBannerViewModel bannerModel) {
        updateRegistration(10, bannerModel);
        super.timelineItemModel = bannerModel;
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(BR.bannerModel);
        super.requestRebind();
    }

    /**
     * The boolean setters below write superclass fields whose names differ from the setter, and
     * none of them registers an observable. This one writes super.visible under flag 2048;
     * executeBindings uses it to pick the checked or unchecked title string and as one input to
     * titleText's visibility.
     */
    @Override
    public void setChecked(boolean checked) {
        super.visible = checked;
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }

    /**
     * Writes super.selectable under flag 4096; the value becomes progressBinding's visible value.
     */
    @Override
    public void setHighlighted(boolean highlighted) {
        super.selectable = highlighted;
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        notifyPropertyChanged(BR.highlighted);
        super.requestRebind();
    }

    /**
     * Flag 8192; the listener is attached to shareButton through the ClickBinder.
     */
    @Override
    public void setPrimaryClickListener(@Nullable OnClickListener primaryClickListener) {
        super.primaryClickListener = primaryClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 8192;
        }
        notifyPropertyChanged(BR.primaryClickListener);
        super.requestRebind();
    }

    /**
     * Flag 33554432, which is bit 25; the listener is bound to actionButton through the
     * ClickBinder.
     */
    @Override
    public void setSecondaryClickListener(@Nullable OnClickListener secondaryClickListener) {
        super.secondaryClickListener = secondaryClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 33554432;
        }
        notifyPropertyChanged(BR.secondaryClickListener);
        super.requestRebind();
    }

    /**
     * Writes super.flagged under flag 16384; the overlay shows only while this value and the one
     * from setFlagged are both true.
     */
    @Override
    public void setEmpty(boolean empty) {
        super.flagged = empty;
        synchronized (this) {
            this.mDirtyFlags |= 16384;
        }
        notifyPropertyChanged(BR.empty);
        super.requestRebind();
    }

    /**
     * Writes super.highlighted under flag 32768; the value goes to
     * raffleTypeLayoutBinding.setEntryVisible and to refreshButton.setExpanded.
     */
    @Override
    public void setExpanded(boolean highlighted) {
        super.highlighted = highlighted;
        synchronized (this) {
            this.mDirtyFlags |= 32768;
        }
        notifyPropertyChanged(BR.expanded);
        super.requestRebind();
    }

    /**
     * Writes super.enabled under flag 65536. True shows progressBar, hides emptyText and replaces
     * its text with the empty_text_enabled string; false shows emptyText with the text from
     * setTitle.
     */
    @Override
    public void setVisible(boolean enabled) {
        super.enabled = enabled;
        synchronized (this) {
            this.mDirtyFlags |= 65536;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    /**
     * Writes super.checked under flag 262144. The value drives the switch state, the dateText
     * string and, on SDK 11 or later, dateText's activated state.
     */
    @Override
    public void setLoading(boolean checked) {
        super.checked = checked;
        synchronized (this) {
            this.mDirtyFlags |= 262144;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    /**
     * Flag 524288; the date is passed on to fcfsBinding as is.
     */
    @Override
    public void setDate(ZonedDateTime date) {
        super.date = date;
        synchronized (this) {
            this.mDirtyFlags |= 524288;
        }
        notifyPropertyChanged(BR.date);
        super.requestRebind();
    }

    /**
     * Writes super.expanded under flag 1048576; while true it makes titleText visible whatever
     * setChecked stored.
     */
    @Override
    public void setEnabled(boolean expanded) {
        super.expanded = expanded;
        synchronized (this) {
            this.mDirtyFlags |= 1048576;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    /**
     * Flag 2097152; the same listener goes to both raffleTypeBinding and fairnessBinding.
     */
    @Override
    public void setShowAllClickListener(@Nullable OnClickListener showAllClickListener) {
        super.showAllClickListener = showAllClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2097152;
        }
        notifyPropertyChanged(BR.showAllClickListener);
        super.requestRebind();
    }

    /**
     * Writes super.loading under flag 8388608. While true it shows divider4 and shareButton,
     * highlights refreshButton and keeps divider3 visible; it also gates the overlay.
     */
    @Override
    public void setFlagged(boolean loading) {
        super.loading = loading;
        synchronized (this) {
            this.mDirtyFlags |= 8388608;
        }
        notifyPropertyChanged(BR.flagged);
        super.requestRebind();
    }

    /**
     * Writes super.empty under flag 4194304. True shows container, divider1, divider2 and
     * fairnessContainer and hides frame and switchContainer; false does the reverse. The value
     * also goes to fcfsBinding.setAvailable and availabilityBinding.setSelected.
     */
    @Override
    public void setSelectable(boolean loading) {
        super.empty = loading;
        synchronized (this) {
            this.mDirtyFlags |= 4194304;
        }
        notifyPropertyChanged(BR.selectable);
        super.requestRebind();
    }

    /**
     * Flag 16777216; the listener becomes fcfsBinding's click listener.
     */
    @Override
    public void setRetryClickListener(@Nullable OnClickListener retryClickListener) {
        super.retryClickListener = retryClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 16777216;
        }
        notifyPropertyChanged(BR.retryClickListener);
        super.requestRebind();
    }

    /**
     * Flag 67108864, which is bit 26; the text reaches emptyText only while the value from
     * setVisible is false.
     */
    @Override
    public void setTitle(@Nullable String title) {
        super.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 67108864;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    /**
     * Called when a registered observable changes; the local id picks the handler, and a true
     * return means the change needs a rebind. Id 4 is typed as a TimelineFragmentBinding and id 9
     * as a TextSpansBinding, the same types the constructor hands to the superclass.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // An unknown local id sets no flag and returns false.
            default:
                return false;
            case 0:
                return onChangeRaffle((RaffleButtonState) object, fieldId);
            case 1:
                return onChangeBindingHolder((ProductViewModel) object, fieldId);
            case 2:
                return onChangeTimelineModel((RaffleTimelineViewModel) object, fieldId);
            case 3:
                return onChangeTimelineEvent((RaffleDetailsViewModel) object, fieldId);
            case 4:
                return onChangeFairness((TimelineFragmentBinding) object, fieldId);
            case 5:
                return onChangeCountdown((CloseNavigationViewModel) object, fieldId);
            case 6:
                return onChangeEmptyViewModel((IconButtonViewModel) object, fieldId);
            case 7:
                return onChangeItemModel((MessageViewModel) object, fieldId);
            case 8:
                return onChangeTimelineState((RaffleStageViewModel) object, fieldId);
            case 9:
                return onChangeText((TextSpansBinding) object, fieldId);
            case 10:
                return onChangeBanner((RaffleBannerViewModel) object, fieldId);
        }
    }

    /**
     * The single-flag handlers share one shape: only BR._all sets the model's flag (here 1), and
     * any other field id returns false without marking anything.
     */
    private boolean onChangeRaffle(RaffleButtonState object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Besides BR._all, which sets flag 2, four property ids get their own flags, bits 27 to 30.
     * For a productName change, flag 134217728 matches the mask 0x108000002 in executeBindings, so
     * subtitleText is rewritten with getName(); the price mask 0x120000002 does not match, so
     * priceText is left alone.
     */
    private boolean onChangeBindingHolder(ProductViewModel model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == BR.productName) {
            synchronized (this) {
                this.mDirtyFlags |= 134217728;
            }
            return true;
        } else if (fieldId == BR.promotionDescription) {
            synchronized (this) {
                this.mDirtyFlags |= 268435456;
            }
            return true;
        } else if (fieldId == BR.price) {
            synchronized (this) {
                this.mDirtyFlags |= 536870912;
            }
            return true;
        } else if (fieldId == BR.subtitle) {
            synchronized (this) {
                this.mDirtyFlags |= 1073741824;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTimelineModel(RaffleTimelineViewModel model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTimelineEvent(RaffleDetailsViewModel event, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFairness(TimelineFragmentBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCountdown(CloseNavigationViewModel model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    /**
     * BR._all sets flag 64. BR.shown sets bit 31, which lies in the divider3 mask 0x180800040 but
     * not in emptyViewBinding's mask 0x100000040, so a shown change recomputes divider3 without
     * rebinding emptyViewBinding.
     */
    private boolean onChangeEmptyViewModel(IconButtonViewModel model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == BR.shown) {
            synchronized (this) {
                this.mDirtyFlags |= 2147483648L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemModel(MessageViewModel model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTimelineState(RaffleStageViewModel model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeText(TextSpansBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }

    /**
     * Written as an early return, but the result matches the other handlers: only BR._all sets
     * flag 1024.
     */
    private boolean onChangeBanner(RaffleBannerViewModel model, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    /**
     * Runs one binding pass in three stages: derive values from a snapshot of the flags, write the
     * views whose flags are set, then execute each child binding. Bits 33 to 46 are set only on
     * the local copy and record which way a boolean went; bit 45 is read back when headerShown is
     * computed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags under the lock, so a setter that runs during this pass
        // sets flags for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Each input is read from its superclass field once, so the rest of the pass works on one
        // set of values even if a setter runs meanwhile.
        boolean visible = super.visible;
        RaffleButtonState raffleDetailModel = super.raffleDetailModel;
        ProductViewModel raffleModel = super.raffleModel;
        RaffleTimelineViewModel timelineModel = super.timelineModel;
        boolean selectable = super.selectable;
        OnClickListener primaryClickListener = super.primaryClickListener;
        boolean flagged = super.flagged;
        RaffleDetailsViewModel timelineItem = super.timelineItem;
        boolean highlighted = super.highlighted;
        boolean enabled = super.enabled;
        CloseNavigationViewModel summaryModel = super.summaryModel;
        boolean checked = super.checked;
        ZonedDateTime date = super.date;
        boolean expanded = super.expanded;
        OnClickListener showAllClickListener = super.showAllClickListener;
        IconButtonViewModel headerModel = super.headerModel;
        boolean empty = super.empty;
        boolean loading = super.loading;
        MessageViewModel statusModel = super.statusModel;
        RaffleStageViewModel timelineSummary = super.timelineSummary;
        OnClickListener retryClickListener = super.retryClickListener;
        OnClickListener secondaryClickListener = super.secondaryClickListener;
        RaffleBannerViewModel bannerModel = super.timelineItemModel;
        String title = super.title;
        // The mask 0x100000800 is bit 32 plus setChecked's flag 2048; for example,
        // setChecked(true) selects raffle_title_checked.
        long dirtyTitleLabel = dirtyFlags & 0x100000800L;
        String titleLabel;
        if (dirtyTitleLabel != 0L) {
            if (dirtyTitleLabel != 0L) {
                if (visible) {
                    dirtyFlags |= 0x1000000000L;
                } else {
                    dirtyFlags |= 0x800000000L;
                }
            }
            titleLabel = this.titleText.getResources()
                    .getString(visible ? R.string.raffle_title_checked : R.string.raffle_title_unchecked);
        } else {
            titleLabel = null;
        }
        boolean alwaysVisible = true;
        boolean divider3Visible = false;
        double price;
        int promotionVisibility;
        String promotionDescription;
        String subtitle;
        String productName;
        // The outer mask covers raffleModel's flag 2, the property flags in bits 27 to 30 and bit
        // 32; each inner mask narrows to one property, so only the value that changed is read from
        // the model.
        if ((dirtyFlags & 0x178000002L) != 0L) {
            if ((dirtyFlags & 0x108000002L) != 0L && raffleModel != null) {
                productName = raffleModel.getName();
            } else {
                productName = null;
            }
            // With no raffleModel the price falls back to 0.0, and priceText then shows
            // com.torvolio.android.databinding.TextViewBindingAdapter.formatCurrency(0.0) rather than staying blank.
            price = (dirtyFlags & 0x120000002L) != 0L && raffleModel != null ? raffleModel.getPrice() : 0.0;
            // The value named subtitle comes from getSecondImageUrl(); it is not shown in a text
            // view but goes to availabilityBinding.setTitle.
            if ((dirtyFlags & 0x140000002L) != 0L && raffleModel != null) {
                subtitle = raffleModel.getSecondImageUrl();
            } else {
                subtitle = null;
            }
            long dirtyPromotion = dirtyFlags & 0x110000002L;
            if (dirtyPromotion != 0L) {
                if (raffleModel != null) {
                    promotionDescription = raffleModel.getPromotionDescription();
                } else {
                    promotionDescription = null;
                }
                // Any non-null description counts as present, so an empty string still makes
                // statusText VISIBLE; only null gives GONE.
                boolean hasPromotion = promotionDescription != null;
                if (dirtyPromotion != 0L) {
                    dirtyFlags |= hasPromotion ? 4398046511104L : 2199023255552L;
                }
                promotionVisibility = hasPromotion ? View.VISIBLE : View.GONE;
            } else {
                promotionVisibility = 0;
                promotionDescription = null;
            }
        } else {
            subtitle = null;
            promotionDescription = null;
            productName = null;
            price = 0.0;
            promotionVisibility = 0;
        }
        // This mask joins setTitle's flag to setVisible's because emptyText's text depends on both
        // values; the visibility check inside uses flag 65536 alone.
        long dirtyEnabled = dirtyFlags & 0x104010000L;
        boolean emptyTextVisible;
        if (dirtyEnabled != 0L) {
            if (dirtyEnabled != 0L) {
                dirtyFlags |= enabled ? 17179869184L : 8589934592L;
            }
            if ((dirtyFlags & 0x100010000L) != 0L) {
                emptyTextVisible = !enabled;
            } else {
                emptyTextVisible = false;
            }
        } else {
            emptyTextVisible = false;
        }
        // Flag 262144 comes from setLoading; the stored checked value picks date_label_checked or
        // date_label_unchecked.
        long dirtyChecked = dirtyFlags & 0x100040000L;
        String dateLabel;
        if (dirtyChecked != 0L) {
            if (dirtyChecked != 0L) {
                dirtyFlags |= checked ? 1099511627776L : 549755813888L;
            }
            dateLabel = this.dateText.getResources()
                    .getString(checked ? R.string.date_label_checked : R.string.date_label_unchecked);
        } else {
            dateLabel = null;
        }
        long dirtyExpanded = dirtyFlags & 0x100100800L;
        if (dirtyExpanded != 0L && dirtyExpanded != 0L) {
            if (expanded) {
                dirtyFlags |= 0x100000000000L;
            } else {
                dirtyFlags |= 0x80000000000L;
            }
        }
        // notEmpty is used only under the setSelectable mask, where it hides frame and
        // switchContainer while empty is true.
        boolean notEmpty;
        if ((dirtyFlags & 0x100400000L) != 0L) {
            notEmpty = !empty;
        } else {
            notEmpty = false;
        }
        if ((dirtyFlags & 0x180804040L) != 0L) {
            if ((dirtyFlags & 0x100804000L) != 0L) {
                dirtyFlags |= loading ? 274877906944L : 137438953472L;
            }
            if ((dirtyFlags & 0x180800040L) != 0L) {
                if (loading) {
                    dirtyFlags |= 0x400000000000L;
                } else {
                    dirtyFlags |= 0x200000000000L;
                }
            }
        }
        if ((dirtyFlags & 0x80000000000L) != 0L && (dirtyFlags & 0x100000800L) != 0L) {
            if (visible) {
                dirtyFlags |= 0x1000000000L;
            } else {
                dirtyFlags |= 0x800000000L;
            }
        }
        // isEnabled() is read only when bit 45 is set, which the block above does when loading is
        // false under the divider3 mask; a null headerModel gives false.
        boolean headerShown = (dirtyFlags & 0x200000000000L) != 0L && headerModel != null ? headerModel.isEnabled() : false;
        long dirtyTitle = dirtyFlags & 0x104010000L;
        // With enabled true the empty_text_enabled string replaces the setTitle text; with enabled
        // false the setTitle text is kept as it is, null included.
        if (dirtyTitle != 0L) {
            if (enabled) {
                title = this.emptyText.getResources().getString(R.string.empty_text_enabled);
            }
        } else {
            title = null;
        }
        // flagged keeps its stored value only when the overlay mask is set and loading is true. So
        // setEmpty(true) together with setFlagged(true) shows the overlay, and it hides if either
        // value is false.
        long dirtyOverlay = dirtyFlags & 0x100804000L;
        if (dirtyOverlay == 0L || !loading) {
            flagged = false;
        }
        // titleText's visibility is visible OR expanded: setChecked(false) with setEnabled(true)
        // still shows the title. The mask holds both flags, so a change to either recomputes it.
        long dirtyTitleVisibility = dirtyFlags & 0x100100800L;
        if (dirtyTitleVisibility != 0L) {
            if (expanded) {
                visible = true;
            }
        } else {
            visible = false;
        }
        long dirtyDivider3 = dirtyFlags & 0x180800040L;
        if (dirtyDivider3 != 0L) {
            // divider3 shows whenever loading is true; otherwise it follows headerShown, so
            // loading false with a header model whose isEnabled() is false hides it.
            divider3Visible = !loading ? headerShown : alwaysVisible;
        }
        // container, divider1, divider2 and fairnessContainer follow empty, while frame and
        // switchContainer follow the opposite value.
        if ((dirtyFlags & 0x100400000L) != 0L) {
            this.container.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(empty));
            this.frame.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(notEmpty));
            this.switchContainer.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(notEmpty));
            this.divider1.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(empty));
            this.divider2.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(empty));
            this.fairnessContainer.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(empty));
            this.fcfsBinding.setAvailable(empty);
            this.availabilityBinding.setSelected(empty);
        }
        if ((dirtyFlags & 0x100000020L) != 0L) {
            this.toolbarBinding.setItemModel(summaryModel);
        }
        if ((dirtyFlags & 0x100040000L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.switchCompat, checked);
            TextViewBindingAdapter.setText(this.dateText, dateLabel);
            // setActivated is applied only when the build SDK reported at run time is 11 or
            // higher.
            if (getBuildSdkInt() >= 11) {
                this.dateText.setActivated(checked);
            }
        }
        if ((0x100001000L & dirtyFlags) != 0L) {
            this.progressBinding.setVisible(selectable);
        }
        if ((0x100200000L & dirtyFlags) != 0L) {
            this.raffleTypeBinding.setOnClickListener(showAllClickListener);
            this.fairnessBinding.setOnClickListener(showAllClickListener);
        }
        if (dirtyDivider3 != 0L) {
            this.divider3.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(divider3Visible));
        }
        if ((0x100800000L & dirtyFlags) != 0L) {
            this.divider4.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(loading));
            this.shareButton.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(loading));
            this.refreshButton.setHighlighted(loading);
        }
        // Clicks go through the binding component's ClickBinder, not straight to the view;
        // actionButton below is bound the same way.
        if ((0x100002000L & dirtyFlags) != 0L) {
            this.mBindingComponent.getClickBinder().bindClick(this.shareButton, primaryClickListener);
        }
        // The one raffleDetailModel feeds three child bindings, each through a setter with a
        // different name.
        if ((0x100000001L & dirtyFlags) != 0L) {
            this.raffleTypeLayoutBinding.setPreferences(raffleDetailModel);
            this.ctaStoresBinding.setViewModel(raffleDetailModel);
            this.availabilityBinding.setItem(raffleDetailModel);
        }
        if ((0x100008000L & dirtyFlags) != 0L) {
            this.raffleTypeLayoutBinding.setEntryVisible(highlighted);
            this.refreshButton.setExpanded(highlighted);
        }
        if ((0x100000008L & dirtyFlags) != 0L) {
            this.raffleTypeLayoutBinding.setItem(timelineItem);
            this.refreshButton.setDetailItem(timelineItem);
        }
        if ((0x101000000L & dirtyFlags) != 0L) {
            this.fcfsBinding.setClickListener(retryClickListener);
        }
        if ((0x100080000L & dirtyFlags) != 0L) {
            this.fcfsBinding.setDate(date);
        }
        if ((0x100000040L & dirtyFlags) != 0L) {
            this.emptyViewBinding.setViewModel(headerModel);
        }
        if ((dirtyFlags & 0x140000002L) != 0L) {
            this.availabilityBinding.setTitle(subtitle);
        }
        if ((dirtyFlags & 0x100010000L) != 0L) {
            this.progressBar.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(enabled));
            this.emptyText.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(emptyTextVisible));
        }
        // The text comes from titleLabel, while the visibility below comes from visible and
        // expanded; the two are written under different masks.
        if ((dirtyFlags & 0x100000800L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleLabel);
        }
        if (dirtyTitleVisibility != 0L) {
            this.titleText.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(visible));
        }
        // subtitleText shows the product name from getName(), not the value named subtitle.
        if ((dirtyFlags & 0x108000002L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, productName);
        }
        if ((dirtyFlags & 0x110000002L) != 0L) {
            TextViewBindingAdapter.setText(this.statusText, promotionDescription);
            this.statusText.setVisibility(promotionVisibility);
        }
        if ((dirtyFlags & 0x120000002L) != 0L) {
            TextViewBindingAdapter.setText(this.priceText, com.torvolio.android.databinding.TextViewBindingAdapter.formatCurrency(price));
        }
        if ((0x102000000L & dirtyFlags) != 0L) {
            this.mBindingComponent.getClickBinder().bindClick(this.actionButton, secondaryClickListener);
        }
        // The overlay uses the flagged value narrowed above, not the stored field.
        if (dirtyOverlay != 0L) {
            this.overlay.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(flagged));
        }
        // emptyText receives title as computed above, so whether the setTitle text or the resource
        // string is shown depends on the setVisible value.
        if (dirtyTitle != 0L) {
            TextViewBindingAdapter.setText(this.emptyText, title);
        }
        if ((0x100000004L & dirtyFlags) != 0L) {
            this.refreshButton.setHeaderItem(timelineModel);
        }
        if ((0x100000400L & dirtyFlags) != 0L) {
            this.refreshButton.setFooterItem(bannerModel);
        }
        if ((0x100000100L & dirtyFlags) != 0L) {
            this.refreshButton.setSummaryItem(timelineSummary);
        }
        // Every full pass from invalidateAll sets this flag too, so showSnackbar is called again
        // with the stored statusModel after each invalidation.
        if ((dirtyFlags & 0x100000080L) != 0L) {
            com.torvolio.android.databinding.ViewBindingAdapter.showSnackbar(this.coordinator, statusModel);
        }
        // Child bindings run after this binding's own writes, so the values set on them above are
        // bound within the same pass.
        executeBindingsOn(this.toolbarBinding);
        executeBindingsOn(this.raffleTypeLayoutBinding);
        executeBindingsOn(this.raffleTypeBinding);
        executeBindingsOn(this.fcfsBinding);
        executeBindingsOn(this.fairnessBinding);
        executeBindingsOn(this.refreshButton);
        executeBindingsOn(this.emptyViewBinding);
        executeBindingsOn(this.availabilityBinding);
        executeBindingsOn(this.contentLayout);
        executeBindingsOn(this.progressBinding);
        executeBindingsOn(this.ctaStoresBinding);
    }

    static {
        // 40 slots, the same count the public constructor passes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(40);
        // Under slot 1 go the toolbar and progress layouts, whose bindings land in slots 25 and
        // 34; each entry lists names, target slots and layout resources in matching order.
        sIncludes.setIncludes(1, new String[]{"include_toolbar_binding_with_product_share", "include_progress"}, new int[]{25, 34}, new int[]{com.torvolio.android.databinding.R.layout.include_toolbar_binding_with_product_share, com.torvolio.android.databinding.R.layout.include_progress});
        // Slot 2 holds five includes. Slot 30 goes to the superclass as a TimelineFragmentBinding,
        // and slots 26, 28, 31 and 32 fill this class's fields.
        sIncludes.setIncludes(2, new String[]{"layout_raffle_type", "include_fcfs", "layout_raffle_timeline", "include_empty_view", "layout_availability"}, new int[]{26, 28, 30, 31, 32}, new int[]{R.layout.layout_raffle_type, R.layout.include_fcfs, R.layout.layout_raffle_timeline, com.torvolio.android.databinding.R.layout.include_empty_view, R.layout.layout_availability});
        // Slots 12 and 15 include the same fairness info layout, into slots 27 and 29, so
        // raffleTypeBinding and fairnessBinding are two instances of one layout.
        sIncludes.setIncludes(12, new String[]{"include_raffle_launch_fairness_info"}, new int[]{27}, new int[]{R.layout.include_raffle_launch_fairness_info});
        sIncludes.setIncludes(15, new String[]{"include_raffle_launch_fairness_info"}, new int[]{29}, new int[]{R.layout.include_raffle_launch_fairness_info});
        // The include under slot 19 comes from the base module's resources; its binding in slot 33
        // goes to the superclass as a TextSpansBinding.
        sIncludes.setIncludes(19, new String[]{"include_ccpa_privacy_policy"}, new int[]{33}, new int[]{com.torvolio.android.base.R.layout.include_ccpa_privacy_policy});
        sIncludes.setIncludes(21, new String[]{"include_cta_participating_stores"}, new int[]{35}, new int[]{R.layout.include_cta_participating_stores});
        // These four views are found by id, not by tag; all four go to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 36);
        sViewsWithIds.put(R.id.scroll_view, 37);
        sViewsWithIds.put(R.id.view_pager, 38);
        sViewsWithIds.put(R.id.pager_indicator, 39);
    }
}
