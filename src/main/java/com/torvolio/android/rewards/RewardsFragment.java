package com.torvolio.android.rewards;

import static com.torvolio.android.rewards.R.drawable.iconDrawable;
import static com.torvolio.android.rewards.R.string.actionSignedIn;
import static com.torvolio.android.rewards.R.string.actionSignedOut;
import static com.torvolio.android.rewards.R.string.copiedMessage;
import static com.torvolio.android.rewards.R.string.copyLabel;
import static com.torvolio.android.rewards.R.string.editTitle;
import static com.torvolio.android.rewards.R.string.emptyMessage;
import static com.torvolio.android.rewards.R.string.errorMessage;
import static com.torvolio.android.rewards.R.string.loadingMessage;
import static com.torvolio.android.rewards.R.string.missingPointsUrlTitle;
import static com.torvolio.android.rewards.R.string.secondarySignedIn;
import static com.torvolio.android.rewards.R.string.secondarySignedOut;
import static com.torvolio.android.rewards.R.string.termsTitle;
import static com.torvolio.android.rewards.R.string.titleSignedIn;
import static com.torvolio.android.rewards.R.string.titleSignedOut;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.api.entities.user.Award;
import com.torvolio.android.api.entities.user.Loyalty;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.BaseLifecycleFragment;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.repository.CartViewModel.LoyaltyState;
import com.torvolio.android.base.utils.DialogUtils;
import com.torvolio.android.base.utils.HtmlLinkUtils;
import com.torvolio.android.core.StringUtils;
import com.torvolio.android.databinding.model.IconButtonViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.di.injector.FragmentInjector;
import com.torvolio.android.rewards.R;
import com.torvolio.android.rewards.bindings.RewardsActivityBinding;
import com.prolificinteractive.user.award.adapter.LoyaltyAwardsAdapter;
import com.prolificinteractive.user.award.adapter.OfferClickListener;
import com.prolificinteractive.user.dialog.UserDialogFragment;

