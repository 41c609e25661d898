/*
 * Adds AndroidAnnotations wiring on top of ShippingAddressBaseActivity. In onCreate it installs
 * its own view-change notifier, reads the requestCode extra and runs setupDependencies before the
 * base onCreate, then restores the previous notifier. Each setContentView overload notifies
 * registered listeners once the layout is set. IntentBuilder launches this activity with a
 * requestCode extra, starting it for result from whichever caller it was given.
 */
package com.torvolio.android.checkout.user.shipping;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import java.util.HashMap;
import java.util.Map;

public final class ShippingAddressActivity_ extends ShippingAddressBaseActivity implements org.androidannotations.api.view.HasViews {
  private final org.androidannotations.api.view.OnViewChangedNotifier viewInjector = new org.androidannotations.api.view.OnViewChangedNotifier();

  private final Map<Class<?>,Object> beans = new HashMap<Class<?>,Object>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The notifier is swapped in only for the duration of onCreate so registrations made meanwhile
    // go to this activity's viewInjector; the previous one is put back afterwards.
    org.androidannotations.api.view.OnViewChangedNotifier previousInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewInjector);

    // Must precede super.onCreate: the base onCreate passes requestCode to
    // ShippingAddressFragment.newInstance, so the extra has to be loaded first.
    initialize(savedInstanceState);
    super.onCreate(savedInstanceState);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousInjector);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  private void initialize(Bundle savedInstanceState) {
    loadIntentExtras();
    setupDependencies();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Notifying after the layout is set lets listeners look up views that now exist.
    viewInjector.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewInjector.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewInjector.notifyViewChanged(this);
  }

  public static ShippingAddressActivity_.IntentBuilder builder(Context context) {
    return new ShippingAddressActivity_.IntentBuilder(context);
  }

  private void loadIntentExtras() {
    Bundle extras_ = getIntent().getExtras();
    if (extras_!= null) {
      // When the extra is missing, requestCode keeps its current value, which is 0 on first
      // creation.
      if (extras_.containsKey("requestCode")) {
        this.requestCode = extras_.getInt("requestCode");
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // Reloading keeps requestCode in step with a newly delivered intent, again only when the extra
    // is present.
    loadIntentExtras();
  }

  public static class IntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<ShippingAddressActivity_.IntentBuilder> {
    private androidx.fragment.app.Fragment supportFragment;

    private Fragment fragment;

    public IntentBuilder(Context context) {
      super(context, ShippingAddressActivity_.class);
    }

    @Override
    public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
      // Launch order: support fragment, then framework fragment, then an Activity context; any
      // other context falls back to startActivity, which returns no result.
      if (supportFragment != null) {
        supportFragment.startActivityForResult(intent, requestCode);
      } else {
        if (fragment!= null) {
          fragment.startActivityForResult(intent, requestCode, lastOptions);
        } else {
          if (context instanceof Activity) {
            ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
          } else {
            context.startActivity(intent, lastOptions);
          }
        }
      }
      return new org.androidannotations.api.builder.PostActivityStarter(context);
    }

    public ShippingAddressActivity_.IntentBuilder requestCode(int requestCode) {
      // The key must match the "requestCode" key read in loadIntentExtras.
      return super.extra("requestCode", requestCode);
    }
  }
}
