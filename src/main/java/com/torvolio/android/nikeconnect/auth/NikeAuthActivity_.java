/*
 * Extends NikeAuthActivity with view-injection hooks and a builder for starting it. While the
 * superclass creates, onCreate puts this activity's OnViewChangedNotifier in place, so listeners
 * registered then attach to it. Each setContentView overload notifies those listeners once the new
 * content is in place, and the Builder picks who starts the activity for a result.
 */
package com.torvolio.android.nikeconnect.auth;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NikeAuthActivity_ extends NikeAuthActivity
    implements HasViews {
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

  private final Map<Class<?>, Object> components = new HashMap<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The notifier swap lasts only through injection and superclass creation; the previous
    // notifier is put back afterwards so later registrations elsewhere are not routed to this
    // activity.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
    // Dependencies are set up before super.onCreate so the superclass's creation code can already
    // use them.
    initInjection(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  private void initInjection(Bundle state) {
    setupDependencies();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Notifying after the superclass call means listeners can resolve views through
    // internalFindViewById.
    viewChangedNotifier.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewChangedNotifier.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewChangedNotifier.notifyViewChanged(this);
  }

  public static NikeAuthActivity_.Builder builder(Context context) {
    return new NikeAuthActivity_.Builder(context);
  }

  public static class Builder
      extends ActivityIntentBuilder<NikeAuthActivity_.Builder> {
    private Fragment fragment;

    private androidx.fragment.app.Fragment supportFragment;

    public Builder(Context context) {
      super(context, NikeAuthActivity_.class);
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // A support fragment takes precedence over a platform fragment, and either over the context,
      // so the result is delivered to the fragment that asked.
      if (supportFragment != null) {
        supportFragment.startActivityForResult(intent, requestCode);
      } else if (fragment != null) {
        fragment.startActivityForResult(intent, requestCode, lastOptions);
      } else {
        if (context instanceof Activity) {
          ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
        } else {
          // A context that is not an Activity cannot receive a result, so the activity is started
          // plainly and requestCode is dropped.
          context.startActivity(intent, lastOptions);
        }
      }
      return new PostActivityStarter(context);
    }
  }
}
