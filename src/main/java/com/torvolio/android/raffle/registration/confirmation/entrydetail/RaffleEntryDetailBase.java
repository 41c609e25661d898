/*
 * Shows one raffle entry's details and lets the user cancel the entry. Dependencies are assigned
 * into the public fields from outside, and each getter throws UninitializedPropertyAccessException
 * while its field is null. onCreate records the screen view, gives the view model the raffle id,
 * configures the toolbar and store list, and binds them. It then subscribes to the view model and
 * asks it to load the product, which populateDetails renders. Confirming the cancel dialog calls
 * the view model's register(), and the registered value that follows finishes the activity with
 * RESULT_OK.
 */
package com.torvolio.android.raffle.registration.confirmation.entrydetail;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.base.utils.DateUtils;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.pcf.base.models.ImageResource;
import com.torvolio.android.pcf.core.models.PCFImageResource;
import com.torvolio.android.pcf.formatting.ImageLookupKt;
import com.torvolio.android.raffle.ConfirmationWindowHolder;
import com.torvolio.android.raffle.R;
import com.torvolio.android.raffle.binding.RaffleEntryDetailsActivityBinding;
import com.torvolio.android.raffle.registration.confirmation.adapter.SelectedStoreAdapter;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import dagger.android.AndroidInjection;

