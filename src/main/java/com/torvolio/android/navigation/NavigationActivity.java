/*
 * Hosts the main screen: onCreate injects dependencies, attaches a Conductor router to the content
 * frame and plays a bundled intro video full screen, and only when playback ends or fails is the
 * root navigation controller set and the intent's deep link handled. Later intents go through
 * onNewIntent, which swaps in the new intent, re-initialises the Branch session, and builds the
 * root itself if none exists yet or else switches tabs or dispatches links on the existing root. A
 * session-error extra clears cached user data and shows a logout bottom sheet; activity results
 * are split between the router and a broadcast.
 */
package com.torvolio.android.navigation;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torvolio.android.api.FulfillmentType;
import com.torvolio.android.api.session.SessionManager;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.BindingFragmentBase;
import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.base.deeplink.DeepLinkDispatcher;
import com.torvolio.android.base.navigation.NavTab;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.base.utils.BagType;
import com.torvolio.android.base.utils.DialogUtils;
import com.torvolio.android.di.PreferenceProviders;
import com.torvolio.android.di.controller.HasControllerInjector;
import com.torvolio.android.navigation.binding.DualClickBinding;
import com.torvolio.android.navigation.binding.PlayerBindingBase;
import com.prolificinteractive.user.dialog.UserDialogFragment;
import com.perimeterx.msdk.PXManager;

import dagger.android.AndroidInjection;
import dagger.android.DispatchingAndroidInjector;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.util.HashMap;

import org.json.JSONObject;