public class RewardsFragment
  extends BaseLifecycleFragment<RewardsActivityBinding>
  implements HtmlLinkUtils.LinkActionListener, OfferClickListener {

  MessageViewModel errorDisplayer;
  NavigationViewModel dialogFactory;
  RecyclerViewModel awardsAdapter;
  IconButtonViewModel toolbarManager;
  LinearLayoutManager layoutManager;
  RewardsViewModel viewModel;
  ShopNavigator navigator;
  LoyaltyAwardsAdapter loyaltyCardView;
  UserDataStore userSession;

  /**
   * Set only by enterEditMode and cleared by exitEditMode. onLoginStateChanged can enable
   * toolbarManager without setting it.
   */
  private boolean isEditing;

  /**
   * Kept so n() can dismiss it. It is assigned even when there is no host to show it.
   */
  private UserDialogFragment dialog = null;

  @Override
  public void onItemClick(View view, int position, Award item) {
    // Items are cast to Award; any other item type throws ClassCastException.
    onAwardClick(view, position, item);
  }

  public static RewardsFragment newInstance() {
    return new RewardsFragment();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.controller_rewards;
  }

  @Override
  protected void initViews() {
    FragmentInjector.inject(this);
  }

  @Override
  protected void onViewBound() {
    super.onViewBound();
    SdkInitializer.trackScreen("Rewards");
    ContentsquareTracker.sendScreenView("Rewards");
    // Masking runs on every bind, before listeners and observers are attached.
    configureTracking();
    binding.swipeRefresh.setOnRefreshListener(() -> onRefresh());

    /**
     * Create top navigation actions
     */
    dialogFactory.builder()
        .withTitle(userSession.isAuthenticated()
                    ? getResources().getString(titleSignedIn)
                    : getResources().getString(titleSignedOut))
        .withClickListener(v -> onBackClick(v))
        .build();
    // Title and tooltip are chosen from isAuthenticated once, at bind time. Later login changes
    // only toggle the toolbar through onLoginStateChanged.
    toolbarManager.createBuilder()
        .withIcon(ContextCompat.getDrawable(getActivity(), iconDrawable))
        .withTitle(userSession.isAuthenticated()
                    ? getResources().getString(actionSignedIn)
                    : getResources().getString(actionSignedOut))
        .withTooltip(userSession.isAuthenticated()
                    ? getResources().getString(secondarySignedIn)
                    : getResources().getString(secondarySignedOut), v -> onSignInClick(v))
            .build();

        /**
         * Build the awards list
         */
        awardsAdapter.createBuilder(loyaltyCardView, layoutManager)
                .build();

        /**
         * Set your view models into the binder
         */
        binding.setViewModel(dialogFactory);
        binding.setClickHandlers(errorDisplayer);
        binding.setLoadingState(userSession.isAuthenticated());
        // The header is hidden under a RewardsBaseActivity host and shown under any other host.
        binding.setHeaderVisible(!(getActivity() instanceof RewardsBaseActivity));
        binding.setActions(awardsAdapter);
        binding.setPresenter(toolbarManager);
        binding.setRefreshListener(view -> onMissingPointsClick(view));
        binding.setHelpListener(view -> onTermsClick(view));
        binding.setClickListener(view -> enterEditMode(view));
        binding.setMenuListener(view -> onRefreshClick(view));
        binding.setRefreshEnabled(viewModel.isSignedIn());
        binding.firstView.setOnClickListener(view -> onLoyaltyClick(view));
        binding.secondView.setOnClickListener(view -> onAwardsTapped(view));
        // Observers use this controller as lifecycle owner; it outlives its view, so onDestroyView
        // removes them before the next view adds its own.
        viewModel.getLoyalty().observe(this, loyalty -> showLoyalty(loyalty));
        viewModel.getErrors().observe(this, error -> onError(error));
        viewModel.getLoginState().observe(this, state -> onLoginStateChanged(state));
        viewModel.getLoading().observe(this, loading -> onLoadingChanged(loading));
    }

    @Override
    protected void onDestroyView(View view) {
        super.onDestroyView(view);
        viewModel.getLoyalty().removeObservers(this);
        viewModel.getErrors().removeObservers(this);
        viewModel.getLoginState().removeObservers(this);
        viewModel.getLoading().removeObservers(this);
    }

    private void onRefresh() {
        // When d() is false the spinner is cleared at once, so it never stays on.
        if (isAttached()) {
            viewModel.refresh();
            // The spinner stops after a fixed 2000 ms, not when new data arrives.
            new Handler().postDelayed(() -> stopRefreshing(), 2000);
        } else {
            binding.swipeRefresh.setRefreshing(false);
        }
    }

    private void stopRefreshing() {
        binding.swipeRefresh.setRefreshing(false);
    }

    /**
     * Navigates back from edit mode or to the appropriate screen
     * @param view the view that triggered the click
     */
    private void onBackClick(View view) {
        exitEditMode();
    }

    /**
     * Attempts to either navigate to sign in or login
     * @param view the view that triggered the click
     */
    private void onSignInClick(View view) {
        handleSignInClick();
    }

    /**
     * Navigates to the Rewards Missing Points Web page
     * @param view the view that triggered the click
     */
    private void onMissingPointsClick(View view) {
        navigator.withContext(getActivity()).openWebPage(
            "https://www.store.example/rewards-missing-points.html?sourcepath=consumerapp",
                getResources().getString(missingPointsUrlTitle)
        );
    }

    /**
     * Navigates to the Rewards Terms and Conditions Page
     * @param view the view that triggered the click
     */
    private void onTermsClick(View view) {
        navigator.withContext(getActivity()).openWebPage(
            "https://www.store.example/rewards-terms-conditions.html?sourcepath=consumerapp",
                getResources().getString(termsTitle));
    }

    /**
     * Enters edit mode
     * @param view the view that triggered the click
     */
    private void enterEditMode(View view) {
        // Only a toolbar that is not yet enabled enters edit mode. An enabled toolbar leaves
        // isEditing unchanged.
        if (!toolbarManager.isEnabled()) {
            isEditing = true;
            toolbarManager.enable();
            binding.toolbar.setTitle(getResources().getString(editTitle));
        }
    }

    /**
     * Refreshes the rewards data
     * @param view the view that triggered the click
     */
    private void onRefreshClick(View view) {
        viewModel.refresh();
    }

    /**
     * Opens the account link flow for a signed-in user
     * @param view the view that triggered the click
     */
    private void onLoyaltyClick(View view) {
        // Taps while signed out do nothing. The toolbar shown here is hidden again in a() after an
        // OK result for 6002 or 6003.
        if (userSession.isAuthenticated()) {
            binding.setToolbarVisible(true);
            navigator.withSubscription(this).openLinkAccount();
        }
    }

    /**
     * Opens the account link options for a signed-in user
     * @param view the view that triggered the click
     */
    private void onAwardsTapped(View view) {
        if (userSession.isAuthenticated()) {
            binding.setToolbarVisible(true);
            navigator.withSubscription(this).openLinkOptions(false);
        }
    }

    /**
     * Updates the toolbar and the UI state for the new login state
     * @param state the new loyalty state
     */
    private void onLoginStateChanged(LoyaltyState state) {
        // Only NOT_LOGGED_IN enables the toolbar. Any other state disables it, even mid-edit, and
        // isEditing stays as it was.
        if (state == LoyaltyState.NOT_LOGGED_IN) {
            toolbarManager.enable();
        } else {
            toolbarManager.disable();
        }
        binding.setUiState(state);
    }

    /**
     * Display the given message with html formatting to the user
     * @param message the message to show
     */
    private void showMessage(String message) {
        HtmlLinkUtils.setHtmlWithLinks(this, binding.headerBinding.titleView, message);
    }

    /**
     * Opens the account link flow when signed in, otherwise the sign-up flow
     */
    private void handleSignInClick() {
        if (userSession.isAuthenticated()) {
            binding.setToolbarVisible(true);
            navigator.withSubscription(this).openLinkAccount();
        } else {
            navigateToRewards();
        }
    }

    /**
     * Leaves edit mode, or goes back when not editing
     */
    private void exitEditMode() {
        // Edit mode is left only when the toolbar is enabled and isEditing is set. A toolbar
        // enabled by onLoginStateChanged alone goes to back navigation.
        if (toolbarManager.isEnabled() && isEditing) {
            isEditing = false;
            toolbarManager.disable();
            binding.toolbar.setTitle(getResources().getString(titleSignedIn));
        } else {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            // With no host, nothing happens.
            if (activity != null) {
                activity.getOnBackPressedDispatcher().onBackPressed();
            }
        }
    }

  /**
   * Handle the transition for loading state changes
   *
   * @param loading the new loading state
   */
  private void onLoadingChanged(Boolean loading) {
    // loading must not be null, because it is unboxed here. Refresh is enabled exactly while
    // loading is true.
    binding.setRefreshEnabled(loading);
    if (loading) {
      showMessage(getResources().getString(loadingMessage));
    } else if (binding.isLoading()) {
      showMessage(getResources().getString(emptyMessage));
    } else {
      showMessage(getResources().getString(errorMessage));
    }
  }

  /**
   * Displays the throwable in the UI
   *
   * @param error the error to handle
   */
  public void onError(Throwable error) {
    errorDisplayer.showErrorWithAction(
            errorDisplayer,
            getErrorMessage(error),
            getActivity()
    );
  }

  /**
   * Displays the loyalty model for this user if available
   *
   * @param loyalty loyalty model for this user
   */
  public void showLoyalty(Loyalty loyalty) {
    // Both views get the loyalty even when it is null. The image is replaced only when a barcode
    // string is present; otherwise the previous bitmap stays.
    binding.setLoyalty(loyalty);
    loyaltyCardView.setLoyalty(loyalty);
    if (loyalty != null && loyalty.getCardBarCode() != null && !loyalty.getCardBarCode().isEmpty()) {
      String barCode = loyalty.getCardBarCode();
      // Only the text after the first comma is decoded: "head,QUJD" gives "QUJD". Without a comma
      // indexOf returns -1, so the whole string is decoded.
      String base64EncodedImage = barCode.substring(barCode.indexOf(",") + 1);
      // Base64.decode throws IllegalArgumentException on malformed input.
      byte[] decodedImage = Base64.decode(base64EncodedImage, Base64.DEFAULT);
      // decodeByteArray returns null for unreadable bytes, and setImageBitmap(null) clears the
      // view.
      Bitmap bitmap = BitmapFactory.decodeByteArray(decodedImage,0, decodedImage.length);
      binding.imageView.setImageBitmap(bitmap);
      }
   }

    /**
     * Handle a new link action request to open the given url with the destination name
     * @param url the web path to show
     * @param contentDescription the location that this navigates to
     */
    @Override
    public void performAction(String url, String contentDescription) {
        navigator.withContext(getActivity()).openWebPage(url, contentDescription);
    }

    /**
     * Copies the award id to the clipboard and confirms it to the user
     * @param container the view that triggered the click event
     * @param position the position of the clicked item
     * @param award the award model
     */
    public void onAwardClick(View container, int position, Award award) {
        // The success message appears only when the copy reports true.
        if (StringUtils.copyToClipboard(
                getActivity(),
                getResources().getString(copyLabel),
                award.getId())
        ) {
            MessageViewModel.showSuccess(errorDisplayer,
                    getResources().getString(copiedMessage));
        }
    }

    /**
     * Navigates to the sign up screen
     */
    private void navigateToRewards() {
        navigator.withSubscription(this).openSignUp("rewards");
    }

    /**
     * Masks the title and barcode views for ContentsquareTracker
     */
    private void configureTracking() {
        ContentsquareTracker.maskView(binding.titleView);
        ContentsquareTracker.maskView(binding.imageView);
    }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only OK results for request codes 6002 and 6003 are handled here; all others only reach
    // super.
    if(resultCode == Activity.RESULT_OK &&
        (requestCode == 6003 || requestCode == 6002)) {

      // With the "nike_connection_status" extra, the dialog opens after 1000 ms on the main
      // looper. Without it, the toolbar is hidden at once.
      if(data != null && data.hasExtra("nike_connection_status")) {
        new Handler(Looper.getMainLooper()).postDelayed(() ->{
          if (isAttached()) {
            showLoginDialog();
          }
        }, 1000);
      } else {
        binding.setToolbarVisible(false);
      }
    }
  }

  private void showLoginDialog() {
    binding.setToolbarVisible(false);
    // isGuest is read when the dialog is created, after the delay.
    dialog = UserDialogFragment.factory.newInstance(userSession.isGuest());
    dialog.setCancelable(false);
    // The dialog is shown only with a host, and that host is cast to AppCompatActivity.
    if (getActivity() != null) {
      dialog.show(((AppCompatActivity) getActivity()).getSupportFragmentManager(),
          UserDialogFragment.class.getCanonicalName());
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Dismissal is skipped while finishing or during a configuration change. With no host, dialogs
    // are still dismissed.
    if (getActivity() != null && (getActivity().isFinishing() ||
        getActivity().isChangingConfigurations())) {
      return;
    }
    if (dialog != null && dialog.isAdded()) {
      dialog.dismissAllowingStateLoss();
    }
  }
}
