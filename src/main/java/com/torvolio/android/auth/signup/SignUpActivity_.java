/*
 * Extends SignUpBaseActivity so that, before the base onCreate runs, the isResult and tapFrom
 * intent extras are copied into fields and dependencies are injected. Each of the three
 * setContentView overloads then looks up the four views the base class uses. The nested intent
 * builder writes the same extra keys the reader expects. It launches the screen from a support
 * fragment, a platform fragment, an activity or a plain context, in that order of preference.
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

import com.torvolio.android.auth.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SignUpActivity_ extends SignUpBaseActivity
    implements HasViews, OnViewChangedListener {

  /**
   * Holds the view-change listeners registered during onCreate; each setContentView overload
   * notifies it.
   */
  private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

  private final Map<Class<?>, Object> injectedValues = new HashMap<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The static registration in inject attaches to whichever notifier is current, which is why
    // this swap comes first; the previous notifier is restored after super.onCreate returns.
    OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(injector);
    // Runs before super.onCreate so that isResult, tapFrom and the injected fields are already set
    // when SignUpBaseActivity.onCreate reads them.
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
    // This private method only copies intent extras into fields; it is a different method from the
    // base class's private method of the same name, which shows a dialog.
    showErrorDialog();
    setupDependencies();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Fires onViewChanged once the layout is attached, which assigns emailField,
    // passwordValidationView, focusView and headerView.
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

  public static SignUpActivity_.SignUpIntentBuilder createBuilder(Context context) {
    return new SignUpActivity_.SignUpIntentBuilder(context);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // A lookup yields null when the current layout lacks that id, and these fields are reassigned
    // on every content view change.
    emailField = hasViews.internalFindViewById(R.id.emailField);
    passwordValidationView = hasViews.internalFindViewById(R.id.passwordValidationView);
    focusView = hasViews.internalFindViewById(R.id.focusView);
    headerView = hasViews.internalFindViewById(R.id.headerView);
  }

  private void showErrorDialog() {
    // With no extras, or with a key missing, the matching field keeps its current value, so
    // isResult stays false unless the extra is present.
    Bundle args_ = getIntent().getExtras();
    if (args_ != null) {
      if (args_.containsKey("isResult")) {
        isResult = args_.getBoolean("isResult");
      }
      if (args_.containsKey("tapFrom")) {
        tapFrom = args_.getString("tapFrom");
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    // Re-reads the extras so that a replacement intent updates isResult and tapFrom.
    super.setIntent(newIntent);
    showErrorDialog();
  }

  public static class SignUpIntentBuilder extends ActivityIntentBuilder<SignUpIntentBuilder> {

    private Fragment fragment;

    private androidx.fragment.app.Fragment supportFragment;

    public SignUpIntentBuilder(Context context) {
      super(context, SignUpActivity_.class);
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

    public SignUpActivity_.SignUpIntentBuilder withResult(boolean result) {
      // Uses the "isResult" key read back by the extra reader; a true value makes finishWithResult
      // return results to the caller instead of opening login.
      return super.extra("isResult", result);
    }

    public SignUpActivity_.SignUpIntentBuilder withTapFrom(String tapFrom) {
      return super.extra("tapFrom", tapFrom);
    }
  }
}
