/*
 * Shows the result screen for one raffle entry, taken from a LaunchProduct passed in the intent:
 * title, status line, store, disclaimer and product image. It also offers actions to confirm,
 * share, add a calendar event, open the store map and view orders. The subclass
 * RaffleResultsActivity_ and RaffleResultsInjector write the intent extras and dependencies into
 * its fields before onCreate runs. onCreate then builds the toolbar and bottom bar, binds handlers
 * and starts loading through RaffleResultsViewModel. Results come back through LiveData observers,
 * each driving one handler, and pickUpRequired, set once in onCreate, later decides how a
 * confirmed win is shown.
 */
package com.torvolio.android.raffle.result;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.torvolio.android.analytics.AnalyticsEventsKt;
import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.api.entities.releases.RaffleTimelineUserStatus;
import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.base.utils.DateUtils;
import com.torvolio.android.base.utils.DialogUtils;
import com.torvolio.android.base.utils.DirectionsIntents;
import com.torvolio.android.base.utils.EasternTimeConverter;
import com.torvolio.android.base.utils.IntentUtils;
import com.torvolio.android.base.utils.PlaceholderResources;
import com.torvolio.android.base.utils.ResourceUtils;
import com.torvolio.android.core.StringUtils;
import com.torvolio.android.databinding.model.CloseNavigationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.raffle.R;
import com.torvolio.android.raffle.binding.RaffleResultsBinding;
import com.prolificinteractive.user.pcf.ProductImages;
import com.squareup.picasso.Picasso;

import dagger.android.AndroidInjection;

import java.io.File;

public class RaffleResultsActivityBase extends BaseActivity<RaffleResultsBinding> {
  /** Factory for the activity scoped view model. */
  ViewModelProvider.Factory viewModelFactory;
  /**
   * RaffleResultsInjector's static setters fill these and viewModelFactory; onCreate uses them, so
   * they must be set before it runs.
   */
  NavigationViewModel actionButton;
  MessageViewModel messages;
  ShopNavigator navigator;
  CartViewModel fileLoader;
  CloseNavigationViewModel bottomBar;
  Picasso picasso;

  // Intent extras
  LaunchProduct launchProduct;
  boolean confirmed;
  // End intent extras

  ViewGroup container;
  ImageView productImage;

  private RaffleResultsViewModel viewModel;
  /**
   * shareFile holds the share image. pendingShare records that a share was tapped before the file
   * was ready, and onShareImageReady uses it to finish that share.
   */
  private File shareFile;
  private boolean pendingShare;
  /**
   * Set only in onCreate. It decides whether a won or newly confirmed entry shows the pick-up time
   * or the plain won text.
   */
  private boolean pickUpRequired;
  private Dialog progressDialog;

  public static void start(Context context, LaunchProduct launchProduct, boolean isConfirmed) {
    // The extras are written under the keys that RaffleResultsActivity_.injectExtras reads back.
    RaffleResultsActivity_.builder(context)
            .withConfirmed(isConfirmed)
            .withLaunchProduct(launchProduct)
            .start();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_raffle_results;
  }