public class NavigationActivity
    extends BindingFragmentBase<PlayerBindingBase>
    implements HasControllerInjector {

  com.prolificinteractive.prefs.BooleanPreference mainNavigator;
  com.prolificinteractive.prefs.BooleanPreference secondaryNavigator;

  SharedPreferences sharedPreferences;
  /**
   * sessionError, tab, bagType and pendingDialog are filled from intent extras by the generated
   * subclass, both at creation and whenever setIntent is called; a key missing from a newer intent
   * leaves the previous value in place.
   */
  boolean sessionError;
  NavTab tab;
  BagType bagType;
  /**
   * Boxed so a null extra value can be stored; it is read through Boolean.TRUE.equals, which
   * treats null as false.
   */
  Boolean pendingDialog = false;
  ShopNavigator sessionHelper;
  DeepLinkDispatcher deepLinkHandler;
  UserDataStore configService;
  FrameLayout contentFrame;
  CartViewModel appState;
  SessionManager ratingManager;
  /**
   * Holds the user dialog shown by showPendingDialog so that onDestroy can dismiss it.
   */
  private UserDialogFragment forceLogoutDialog = null;

  DispatchingAndroidInjector<com.bluelinelabs.conductor.Controller> androidInjector;
  private com.bluelinelabs.conductor.Router videoManager;
  private NavigationFragment playerController;
  /**
   * Non-null only while the intro is playing; it is cleared on end, on error or in onDestroy, so
   * the player is released once.
   */
  private ExoPlayer introPlayer;
  /**
   * Set when onNewIntent has already built the root and handled the intent while no root existed,
   * so the end of playback does not handle it a second time.
   */
  private boolean introIntentHandled;

  /**
   * Each starter adds FLAG_ACTIVITY_NEW_TASK, which the platform requires when starting from a
   * non-activity context; the extras are read back under matching keys by the generated subclass.
   */
  public static void start(Context context) {
    NavigationActivity_.intentBuilder(context)
        .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
        .start();
  }

  public static void startWithVisibility(Context context, boolean sessionError) {
    NavigationActivity_.intentBuilder(context)
        .setSessionError(sessionError)
        .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
        .start();
  }
  /**
   * connectionUpdated becomes pendingDialog, which makes a later onNewIntent show the user dialog.
   */
  public static void startWithLoading(Context context, boolean connectionUpdated) {
    NavigationActivity_.intentBuilder(context)
        .setIsNikeConnectionUpdated(connectionUpdated)
        .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
        .start();
  }

  public static void startAtTab(Context context, NavTab navTab) {
    NavigationActivity_.intentBuilder(context)
        .setTab(navTab)
        .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
        .start();
  }

  public static void startAtTabWithBag(Context context, NavTab navTab, BagType bagType) {
    NavigationActivity_.intentBuilder(context)
        .setTab(navTab)
        .setBagType(bagType)
        .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
        .start();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_navigation;
  }

  @Override
  protected void setupDependencies() {
    AndroidInjection.inject(this);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // The theme is set before super.onCreate so that it applies to any views created during
    // creation.
    setTheme(R.style.AppTheme);
    super.onCreate(savedInstanceState);
    // initialize runs after super.onCreate because the router attach reads contentFrame, which the
    // generated subclass assigns only once a content view has been set.
    initialize(savedInstanceState);
    setupPlayer();
    refreshSession();
    requestNotificationPermission();
  }

  private void setupPlayer() {
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    ExoPlayer player = new ExoPlayer.Builder(this).build();
    introPlayer = player;
    Uri uri = buildVideoUri();
    player.setMediaItem(MediaItem.fromUri(uri));
    binding.playerView.setPlayer(player);
    // With playWhenReady set before prepare(), playback starts on its own as soon as the media is
    // ready.
    player.setPlayWhenReady(true);
    player.prepare();
    // Both the ended and error paths release the player, clear the field and reveal the app, so a
    // video that fails to play never blocks the screen.
    player.addListener(new Player.Listener() {
      @Override
      public void onPlaybackStateChanged(int playbackState) {
        if (playbackState == Player.STATE_ENDED) {
          player.release();
          introPlayer = null;
          stopPlayerAndShowView();
        }
      }

      @Override
      public void onPlayerError(@NonNull PlaybackException error) {
        Player.Listener.super.onPlayerError(error);
        player.release();
        introPlayer = null;
        stopPlayerAndShowView();
      }
    });
  }

  @NonNull
  private Uri buildVideoUri() {
    return (new Uri.Builder())
        .scheme("android.resource")
        .authority(this.getPackageName())
        .path(String.valueOf(R.raw.intro_video))
        .build();
  }

  private void stopPlayerAndShowView() {
    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    binding.frameContainer.removeView(binding.playerView);
    // A new intent that came during the intro has already been handled in onNewIntent.
    if (!introIntentHandled) {
      handlePlaybackIntent();
    }
  }

  private void initialize(@Nullable Bundle savedInstanceState) {
    // The product extra is loaded at once, before the router exists; the same extra on later
    // intents is handled in onNewIntent.
    handleProductDeepLink();
    setupPreferences();
    initPerimeterX();
    createVideoManager(savedInstanceState);
  }

  private void initPerimeterX() {
    // Both PX callbacks only write debug logs.
    PXManager.getInstance()
        .setManagerReadyCallback((headers) -> onPxManagerReady(headers))
        .setNewHeadersCallback((headers) -> onPxHeadersFetched(headers))
        .setBackButtonDisabled(true)
        .start(this, "PX_APP_ID_PLACEHOLDER");
  }

  @SuppressWarnings("rawtypes")
  private static void onPxManagerReady(HashMap headers) {
    timber.log.Timber.d("Manager ready");
  }

  @SuppressWarnings("rawtypes")
  private static void onPxHeadersFetched(HashMap headers) {
    timber.log.Timber.d("New PerimeterX Headers fetched");
  }

  private void createVideoManager(@Nullable Bundle savedInstanceState) {
    // attachRouter restores the router's backstack from savedInstanceState on recreation, so a
    // root may already exist when handlePlaybackIntent checks for one.
    videoManager = com.bluelinelabs.conductor.Conductor.attachRouter(
        this,
        contentFrame,
        savedInstanceState);
    // This controller becomes the root only in handlePlaybackIntent, and only if the router has no
    // root yet.
    playerController = new NavigationFragment();
  }

  private void handleProductDeepLink() {
    String productID = this.getIntent().getStringExtra("trendingChart.ProductId");
    if (productID != null)
      sessionHelper
          .withContext(this)
          .loadUrl(
              productID,
              FulfillmentType.ECOMMERCE);
  }

  /**
   * Sets the root controller if there is none yet, then dispatches the intent's deep link
   * or refreshes the session, and shows the force logout prompt on a session error.
   */
  private void handlePlaybackIntent() {
    try {
      // Any exception while setting the root is only logged, so the deep link and session checks
      // below still run.
      com.bluelinelabs.conductor.Router videoManager = this.videoManager;
      if (videoManager != null && !videoManager.hasRootController()) {
        // RETAIN_DETACH keeps the controller's view when it is detached instead of destroying it.
        playerController.setRetainViewMode(com.bluelinelabs.conductor.Controller.RetainViewMode.RETAIN_DETACH);
        this.videoManager.setRoot(com.bluelinelabs.conductor.RouterTransaction.with(playerController));
      }
    } catch (Exception e) {
      timber.log.Timber.w(e.getMessage(), "re-open app after closing app several times while video is playing");
    }
    Uri deepLink = this.getIntent().getData();
    if (deepLink != null) {
      // With a tab extra present the link is not dispatched here, and because the else branch is
      // skipped as well, onboarding is not refreshed either.
      if (tab == null) {
        deepLinkHandler.dispatch(
            this,
            deepLink,
            playerController.getHomeController(),
            playerController);
      }
    } else {
      showOnboarding();
    }

    if (this.getIntent().getBooleanExtra(
        "sessionError",
        false)) {
      showForceLogoutPrompt();
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    handleNewIntentBranch(intent);
    // An empty backstack means no root controller yet; handlePlaybackIntent then builds it and
    // handles the intent, and introIntentHandled stops stopPlayerAndShowView from doing so again.
    boolean playbackIntentHandled = videoManager.getBackstack().isEmpty();
    if (playbackIntentHandled) {
      handlePlaybackIntent();
      introIntentHandled = true;
    }
    // pendingDialog reflects the new intent's extras, which were re-read when
    // handleNewIntentBranch called setIntent.
    if (Boolean.TRUE.equals(pendingDialog)) {
      showPendingDialog();
    }
    // Read from the new intent directly rather than from the tab field, which can still hold a
    // value from an earlier intent.
    NavTab navTab = (NavTab) intent.getSerializableExtra("tab");
    BagType bagType = (BagType) intent.getSerializableExtra("bagType");
    if (navTab != null) {
      // Entry 0 is the root controller; only a NavigationFragment root gets the tab switch.
      com.bluelinelabs.conductor.Controller currentchain = videoManager.getBackstack().get(0).controller();
      if (currentchain instanceof NavigationFragment) {
        ((NavigationFragment) currentchain).selectTab(navTab.tabId);
        // The bag type is applied only when the bag tab is selected, and it is null if the intent
        // carried none.
        if (navTab.tabId == NavTab.BAG.tabId) {
          ((NavigationFragment) currentchain).selectBagType(bagType);
        }
      }
    } else if (intent.getStringExtra("trendingChart.ProductId") != null) {
      handleProductDeepLink();
    } else if (intent.getData() != null && !(playbackIntentHandled && tab == null)) {
      deepLinkHandler.dispatch(
          this,
          intent.getData(),
          playerController.getHomeController(),
          playerController);
    }

    // When handlePlaybackIntent has just run it has already shown the prompt, so here it is shown
    // only for an intent that reaches an existing root.
    if (!playbackIntentHandled && intent.getBooleanExtra(
        "sessionError",
        false)) {
      showForceLogoutPrompt();
    }
  }

  private void showOnboarding() {
    if (mainNavigator.a()) {
      sessionHelper.withContext(this).refresh();
    }
  }

  @Override
  public DispatchingAndroidInjector<com.bluelinelabs.conductor.Controller> controllerInjector() {
    return androidInjector;
  }

  @Override
  public void onBackPressed() {
    // The router gets the first chance to consume back; only when it has nothing to pop does the
    // activity handle it.
    if (!videoManager.handleBack()) {
      super.onBackPressed();
      // From API 31 a back press on a root launcher activity moves the task to the back instead of
      // finishing it, so finish() is called to end the activity.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        this.finish();
      }
    }
  }

  private BottomSheetDialog bottomSheet;

  @Override
  protected void onDestroy() {
    // Both dialogs are dismissed before destruction so their windows are not leaked, and the intro
    // player is released if playback never reached its end.
    DialogUtils.dismissDialogs(bottomSheet);
    DialogUtils.dismissAlertDialogs(forceLogoutDialog);
    if (introPlayer != null) {
      introPlayer.release();
      introPlayer = null;
    }
    super.onDestroy();
  }

  private void showForceLogoutPrompt() {
    // All cached user, bag, favorites, launches, orders and session state is cleared before the
    // prompt appears, whichever button is pressed afterwards.
    appState.clearUser();
    appState.clearBag();
    appState.clearFavorites();
    appState.clearLaunches();
    appState.clearOrders();
    appState.clearSession();
    DualClickBinding promptBinding = DualClickBinding.inflate(getLayoutInflater(), new LifecycleComponent(getLifecycle()));
    // The second button only dismisses; the first also opens the logout flow through sessionHelper
    // before dismissing.
    promptBinding.setSecondClickListener(this::dismissSheet);
    promptBinding.setFirstClickListener(this::logoutAndDismiss);

    bottomSheet = new BottomSheetDialog(this);
    bottomSheet.setContentView(promptBinding.getRoot());
    // Neither back nor an outside touch closes the sheet, so one of the two buttons must be used.
    bottomSheet.setCancelable(false);
    bottomSheet.setCanceledOnTouchOutside(false);
    bottomSheet.show();
  }

  private void dismissSheet(View view) {
    DialogUtils.dismissDialogs(bottomSheet);
  }

  private void logoutAndDismiss(View view) {
    sessionHelper.withContext(this).openUrl("force logout prompt");
    DialogUtils.dismissDialogs(bottomSheet);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    routeActivityResult(requestCode, resultCode, intent);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    // Only request code 7001 is handled: e.g. grantResults {PERMISSION_GRANTED} forwards
    // RESULT_OK, while a denial or an empty array from an interrupted request forwards
    // RESULT_CANCELED.
    switch (requestCode) {
      case 7001:
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          routeActivityResult(requestCode, Activity.RESULT_OK, null);
        } else {
          routeActivityResult(requestCode, Activity.RESULT_CANCELED, null);
        }
    }
  }

  private void setupPreferences() {
    // Runs on every creation: when secondaryNavigator.a() returns false, the injected
    // SharedPreferences are cleared and a(true) is then called.
    if (!secondaryNavigator.a()) {
      PreferenceProviders.clearPreferences(sharedPreferences);
      secondaryNavigator.a(true);
    }
  }

  // Results for these request codes are broadcast to the search screen; all others go to the router.
  private void routeActivityResult(int requestCode, int resultCode, Intent intent) {
    if (requestCode != 1003
        && requestCode != 1002
        && requestCode != 7001) {
      videoManager.onActivityResult(requestCode, resultCode, intent);
    } else {
      Intent broadcast = new Intent("SearchController.LocationCallBack");
      broadcast.putExtra("requestCode", requestCode);
      // For example, a granted 7001 permission arrives as RESULT_OK and so sends dialogAction
      // true; any other result code sends false.
      broadcast.putExtra("dialogAction", resultCode == Activity.RESULT_OK);
      sendBroadcast(broadcast);
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Branch is initialised on every start, with the current intent's data as the link to resolve.
    initBranch();
  }

  private void initBranch() {
    Branch.sessionBuilder(this)
        .withCallback((referringParams, error) -> {
          if (error == null) {
            // On success the link's canonical URL is dispatched like any other deep link.
            openCanonicalUrl(referringParams);
          } else {
            timber.log.Timber.w(error.getMessage(), "Branch.io SDK Error");
          }
        })
        .withData(getIntent().getData())
        .init();
  }

  private void openCanonicalUrl(JSONObject jsonObject) {
    try {
      // A missing $canonicalURL key makes getString throw JSONException, which is logged, and
      // nothing is dispatched.
      Uri deepLink = Uri.parse(jsonObject.getString("$canonicalURL"));
      deepLinkHandler.dispatch(
          this,
          deepLink,
          playerController.getHomeController(),
          playerController);
    } catch (Exception e) {
      timber.log.Timber.w(e.getMessage());
    }
  }

  private static void ignoreBranchResult(JSONObject referringParams, BranchError error) {}

  /**
   * setIntent must come first: the generated subclass re-reads extras on it, and the rest of
   * onNewIntent reads getIntent(). reInit then restarts the Branch session for the new link, and
   * its result is ignored.
   */
  private void handleNewIntentBranch(Intent intent) {
    // Set up activity intent
    this.setIntent(intent);
    // Initialize Branch session
    Branch.sessionBuilder(this)
        .withCallback((referringParams, error) -> ignoreBranchResult(referringParams, error))
        .reInit();
  }

  private void refreshSession() {
    // Only a guest session is restored from its previous state; non-guest sessions are left
    // untouched.
    if (ratingManager.isGuest()) {
      ratingManager.restorePreviousSession();
    }
  }

  private void requestNotificationPermission() {
    // The request is made only on API 33 and later, where POST_NOTIFICATIONS is a runtime
    // permission, and only while notifications are disabled.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
        !NotificationManagerCompat.from(this).areNotificationsEnabled()) {
      // registerForActivityResult is reached from onCreate, which meets the Activity Result API's
      // rule that registration happen before the activity is started.
      registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(), granted -> onPendingDialogDismissed(granted))
          .launch(Manifest.permission.POST_NOTIFICATIONS);
    }
  }

  private void showPendingDialog() {
    // The dialog is built with the guest flag from configService, cannot be cancelled, and is
    // stored so that onDestroy can dismiss it.
    forceLogoutDialog = UserDialogFragment.factory.newInstance(configService.isGuest());
    forceLogoutDialog.setCancelable(false);
    forceLogoutDialog.show(getSupportFragmentManager(), UserDialogFragment.class.getCanonicalName());
  }

  private static void onPendingDialogDismissed(Boolean granted) {

  }
}
