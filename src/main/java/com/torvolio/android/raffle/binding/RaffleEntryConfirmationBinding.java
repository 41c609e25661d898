/*
 * Binds the raffle entry confirmation screen. Each setter stores a value in a field inherited from
 * RaffleTabsBinding, sets one bit in dirtyFlags and requests a rebind. executeBindings later
 * snapshots and clears those bits, then pushes only the affected values into the views and into
 * the included toolbar, recommendation and progress bindings. Observed models in slots 0, 2 and 3,
 * and the recommendation in slot 1, report whole-object changes through onFieldChange, which sets
 * the same bits their setters use. invalidateAll sets bit 0x1000000, and every mask that guards a
 * view update includes that bit, so it forces a full rebind.
 */
package com.torvolio.android.raffle.binding;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.api.entities.releases.RaffleRegistration;
import com.torvolio.android.api.entities.releases.Timeline;
import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.databinding.layout.BaseAppBarBinding;
import com.torvolio.android.databinding.layout.FlagBaseBinding;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.prolificinteractive.user.binding.RecyclerItemBinding;

public class RaffleEntryConfirmationBinding extends RaffleTabsBinding {

    /**
     * Tells mapBindings which parent slots hold included layouts and where their bindings go in
     * the 20-slot array; it is filled once in the static block.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Gives views that only carry an id a fixed slot (16 to 19) in the bindings array, so the
     * constructor can hand them to the superclass.
     */
    private static final SparseIntArray viewsWithIds;
    /**
     * Pending-change bitmask, read and written only under synchronized(this). Bits 1 to 8 are the
     * observed models, 16 and up are the plain setters, and 0x1000000 is a full rebind. Bits above
     * that are set only on the local copy inside executeBindings.
     */
    private long dirtyFlags;
    /**
     * Root view; formData is shown on it as a snackbar.
     */
    private final CoordinatorLayout mboundView0;
    private final LinearLayout mboundView1;
    private final SwitchCompat mboundView10;
    private final LinearLayout mboundView11;
    private final LinearLayout mboundView12;
    /**
     * Shows the HTML prize info text, which is set only on a full rebind; its visibility follows
     * hidePrize.
     */
    private final TextView mboundView2;
    private final LinearLayout mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final SwitchCompat mboundView9;
    /**
     * Child bindings for the included progress and toolbar layouts; they are invalidated, polled
     * and executed together with this binding.
     */
    private final FlagBaseBinding progress;
    private final BaseAppBarBinding toolbar;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16777216L;
        }
        toolbar.invalidateAll();
        recommendation.invalidateAll();
        progress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (recommendation.hasPendingBindings()) {
            return true;
        }
        if (progress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setCloseDate(org.threeten.bp.ZonedDateTime closeDate) {
        this.closeDate = closeDate;
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        notifyPropertyChanged(com.torvolio.android.raffle.BR.closeDate);
        super.requestRebind();
    }

    @Override
    public void setFormData(MessageViewModel formData) {
        // Uses slot 3, so onFieldChange routes its events to onChangeFormData.
        updateRegistration(3, formData);
        this.formData = formData;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(com.torvolio.android.raffle.BR.formData);
        super.requestRebind();
    }

    @Override
    public void setRegistrationData(RecyclerViewModel recyclerViewModel) {
        updateRegistration(0, recyclerViewModel);
        registrationData = recyclerViewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(com.torvolio.android.raffle.BR.registrationData);
        super.requestRebind();
    }

    @Override
    public void setOnTermsClick(View.OnClickListener onClickListener) {
        onTermsClick = onClickListener;
        synchronized (this) {
            dirtyFlags |= 32L;
        }
        notifyPropertyChanged(com.torvolio.android.raffle.BR.onTermsClick);
        super.requestRebind();
    }

    @Override
    public void setShowOutfits(Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            dirtyFlags |= 64L;
        }
        notifyPropertyChanged(com.torvolio.android.raffle.BR.selected);
        super.requestRebind();
    }

    @Override
    public void setOpenDate(org.threeten.bp.ZonedDateTime openDate) {
        this.openDate = openDate;
        synchronized (this) {
            dirtyFlags |= 256L;
        }
        notifyPropertyChanged(com.torvolio.android.raffle.BR.openDate);
        super.requestRebind();
    }

    @Override
    public void setProduct(LaunchProduct launchProduct) {
        product = launchProduct;
        synchronized (this) {
            dirtyFlags |= 512L;
        }
        notifyPropertyChanged(com.torvolio.android.raffle.BR.product);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            dirtyFlags |= 1024L;
        }
        notifyPropertyChanged(com.torvolio.android.raffle.BR.loading);
        super.requestRebind();
    }

    @Override
    public void setShowTabs(boolean showTabs) {
        this.showTabs = showTabs;
    }

    @Override
    public void setMarketingOptIn(boolean marketingOptIn) {
        this.marketingOptIn = marketingOptIn;
        synchronized (this) {
            dirtyFlags |= 8192L;
        }
        notifyPropertyChanged(com.torvolio.android.raffle.BR.marketingOptIn);
        super.requestRebind();
    }

    @Override
    public void setOnRegisterClick(View.OnClickListener onClickListener) {
        onRegisterClick = onClickListener;
        synchronized (this) {
            dirtyFlags |= 16384L;
        }
        notifyPropertyChanged(com.torvolio.android.raffle.BR.onRegisterClick);
        super.requestRebind();
    }

    @Override
    public void setHidePrize(boolean hidePrize) {
        this.hidePrize = hidePrize;
        synchronized (this) {
            dirtyFlags |= 32768L;
        }
        notifyPropertyChanged(com.torvolio.android.raffle.BR.hidePrize);
        super.requestRebind();
    }

    @Override
    public void setRaffleStatus(NavigationViewModel navigationViewModel) {
        updateRegistration(2, navigationViewModel);
        raffleStatus = navigationViewModel;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(com.torvolio.android.raffle.BR.toolbarModel);
        super.requestRebind();
    }

    @Override
    public void setNotificationsEnabled(boolean notificationsEnabled) {
        this.notificationsEnabled = notificationsEnabled;
        synchronized (this) {
            dirtyFlags |= 131072L;
        }
        notifyPropertyChanged(com.torvolio.android.raffle.BR.notificationsEnabled);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 4194304L;
        }
        notifyPropertyChanged(com.torvolio.android.raffle.BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    return onChangeFormData((MessageViewModel) object, fieldId);
                }
                return onChangeRaffleStatus((NavigationViewModel) object, fieldId);
            }
            return onChangeRecommendation((RecyclerItemBinding) object, fieldId);
        }
        return onChangeRegistrationData((RecyclerViewModel) object, fieldId);
    }

    /**
     * Only a BR._all notification, meaning the whole object changed, marks bit 1. Changes to a
     * single property return false and leave the views untouched.
     */
    private boolean onChangeRegistrationData(RecyclerViewModel recyclerViewModel, int fieldId) {
        if (fieldId != com.torvolio.android.raffle.BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Same rule as above, marking bit 2.
     */
    private boolean onChangeRecommendation(RecyclerItemBinding recyclerItemBinding, int fieldId) {
        if (fieldId != com.torvolio.android.raffle.BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Same rule, marking bit 4, which re-feeds the toolbar.
     */
    private boolean onChangeRaffleStatus(NavigationViewModel navigationViewModel, int fieldId) {
        if (fieldId != com.torvolio.android.raffle.BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        return true;
    }

    /**
     * Same rule, marking bit 8, which re-shows the snackbar.
     */
    private boolean onChangeFormData(MessageViewModel messageViewModel, int fieldId) {
        if (fieldId != com.torvolio.android.raffle.BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        org.threeten.bp.ZonedDateTime closeDate = this.closeDate;
        RecyclerViewModel registrationData = this.registrationData;
        View.OnClickListener onTermsClick = this.onTermsClick;
        Boolean selected = this.selected;
        org.threeten.bp.ZonedDateTime openDate = this.openDate;
        LaunchProduct product = this.product;
        boolean loading = this.loading;
        boolean marketingOptIn = this.marketingOptIn;
        View.OnClickListener onRegisterClick = this.onRegisterClick;
        boolean hidePrize = this.hidePrize;
        NavigationViewModel raffleStatus = this.raffleStatus;
        boolean notificationsEnabled = this.notificationsEnabled;
        String subtitle = this.subtitle;
        MessageViewModel formData = this.formData;
        String title = this.title;
        // A null selected unboxes to false, so the section stays hidden until a value is set.
        boolean showSelected = (flags & 0x1000040L) != 0L ? safeUnbox(selected) : false;
        String noInfoText = null;
        boolean enteredLightningRound;
        boolean onlineRaffle;
        String resultsDate;
        String resultsTime;
        // This mask is the union of the three product-dependent masks below. When none of them
        // applies, all four derived values fall back to null or false.
        if ((flags & 0x1408310L) != 0L) {
            // The results date and time come from product.timeline.resultsAnnounceDate. A missing
            // product or timeline passes null to both DateUtils formatters.
            if ((flags & 0x1000200L) != 0L) {
                Timeline timeline;
                if (product != null) {
                    timeline = product.getTimeline();
                } else {
                    timeline = null;
                }
                org.threeten.bp.ZonedDateTime resultsAnnounceDate;
                if (timeline != null) {
                    resultsAnnounceDate = timeline.getResultsAnnounceDate();
                } else {
                    resultsAnnounceDate = null;
                }
                resultsTime = com.torvolio.android.base.utils.DateUtils.formatTime12(resultsAnnounceDate);
                resultsDate = com.torvolio.android.base.utils.DateUtils.formatMonthDay(resultsAnnounceDate);
            } else {
                resultsDate = null;
                resultsTime = null;
            }
            // Product, either date, title or a full rebind recompute the lightning round state,
            // because the info text built from it also uses those values.
            long registrationFlags = flags & 0x1400310L;
            if (registrationFlags != 0L) {
                RaffleRegistration registration;
                if (product != null) {
                    registration = product.getRegistration();
                } else {
                    registration = null;
                }
                // A null registration or a null flag counts as not entered. The result sets local
                // bit 0x4000000 for entered or 0x2000000 for not entered, and that bit selects the
                // info text below.
                enteredLightningRound = safeUnbox(registration != null ? registration.getEnteredLightningRound() : null);
                if (registrationFlags != 0L) {
                    if (enteredLightningRound) {
                        flags |= 0x4000000L;
                    } else {
                        flags |= 0x2000000L;
                    }
                }
            } else {
                enteredLightningRound = false;
            }
            // Product, hidePrize or a full rebind recompute online state, because the margin logic
            // needs it. It sets local bit 0x100000000 when online or 0x80000000 when not.
            long onlineFlags = flags & 0x1008200L;
            if (onlineFlags != 0L) {
                if (product != null) {
                    onlineRaffle = product.isOnlineRaffle();
                } else {
                    onlineRaffle = false;
                }
                if (onlineFlags != 0L) {
                    if (onlineRaffle) {
                        flags |= 0x100000000L;
                    } else {
                        flags |= 0x80000000L;
                    }
                }
            } else {
                onlineRaffle = false;
            }
        } else {
            resultsDate = null;
            resultsTime = null;
            enteredLightningRound = false;
            onlineRaffle = false;
        }
        boolean notLoading = (flags & 0x1000400L) != 0L ? !loading : false;
        // showPrize uses the raw hidePrize field, taken before the raffleEntry check below changes
        // the local copy.
        boolean showPrize = (flags & 0x1008000L) != 0L ? !hidePrize : false;
        // Starts true so an online raffle counts as a raffle entry without asking
        // product.isRaffle().
        boolean raffleEntry = true;
        String entryWindowText;
        // The entry window text is only needed when no lightning round was entered
        if ((flags & 0x2000000L) != 0L) {
            // Example: openDate, closeDate (both formatted by formatMonthDay) and title fill the
            // three placeholders of raffle_entry_window, in that order.
            String closeDateText = com.torvolio.android.base.utils.DateUtils.formatMonthDay(closeDate);
            String openDateText = com.torvolio.android.base.utils.DateUtils.formatMonthDay(openDate);
            entryWindowText = mboundView6.getResources().getString(R.string.raffle_entry_window, openDateText, closeDateText, title);
        } else {
            entryWindowText = null;
        }
        // isRaffle is evaluated only when the product is non-null and known not to be online (bit
        // 0x80000000); otherwise it is false.
        boolean isRaffle = (flags & 0x80000000L) != 0L && product != null ? product.isRaffle() : false;
        // When the lightning round was entered, the fixed string wins and entryWindowText stays
        // null. When the mask is clear, infoText is null but is never applied, because the setText
        // below uses the same mask.
        String infoText = (flags & 0x1400310L) != 0L
                ? enteredLightningRound ? mboundView6.getResources().getString(R.string.raffle_lightning_round_entered) : entryWindowText : noInfoText;
        // Example: an online product gives raffleEntry true, and an offline product gives
        // product.isRaffle(). With no product, online and isRaffle are both false, so raffleEntry
        // is false.
        long raffleFlags = flags & 0x1008200L;
        if (raffleFlags != 0L) {
            if (!onlineRaffle) {
                raffleEntry = isRaffle;
            }
            if (raffleFlags != 0L) {
                flags |= raffleEntry ? 268435456L : 134217728L;
            }
        } else {
            raffleEntry = false;
        }
        // Example: hidePrize true with an offline non-raffle product forces the local hidePrize to
        // false, so mboundView3 gets raffle_margin_default. Only a raffle entry with hidePrize
        // true gets raffle_margin_hidden_prize.
        long marginFlags = flags & 0x1008200L;
        float dimension;
        if (marginFlags != 0L) {
            // The prize is only treated as hidden for online or regular raffles
            if (!raffleEntry) {
                hidePrize = false;
            }
            if (marginFlags != 0L) {
                flags |= hidePrize ? 1073741824L : 536870912L;
            }
            dimension = mboundView3.getResources()
                    .getDimension(hidePrize ? R.dimen.raffle_margin_hidden_prize : R.dimen.raffle_margin_default);
        } else {
            dimension = 0.0F;
        }
        // Each block below pushes one value, and only when its own bit or the full-rebind bit is
        // set.
        if ((0x1000004L & flags) != 0L) {
            this.toolbar.setModel(raffleStatus);
        }
        if ((0x1000008L & flags) != 0L) {
            com.torvolio.android.databinding.ViewBindingAdapter.showSnackbar(this.mboundView0, formData);
        }
        if ((flags & 0x1000400L) != 0L) {
            this.progress.setVisible(loading);
            this.mboundView1.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(notLoading));
        }
        if ((0x1020000L & flags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView10, notificationsEnabled);
        }
        if ((flags & 0x1000040L) != 0L) {
            this.mboundView11.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(showSelected));
        }
        if ((0x1000000L & flags) != 0L) {
            TextView view = this.mboundView2;
            // The prize info string is HTML and depends on no variable, so it is parsed and set
            // only on a full rebind.
            TextViewBindingAdapter.setText(view, Html.fromHtml(view.getResources().getString(R.string.raffle_prize_info)));
        }
        if ((flags & 0x1008000L) != 0L) {
            this.mboundView2.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(showPrize));
        }
        if ((flags & 0x1008200L) != 0L) {
            // Uses the same mask as the dimension lookup, so the 0 fallback is never applied as a
            // margin.
            com.torvolio.android.databinding.ViewBindingAdapter.setTopMarginPx(this.mboundView3, dimension);
        }
        if ((flags & 0x1000200L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView4, resultsDate);
            TextViewBindingAdapter.setText(this.mboundView5, resultsTime);
        }
        if ((flags & 0x1400310L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView6, infoText);
        }
        if ((0x1000020L & flags) != 0L) {
            // Both click bindings go through the ClickBinder that the constructor requires from
            // the binding component.
            mBindingComponent.getClickBinder().bindClick(this.mboundView7, onTermsClick);
        }
        if ((0x1002000L & flags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView9, marketingOptIn);
        }
        if ((0x1000001L & flags) != 0L) {
            // registrationData and subtitle are handed to the recommendation include, which binds
            // them itself in executeBindingsOn below.
            this.recommendation.setItem(registrationData);
        }
        if ((0x1040000L & flags) != 0L) {
            this.recommendation.setTitle(subtitle);
        }
        if ((flags & 0x1004000L) != 0L) {
            mBindingComponent.getClickBinder().bindClick(this.actionBar, onRegisterClick);
        }
        // Children run after this binding has pushed values into them, so they show the fresh
        // values in the same pass.
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.recommendation);
        executeBindingsOn(this.progress);
    }

    static {
        // Slot 0, the root, holds the toolbar at 13 and progress at 15. Slot 12 holds the
        // recommendation at 14.
        includes = new ViewDataBinding.IncludedLayouts(20);
        includes.setIncludes(0, new String[]{"include_toolbar_binding", "include_progress"}, new int[]{13, 15}, new int[]{R.layout.include_toolbar_binding, R.layout.include_progress});
        includes.setIncludes(12, new String[]{"include_recommendation_layout"}, new int[]{14}, new int[]{R.layout.include_recommendation_layout});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.scrollView, 16);
        viewsWithIds.put(R.id.loadingContainer, 17);
        viewsWithIds.put(R.id.viewPager, 18);
        viewsWithIds.put(R.id.tabLayout, 19);
    }

    /**
     * mapBindings walks the inflated layout once and fills all 20 slots with views and child
     * bindings.
     */
    public RaffleEntryConfirmationBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 20, includes, viewsWithIds));
    }

    private RaffleEntryConfirmationBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 17, 19, 18, 16, 14 and 8 go to the base class in its parameter order. The 4 is the
        // number of observer slots that updateRegistration and onFieldChange use.
        super(bindingComponent, view, 4, (LinearLayout) bindings[17], (TabLayout) bindings[19], (ViewPager2) bindings[18], (NestedScrollView) bindings[16], (RecyclerItemBinding) bindings[14], (LinearLayout) bindings[8]);
        // All bits are set so everything counts as dirty until invalidateAll below narrows this to
        // the full-rebind bit.
        dirtyFlags = -1L;
        // Fails early without a component supplying ClickBinder, because executeBindings calls
        // mBindingComponent.getClickBinder().
        ensureBindingComponentIsNotNull(ClickBinder.class);
        toolbar = (BaseAppBarBinding) bindings[13];
        // Links the child binding to this one as its parent.
        setContainedBinding(toolbar);
        mboundView0 = (CoordinatorLayout) bindings[0];
        // Clears the tag that mapBindings read to place this view.
        mboundView0.setTag(null);
        progress = (FlagBaseBinding) bindings[15];
        setContainedBinding(progress);
        mboundView1 = (LinearLayout) bindings[1];
        mboundView1.setTag(null);
        mboundView10 = (SwitchCompat) bindings[10];
        mboundView10.setTag(null);
        mboundView11 = (LinearLayout) bindings[11];
        mboundView11.setTag(null);
        mboundView12 = (LinearLayout) bindings[12];
        mboundView12.setTag(null);
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (LinearLayout) bindings[3];
        mboundView3.setTag(null);
        mboundView4 = (TextView) bindings[4];
        mboundView4.setTag(null);
        mboundView5 = (TextView) bindings[5];
        mboundView5.setTag(null);
        mboundView6 = (TextView) bindings[6];
        mboundView6.setTag(null);
        mboundView7 = (TextView) bindings[7];
        mboundView7.setTag(null);
        mboundView9 = (SwitchCompat) bindings[9];
        mboundView9.setTag(null);
        setContainedBinding(recommendation);
        this.actionBar.setTag(null);
        setRootTag(view);
        // Schedules the first full bind.
        invalidateAll();
    }
}
