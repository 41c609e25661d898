/*
 * Shows the raffle entry confirmation screen. It loads the launch product, its follow state and
 * recommendations through RaffleConfirmationViewModel, and binds each LiveData result into
 * RaffleTabsBinding. onCreate sets the product id on the view model before observeViewModel starts
 * the loads, because every load reads that id. The notification switch flips on screen first, then
 * a debounced Rx chain sends the new state to the follow repository; a failure flips the switch
 * back. The register button and the entry detail dialog submit a phone number for text alerts.
 * Cancelling that dialog offers a confirm dialog that opens registration and closes this screen.
 */
package com.torvolio.android.raffle.registration.confirmation;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.api.FulfillmentType;
import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.api.entities.commerce.OutFitForTag;
import com.torvolio.android.api.entities.commerce.RaffleRecommendation;
import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.api.entities.releases.RaffleRegistration;
import com.torvolio.android.api.entities.releases.Timeline;
import com.torvolio.android.api.entities.user.Follow;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.utils.ItemClickListener;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.raffle.ConfirmationWindowHolder;
import com.torvolio.android.raffle.R;
import com.torvolio.android.raffle.binding.RaffleTabsBinding;
import com.torvolio.android.raffle.registration.RegistrationBaseActivity;
import com.torvolio.android.raffle.registration.confirmation.entrydetail.EntryDetailFragment;
import com.torvolio.android.raffle.registration.confirmation.entrydetail.RaffleEntryDetailBase;
import com.prolificinteractive.user.productlist.adapter.ProductAdapter;
import com.prolificinteractive.user.trendinglooks.TrendingLooksAdapter;

import dagger.android.AndroidInjection;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

/**
 * Injected fields are public so RaffleConfirmationInjector can assign them, and this class reads
 * them through the getters below.
 */
public class RaffleConfirmationActivity extends BaseActivity<RaffleTabsBinding> implements ItemClickListener {

    /**
     * One shared Launcher instance, which the static start method delegates to.
     */
    public static final Launcher Launcher = new Launcher();

    /**
     * Configured in onCreate with the title and a back arrow that calls onBackPressed.
     */
    public NavigationViewModel toolbar;

    /**
     * Errors reach the user through this model in showError.
     */
    public MessageViewModel snackbar;

    public RecyclerViewModel recommendationRvConfig;

    public TrendingLooksAdapter trendingLooksAdapter;

    public ProductAdapter recommendationAdapter;

    public ShopNavigator launcherFactory;

    /**
     * Holds the request state, so all loads and submissions go through it.
     */
    public RaffleConfirmationViewModel viewModel;

    /**
     * Only getHoursBetweenConfirmation is read, once in bindUi, so later changes to that value
     * never reach the title.
     */
    public ConfirmationWindowHolder raffleInteractor;

    /**
     * Given to the view model in onCreate; when it is null, loadProduct and submitPhone do
     * nothing.
     */
    public String productId;

    public String title;

    public boolean fromNotification;

    /**
     * Passed as forceRefresh to the first loadProduct call.
     */
    public boolean fromDeepLink;

    /**
     * Null until the first product arrives. bindLaunchProduct replaces it on every product
     * emission, including the response to a phone submission.
     */
    private LaunchProduct launchProduct;

    /**
     * The debounced follow chain from bindUi, disposed in onDestroy.
     */
    private Disposable followSubscription;

    /**
     * Built on first use and then reused for every later showDialog call.
     */
    private AlertDialog alertDialog;

