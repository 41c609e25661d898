/*
 * Concrete order confirmation activity that fills the base class's order and raffle flag from
 * intent extras and runs dependency setup before the base onCreate uses them. A static view-change
 * notifier is swapped in around creation and is notified whenever the content view is set. Its
 * IntentBuilder writes the same extra keys that readIntentExtras reads, so those key strings must
 * stay in step.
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

import com.torvolio.android.api.entities.cart.TorvolioOrder;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.PostActivityStarter;

public final class OrderConfirmationActivity_ extends OrderConfirmationBaseActivity implements org.androidannotations.api.view.HasViews {
  private final org.androidannotations.api.view.OnViewChangedNotifier viewHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

  private final Map<Class<?>, Object> injectedObjects = new HashMap<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Installs this activity's notifier for the duration of creation and restores the previous one
    // afterwards.
    org.androidannotations.api.view.OnViewChangedNotifier previous = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewHelper);
    // Must run before super.onCreate, which reads order and the injected fields.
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

  public static OrderConfirmationActivity_.IntentBuilder createIntentBuilder(Context context) {
    return new OrderConfirmationActivity_.IntentBuilder(context);
  }

  private void readIntentExtras() {
    Bundle extras_ = getIntent().getExtras();
    if (extras_ != null) {
      if (extras_.containsKey("order")) {
        // A missing key leaves the field unchanged, so isOnlineRaffle stays false and order stays
        // null on a launch without those extras.
        order = ((TorvolioOrder) extras_.getParcelable("order"));
      }
      if (extras_.containsKey("isOnlineRaffle")) {
        isOnlineRaffle = (extras_.getBoolean("isOnlineRaffle"));
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // Re-reading keeps the fields in step with the new intent, but only keys present in that
    // intent overwrite them.
    readIntentExtras();
  }

  public static class IntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<OrderConfirmationActivity_.IntentBuilder> {
    private Fragment fragment;

    private androidx.fragment.app.Fragment supportFragment;

    public IntentBuilder(Context context) {
      super(context, OrderConfirmationActivity_.class);
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // The order of precedence is support fragment, then platform fragment, then an Activity
      // context. Any other context starts the activity without a request code, so no result comes
      // back.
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

    public OrderConfirmationActivity_.IntentBuilder setOrder(TorvolioOrder order) {
      // Stored as a parcelable under the key that readIntentExtras looks for.
      return super.extra("order", order);
    }

    public OrderConfirmationActivity_.IntentBuilder setOnlineRaffle(boolean isOnlineRaffle) {
      return super.extra("isOnlineRaffle", isOnlineRaffle);
    }
  }
}
