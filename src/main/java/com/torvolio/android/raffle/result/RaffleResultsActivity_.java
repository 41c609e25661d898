/*
 * The concrete activity behind RaffleResultsActivityBase. It reads the intent extras, runs
 * dependency setup, finds the container and product image views, and offers an intent builder to
 * start itself. During onCreate its own notifier is made current, so init can register the
 * activity as a view-change listener. Every setContentView variant then notifies that notifier,
 * and onViewChanged finds the views and loads the product image.
 */
package com.torvolio.android.raffle.result;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;

import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.raffle.R;

import java.util.HashMap;
import java.util.Map;

public final class RaffleResultsActivity_ extends RaffleResultsActivityBase
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
  /**
   * This notifier is current only while onCreate runs; at other times replaceNotifier leaves the
   * previous one in place.
   */
  private final org.androidannotations.api.view.OnViewChangedNotifier viewInjector = new org.androidannotations.api.view.OnViewChangedNotifier();
  private final Map<Class<?>, Object> componentsByClass = new HashMap<>();

  /**
   * Calls super.onCreate and initializes the view injector
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The value returned here is passed back to OnViewChangedNotifier.a after super.onCreate, so whatever was set
    // before this call is restored once creation ends.
    org.androidannotations.api.view.OnViewChangedNotifier previousInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewInjector);
    // Runs before super.onCreate, so the listener, the extras and the injected fields exist when
    // the base onCreate reads them.
    init(savedInstanceState);
    super.onCreate(savedInstanceState);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousInjector);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  private void init(Bundle savedInstanceState) {
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
    injectExtras();
    setupDependencies();
  }

  /**
   * Calls super.setContentView and injects the Views.
   */
  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    viewInjector.notifyViewChanged(this);
  }

  /**
   * Calls super.setContentView and injects the Views.
   */
  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewInjector.notifyViewChanged(this);
  }

  /**
   * Calls super.setContentView and injects the Views.
   */
  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewInjector.notifyViewChanged(this);
  }

  public static IntentBuilder builder(Context context) {
    return new IntentBuilder(context);
  }

  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
    // Views are looked up on each notification. loadProductImage needs productImage set, so the
    // image loads only after a content view is in place.
    container = (ViewGroup) hasViews.internalFindViewById(R.id.container);
    productImage = (ImageView) hasViews.internalFindViewById(R.id.product_image);
    loadProductImage();
  }

  private void injectExtras() {
    Intent intent = getIntent();
    Bundle extras_ = intent.getExtras();
    // A missing bundle or key leaves the field unchanged, so on first creation launchProduct stays
    // null and confirmed stays false.
    if (extras_!= null) {
      if (extras_.containsKey("launchProduct")) {
        launchProduct = ((LaunchProduct) extras_.getParcelable("launchProduct"));
      }
      if (extras_.containsKey("isConfirmed")) {
        confirmed = (extras_.getBoolean("isConfirmed"));
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    // Only launchProduct and confirmed are updated here; nothing done in onCreate runs again.
    super.setIntent(newIntent);
    injectExtras();
  }

  public static class IntentBuilder
      extends org.androidannotations.api.builder.ActivityIntentBuilder<IntentBuilder> {

    private Fragment fragment;
    private androidx.fragment.app.Fragment supportFragment;

    public IntentBuilder(Context context) {
      super(context, RaffleResultsActivity_.class);
    }

    @Override
    public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
      // Start order is the support fragment, then the platform fragment, then the context. A
      // context that is not an Activity starts the screen without a result, and requestCode is
      // dropped.
      if (supportFragment!= null) {
        supportFragment.startActivityForResult(intent, requestCode);
      } else {
        if (fragment!= null) {
          fragment.startActivityForResult(intent, requestCode, lastOptions);
        } else {
          if (!(context instanceof Activity)) {
            context.startActivity(intent, lastOptions);
          } else {
            ActivityCompat.startActivityForResult(
              ((Activity) context), intent, requestCode, lastOptions);
          }
        }
      }
      return new org.androidannotations.api.builder.PostActivityStarter(context);
    }

    /**
     * These keys must match the ones injectExtras reads.
     */
    public IntentBuilder withLaunchProduct(LaunchProduct launchProduct) {
      return super.extra("launchProduct", launchProduct);
    }

    public IntentBuilder withConfirmed(boolean confirmed) {
      return super.extra("isConfirmed", confirmed);
    }

  }
}
