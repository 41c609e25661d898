/*
 * Runs the detail screen for one raffle or launch product, which is opened through
 * LaunchProductActivity_'s intent builder with either a short product object or a bare id. After
 * setup, onCreate observes RaffleViewModel's LiveData, so the product, raffle timeline, follow
 * state, errors and share file each arrive through a callback that rebinds the layout's view
 * models. The raffle phase decides the title and action of the main button. When the date of the
 * next phase is within 20 minutes, a one-shot timer refreshes the product at that moment. Rx click
 * streams send follow requests and open entry, confirmation, results or store screens. The five
 * subscriptions are disposed in onDestroy.
 */
package com.torvolio.android.raffle;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.torvolio.android.analytics.AnalyticsEventsKt;
import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.api.FulfillmentType;
import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.api.entities.releases.RaffleTimelineUserStatus;
import com.torvolio.android.api.entities.releases.ShortLaunchProduct;
import com.torvolio.android.api.entities.releases.ShortMyLaunchProduct;
import com.torvolio.android.api.entities.user.Follow;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.repository.CheckoutState;
import com.torvolio.android.base.utils.DateUtils;
import com.torvolio.android.base.utils.HtmlLinkUtils;
import com.torvolio.android.base.utils.IntentUtils;
import com.torvolio.android.base.utils.error.LiveDataCombineKt;
import com.torvolio.android.checkout.orderdetails.RaffleEcomNonLrWinConfirmedActivity;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.databinding.model.CloseNavigationViewModel;
import com.torvolio.android.databinding.model.IconButtonViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.pcf.core.environment.DebounceSchedulers;
import com.torvolio.android.pcf.formatting.ImageLookupKt;
import com.torvolio.android.raffle.binding.RaffleFragmentBinding;
import com.torvolio.android.raffle.details.ProductDetailsActivity;
import com.torvolio.android.raffle.fairness.FairnessDialog;
import com.torvolio.android.raffle.lostconfirmation.RaffleLostConfirmationActivity;
import com.torvolio.android.raffle.registration.confirmation.RaffleConfirmationActivity;
import com.torvolio.android.raffle.result.RaffleResultsActivityBase;
import com.torvolio.android.raffle.rules.RaffleRulesBaseActivity;
import com.torvolio.android.raffle.state.ProductViewModel;
import com.torvolio.android.raffle.state.RaffleButtonState;
import com.torvolio.android.raffle.store.RaffleStoreSelectActivity;
import com.torvolio.android.raffle.timeline.RaffleBannerViewModel;
import com.torvolio.android.raffle.timeline.RaffleDetailsViewModel;
import com.torvolio.android.raffle.timeline.RaffleStageViewModel;
import com.torvolio.android.raffle.timeline.RaffleTimeline;
import com.torvolio.android.raffle.timeline.RaffleTimelineViewModel;
import com.prolificinteractive.auth.LoginGate;
import com.prolificinteractive.user.imagepager.ImagePagerAdapter;

import dagger.android.AndroidInjection;

import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import org.threeten.bp.ZonedDateTime;

/**
 * Implements HtmlLinkUtils.LinkActionListener, whose performAction callback hands a link's title
 * and text to the navigator. The activity itself is passed as the first argument when the fairness
 * text is set up in onCreate.
 */
public class RaffleDetailActivity extends BaseActivity<RaffleFragmentBinding> implements HtmlLinkUtils.LinkActionListener {

    /**
     * In milliseconds. Each alert click stream waits this long after the last tap before it sends
     * a follow request, so three taps 100 ms apart lead to one request.
     */
    private static final int DEBOUNCE_TIMEOUT = 300;
    /**
     * 20 * 60 = 1200 seconds. A countdown refresh is scheduled only when the next phase date falls
     * within this window.
     */
    private static final int TIMELINE_THRESHOLD_SECONDS = 20 * 60; //20 min
    /**
     * The three short product fields and productId are alternative sources for the same product.
     * onEntryRequested takes the first non-null one, in the order short launch, my-launch,
     * Torvolio, then id.
     */
    public TorvolioShortProduct shortTorvolioProduct;
    public ShortLaunchProduct shortLaunchProduct;
    public ShortMyLaunchProduct shortMyLaunchProduct;
    public String productId;
    /**
     * When both this flag and isFromDeepLink are false, onTimelineUpdated closes the screen once
     * the launch date has passed.
     */
    public boolean isFromNotification;
    public boolean isFromDeepLink;
    public int selectedTab;
    int position;
    FulfillmentType fulfillmentType;
    /**
     * None of these package-private fields is assigned in this class. They must be set before
     * onCreate's body runs, because it dereferences them straight after super.onCreate.
     */
    CloseNavigationViewModel closeNavigation;
    MessageViewModel snackbarHelper;
    ProductViewModel productTracker;
    RaffleButtonState raffleBanner;
    RaffleStageViewModel timelineHeader;
    RaffleTimelineViewModel outcomeView;
    RaffleDetailsViewModel entryStatus;
    RaffleBannerViewModel resultView;
    IconButtonViewModel statusBar;
    ConfirmationWindowHolder priceView;
    CheckoutState shippingView;
    LoginGate loginGate;
    ImagePagerAdapter imageAdapter;
    ViewModelProvider.Factory viewModelFactory;
    /**
     * Obtained in onCreate. refreshData checks it for null because the swipe listener could in
     * principle fire without it.
     */
    private RaffleViewModel viewModel;
    /**
     * Null until bindProduct receives the first product. The swipe tracker, onDetailsClick and
     * onRulesClick check it; the other readers assume it is already loaded.
     */
    private LaunchProduct launchProduct;
    /**
     * Each subscription below is disposed together in onDestroy. timelineSub is the alert toggle
     * stream, enterSub the container stream, refreshSub the overlay, refreshDataSub the entry
     * button and countdownSub the phase timer.
     */
    private io.reactivex.disposables.Disposable timelineSub;
    private io.reactivex.disposables.Disposable countdownSub;
    private io.reactivex.disposables.Disposable enterSub;
    private io.reactivex.disposables.Disposable refreshSub;
    private io.reactivex.disposables.Disposable refreshDataSub;
    private FairnessDialog raffleDialog;
    /**
     * Together with shareOnReady, this field runs the two-step share. A share request made before
     * the file exists sets shareOnReady, and onImageFileReady finishes the share when the view
     * model delivers the file.
     */
    private File imageFile;
    private boolean shareOnReady;
    /**
     * Set in bindProduct when the product is neither a raffle nor shows LR. Once true, it stays
     * true for the life of the activity and steers the online-win branch of showResultOrOutcome.
     */
    private boolean noLotteryFlag;
    /**
     * Set by buttonLabel for an online raffle without LR. It is not reset, and it is checked with
     * noLotteryFlag in showResultOrOutcome.
     */
    private boolean onlineRaffleFlag;
    ShopNavigator navigator;