public class RaffleEntryDetailBase
    extends BaseActivity<RaffleEntryDetailsActivityBinding>
{

    /**
     * Set from the intent extras rather than by injection; getLaunchProduct throws while it is
     * null.
     */
    public LaunchProduct launchProduct;
    public boolean lightningRound;
    /**
     * Built on first use by showCancelDialog and reused for later taps.
     */
    private AlertDialog cancelDialog;
    public NavigationViewModel toolbarConfig;
    public MessageViewModel snackbar;
    public RecyclerViewModel selectedStores;
    public LinearLayoutManager layoutManager;
    public SelectedStoreAdapter raffleSelectedStoreAdapter;
    public EntryDetailViewModel viewModel;
    public ConfirmationWindowHolder raffleInteractor;
    /**
     * Holds start(), the static entry point that launches this activity with its two extras.
     */
    public static final Companion Companion = new Companion(null);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_raffle_entry_details;
    }

    @Override
    protected void setupDependencies() {
        // Runs Dagger Android member injection for this activity; the fields read by the getters
        // below must be set before this class's onCreate body runs.
        AndroidInjection.inject((Activity) this);
    }

    public final EntryDetailViewModel getViewModel() {
        EntryDetailViewModel vm = this.viewModel;
        if (vm != null) {
            return vm;
        }

        // throwUninitializedPropertyAccessException always throws, so the null return is never
        // reached; the same pattern guards each getter below.
        Intrinsics.throwUninitializedPropertyAccessException("vm");
        return null;
    }

    public final ConfirmationWindowHolder getRaffleInteractor() {
        ConfirmationWindowHolder raffleInteractor = this.raffleInteractor;
        if (raffleInteractor != null) {
            return raffleInteractor;
        }

        Intrinsics.throwUninitializedPropertyAccessException("raffleInteractor");
        return null;
    }

    public final void setLaunchProduct(LaunchProduct launchProduct) {
        // Rejects null, so populateDetails can replace the product but never clear it.
        Intrinsics.checkNotNullParameter(launchProduct, "<set-?>");
        this.launchProduct = launchProduct;
    }

    public final LaunchProduct getLaunchProduct() {
        LaunchProduct launchProduct = this.launchProduct;
        if (launchProduct != null) {
            return launchProduct;
        }

        Intrinsics.throwUninitializedPropertyAccessException("launchProduct");
        return null;
    }

    public final NavigationViewModel getToolbarConfig() {
        NavigationViewModel toolbarConfig = this.toolbarConfig;
        if (toolbarConfig != null) {
            return toolbarConfig;
        }

        Intrinsics.throwUninitializedPropertyAccessException("toolbarConfig");
        return null;
    }

    public final MessageViewModel getSnackbar() {
        MessageViewModel snackbar = this.snackbar;
        if (snackbar != null) {
            return snackbar;
        }

        Intrinsics.throwUninitializedPropertyAccessException("snackbar");
        return null;
    }

    public final RecyclerViewModel getSelectedStores() {
        RecyclerViewModel selectedStores = this.selectedStores;
        if (selectedStores != null) {
            return selectedStores;
        }

        Intrinsics.throwUninitializedPropertyAccessException("selectedStores");
        return null;
    }

    public final LinearLayoutManager getLayoutManager() {
        LinearLayoutManager layoutManager = this.layoutManager;
        if (layoutManager != null) {
            return layoutManager;
        }

        Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
        return null;
    }

    public final SelectedStoreAdapter getSelectedStoreAdapter() {
        SelectedStoreAdapter raffleSelectedStoreAdapter = this.raffleSelectedStoreAdapter;
        if (raffleSelectedStoreAdapter != null) {
            return raffleSelectedStoreAdapter;
        }

        Intrinsics.throwUninitializedPropertyAccessException("raffleSelectedStoreAdapter");
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContentsquareTracker.sendScreenView("Raffle_Entry_Details");
        SdkInitializer.trackScreen("Raffle_Entry_Details");
        // The id comes from the intent extra, so the view model knows the raffle before
        // observeViewModel requests the load.
        getViewModel().setRaffleId(getLaunchProduct().getId());
        getToolbarConfig().builder().title(getResources().getString(R.string.raffle_entry_details)).navigationClickListener(view -> onBackClicked(this, view)).navigationIcon(R.drawable.pcf_ic_back_btn).build();
        // Attaches the adapter and layout manager to the list model; the adapter starts empty and
        // is filled when a product loads.
        getSelectedStores().createBuilder(getSelectedStoreAdapter(), getLayoutManager()).apply();
        bindViews();
        // Must stay last: it subscribes and then requests the load, and populateDetails writes
        // into the binding prepared by bindViews above.
        observeViewModel();
    }

    private static final void onBackClicked(RaffleEntryDetailBase activity, View v) {

        Intrinsics.checkNotNullParameter(activity, "this$0");

        activity.onBackPressed();
    }

    private final void bindViews() {
        RaffleEntryDetailsActivityBinding viewBinding = this.binding;
        viewBinding.setEntryDetails(getToolbarConfig());
        viewBinding.setEntryInfo(getSelectedStores());
        viewBinding.setVariable(com.torvolio.android.raffle.BR.progressState, getSnackbar());
        viewBinding.setHasLaunchDate(true);
        // The store list is visible only for lightning-round entries, as given by the intent
        // extra.
        viewBinding.setRecyclerVisible(this.lightningRound);
        viewBinding.setActionClickListener(view -> onCancelButtonClicked(this, view));

        // The entry title is set only when the interactor already holds an hours value; otherwise
        // the binding keeps its default.
        if (getRaffleInteractor().getHoursBetweenConfirmation().getValue() != null) {
            this.binding.setEntryTitle(getRaffleInteractor().getHoursBetweenConfirmation().getValue());
        }
    }

    private static final void onCancelButtonClicked(RaffleEntryDetailBase activity, View v) {

        Intrinsics.checkNotNullParameter(activity, "this$0");

        activity.showCancelDialog();
    }

    private final void populateDetails(LaunchProduct launchProduct) {

        // Each emission from the view model replaces the stored product, so the getters below read
        // the freshly loaded one.
        setLaunchProduct(launchProduct);

        RaffleEntryDetailsActivityBinding viewBinding = this.binding;
        viewBinding.setProduct(getLaunchProduct());
        viewBinding.setRegistrationEnabled(getLaunchProduct().isOnlineRaffle());
        // Ready only when the product is both a raffle and an online raffle.
        viewBinding.setReady(getLaunchProduct().isRaffle() && getLaunchProduct().isOnlineRaffle());

        // Registration is marked open only for a ready product whose showLR flag is false; nothing
        // here sets it back to false.
        if (viewBinding.isReady() && !getLaunchProduct().getShowLR()) {
            this.binding.setRegistrationOpen(true);
        }

        // Both dates are shifted one day past the timeline date, or are null when the timeline or
        // that date is missing; for example, a registration close on day 10 shows a start on day
        // 11.
        viewBinding.setStartDate(getLaunchProduct().getTimeline() != null && getLaunchProduct().getTimeline().getRegCloseDate() != null ? getLaunchProduct().getTimeline().getRegCloseDate().plusDays(1L) :
                null);
        viewBinding.setEndDate(getLaunchProduct().getTimeline() != null && getLaunchProduct().getTimeline().getFirstRoundConfirmationEndDate() != null ? getLaunchProduct().getTimeline().getFirstRoundConfirmationEndDate().plusDays(1L) :
                null);
        // productName receives the month-day text of the same shifted close date used for the
        // start date.
        viewBinding.setProductName(DateUtils.formatMonthDay(getLaunchProduct().getTimeline() != null && getLaunchProduct().getTimeline().getRegCloseDate() != null ? getLaunchProduct().getTimeline().getRegCloseDate().plusDays(1L) :
                null));
        viewBinding.comboEntry.title.setText(getRaffleTitle());

        Map<String, List<PCFImageResource>> imageResources = getLaunchProduct().getImageResources();
        // The label is touched only when image resources exist; it uses the medium image for the
        // first image id, and first() throws if that id list is empty.
        if (imageResources != null && !imageResources.isEmpty()) {
            ImageResource resource = getLaunchProduct().getImageResources() != null ? ImageLookupKt.findImageResource(getLaunchProduct().getImageResources(), CollectionsKt.first(getLaunchProduct().getImageIds()),
                    "medium") : null;
            viewBinding.setRaffleLabel(resource == null ? null : resource.getUrl());
        }
        // A product without registration passes null, which the adapter turns into an empty list.
        getSelectedStoreAdapter().setStores(getLaunchProduct().getRegistration() != null ? getLaunchProduct().getRegistration().getStores() : null);
    }

    private final String getRaffleTitle() {

        // There are four cases. Both flags give the combined title built from the lightning-round
        // and delivery strings. A raffle alone gives the lightning-round string, an online raffle
        // alone gives the delivery title, and neither gives an empty title.
        String title = (getLaunchProduct().isRaffle() && getLaunchProduct().isOnlineRaffle()) ? getString(R.string.indefinite_lottery_title, getString(R.string.lightning_round),
                getString(R.string.raffle_delivery_raffle_title)) :
                getLaunchProduct().isRaffle() ? getString(R.string.lightning_round) :
                        getLaunchProduct().isOnlineRaffle() ? getString(R.string.raffle_delivery_raffle_title) : "";
        return title;
    }

    private final void observeViewModel() {
        // Observers are registered before loadLaunchProduct, so the loaded product, errors and
        // loading state all reach this activity.
        getViewModel().getErrorReporter().observe(this, error -> onErrorLoaded(this, error));
        getViewModel().getLoading().observe(this, isLoading -> onLoadingChanged(this, isLoading));
        getViewModel().getRegistered().observe(this, registered -> onRegistered(this, registered));
        getViewModel().getLaunchProduct().observe(this, product -> onLaunchProductLoaded(this, product));
        getViewModel().loadLaunchProduct(true);
    }

    private static final void onRegistered(RaffleEntryDetailBase activity, Boolean it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Any emitted value, true or false, ends the activity with RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    private static final void onLaunchProductLoaded(RaffleEntryDetailBase activity, LaunchProduct launchProduct) {

        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(launchProduct, "launchProduct");

        activity.populateDetails(launchProduct);
    }

    private static final void onLoadingChanged(RaffleEntryDetailBase activity, Boolean isLoading) {

        Intrinsics.checkNotNullParameter(activity, "this$0");

        RaffleEntryDetailsActivityBinding binding = activity.binding;
        // A null loading value throws here instead of reaching the binding.
        Intrinsics.checkNotNullExpressionValue(isLoading, "loading");
        binding.setEntered(isLoading);
    }

    private static final void onErrorLoaded(RaffleEntryDetailBase activity, Throwable error) {

        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(error, "error");

        // Errors appear through the snackbar model, using the message getErrorMessage builds from
        // the throwable.
        activity.showError(error);
    }

    private final void showError(Throwable thr) {

        MessageViewModel.showError(getSnackbar(), getErrorMessage(thr));
    }

    private final void showCancelDialog() {

        // The dialog is built once and reused; both screen-view events fire on every show.
        if (this.cancelDialog == null) {
            this.cancelDialog = createCancelDialog();
        }
        this.cancelDialog.show();
        ContentsquareTracker.sendScreenView("Cancel_Raffle_Entry");
        SdkInitializer.trackScreen("Cancel_Raffle_Entry");
    }

    private final AlertDialog createCancelDialog() {

        AlertDialog cancelDialog = new AlertDialog.Builder(this, R.style.DialogTheme)
                .setTitle(getString(R.string.cancel_raffle_entry_title))
                .setPositiveButton(getString(R.string.cancel_raffle_entry_confirm), (dialog, which) -> onCancelConfirmed(this, dialog, which))
                .setNegativeButton(getString(R.string.cancel_raffle_entry_dismiss), (dialog, which) -> onCancelDismissed(this, dialog, which))
                .create();

        Intrinsics.checkNotNullExpressionValue(cancelDialog, "Builder(this, R.style.Di\u2026) }\n            .create()");

        // Also stores the dialog in the field, so the assignment in showCancelDialog writes the
        // same instance.
        this.cancelDialog = cancelDialog;
        return cancelDialog;
    }

    private static final void onCancelConfirmed(RaffleEntryDetailBase activity, DialogInterface dialog, int which) {

        Intrinsics.checkNotNullParameter(activity, "this$0");

        // Calls the view model's register(); its registered emission then finishes the activity
        // through onRegistered.
        activity.getViewModel().register();

        AlertDialog cancelDialog = activity.cancelDialog;
        if (cancelDialog != null) {
            cancelDialog.dismiss();
        }
    }

    private static final void onCancelDismissed(RaffleEntryDetailBase activity, DialogInterface dialog, int which) {

        Intrinsics.checkNotNullParameter(activity, "this$0");

        AlertDialog cancelDialog = activity.cancelDialog;
        // Both buttons dismiss the same stored dialog, which stays cached for the next tap.
        if (cancelDialog != null) {
            cancelDialog.dismiss();
        }
    }

    public static final class Companion {
        private Companion() {

            super();
        }

        public final void start(Context context, LaunchProduct launchProduct, boolean lightningRound) {

            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(launchProduct, "launchProduct");

            // The request code reaches onActivityResult only when context is an Activity;
            // otherwise the builder falls back to a plain start.
            RaffleEntryDetailActivity_.builder(context).setLaunchProduct(launchProduct).setLightningRound(lightningRound).startForResult(2005);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
