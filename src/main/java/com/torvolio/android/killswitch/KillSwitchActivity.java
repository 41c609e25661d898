/*
 * Screen that reacts to a kill switch status: it asks for an app update, says the API is inactive,
 * or moves on to the home screen. The status arrives in the launch intent and seeds
 * KillSwitchViewModel, which keeps polling the API, and the activity only reacts to the view
 * model's status, retry and error streams. The view model outlives configuration changes, so the
 * seed is applied only while it has no status yet.
 */
package com.torvolio.android.killswitch;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.torvolio.android.api.entities.killswitch.KillSwitchStatus;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.killswitch.binding.KillSwitchBinding;

import dagger.android.AndroidInjection;

import timber.log.Timber;

public class KillSwitchActivity extends BaseActivity<KillSwitchBinding> {

    public static void start(Context context, KillSwitchStatus status) {
        // New task plus clear task removes every activity in the current task, so this screen
        // stands alone and back cannot return behind it; the new-task flag also lets a
        // non-activity context start it.
        KillSwitchActivity_.intentBuilder(context)
                .setStatus(status)
                .flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .start();
    }

    ShopNavigator navigator;

    ViewModelProvider.Factory kViewModelFactory;
    MessageViewModel messageViewModel;
    KillSwitchStatus kStatus;

    private KillSwitchViewModel kViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProviders.of ties the view model to this activity, so after a rotation the same
        // instance, with its status and polling, comes back.
        kViewModel = ViewModelProviders.of(this, kViewModelFactory).get(KillSwitchViewModel.class);
        binding.setViewModel(messageViewModel);
        kViewModel.getError().observe(this, this::handleError);
        kViewModel.getStatus().observe(this, this::handleStatus);
        kViewModel.getRetry().observe(this, this::handleNetworkChanged);
        // Only a fresh view model is seeded from the intent; after recreation the latest polled
        // status is kept rather than replaced by the launch value.
        if(kViewModel.getStatus().getValue() == null) {
            kViewModel.setStatus(kStatus);
        }
        // kStatus comes from the intent extras, which are read before this onCreate runs, so every
        // launch has to carry a status.
        kViewModel.scheduleCheck(kStatus.getRetryInterval());
    }

    private void handleStatus(KillSwitchStatus status) {
        // Force update takes precedence over an inactive API; a status with neither flag sends the
        // user home, and a null status is ignored.
        if(status != null) {
            if (status.getForceUpdate()) {
                showForceUpdate(status);
            } else if (status.getApiInactive()) {
                showApiInactive(status);
            } else {
                navigateToHome();
            }
        }
    }

    private void handleNetworkChanged(Boolean aBoolean) {
        // Only a true value navigates home; the view model posts it when a poll gets a successful
        // reply or no readable status.
        if(aBoolean != null && aBoolean) {
            navigateToHome();
        }
    }

    @Override
    protected int getLayoutId() {
        return KillSwitchResources.Layouts.ACTIVITY_KILL_SWITCH_LAYOUT;
    }

    @Override
    protected void setupDependencies() {
        AndroidInjection.inject(this);
    }

    public void showForceUpdate(KillSwitchStatus status) {
        binding.titleText.setText(status.getUserMessage());
        binding.messageText.setText(KillSwitchResources.Strings.FORCE_UPDATE_TEXT);
        binding.iconImage.setImageResource(KillSwitchResources.Drawables.FORCE_UPDATE_ICON);
        // Unlike the inactive-API state, this sets the visible flag to true and attaches a click
        // listener that opens the app's store page.
        binding.setVisible(true);
        // The package name is read once here and captured by the listener.
        final String appPackageName = getPackageName();
        binding.setClickListener(view -> openPlayStore(appPackageName, view));
    }

    private void openPlayStore(String appPackageName, View view) {
        try {
            // Tries the store app's own URI scheme first; if no app handles it,
            // ActivityNotFoundException leads to the same listing on the web, and the failure is
            // logged at debug level.
            startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + appPackageName))
            );
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName))
            );
            Timber.d("Error thrown while trying to go to market %s", e.getMessage());
        }
    }

    public void showApiInactive(KillSwitchStatus status) {
        binding.messageText.setText(KillSwitchResources.Strings.API_INACTIVE_TEXT);
        binding.titleText.setText(status.getUserMessage());
        binding.iconImage.setImageResource(KillSwitchResources.Drawables.API_INACTIVE_ICON);
        // The visible flag goes false and no listener is set in this state; leaving it depends on
        // the next poll result.
        binding.setVisible(false);
    }

    public void navigateToHome() {
        navigator.withContext(this).goHome();
    }

    public void handleError(Throwable throwable) {
        // The message comes from getErrorMessage on the throwable; the message view model receives
        // itself and this activity along with it.
        messageViewModel.showErrorWithAction(messageViewModel, getErrorMessage(throwable), this);
    }

}