    /**
     * Starts the screen with only an id and a fulfillment type. Both flags stay at their defaults,
     * so the screen closes itself once the launch date has passed.
     */
    public static void startWithId(Context context, String productId, FulfillmentType fulfillmentType) {
        LaunchProductActivity_
                .intentBuilder(context)
                .productId(productId)
                .fulfillmentType(fulfillmentType)
                .start();
    }

    /**
     * A true flag stops onTimelineUpdated from closing the screen when the launch date has passed,
     * because that check needs both flags to be false.
     */
    public static void startWithIdAndFlag(Context context, String productId, boolean isFromNotification, FulfillmentType fulfillmentType) {
        LaunchProductActivity_
                .intentBuilder(context)
                .productId(productId)
                .isFromDeepLink(isFromNotification)
                .fulfillmentType(fulfillmentType)
                .start();
    }

    /**
     * Starts the screen for a result with request code 2003 from a Conductor controller. Because
     * there is then a calling activity, onEntryConfirmed returns RESULT_OK with a product_id extra
     * instead of navigating on.
     */
    public static void startForResultShortProduct(com.bluelinelabs.conductor.Controller controller, ShortLaunchProduct shortLaunchProduct, FulfillmentType fulfillmentType) {
        controller.startActivityForResult(LaunchProductActivity_.intentBuilder(controller.getActivity())
                .shortLaunchProduct(shortLaunchProduct)
                .fulfillmentType(fulfillmentType)
                .get(), 2003);
    }

    /**
     * Plain start with the user's own launch product. isFromNotification, when true, keeps the
     * screen open past the launch date.
     */
    public static void startWithMyProduct(Context context, ShortMyLaunchProduct shortTorvolioMyProduct, boolean isFromNotification, FulfillmentType fulfillmentType) {
        LaunchProductActivity_
                .intentBuilder(context)
                .shortMyLaunchProduct(shortTorvolioMyProduct)
                .isFromNotification(isFromNotification)
                .fulfillmentType(fulfillmentType)
                .start();
    }

    /**
     * Same result contract as startForResultShortProduct (request code 2003), but seeded with a
     * Torvolio short product.
     */
    public static void startForResultTorvolioProduct(com.bluelinelabs.conductor.Controller controller, TorvolioShortProduct shortTorvolioProduct, FulfillmentType fulfillmentType) {
        controller.startActivityForResult(LaunchProductActivity_.intentBuilder(controller.getActivity())
                .shortTorvolioProduct(shortTorvolioProduct)
                .fulfillmentType(fulfillmentType)
                .get(), 2003);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launch_product;
    }

