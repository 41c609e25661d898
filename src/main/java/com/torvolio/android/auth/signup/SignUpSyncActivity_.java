/*
 * Applies the same setup to SignUpActivity. Before its onCreate runs, the "user" and "tapFrom"
 * extras are copied into userInfo and email, and dependencies are injected. Each setContentView
 * overload then looks up four views. The nested builder writes a user parcelable under "user" and
 * an email string under the "tapFrom" key, matching what validateForm reads back. It launches the
 * screen from a support fragment, a platform fragment, an activity or a plain context, in that
 * order of preference.
 */
package com.torvolio.android.auth.signup;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.torvolio.android.api.entities.user.UserInfo;
import com.torvolio.android.auth.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SignUpSyncActivity_
    extends SignUpActivity
    implements HasViews, OnViewChangedListener {

  /**
   * Receives the listener registered in inject; each setContentView overload notifies it.
   */
  private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

  private final Map<Class<?>, Object> injectedValues = new HashMap<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // This notifier is made current so that the registration in inject attaches to it; the
    // previous notifier is restored after super.onCreate returns.
    OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(injector);
    // Runs before super.onCreate so that userInfo, email and the injected fields are set when the
    // parent's onCreate runs.
    inject(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previous);
  }

  @Override
  public <T extends View> T internalFindViewById(int resId) {
    return findViewById(resId);
  }

  private void inject(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Despite its name, this method only copies intent extras into fields.
    validateForm();
    setupDependencies();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Fires onViewChanged once the layout is attached, which assigns the four views.
    injector.notifyViewChanged((HasViews) this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    injector.notifyViewChanged((HasViews) this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    injector.notifyViewChanged((HasViews) this);
  }

  public static SignUpSyncActivity_.SignUpSyncIntentBuilder createBuilder(Context context) {
    return new SignUpSyncActivity_.SignUpSyncIntentBuilder(context);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    emailField = hasViews.internalFindViewById(R.id.emailField);
    // The password view id fills passwordField, and the focus view id fills submitButton.
    passwordField = hasViews.internalFindViewById(R.id.passwordValidationView);
    submitButton = hasViews.internalFindViewById(R.id.focusView);
    headerView = hasViews.internalFindViewById(R.id.headerView);
  }

  private void validateForm() {
    // With no extras, or with a key missing, the matching field keeps its current value.
    Bundle args_ = getIntent().getExtras();
    if (args_ != null) {
      if (args_.containsKey("user")) {
        // getParcelable returns the UserInfo written by the builder's userInfo method.
        userInfo = args_.getParcelable("user");
      }
      if (args_.containsKey("tapFrom")) {
        // The email is read from the "tapFrom" key; the builder's email method writes to that same
        // key.
        email = args_.getString("tapFrom");
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // Re-reads the extras so that a replacement intent updates userInfo and email.
    validateForm();
  }

  public static class SignUpSyncIntentBuilder
      extends ActivityIntentBuilder<SignUpSyncIntentBuilder> {

    private Fragment fragment;

    private androidx.fragment.app.Fragment supportFragment;

    public SignUpSyncIntentBuilder(Context context) {
      super(context, SignUpSyncActivity_.class);
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // Precedence is support fragment, then platform fragment, then an Activity context; the
      // support fragment path does not pass lastOptions.
      if (supportFragment != null) {
        supportFragment.startActivityForResult(intent, requestCode);
      } else if (fragment != null) {
        fragment.startActivityForResult(intent, requestCode, lastOptions);
      } else {
        if (context instanceof Activity) {
          ActivityCompat.startActivityForResult((Activity) context, intent, requestCode,
              lastOptions);
        } else {
          // A non-Activity context cannot deliver a result, so the screen is started plainly and
          // requestCode is ignored.
          context.startActivity(intent, lastOptions);
        }
      }
      return new PostActivityStarter(context);
    }

    public SignUpSyncActivity_.SignUpSyncIntentBuilder userInfo(UserInfo user) {
      return super.extra("user", user);
    }

    public SignUpSyncActivity_.SignUpSyncIntentBuilder email(String tapFrom) {
      // The email is stored under "tapFrom"; renaming this key without changing validateForm would
      // leave email unset.
      return super.extra("tapFrom", tapFrom);
    }
  }
}