  @Override
  protected void setupDependencies() {
    // RaffleResultsActivity_.init calls this before super.onCreate, so injected fields are already
    // set when onCreate reads them.
    AndroidInjection.inject(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Scoped to this activity through ViewModelProviders, so the same view model and its in-flight
    // requests carry over a configuration change.
    viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(RaffleResultsViewModel.class);

    SdkInitializer.trackScreen("Raffle_Results");
    ContentsquareTracker.sendScreenView("Raffle_Results");

    actionButton.builder()
            .withTitle(getResources().getString(confirmed ? R.string.raffle_confirmed : R.string.raffle_results))
            .withIconRes(R.drawable.ic_back)
            .withClickListener(this::onBackButtonClicked)
            .build();

    bottomBar.createBuilder()
            .shareListener(this::onShareClicked)
            .closeListener(this::onCloseClicked)
            .build();

    binding.setCheckoutHandler(messages);
    binding.setRulesHandler(actionButton);
    binding.setHandler(bottomBar);
    binding.setCompleted(confirmed);
    binding.setClickHandler(this::onConfirmClicked);
    binding.setCloseClickHandler(this::onViewOrdersClicked);
    // The disclaimer shows only when both its title and its message are non-empty.
    binding.setVisible(
            (StringUtils.isNotEmpty(launchProduct.getOutcome().getDisclaimerTitle()))
                    && StringUtils.isNotEmpty(launchProduct.getOutcome().getDisclaimerMessage()));
    binding.setLaunchProduct(launchProduct);
    binding.setTitle(ResourceUtils.getStringOrDefault(getResources(), launchProduct.getGender()));
    binding.setShareClickHandler(this::onAddToCalendarClicked);
    // Active while the current time is not after the launch date; a time exactly equal to the
    // launch date still counts as active.
    binding.setActive(!org.threeten.bp.ZonedDateTime.now().isAfter(launchProduct.getLaunchDate()));

    viewModel.getStoreLiveData().observe(this, this::showStore);
    viewModel.getProductLiveData().observe(this, this::showRegistration);
    fileLoader.getShareFile().observe(this, this::onShareImageReady);
    viewModel.getConfirmSuccess().observe(this, this::onOutcomeUpdated);
    viewModel.getConfirming().observe(this, binding::setHighlighted);

    viewModel.getProductUpdateSuccess().observe(this, this::onDismissRequested);
    viewModel.getErrorHandler().observe(this, this::showError);

    // Example: an online raffle entry with getShowLR() false and no online win needs pick-up. The
    // toggled section is then shown, and its retry button adds a calendar event.
    if(launchProduct.isRaffle()
            && launchProduct.isOnlineRaffle() && !launchProduct.getShowLR()
            && !launchProduct.getOutcome().isOnlineWin()) {
      pickUpRequired = true;
      binding.setToggled(true);
      binding.setRetryClickHandler(this::onCalendarClicked);
    }

    // The store load is requested for every entry. The product is refreshed, with the cache
    // allowed, only when the user entered the lightning round, and the result feeds
    // showRegistration.
    viewModel.loadStore(launchProduct.getId(), launchProduct.getOutcome());
    if (launchProduct.getRegistration().getEnteredLightningRound()) {
      viewModel.refreshProduct(launchProduct.getId(), true);
    }
    // This is the same test as for pickUpRequired, but without the online-raffle check.
    binding.setAvailable((launchProduct.isRaffle() && !launchProduct.getShowLR()
            && !launchProduct.getOutcome().isOnlineWin()));

    // Without the lightning round, only UNCONFIRMED and WON set the status, and any other status
    // leaves the layout's text. With it, an online win or PAID reads as purchased, CANCELLED as
    // cancelled, and anything else as lightning round entered.
    if (!launchProduct.getRegistration().getEnteredLightningRound()) {
      if (launchProduct.getOutcome().getStatus() == RaffleTimelineUserStatus.UNCONFIRMED) {
        // The confirm-by time is converted to Eastern time, formatted as 24-hour time and
        // upper-cased, then placed into the confirm_by format string.
        binding.statusText.setText(String.format(
                getString(R.string.confirm_by),
                DateUtils.formatTime24(EasternTimeConverter.toEasternTime(launchProduct.getOutcome().getConfirmByTime()))
                        .toUpperCase()));
      } else if (launchProduct.getOutcome().getStatus() == RaffleTimelineUserStatus.WON) {
        if (pickUpRequired) {
          binding.statusText.setText(
                  getString(R.string.pick_up_time, launchProduct.getTimeline().getPickUpTime()));
          binding.flameLayout.setVisibility(View.GONE);
        } else {
          binding.statusText.setText(getString(R.string.raffle_won));
        }
      }
    } else if (launchProduct.getOutcome().isOnlineWin()
            || launchProduct.getOutcome().getStatus() == RaffleTimelineUserStatus.PAID) {
      binding.statusText.setText(getString(R.string.raffle_purchased));
    } else if (launchProduct.getOutcome().getStatus() == RaffleTimelineUserStatus.CANCELLED) {
      binding.statusText.setText(getString(R.string.raffle_cancelled));
    } else {
      binding.statusText.setText(getString(R.string.lightning_round_entered));
    }
  }

  private void onBackButtonClicked(View v) {
    onBackPressed();
  }

  private void onShareClicked(View v) {
    shareImage();
  }

  private void onCloseClicked(View v) {
    onBackPressed();
  }

  private void onConfirmClicked(View v) {
    confirmRaffle();
  }

  private void onViewOrdersClicked(View v) {
    // Opens the fixed orders page under the my_orders title; the navigator is given this activity
    // as its context first.
    navigator.withContext(this)
            .openWebPage(
                    "https://www.retailer.example/orders?sourcepath=consumerapp",
                    getString(R.string.my_orders));
  }

  private void onAddToCalendarClicked(View v) {
    addToCalendar();
  }

  private void showStore(final TorvolioStore store) {
    binding.setStore(store);
    // The click handler captures this store, so each store emission replaces both the displayed
    // store and its handler.
    binding.setSecondaryClickHandler(v -> onStoreClicked(store, v));
  }

  private void onStoreClicked(TorvolioStore store, View v) {
    openStoreMap(store);
  }

  private void showRegistration(LaunchProduct product) {
    binding.setRaffleRegistration(product.getRegistration());
  }

  /**
   * The file is kept even if it does not exist yet. A share waiting on it runs only once the file
   * exists.
   */
  private void onShareImageReady(File file) {
    shareFile = file;
    if (file.exists()) {
      if (pendingShare) {
        pendingShare = false;
        shareImage();
      }
    }
  }

  private void onCalendarClicked(View v) {
    addToCalendar();
  }

  @Override
  protected void onDestroy() {
    DialogUtils.dismissDialogs(progressDialog);
    super.onDestroy();
  }

  /**
   * Load the product image.
   */
  public void loadProductImage() {
    // Uses the product's first image at the "large" size, with a placeholder chosen by product id.
    // RaffleResultsActivity_.onViewChanged calls this once productImage has been looked up.
    picasso.load(ProductImages.imageUrlAt(launchProduct, 0, "large"))
            .placeholder(PlaceholderResources.getPlaceholderTextResId(launchProduct.getId()))
            .fit()
            .centerInside()
            .into(productImage);
  }

  public void onDismissRequested(Boolean dismiss) {
    // Null-safe: a null or false event leaves the screen open.
    if (dismiss != null && dismiss) {
      finish();
    }
  }

  public void onOutcomeUpdated(Boolean outcomeUpdated) {
    // Confetti plays on every emission, including false or null; only a true value changes the
    // screen.
    showConfetti();
    if (outcomeUpdated != null && outcomeUpdated) {
      // A pick-up winner sees the pick-up time, with the flame layout hidden. Otherwise the back
      // button is rebuilt to leave through onDoneClicked under the results title, and the status
      // reads as won.
      if (pickUpRequired) {
        binding.setCompleted(true);
        binding.flameLayout.setVisibility(View.GONE);
        binding.statusText.setText(getString(R.string.pick_up_time,
                launchProduct.getTimeline().getPickUpTime()));
        MessageViewModel.showSuccess(messages, getString(R.string.raffle_confirmed));
      } else {
        actionButton.builder()
                .withIconRes(R.drawable.ic_back)
                .withClickListener(this::onDoneClicked)
                .withTitle(getString(R.string.raffle_results))
                .build();

        binding.setCompleted(true);
        binding.statusText.setText(getString(R.string.raffle_won));
        MessageViewModel.showSuccess(messages, getString(R.string.raffle_confirmed));
      }
    }
  }

  private void onDoneClicked(View v) {
    onBackPressed();
  }

  private void confirmRaffle() {
    // The view model starts no new request while its previous confirm subscription is live, but
    // the analytics event is sent on every tap.
    viewModel.confirmRaffle(launchProduct.getId());
    AnalyticsEventsKt.trackRaffleEvent("Raffle_Tap Confirm Button", launchProduct);
  }

  private void showConfetti() {
    final int[] colors = {
            ContextCompat.getColor(this, R.color.confetti_first),
            ContextCompat.getColor(this, R.color.confetti_second),
            ContextCompat.getColor(this, R.color.confetti_third)};

    // Particles fly in every direction (0 to 360 degrees), fade out and live up to 10000 ms, and
    // emission lasts 3000 ms.
    binding.confettiView.build()
            .addColors(colors)
            .setDirection(0d, 360d)
            .setSpeed(1f, 1f)
            .setFadeOutEnabled(true)
            .setTimeToLive(10000L)
            .addShapes(new nl.dionsegijn.konfetti.models.Shape[] {nl.dionsegijn.konfetti.models.Shape.RECT, nl.dionsegijn.konfetti.models.Shape.RECT})
            .addSizes(new nl.dionsegijn.konfetti.models.Size[] {new nl.dionsegijn.konfetti.models.Size(14, 14f)})
            .setPosition(100f, Float.valueOf(900f), 0f, null)
            .streamFor(50, 3000L);
  }

  private void shareImage() {
    // With no file yet, the share is deferred: pendingShare is set and fileLoader writes the image
    // into the cache directory. onShareImageReady calls back here once the file is observed.
    if (shareFile != null) {
      pendingShare = false;

      // The authority must match a FileProvider declared for the package name plus
      // ".fileprovider", or getUriForFile throws.
      Uri uri =
              FileProvider.getUriForFile(
                      getApplicationContext(),
                      getApplicationContext().getPackageName() + ".fileprovider",
                      shareFile);

      Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
      sharingIntent.putExtra(
              Intent.EXTRA_TEXT,
              getResources().getString(com.torvolio.android.checkout.R.string.share_product_message,
                      launchProduct.getName()));
      sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      // Grants the receiving app read access to the content URI placed in EXTRA_STREAM.
      sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);

      sharingIntent.setType("image/*");
      startActivity(
              Intent.createChooser(
                      sharingIntent,
                      getResources().getString(com.torvolio.android.checkout.R.string.share_product_title)));
    } else {
      pendingShare = true;
      fileLoader.shareProduct(launchProduct, getApplicationContext().getCacheDir());
    }
  }

  public void showError(Throwable error) {
    // The activity itself is passed along as the action target for the error message.
    messages.showErrorWithAction(messages, getErrorMessage(error), this);
  }

  private void openStoreMap(TorvolioStore store) {
    startActivity(DirectionsIntents.forStore(store));
  }

  /**
   * The store's address goes into the event; while storeLiveData holds no store (not yet loaded,
   * failed, or an entry without a store) the event has no location.
   */
  private void addToCalendar() {
    TorvolioStore store = viewModel.getStoreLiveData().getValue();
    // The event runs from the launch date to two hours later and is titled with the product name.
    startActivity(
            IntentUtils.calendarEventRangeIntent(
                    launchProduct.getLaunchDate(),
                    launchProduct.getLaunchDate().plusHours(2L),
                    store != null ? store.prettyAddressFormat() : null,
                    launchProduct.getName()));
  }
}
