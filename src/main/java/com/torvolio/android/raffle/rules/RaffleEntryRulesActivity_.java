/*
 * Launchable form of the entry rules screen, adding intent building and view-change notification
 * on top of RaffleEntryRulesBaseActivity. onCreate runs dependency injection before the base
 * onCreate, so the injected navigation model is already set when the base class uses it. It
 * installs its own OnViewChangedNotifier only for the span of that call. Each setContentView
 * overload forwards to the platform and then notifies registered view listeners.
 */
package com.torvolio.android.raffle.rules;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RaffleEntryRulesActivity_ extends RaffleEntryRulesBaseActivity implements org.androidannotations.api.view.HasViews {
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
  private final Map<Class<?>, Object> injectors = new HashMap<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The previous global notifier is kept so it can be put back after super.onCreate; listeners
    // registered in between attach to viewNotifier.
    OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(viewNotifier);
    injectFromBundle(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousInjector);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
      return findViewById(id);
  }

  /**
   * Reads nothing from the bundle; it only triggers setupDependencies, which injects through
   * AndroidInjection.
   */
  private void injectFromBundle(Bundle savedInstanceState) {
    setupDependencies();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Listeners are notified only after super has set the content, so they see the new views.
    viewNotifier.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewNotifier.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewNotifier.notifyViewChanged(this);
  }

  public static RaffleEntryRulesActivity_.IntentBuilder intentBuilder(Context context) {
    return new RaffleEntryRulesActivity_.IntentBuilder(context);
  }

  public static class IntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<RaffleEntryRulesActivity_.IntentBuilder> {
    private Fragment fragment;

    private androidx.fragment.app.Fragment supportFragment;

    public IntentBuilder(Context context) {
      super(context, RaffleEntryRulesActivity_.class);
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      androidx.fragment.app.Fragment fragment = this.supportFragment;
      if (fragment != null) {
        fragment.startActivityForResult(intent, requestCode);
      } else {
        Fragment fragment_ = this.fragment;
        if (fragment_ != null) {
          fragment_.startActivityForResult(intent, requestCode, lastOptions);
        } else {
          if (context instanceof Activity) {
            Activity activity = (Activity) context;
            ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
          } else {
            context.startActivity(intent, lastOptions);
          }
        }
      }
      return new PostActivityStarter(context);
    }
  }
}