    /**
     * Points at the most recently created entry detail fragment; each showEntryDetailDialog call
     * replaces it.
     */
    private EntryDetailFragment entryTextUpdatesDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_raffle_entry_confirmation;
    }

    @Override
    protected void setupDependencies() {
        AndroidInjection.inject((Activity) this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Runs on every onCreate, so a recreated activity reports the screen view again.
        ContentsquareTracker.sendScreenView("Raffle_Confirmation");

        // Must come before observeViewModel, whose loads read this id.
        getViewModel().setProductId(productId);

        RaffleConfirmationActivity activity = this;

        getToolbar().builder()
                .title(title)
                .navigationClick(view -> onBackClicked(activity, view))
                .navigationIcon(R.drawable.ic_back)
                .build();

        // Recommendations scroll horizontally (orientation 0) and are not reversed.
        getRecommendationRvConfig().configure((RecyclerView.Adapter) getRecommendationAdapter(),
                (RecyclerView.LayoutManager) new LinearLayoutManager((Context) this, 0, false)).apply();

        bindUi();

        observeViewModel();
    }

    private static final void onBackClicked(RaffleConfirmationActivity activity, View view) {
        activity.onBackPressed();
    }

    private final void bindUi() {
        RaffleTabsBinding binding = this.binding;

        binding.setRaffleStatus(getToolbar());
        binding.setRegistrationData(getRecommendationRvConfig());
        binding.setFormData(getSnackbar());
        // Read once here, so later changes do not update the title.
        binding.setTitle(getRaffleInteractor().getHoursBetweenConfirmation().getValue());
        binding.recommendation.setVisible(true);
        binding.recommendation.setTitleVisible(true);
        binding.recommendation.setDividerVisible(true);

        getRecommendationAdapter().setListType("raffle_confirmation");

        RaffleConfirmationActivity activity = this;

        // Opens the entry detail screen for the current product and passes the binding's banner
        // flag along.
        binding.setOnTermsClick(v -> onEntryDetailClicked(activity, binding, v));
        binding.setOnRegisterClick(v -> onRegisterClicked(binding, activity, v));

        // The switch flips at once; the follow request goes out after clicks settle for 300 ms.
        followSubscription = com.jakewharton.rxbinding2.view.RxView.clicks((View) binding.loadingContainer)
                .doOnNext(event -> {
                    // The switch flips here on the main thread for every click, before the
                    // debounce. For example, three taps within 300 ms go on, off, on, and only one
                    // request is sent, with on.
                    onToggleNotifications(binding, event);
                })
                .observeOn(Schedulers.io())
                .debounce(300L, TimeUnit.MILLISECONDS)
                .flatMap(event -> requestFollow(activity, binding, event))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> onFollowError(binding, activity, e))
                .retry()
                .subscribe((Consumer<Follow>) follow -> {
                    onFollowResult(follow);
                }, (Consumer<Throwable>) e -> {
                    onFollowError(binding, activity, e);
                });

        // Each click arrives as a Pair of the tapped OutFitForTag and its position.
        getTrendingLooksAdapter().getClickSubject().subscribe(pair -> {
            onOutfitClicked(activity, pair);
        });
    }

    private static final void onEntryDetailClicked(RaffleConfirmationActivity activity, RaffleTabsBinding binding, View v) {
        RaffleEntryDetailBase.Companion companion = RaffleEntryDetailBase.Companion;
        Context context = (Context) activity;
        LaunchProduct product = activity.launchProduct;

        companion.start(context, product, binding.isBannerShown());
    }

    /**
     * Works as a toggle. When the user has not opted in, it opens the phone entry dialog. When the
     * user has opted in and a phone is on the registration, it resubmits that phone with alerts
     * off and clears the opt-in. With no registration or no phone, nothing happens.
     */
    private static final void onRegisterClicked(RaffleTabsBinding binding, RaffleConfirmationActivity activity, View v) {
        if (!binding.isMarketingOptIn()) {
            activity.showEntryDetailDialog();
        } else {
            LaunchProduct product = activity.launchProduct;

            RaffleRegistration registration = product.getRegistration();

            if (registration != null) {
                String phone = registration.getPhone();

                if (phone != null) {
                    activity.getViewModel().submitPhone(phone, false);
                    activity.binding.setMarketingOptIn(false);
                }
            }
        }
    }

    private static final void onToggleNotifications(RaffleTabsBinding binding, Object it) {
        binding.setNotificationsEnabled(!binding.isNotificationsEnabled());
    }

    private static final ObservableSource<Follow> requestFollow(RaffleConfirmationActivity activity, RaffleTabsBinding binding, Object it) {
        return activity.getViewModel().followRaffle(binding.isNotificationsEnabled());
    }

    /**
     * Flipping again undoes the optimistic change made in onToggleNotifications.
     */
    private static final void onFollowError(RaffleTabsBinding binding, RaffleConfirmationActivity activity, Throwable error) {
        // Undo the optimistic toggle.
        binding.setNotificationsEnabled(!binding.isNotificationsEnabled());

        activity.showError(error);
    }

    private static final void onOutfitClicked(RaffleConfirmationActivity activity, Pair pair) {
        // The pair must hold an OutFitForTag first and a Number second; any other types fail these
        // casts.
        OutFitForTag tag = (OutFitForTag) pair.getFirst();
        int position = ((Number) pair.getSecond()).intValue();

        activity.getLauncher().withContext((Context) activity).showOutfitForTag(tag, position);
    }

    private final void observeViewModel() {
        RaffleConfirmationViewModel viewModel = getViewModel();

        RaffleConfirmationActivity activity = this;

        // Observers are registered before the loads below start, so the first results reach this
        // screen.
        viewModel.getProductLiveData().observe((LifecycleOwner) this, (Observer<LaunchProduct>) product -> onProductLoaded(activity, product));
        viewModel.getErrorLiveData().observe((LifecycleOwner) this, e -> onLoadError(activity, e));
        viewModel.getLoadingLiveData().observe((LifecycleOwner) this, loading -> onLoadingChanged(activity, loading));
        viewModel.getFollowingLiveData().observe((LifecycleOwner) this, following -> onFollowingChanged(activity, following));
        viewModel.getRecommendationLiveData().observe((LifecycleOwner) this, recommendation -> onRecommendationLoaded(activity, recommendation));

        // The first load uses the deep-link flag as its forceRefresh argument.
        viewModel.loadProduct(fromDeepLink);
        viewModel.observeFollowState();
        viewModel.loadRecommendations();
    }

    private static final void onProductLoaded(RaffleConfirmationActivity activity, LaunchProduct launchProduct) {
        activity.bindLaunchProduct(launchProduct);
    }

    private static final void onLoadError(RaffleConfirmationActivity activity, Throwable error) {
        activity.showError(error);
    }

    private static final void onLoadingChanged(RaffleConfirmationActivity activity, boolean loading) {
        activity.binding.setLoading(loading);
    }

    private static final void onFollowingChanged(RaffleConfirmationActivity activity, boolean following) {
        // The follow state from the repository overwrites the switch, including any optimistic
        // value set by a tap.
        activity.binding.setNotificationsEnabled(following);
    }

    private static final void onRecommendationLoaded(RaffleConfirmationActivity activity, RaffleRecommendation recommendationData) {
        activity.bindRecommendation(recommendationData);
    }

    @Override
    protected void onDestroy() {
        // Disposing stops further follow requests from a destroyed screen.
        RxUtils.dispose(followSubscription);
        super.onDestroy();
    }

    private final void showError(Throwable e) {
        MessageViewModel.showError(getSnackbar(), getErrorMessage(e));
    }

    private final void bindLaunchProduct(LaunchProduct product) {
        // Kept for the entry detail, register and registration handlers.
        launchProduct = product;

        RaffleTabsBinding binding = this.binding;

        binding.setProduct(product);
        // Tabs appear only for online raffles.
        binding.setShowTabs(product.isOnlineRaffle());

        RaffleRegistration registration = product.getRegistration();
        // Opt-in is false when there is no registration.
        binding.setMarketingOptIn(registration != null && registration.getTextOptIn());

        RaffleRegistration lightningRegistration = product.getRegistration();
        // The prize is hidden only when getEnteredLightningRound is Boolean TRUE; a null value or
        // a missing registration shows it.
        binding.setHidePrize(lightningRegistration != null
                ? Boolean.TRUE.equals(lightningRegistration.getEnteredLightningRound())
                : false);

        Timeline timeline = product.getTimeline();
        org.threeten.bp.ZonedDateTime openDate = null;
        if (timeline != null) {
            org.threeten.bp.ZonedDateTime regCloseDate = timeline.getRegCloseDate();
            if (regCloseDate != null) {
                // The open date is one day after registration closes, at the same local time;
                // 18:00 on the closing day gives 18:00 the next day. It stays null without a
                // timeline or a close date.
                openDate = regCloseDate.plusDays(1L);
            }
        }

        binding.setOpenDate(openDate);

        Timeline confirmationTimeline = product.getTimeline();
        org.threeten.bp.ZonedDateTime closeDate = null;
        if (confirmationTimeline != null) {
            org.threeten.bp.ZonedDateTime firstRoundConfirmationEndDate = confirmationTimeline.getFirstRoundConfirmationEndDate();
            if (firstRoundConfirmationEndDate != null) {
                // Like the open date, the close date is one day after the first-round confirmation
                // end, and null if any part is missing.
                closeDate = firstRoundConfirmationEndDate.plusDays(1L);
            }
        }

        binding.setCloseDate(closeDate);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 2004 is the request code openRegistration uses. The product reloads with
                // forceRefresh true and the follow state is subscribed again.
                case 2004:
                    getViewModel().loadProduct(true);
                    getViewModel().observeFollowState();

                    break;
                case 2005:
                    // Passes RESULT_OK back to whoever started this screen, then closes it.
                    setResult(Activity.RESULT_OK);
                    finish();

                    break;
                default:
                    break;
            }
        }
    }

    private final void showEntryDetailDialog() {
        // Each call creates a new fragment, so every open starts from the current launchProduct.
        entryTextUpdatesDialog = EntryDetailFragment.Companion.newInstance();

        EntryDetailFragment dialog = entryTextUpdatesDialog;

        dialog.setLaunchProduct(launchProduct);

        dialog.setListener(new EntryDetailFragment.Listener() {
            @Override
            public void onPhoneConfirmed(String phoneNumber) {
                // Confirming turns on alerts for the entered number and marks the user as opted
                // in.
                getViewModel().submitPhone(phoneNumber, true);
                binding.setMarketingOptIn(true);
                dialog.dismiss();
            }

            @Override
            public void onPhoneSkipped(String phoneNumber) {
                // Skipping still submits the number, but with alerts off and opt-in cleared.
                getViewModel().submitPhone(phoneNumber, false);
                binding.setMarketingOptIn(false);
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                // Cancelling opens the registration confirm dialog.
                dialog.dismiss();
                showDialog();
            }
        });

        dialog.show(getSupportFragmentManager(), EntryDetailFragment.class.getSimpleName());
    }

    private final void showDialog() {
        if (alertDialog == null) {
            alertDialog = buildDialog();
        }

        AlertDialog dialog = alertDialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    private final AlertDialog buildDialog() {
        Context context = (Context) this;
        TextView view = new TextView(context);

        view.setText(R.string.entry_dialog_header);
        // Padding is in pixels.
        view.setPadding(60, 30, 40, 10);
        view.setTypeface(null, Typeface.BOLD);
        // The title text is bold, 18 sp.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);

        RaffleConfirmationActivity activity = this;

        // The negative button has no listener, so it only dismisses; the positive button opens
        // registration.
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.DialogTheme)
                .setPositiveButton(R.string.entry_dialog_confirm, (dialogInterface, which) -> onPositiveClicked(activity, dialogInterface, which))
                .setNegativeButton(android.R.string.no, null)
                .setMessage(R.string.entry_dialog_text)
                .setCustomTitle((View) view)
                .create();

        return dialog;
    }

    private static final void onPositiveClicked(RaffleConfirmationActivity activity, DialogInterface dialog, int which) {
        activity.openRegistration();
    }

    private final void openRegistration() {
        Context context = (Context) this;
        LaunchProduct product = this.launchProduct;

        // Starts registration for the current product with request code 2004, then closes this
        // screen.
        RegistrationBaseActivity.start(context, product, 2004);

        this.finish();
    }

    private final void bindRecommendation(RaffleRecommendation recommendation) {
        RaffleTabsBinding binding = this.binding;

        // Outfits show only when the list is present and not empty.
        if (!(recommendation.getOutfits() == null || ((Collection) recommendation.getOutfits()).isEmpty())) {
            binding.setShowOutfits(Boolean.valueOf(true));
            // Orientation 0 makes the outfit pager horizontal.
            binding.viewPager.setOrientation(0);
            binding.viewPager.setAdapter((RecyclerView.Adapter) this.getTrendingLooksAdapter());

            // The view model groups the outfits two per page.
            List<OutFitForTag> looks = this.getViewModel().toLooksByTag(recommendation.getOutfits());

            this.getTrendingLooksAdapter().submitList(looks);

            // Attaches the tab row to the outfit pager, so each page gets its own tab.
            new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> configureTab(tab, position)).attach();

            // Tabs appear only with more than one page. For example, 3 outfits make 2 pages and
            // show tabs, while 2 outfits make 1 page and hide them.
            if (looks.size() > 1) {
                binding.tabLayout.setVisibility(View.VISIBLE);
            } else {
                binding.tabLayout.setVisibility(View.GONE);
            }
        } else {
            binding.setShowOutfits(Boolean.valueOf(false));
        }

        // When the product list is null or empty, the recommendation row is hidden and the adapter
        // keeps its old products.
        if (recommendation.getProducts() == null || ((Collection) recommendation.getProducts()).isEmpty()) {
            binding.recommendation.setVisible(false);

            return;
        }

        binding.recommendation.setVisible(true);

        this.getRecommendationAdapter().setProducts(recommendation.getProducts());
    }

    public void onProductClick(View view, int position, TorvolioShortProduct item) {
        // Opens the product page by master id with e-commerce fulfillment; the position is not
        // used.
        getLauncher().withContext((Context) this).loadUrl(item.getMasterId(), FulfillmentType.ECOMMERCE);
    }

    /**
     * Items are expected to be TorvolioShortProduct, and any other type fails the cast.
     */
    @Override
    public void onItemClick(View view, int position, Object item) {
        onProductClick(view, position, (TorvolioShortProduct) item);
    }

    /**
     * Convenience entry point that forwards to Launcher.
     */
    public static final void start(Context context, String productId, String title, boolean fromNotification, boolean fromDeepLink) {
        Launcher.start(context, productId, title, fromNotification, fromDeepLink);
    }

    private static final void configureTab(TabLayout.Tab tab, int position) {}

    private static final void onFollowResult(Follow followResult) {}

    public final NavigationViewModel getToolbar() {
        return this.toolbar;
    }

    public final MessageViewModel getSnackbar() {
        return this.snackbar;
    }

    public final RecyclerViewModel getRecommendationRvConfig() {
        return this.recommendationRvConfig;
    }

    public final TrendingLooksAdapter getTrendingLooksAdapter() {
        return this.trendingLooksAdapter;
    }

    public final ProductAdapter getRecommendationAdapter() {
        return this.recommendationAdapter;
    }

    public final ShopNavigator getLauncher() {
        return this.launcherFactory;
    }

    public final RaffleConfirmationViewModel getViewModel() {
        return this.viewModel;
    }

    public final ConfirmationWindowHolder getRaffleInteractor() {
        return this.raffleInteractor;
    }

    public static final class Launcher {
        private Launcher() {}

        public final void start(Context context, String productId, String title, boolean fromNotification, boolean fromDeepLink) {
            // Puts the product id, title and the two flags into the intent that opens the screen,
            // and starts it for a result with request code 2002.
            RaffleEntryConfirmationActivity_.intent(context)
                    .productId(productId)
                    .title(title)
                    .fromNotification(fromNotification)
                    .fromDeepLink(fromDeepLink)
                    .startForResult(2002);
        }
    }
}
