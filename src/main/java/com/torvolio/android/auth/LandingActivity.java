/*
 * Landing screen offering sign up, log in, continue as guest and account sync. onCreate applies
 * the auth theme, records a "Landing" screen view with two analytics trackers and wires the four
 * click handlers into the binding. Sign up and log in start child activities with request code
 * 101. onActivityResult relaunches one of them or, on success, ends through finishWithSyncStatus,
 * which the guest path also uses.
 */
package com.torvolio.android.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.auth.binding.AuthOptionsBinding;
import com.torvolio.android.auth.login.LoginActivityBase;
import com.torvolio.android.auth.signup.SignUpBaseActivity;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.squareup.picasso.Picasso;

import dagger.android.AndroidInjection;

public class LandingActivity extends BaseActivity<AuthOptionsBinding>
{
    com.prolificinteractive.prefs.BooleanPreference tracker;
    ShopNavigator accountSyncManager;
    Picasso picasso;
    
    public static void start(final Context context) {
        // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
        AuthActivity_.createIntentBuilder(context).flags(603979776).start();
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth;
    }
    
    @Override
    protected void setupDependencies() {
        AndroidInjection.inject((Activity)this);
    }
    
    @Override
    protected void onCreate(final Bundle bundle) {
        // Set before super.onCreate so the theme is in place before any content is set.
        this.setTheme(R.style.authTheme);
        super.onCreate(bundle);
        SdkInitializer.trackScreen("Landing");
        ContentsquareTracker.sendScreenView("Landing");
        this.binding.setOnSignUpClick(this::onSignUpClick);
        this.binding.setOnLogInClick(this::onLogInClick);
        this.binding.setOnContinueAsGuestClick(this::onContinueAsGuestClick);
        this.binding.setOnSyncAccountClick(this::onSyncAccountClick);
    }
    
    private void onSignUpClick(final View view) {
        SignUpBaseActivity.startForResult(101, (Activity)this, "Sign Up");
        SdkInitializer.resetTracking();
    }
    
    private void onLogInClick(final View view) {
        LoginActivityBase.startForResult(101, (Activity)this, "Log In");
    }
    
    private void onContinueAsGuestClick(final View view) {
        SdkInitializer.trackGuest();
        this.finishWithSyncStatus((Intent)null);
    }
    
    private void onSyncAccountClick(final View view) {
        this.accountSyncManager.withContext(this).showMessage("my account sync");
    }
    
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // RESULT_OK finishes with the returned intent. 1001 restarts log in and 1002 restarts sign
        // up, each with code 101 so their results return here. Any other result code, such as a
        // cancel, leaves this screen open.
        if (requestCode == 101) {
            if (resultCode != Activity.RESULT_OK) {
                if (resultCode != 1001) {
                    if (resultCode == 1002) {
                        SignUpBaseActivity.startForResult(101, (Activity)this, "landing signup");
                    }
                }
                else {
                    LoginActivityBase.startForResult(101, (Activity)this, "landing login");
                }
            }
            else {
                this.finishWithSyncStatus(intent);
            }
        }
    }
    
    /**
     * The guest path passes null, so only a successful child result carrying the connection-status
     * extra sets the sync manager to loading; every other case disposes it. finishAffinity then
     * closes this activity and any below it in the same task.
     */
    private void finishWithSyncStatus(final Intent intent) {
        this.tracker.a(Boolean.valueOf(false));
        if (intent != null && intent.hasExtra("nike_connection_status")) {
            this.accountSyncManager.withContext(this).setLoading(true);
        }
        else {
            this.accountSyncManager.withContext(this).dispose();
        }
        this.finishAffinity();
    }
}
