/*
 * Variant activity built on OrderConfirmationActivity. It stores the "order" extra as a string in
 * itemsJson and runs dependency setup before the superclass onCreate. Like the other confirmation
 * activity, it swaps in its view-change notifier during creation and notifies it whenever a
 * content view is set. The key is the one the other builder uses, but here it holds a string.
 */
package com.torvolio.android.checkout.orderconfirmation;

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

import org.androidannotations.api.builder.PostActivityStarter;

public final class RopisOrderConfirmationActivity_ extends OrderConfirmationActivity implements org.androidannotations.api.view.HasViews {
  private final org.androidannotations.api.view.OnViewChangedNotifier viewHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

  private final Map<Class<?>, Object> injectedObjects = new HashMap<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    org.androidannotations.api.view.OnViewChangedNotifier previous = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewHelper);
    // Reads extras and injects before the superclass onCreate runs, and restores the previous
    // notifier only after that call returns.
    initialize(savedInstanceState);
    super.onCreate(savedInstanceState);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previous);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  /**
   * Reads the intent extras and injects the dependencies before the activity is created.
   */
  private void initialize(Bundle savedInstanceState) {
    readIntentExtras();
    setupDependencies();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    viewHelper.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewHelper.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewHelper.notifyViewChanged(this);
  }

  public static RopisOrderConfirmationActivity_.IntentBuilder createIntentBuilder(Context context) {
    return new RopisOrderConfirmationActivity_.IntentBuilder(context);
  }

  private void readIntentExtras() {
    Bundle extras_ = getIntent().getExtras();
    if (extras_ != null) {
      if (extras_.containsKey("order")) {
        // Only the string under "order" is read. A missing key, or no extras at all, leaves
        // itemsJson unchanged.
        itemsJson = (extras_.getString("order"));
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // Re-reads the extras so that itemsJson follows the new intent when that intent carries the
    // key.
    readIntentExtras();
  }

  public static class IntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<RopisOrderConfirmationActivity_.IntentBuilder> {
    private Fragment fragment;

    private androidx.fragment.app.Fragment supportFragment;

    public IntentBuilder(Context context) {
      super(context, RopisOrderConfirmationActivity_.class);
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // Tries the support fragment, then the platform fragment, then an Activity context. A plain
      // context falls back to startActivity, and no result is delivered.
      if (supportFragment != null) {
        supportFragment.startActivityForResult(intent, requestCode);
      } else if (fragment != null) {
        fragment.startActivityForResult(intent, requestCode, lastOptions);
      } else if (context instanceof Activity) {
        Activity activity = ((Activity) context);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
      } else {
        context.startActivity(intent, lastOptions);
      }
      return new PostActivityStarter(context);
    }

    /**
     * Puts the string under the same "order" key that readIntentExtras reads.
     */
    public RopisOrderConfirmationActivity_.IntentBuilder withItemsJson(String order) {
      return super.extra("order", order);
    }
  }
}
