/*
 * Starts the rewards activity with dependency setup and view-change notification placed around the
 * normal lifecycle, and builds intents that launch this class. onCreate installs this instance's
 * OnViewChangedNotifier, runs setupDependencies before the superclass onCreate, and then puts back
 * the notifier that was active before. IntentBuilder launches the activity from a support
 * fragment, a framework fragment, an Activity or a plain context, in that order of preference.
 */
package com.torvolio.android.rewards;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import java.util.HashMap;
import java.util.Map;

public final class RewardsActivity_ extends RewardsBaseActivity
    implements org.androidannotations.api.view.HasViews {

  private final org.androidannotations.api.view.OnViewChangedNotifier injectionHelper = new org.androidannotations.api.view.OnViewChangedNotifier();
  private final Map<Class<?>, Object> objectCache = new HashMap<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // replaceNotifier returns the notifier it displaces, which is kept so it can be put back once
    // onCreate ends.
    org.androidannotations.api.view.OnViewChangedNotifier previousInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(injectionHelper);
    // Runs setupDependencies first, which in RewardsBaseActivity calls AndroidInjection.inject, so
    // injected fields are set before any superclass onCreate code runs.
    initInjection(savedInstanceState);
    super.onCreate(savedInstanceState);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousInjector);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Meets the HasViews contract by delegating straight to Activity.findViewById.
    return findViewById(id);
  }

  private void initInjection(Bundle savedInstanceState) {
    setupDependencies();
  }

  /**
   * Each overload calls injectionHelper.notifyViewChanged(this) only after the content is set. Keep that order in
   * any new overload.
   */
  @Override
  public void setContentView(int layoutResId) {
    super.setContentView(layoutResId);
    injectionHelper.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    injectionHelper.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    injectionHelper.notifyViewChanged(this);
  }

  public static IntentBuilder builder(Context context) {
    return new IntentBuilder(context);
  }

  public static class IntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder
      <RewardsActivity_.IntentBuilder> {

    private Fragment fragment;

    private androidx.fragment.app.Fragment supportFragment;

    public IntentBuilder(Context mContext) {
      super(mContext, RewardsActivity_.class);
    }

    @Override
    public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
      // Starting from a fragment sends the result back to that fragment rather than to its
      // activity.
      if (supportFragment != null) {
        supportFragment.startActivityForResult(intent, requestCode);
      } else if (fragment != null) {
        fragment.startActivityForResult(intent, requestCode, lastOptions);
      } else if (context instanceof Activity) {
        ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
      } else {
        // A context that is not an Activity cannot receive a result, so the intent is started
        // without the request code.
        context.startActivity(intent, lastOptions);
      }
      return new org.androidannotations.api.builder.PostActivityStarter(context);
    }
  }
}