    @Override
    protected void setupDependencies() {
        AndroidInjection.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records the screen view with both analytics SDKs each time onCreate runs, recreations
        // included.
        SdkInitializer.trackScreen("Launch_Product_Detail_Page");
        ContentsquareTracker.sendScreenView("Launch_Product_Detail_Page");

        // ViewModelProviders returns the same RaffleViewModel across configuration changes. The id
        // comes from productTracker, which onEntryRequested fills from the intent fields.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(RaffleViewModel.class);
        viewModel.setProductId(productTracker.getId());

        // Toolbar placeholder with share and back actions only. bindProduct rebuilds it with a
        // primary button label once the product is loaded.
        closeNavigation.createBuilder()
                .setOnPrimaryClickListener(this::onShareClick)
                .setOnNavigationClickListener(this::onBackClick)
                .build();
        binding.swipeRefresh.setOnRefreshListener(this::refreshData);
        // The status bar starts disabled. onTimelineUpdated enables it only when a null timeline
        // arrives and disables it again for a real one.
        statusBar.createBuilder()
                .setIconDrawable(getDrawable(R.drawable.status_icon))
                .setDescription(getString(R.string.status_description))
                .setButtonText(getString(R.string.status_button))
                .build();
        statusBar.disable();
        binding.setSummaryModel(closeNavigation);
        binding.setStatusModel(snackbarHelper);
        binding.setHeaderModel(statusBar);
        binding.setSecondaryClickListener(this::onDetailsClick);
        binding.setPrimaryClickListener(this::onRulesClick);
        binding.setRaffleModel(productTracker);
        binding.setRaffleDetailModel(raffleBanner);
        binding.setTimelineSummary(timelineHeader);
        binding.setOutcomeModel(outcomeView);
        binding.setEntryStatusModel(entryStatus);
        binding.setResultModel(resultView);
        // Overlay clicks are not captured for the first 500 ms, and refreshSub stays null until
        // bindRefreshButton runs.
        binding.overlay.postDelayed(this::bindRefreshButton, 500L);
        // Kept unselectable until showEnabledState receives true.
        binding.setSelectable(false);

        // These observers are tied to the activity lifecycle, and each one gets the latest value
        // again after a recreation. loading drives the highlighted flag, signedIn drives the
        // visible flag that showResultOrOutcome later reads, and bagCleared is fed back into
        // viewModel.onAuthChanged.
        viewModel.getProduct().observe(this, this::bindProduct);
        viewModel.getFcfs().observe(this, this::showEnabledState);
        viewModel.getFollowed().observe(this, this::onRaffleStatusChanged);
        viewModel.getClearBagRequired().observe(this, this::onEntryConfirmed);
        viewModel.getTimeline().observe(this, this::onTimelineUpdated);
        viewModel.getErrorMessage().observe(this, this::showMessage);
        viewModel.getErrorEvent().observe(this, this::showError);
        viewModel.getLoading().observe(this, binding::setHighlighted);
        viewModel.getSignedIn().observe(this, binding::setVisible);
        viewModel.getBagCleared().observe(this, viewModel::onAuthChanged);
        viewModel.getAddToBagMessage().observe(this, this::showLaunchDetails);
        viewModel.getShareFile().observe(this, this::onImageFileReady);

        // On a fresh activity launchProduct is still null here, so the pager shows the short
        // product's images at once. bindProduct replaces them when the full product arrives.
        if (launchProduct == null && shortLaunchProduct != null){
            imageAdapter.setData(shortLaunchProduct.getImageResources(), shortLaunchProduct.getImageIds());
        }

        imageAdapter.setOnPageClickListener(this::onImageClick);
        binding.pager.setAdapter(imageAdapter);
        binding.pagerIndicator.attachToPager(binding.pager);
        // Swipes are tracked only after the full product has loaded, because the analytics event
        // needs it.
        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (RaffleDetailActivity.this.launchProduct != null) {
                    AnalyticsEventsKt.trackRaffleRdpEvent(
                            "Raffle RDP_Swipe RDP Image", launchProduct);
                }
            }
        });

        // Click flow for the container: track the tap, ask alertsSingle (an empty Maybe drops the
        // tap), update the toggle UI, debounce, then send a follow request built from the current
        // selection. doOnError shows the error, and retry() resubscribes, so one failed request
        // does not end the stream and the subscriber's own error handler is not reached.
        enterSub = com.jakewharton.rxbinding2.view.RxView.clicks(binding.container)
                .doOnNext(this::trackAlertTap)
                .flatMapMaybe(this::getTimelineObservable)
                .doOnNext(this::onToggleAlert)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .debounce(DEBOUNCE_TIMEOUT, TimeUnit.MILLISECONDS)
                .flatMap(this::getEnterObservable)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(this::onTimelineError)
                .retry()
                .subscribe(RaffleDetailActivity::onFollowAccepted, this::onTimelineError);

        // Alert toggle flow, set up like the container stream. Here showTimelineStarted marks the
        // alert as set before the request goes out, and getOpenObservable always asks to follow.
        // onEnterClicked also feeds this stream by clicking the toggle in code.
        timelineSub = com.jakewharton.rxbinding2.view.RxView.clicks(binding.refreshButton.alertSection.toggle)
                .doOnNext(this::trackAlertTapAgain)
                .flatMapMaybe(this::getRefreshObservable)
                .doOnNext(this::showTimelineStarted)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .debounce(DEBOUNCE_TIMEOUT, TimeUnit.MILLISECONDS)
                .flatMap(this::getOpenObservable)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(this::onOpenError)
                .retry()
                .subscribe(RaffleDetailActivity::onFollowRemoved, this::onOpenError);

        // The entry button's debounced stream is bound 500 ms later, the same way as the overlay.
        binding.refreshButton.entrySection.button.postDelayed(this::bindCountdownButton, 500L);
        // The result section button opens results or the outcome, while the store section button
        // opens store selection.
        binding.refreshButton.resultSection.button.setOnClickListener(this::onFindInStoreClick);
        binding.refreshButton.storeSection.button.setOnClickListener(this::onActionButtonClick);

        // Starts the load. The results reach bindProduct and onTimelineUpdated through the
        // observers registered above.
        viewModel.fetchProduct();
        // Renders the fairness text with tappable links, passing this activity as the first
        // argument.
        HtmlLinkUtils.setHtmlWithLinks(this, binding.contentLayout.text, getString(R.string.fairness_text));
        binding.setShowAllClickListener(this::onFairnessClick);
    }

    /**
     * Precedence runs short launch product, then my-launch product, then Torvolio product, then the
     * bare productId.
     */
    public void onEntryRequested() {
        if (shortLaunchProduct != null) {
            productTracker.setShortProduct(shortLaunchProduct);
        } else if (shortMyLaunchProduct != null) {
            productTracker.setMyProduct(shortMyLaunchProduct);
        } else if (shortTorvolioProduct != null) {
            productTracker.setTorvolioProduct(shortTorvolioProduct);
        } else {
            productTracker.setId(productId);
        }

        // The banner action opens store selection for whichever id the branch above produced.
        raffleBanner.setAction(productTracker.getId(), this::onStoreOrderClick);
    }

    /**
     * Opens store selection with the tracker's id, name and launch date, then logs a check-in
     * availability event with the same values plus the price.
     */
    private void onStoreOrderClick(View view) {
        RaffleStoreSelectActivity.start(this, productTracker.getId(), productTracker.getName(), productTracker.getLaunchDate());
        AnalyticsEventsKt.trackCheckInAvailability(productTracker.getName(), productTracker.getId(), productTracker.getPrice(), productTracker.getLaunchDate());
    }

    @Override
    protected void onDestroy() {
        // Releases every Rx subscription made by this screen before the base class tears down.
        RxUtils.disposeAll(timelineSub, countdownSub, enterSub, refreshDataSub, refreshSub);
        super.onDestroy();
    }

    public void showError(Throwable error) {
        snackbarHelper.showErrorWithAction(snackbarHelper, getErrorMessage(error), this);
    }

    /**
     * Acts only on true; null or false leaves the current state alone, so this never reverts to
     * unselectable. It reads launchProduct's launch date, so the product must have loaded before
     * fcfs emits true.
     */
    public void showEnabledState(Boolean buttonAction) {
        if (buttonAction != null && buttonAction) {
            binding.setFlagged(false);
            binding.setSelectable(true);
            binding.setDate(launchProduct.getLaunchDate());
            binding.setRetryClickListener(this::onCalendarClick);
        }
    }

    private void onCalendarClick(View view) {
        addToCalendar();
    }

    /**
     * The same flag sets the header's following state and the binding's loading flag. It expects a
     * non-null value, because unboxing null throws.
     */
    private void onRaffleStatusChanged(Boolean followed) {
        timelineHeader.setFollowing(followed.booleanValue());
        binding.setLoading(followed.booleanValue());
    }

    /**
     * The error message LiveData's string is passed as is to navigator.openUrl.
     */
    private void showMessage(String message) {
        navigator.withContext(this).openUrl(message);
    }

    /**
     * Stores the product, then pushes it to the tracker, image pager, banner flags and toolbar.
     * buttonLabel is called while the toolbar is rebuilt, so its side effects on shippingView,
     * onlineRaffleFlag and the expanded state also happen here.
     */
    public void bindProduct(LaunchProduct launchProduct) {
        this.launchProduct = launchProduct;
        productTracker.setProduct(launchProduct);
        // A product that is neither a raffle nor shows LR gets noLotteryFlag, and shippingView is
        // enabled for it.
        if ( !launchProduct.isRaffle() && !launchProduct.getShowLR()){
            noLotteryFlag = true;
            shippingView.setEnabled(true);
        }
        imageAdapter.setData(launchProduct.getImageResources(), launchProduct.getImageIds());
        imageAdapter.setTitle(launchProduct.getType());
        raffleBanner.setFlags(launchProduct.isRaffle(), launchProduct.isOnlineRaffle(), launchProduct.getShowLR());
        closeNavigation.createBuilder()
                .setOnPrimaryClickListener(this::onPrimaryActionClick)
                .setPrimaryButton(buttonLabel(launchProduct))
                .setOnNavigationClickListener(this::onBackNavClick)
                .build();

    }

    private void onShareClick(View view) {
        shareLaunchProduct();
    }

    private void onPrimaryActionClick(View view) {
        shareLaunchProduct();
    }

    private void onBackNavClick(View view) {
        onBackPressed();
    }

    /**
     * Picks the primary label from the raffle flags. For example, isRaffle true, isOnlineRaffle
     * true and showLR false returns the online raffle label and also sets saving, onlineRaffleFlag
     * and the expanded state. A product that is neither a raffle nor an online raffle returns
     * null. Because showResultOrOutcome calls it too, the side effects can run more than once.
     */
    private String buttonLabel(LaunchProduct launchProduct) {
        if (launchProduct.isRaffle() && launchProduct.isOnlineRaffle()) {
            if (launchProduct.getShowLR()) {
                return getString(R.string.label_raffle_online);
            } else if (!launchProduct.getShowLR()) {
                shippingView.setSaving(true);
                onlineRaffleFlag = true;
                binding.setExpanded(true);
                return getString(R.string.label_raffle_online);
            } else {
                return getString(R.string.label_raffle);
            }
        } else if (launchProduct.isRaffle()) {
            return getString(R.string.label_raffle);
        } else if (launchProduct.isOnlineRaffle()) {
            return getString(R.string.label_online);
        } else {
            return null;
        }
    }

    /**
     * A null timeline means there is no timeline to show. The status bar is enabled and the
     * flagged and empty states are cleared. A non-null timeline rebinds every timeline view model
     * and the stage button.
     */
    public void onTimelineUpdated(RaffleTimeline timeline) {
        if (timeline == null) {
            statusBar.enable();
            binding.setFlagged(false);
            binding.setEmpty(false);
        } else {
            statusBar.disable();
            binding.setFlagged(true);
            // The hours between the end of first-round confirmation and the close of registration
            // are passed through entryStatus.formatEntryCount before they go to priceView.
            priceView.setHoursBetweenConfirmation(entryStatus.formatEntryCount(DateUtils.hoursBetween(timeline.firstRoundConfirmationEndDate, timeline.regCloseDate)));
            shippingView.setPromoCode(DateUtils.formatMonthDay(timeline.resultsAnnounceDate));
            timelineHeader.update(timeline);
            outcomeView.bind(timeline);
            entryStatus.update(timeline);
            resultView.update(timeline, false);
            resultView.setClickListener(this::onBannerClick);
            raffleBanner.setPhase(timeline.getPhase());
            updateStage(timeline);
            // Enabled is true for a participant who has not won, and checked is true for a
            // participant who has won. A null userState leaves both false.
            binding.setEnabled(timeline.userState != null && timeline.userState.isParticipating() && !timeline.userState.isWinner());
            binding.setChecked(timeline.userState != null && timeline.userState.isParticipating() && timeline.userState.isWinner());

            // When the launch date is now or past, secondsBetween gives zero or less, for example
            // -5 for five seconds ago. onEntryConfirmed(true) then navigates or returns a result
            // and finishes, unless the screen came from a notification or deep link.
            if (!isFromNotification && !isFromDeepLink && DateUtils.secondsBetween(ZonedDateTime.now(), timeline.shoeLaunchDate) <= 0)
                onEntryConfirmed(true);

            // getReminderTime already returns null outside the 20-minute window. For example, a
            // registration close 600 seconds away schedules a refresh in 600 seconds.
            ZonedDateTime startTime = getReminderTime(timeline);
            if (startTime != null && DateUtils.isWithinSeconds(startTime, TIMELINE_THRESHOLD_SECONDS)) {
                startCountdown(DateUtils.secondsBetween(ZonedDateTime.now(), startTime));
            }
        }
    }

    private void onBannerClick(View view) {
        addToCalendar();
    }

    /**
     * Instance copy of the 1200-second window, used by getReminderTime.
     */
    private final int timelineThreshold =  TIMELINE_THRESHOLD_SECONDS;

    /**
     * The follow streams work through their doOn steps, so the emitted Follow needs no handling.
     */
    private static void onFollowAccepted(Follow follow) throws Exception {
        // no-op
    }

    private static void onFollowRemoved(Follow follow) throws Exception {
        // no-op
    }

    /**
     * The state is read before the toggle flips. When the alert was off, loading is set to true
     * and a success message is shown; turning it off shows nothing.
     */
    private void onToggleAlert(Boolean isSelected) throws Exception {
        boolean wasSelected = binding.isSelected();
        binding.setLoading(!wasSelected);
        if (!wasSelected) {
            MessageViewModel.showSuccess(snackbarHelper, getString(R.string.alert_enabled_message));
        }
    }

    /**
     * Errors from the overlay and entry button streams are ignored.
     */
    private static void onActionError(Throwable throwable) throws Exception{
        // no-op
    }

    private static void onRefreshError(Throwable throwable) throws Exception {
        // no-op
    }

    /**
     * Sends the current selection as the follow value, read after the debounce has passed.
     */
    private ObservableSource<Follow> getEnterObservable(Boolean aBoolean) throws Exception {
        return viewModel.createFollowRequest(binding.isSelected());
    }

    private void onTimelineError(Throwable throwable) throws Exception {
        showError(throwable);
    }

    /**
     * Logs the same event name as trackAlertTap, here for the toggle stream.
     */
    private void trackAlertTapAgain(Object someObj) throws Exception {
        AnalyticsEventsKt.trackRaffleRdpEvent(
                "Raffle RDP_Tap Toggle Get Alert", launchProduct);
    }

    /**
     * An empty result from alertsSingle drops the tap, so the rest of the chain does not run for
     * it.
     */
    private MaybeSource<Boolean> getRefreshObservable(Object view) throws Exception {
        return viewModel.alertsSingle();
    }

    /**
     * Marks the alert as set before the follow request completes, matching the
     * signed-in-and-following branch of onCombinedStateChanged. The overlay is disabled so the
     * alert cannot be tapped again.
     */
    private void showTimelineStarted(Boolean isSelected) throws Exception {
        timelineHeader.setFollowing(true);
        binding.emptyText.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.alert_set_icon), null, null, null);
        binding.emptyText.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.alert_icon_padding));
        binding.setTitle(getString(R.string.alert_set));
        binding.overlay.setEnabled(false);
    }

    /**
     * Unlike getEnterObservable, this always requests a follow, whatever the current selection.
     */
    private ObservableSource<Follow> getOpenObservable(Boolean aBoolean) throws Exception {
        return viewModel.createFollowRequest(true);
    }

    private void onOpenError(Throwable throwable) throws Exception {
        showError(throwable);
    }

    /**
     * The file is stored even when it does not exist on disk, and a pending share goes ahead only
     * when it does exist. A stored file makes the next shareLaunchProduct call take the file
     * branch.
     */
    private void onImageFileReady(File imageFile) {
        this.imageFile = imageFile;
        if (this.imageFile.exists() && shareOnReady) {
            shareOnReady = false;
            shareLaunchProduct();
        }
    }

    private void trackAlertTap(Object someObj) throws Exception {
        AnalyticsEventsKt.trackRaffleRdpEvent(
                "Raffle RDP_Tap Toggle Get Alert", launchProduct);
    }

    private MaybeSource<Boolean> getTimelineObservable(Object view) throws Exception {
        return viewModel.alertsSingle();
    }

    /**
     * Also observed from clearBagRequired, and null or false is ignored. Without a calling
     * activity, as after a plain start, it opens the product through navigator.loadUrl with
     * ECOMMERCE. Otherwise it returns RESULT_OK with the product id. Both paths finish the screen.
     */
    public void onEntryConfirmed(Boolean confirmed) {
        if (confirmed != null && confirmed) {
            if(getCallingActivity()==null)
                navigator.withContext(this).loadUrl(productTracker.getId(), FulfillmentType.ECOMMERCE);
            else setResult(RESULT_OK, new Intent().putExtra("product_id", productTracker.getId()));
            finish();
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * A first URL of "-" or an empty URL list leaves the tap with no effect. The transition name
     * follows the index, so index 2 gives "image_2". The large URLs use the "extra-large" variant
     * and stay empty while the full product has not loaded.
     */
    private void onImageClick(View view, int index) {
        View sharedView = view;
        List<String> thumbnailUrls = imageAdapter.getUrls();
        if (thumbnailUrls.size() > 0 && !"-".equals(thumbnailUrls.get(0))) {
            String transitionName = "image_" + Integer.toString(index);
            ActivityOptionsCompat options =
                    ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                            sharedView,
                            transitionName);

            List<String> largeUrls = new ArrayList<>();
            if (launchProduct != null
                    && launchProduct.getImageResources() != null) {
                largeUrls.addAll(ImageLookupKt.getImageUrls(launchProduct.getImageResources(), imageAdapter.getKeys(), "extra-large"));
            }
            navigator.withContext(this).restoreGalleryState(thumbnailUrls, largeUrls, index, options.toBundle());
        }
    }

    /**
     * Each debounced overlay click goes through onActionClicked to onEnterClicked, which
     * dispatches on the current button text.
     */
    private void bindRefreshButton() {
        refreshSub = com.jakewharton.rxbinding2.view.RxView.clicks(binding.overlay)
                .compose(DebounceSchedulers.debounceMainTransformer.getTransformer())
                .subscribe(this::onActionClicked, RaffleDetailActivity::onActionError);
    }

    /**
     * Entry button clicks go through onCountdownClicked, which handles only the enter and
     * view-entry texts.
     */
    private void bindCountdownButton() {
        refreshDataSub = com.jakewharton.rxbinding2.view.RxView.clicks(binding.refreshButton.entrySection.button)
                .compose(DebounceSchedulers.debounceMainTransformer.getTransformer())
                .subscribe(this::onCountdownClicked, RaffleDetailActivity::onRefreshError);
    }

    /**
     * The spinner is turned off after a fixed 2000 ms, whether or not the refresh has finished. If
     * the view model is missing, it is stopped at once.
     */
    private void refreshData() {
        if (viewModel != null) {
            viewModel.refreshProduct();
            new Handler().postDelayed(this::stopRefreshing, 2000);
        } else {
            binding.swipeRefresh.setRefreshing(false);
        }
    }

    private void stopRefreshing() {
        binding.swipeRefresh.setRefreshing(false);
    }

    private void onActionClicked(Object view) throws Exception {
        onEnterClicked();
    }

    /**
     * Builds a calendar event from the product's launch date and name and tracks the tap. The
     * product must already be loaded.
     */
    private void addToCalendar() {
        Intent calendarIntent = IntentUtils.calendarEventIntent(
                launchProduct.getLaunchDate(),
                launchProduct.getName());
        startActivity(calendarIntent);
        AnalyticsEventsKt.trackRaffleRdpEvent(
                "Raffle RDP_Tap Add To Calendar Button", launchProduct);
    }

    /**
     * Picks, for each phase, whether the empty-state button shows, an explicit button text, and
     * the TextView whose text is the fallback title. For example, an OPEN phase with an entered
     * user shows the view-entry text, and a CLOSED phase with a pending entry shows closed_text's
     * text. A phase not listed leaves isEmpty false and hides the button.
     */
    private void updateStage(RaffleTimeline timeline) {
        boolean isEmpty = false;
        CharSequence buttonText = null;
        int sourceId = R.id.pre_raffle_text;
        LiveData sourceData = null;
        switch (timeline.getPhase()) {
            case PRE_RAFFLE:
                // Before the raffle opens, the title is not fixed here. It follows the combined
                // followed and signed-in LiveData through onCombinedStateChanged.
                sourceData = LiveDataCombineKt.combineLatest(viewModel.getFollowed(), viewModel.getSignedIn());
                sourceId = R.id.pre_raffle_text;
                isEmpty = true;
                break;

            case OPEN:
                if (timeline.userState != null && timeline.userState.isEntered()) {
                    buttonText = getString(R.string.view_entry);
                    isEmpty = true;
                } else {
                    // In an open raffle without an entry, the button shows only when outcomeView
                    // supplies action text. A null action text keeps it hidden.
                    if (outcomeView.getActionText() != null) {
                        isEmpty = true;
                    }
                    buttonText = outcomeView.getActionText();
                }
                sourceId = R.id.open_text;
                binding.refreshButton.entrySection.label.setContentDescription(buttonText);
                break;

            case CLOSED:
                // After registration closes, the button shows only for a pending entry, with
                // closed_text's text.
                isEmpty = entryStatus.isPendingEntry();
                sourceId = R.id.closed_text;
                break;

            case RESULTS_ANNOUNCED:
                if (entryStatus.isPendingEntry()
                        || resultView.isResultsVisible()
                        || entryStatus.isActionVisible()) {
                    isEmpty = true;
                }
                // The results text is used when results are visible; otherwise the closed text is
                // used.
                sourceId = resultView.isResultsVisible() ? R.id.results_text : R.id.closed_text;
                break;
        }
        binding.setEmpty(isEmpty);
        if (isEmpty) {
            TextView source = findViewById(sourceId);
            FrameLayout target = binding.frame;
            CoordinatorLayout header = binding.coordinator;
            // An explicit button text wins over the source view's text.
            CharSequence title = buttonText != null ? buttonText : source.getText();
            if (sourceData != null) {
                sourceData.observe(this, (Observer<Pair>) this::onCombinedStateChanged);
            } else {
                binding.setTitle(title.toString());
            }
        }
    }

    /**
     * Shows the alert as set only to a signed-in user who follows the product. Anyone else is
     * offered the alert; a signed-out user's tap on it asks them to sign in.
     */
    private void onCombinedStateChanged(Pair state) {
        Boolean followed = (Boolean) state.getFirst();
        boolean signedIn = (Boolean) state.getSecond();
        if (signedIn && followed) {
            binding.emptyText.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.alert_set_icon), null, null, null);
            binding.emptyText.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.alert_icon_padding));
            binding.setTitle(getString(R.string.alert_set));
            binding.overlay.setEnabled(false);
        } else {
            binding.emptyText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            binding.setTitle(getString(R.string.get_alert));
            binding.overlay.setEnabled(true);
        }
    }

    /**
     * Dispatches on exact equality between the button text and the string resources. Text that
     * matches none of them does nothing. Get alert clicks the toggle in code, so the request runs
     * through the toggle stream. Without a connection, it opens the "enter raffle" URL instead.
     */
    public void onEnterClicked() {
        if (!viewModel.hasConnection()) {
            navigator.withContext(this).openUrl("enter raffle");
        } else {
            CharSequence buttonText = binding.emptyText.getText();
            if (buttonText.equals(getString(R.string.enter_raffle))) {
                enterRaffle();
            } else if (buttonText.equals(getString(R.string.view_entry))) {
                confirmRegistration();
            } else if (buttonText.equals(getString(R.string.view_results))) {
                showResultOrOutcome();
            } else if (buttonText.equals(getString(R.string.find_in_store))) {
                findInStore();
            } else if (buttonText.equals(getString(R.string.get_alert))) {
                binding.refreshButton.alertSection.toggle.performClick();
            }
        }
    }

    private void onFindInStoreClick(View view) {
        showResultOrOutcome();
    }

    private void onActionButtonClick(View view) {
        findInStore();
    }

    /**
     * A signed-in user opens entry with request code 2002, and onActivityResult scrolls to the
     * bottom on success. A signed-out user gets the fairness dialog with the "raffle_entry"
     * source. The tap is tracked in both cases, but not when there is no connection.
     */
    private void enterRaffle() {
        if (isEnterBlocked()) return;
        if (loginGate.isSignedIn()) {
            navigator.withContext(this).showLaunchProduct(this.launchProduct, 2002);
        } else {
            raffleDialog = FairnessDialog.newInstance(this.launchProduct, "raffle_entry");
            raffleDialog.show(getSupportFragmentManager(), FairnessDialog.class.getName());
        }
        AnalyticsEventsKt.trackRaffleRdpEvent(
                "Raffle RDP_Tap Enter Raffles Button", launchProduct);
    }

    /**
     * The fairness dialog here gets a null product and the "raffle_fairness" source, unlike the
     * entry path.
     */
    private void onFairnessClick(View view) {
        raffleDialog = FairnessDialog.newInstance((LaunchProduct) null, "raffle_fairness");
        raffleDialog.show(getSupportFragmentManager(), FairnessDialog.class.getName());
    }

    private void confirmRegistration() {
        if (isEnterBlocked()) return;
        // A null enteredLightningRound counts as false.
        RaffleConfirmationActivity.start(this, productTracker.getId(), productTracker.getName(), false,
                launchProduct.getRegistration().getEnteredLightningRound() == null ? false : launchProduct.getRegistration().getEnteredLightningRound() );

    }

    /**
     * After a successful entry (2002), fling(0) stops any scroll in progress and the view scrolls
     * to the bottom, with Integer.MAX_VALUE clamped to the end of the content. The product is
     * refreshed after every result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 2002)  {
            binding.scrollView.fling(0);
            binding.scrollView.smoothScrollTo(0, Integer.MAX_VALUE);
        }
        viewModel.refreshProduct();
    }

    /**
     * LOST opens the lost confirmation and returns before the results event is logged. An online
     * win by a signed-in user (binding.isVisible mirrors signedIn) opens the ecommerce
     * confirmation when either flag is set, or results for a raffle or LR product. Any other
     * online win adds the entry to the bag. For example, an online win with noLotteryFlag true
     * opens RaffleEcomNonLrWinConfirmedActivity. A result that is not an online win always opens
     * results.
     */
    private void showResultOrOutcome() {
        if (isEnterBlocked()) return;

        if (launchProduct.getOutcome().getStatus() == RaffleTimelineUserStatus.LOST) {
            RaffleLostConfirmationActivity.start(this, launchProduct, buttonLabel(launchProduct));
            return;
        }
        if (launchProduct.getOutcome().isOnlineWin()) {

            if (binding.isVisible() && (noLotteryFlag ||onlineRaffleFlag)){
                RaffleEcomNonLrWinConfirmedActivity.start(this, launchProduct, binding.isVisible(), false);
            }else if (binding.isVisible() && (launchProduct.isRaffle() || launchProduct.getShowLR()) && !onlineRaffleFlag) {
                RaffleResultsActivityBase.start(this, launchProduct, binding.isVisible());
            }else { openRaffleResult(); }

        } else {
            RaffleResultsActivityBase.start(this, launchProduct, binding.isVisible());
        }
        AnalyticsEventsKt.trackViewRaffleResults(launchProduct);
    }

    /**
     * Opens store selection for the current product and logs the find-in-store tap, unless there
     * is no connection.
     */
    private void findInStore() {
        if (isEnterBlocked()) return;
        RaffleStoreSelectActivity.start(this, productTracker.getId(), productTracker.getName(), productTracker.getLaunchDate());
        AnalyticsEventsKt.trackRaffleRdpEvent(
                "Raffle_Tap Find in store", launchProduct);
    }

    /**
     * Not a pure check: when there is no connection, it also opens the "enter raffle" URL before
     * returning true.
     */
    private boolean isEnterBlocked() {
        if (!viewModel.hasConnection()) {
            navigator.withContext(this).openUrl("enter raffle");
            return true;
        }
        return false;
    }

    /**
     * Maps each phase to the date it leads to: registration opening, registration closing, results
     * announcement and shoe launch. It returns null when that date is missing or outside the
     * 1200-second window. For example, a registration close 900 seconds away is returned, and one
     * 1800 seconds away is not.
     */
    private ZonedDateTime getReminderTime(RaffleTimeline timeline) {
        ZonedDateTime startTime = null;
        switch (timeline.getPhase()) {
            case PRE_RAFFLE:
                startTime = timeline.regOpenDate;
                break;

            case OPEN:
                startTime = timeline.regCloseDate;
                break;

            case CLOSED:
                startTime = timeline.resultsAnnounceDate;
                break;

            case RESULTS_ANNOUNCED:
                startTime = timeline.shoeLaunchDate;
                break;
        }
        if (startTime == null || !DateUtils.isWithinSeconds(startTime, timelineThreshold)) {
            startTime = null;
        }
        return startTime;
    }

    /**
     * Ignored until the full product has loaded.
     */
    private void onDetailsClick(View view) {
        if (launchProduct != null) {
            ProductDetailsActivity.start(this, launchProduct);
            AnalyticsEventsKt.trackRaffleRdpDetailsTap(launchProduct);
        }
    }

    /**
     * Opens the rules from the view model and logs the tap, but only once the product has loaded.
     */
    private void onRulesClick(View view) {
        if (launchProduct != null) {
            RaffleRulesBaseActivity.start(this, viewModel.getRules());
            AnalyticsEventsKt.trackRaffleRdpEvent(
                    "Raffle RDP_Tap Read Raffles Rules", launchProduct);
        }
    }

    /**
     * A new timer is created only when RxUtils.isNotDisposed reports that countdownSub is not
     * live, so repeated timeline updates do not stack timers. The one-shot timer runs on the
     * computation scheduler and fires on the main thread.
     */
    private void startCountdown(long secondsLeft) {
        if (!RxUtils.isNotDisposed(countdownSub)) {
            countdownSub = Observable.timer(secondsLeft, TimeUnit.SECONDS)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(this::onCountdownTick, RaffleDetailActivity::logCountdownError);
        }
    }

    /**
     * Timer errors are only logged at debug level. Nothing is retried.
     */
    private static void logCountdownError(Throwable throwable) throws Exception {
        timber.log.Timber.d("Error countdown refresh");
    }

    /**
     * The tick value is ignored. The refresh can deliver a new timeline and so start the next
     * phase's countdown.
     */
    private void onCountdownTick(Long aBoolean) throws Exception {
        viewModel.refreshProduct();
    }

    private void onCountdownClicked(Object view) throws Exception {
        // launch Entry or Confirmation Activity
        if (binding.refreshButton.entrySection.button.getText().equals(getString(R.string.enter_raffle)))
            enterRaffle();
        else if (binding.refreshButton.entrySection.button.getText().equals(getString(R.string.view_entry)))
            confirmRegistration();
    }

    /**
     * Adds the product with the registered size to the bag. The view model's reply comes back
     * through addToBagMessage, which showLaunchDetails observes.
     */
    private void openRaffleResult() {
        viewModel.addToBag(launchProduct.getId(), launchProduct.getRegistration().getSize());
    }

    /**
     * Navigates only when the view model has both a share title and a share message. They are read
     * from the view model again for the call.
     */
    private void showLaunchDetails(boolean isNonRaffle) {
        String shareTitle = viewModel.getShareTitle();
        String shareMessage = viewModel.getShareMessage();
        if (shareTitle != null && shareMessage != null)
            navigator.withContext(this).showLaunchDetails(viewModel.getShareTitle(), viewModel.getShareMessage(), launchProduct);
    }

    /**
     * With a file in hand, it sends an image share whose text names the product. The FileProvider
     * authority is the package name plus ".fileprovider", and the read grant lets the receiving
     * app open the content URI. Without a file, it marks the share as pending and asks the view
     * model to write one into the cache directory. onImageFileReady finishes it.
     */
    private void shareLaunchProduct() {
        if (imageFile != null) {
            shareOnReady = false;
            Uri imageUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".fileprovider", imageFile);
            Intent intentToShare = new Intent(android.content.Intent.ACTION_SEND);
            intentToShare.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_text, launchProduct.getName()));
            intentToShare.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intentToShare.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intentToShare.putExtra(Intent.EXTRA_STREAM, imageUri);
            intentToShare.setType("image/*");
            startActivity(Intent.createChooser(intentToShare, getResources().getString(R.string.share_title)));
        } else {
            shareOnReady = true;
            viewModel.shareProduct(launchProduct, getApplicationContext().getCacheDir());
        }
    }

    /**
     * Callback from HtmlLinkUtils for the fairness text links. It forwards the link's title and
     * text to navigator.updateTitle.
     */
    @Override
    public void performAction(String title, String text) {
        navigator.withContext(this).updateTitle(title, text);
    }
}
