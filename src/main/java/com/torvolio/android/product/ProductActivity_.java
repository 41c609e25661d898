/*
 * Extends ProductDetailActivity, copying intent extras into inherited fields and notifying
 * AndroidAnnotations listeners whenever the content view changes. onCreate swaps in this
 * activity's OnViewChangedNotifier, reads the extras and runs setupDependencies before the
 * superclass onCreate, then restores the previous notifier. Every setContentView overload notifies
 * after the view is set, and setIntent rereads the extras. IntentBuilder writes the same four
 * extra keys that loadExtras reads. It starts the activity from a support fragment, a platform
 * fragment, an activity or a plain context, in that order of preference.
 */
package com.torvolio.android.product;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.torvolio.android.api.ContentProvider;
import com.torvolio.android.api.FulfillmentType;

import java.util.HashMap;
import java.util.Map;

public final class ProductActivity_
    extends ProductDetailActivity
    implements org.androidannotations.api.view.HasViews {

  private final org.androidannotations.api.view.OnViewChangedNotifier viewChangedNotifier = new org.androidannotations.api.view.OnViewChangedNotifier();

  private final Map<Class<?>, Object> androidInjectorMap = new HashMap<>();

  /**
   * Each field is assigned only when its key is present, so a missing key leaves the inherited
   * field's current value. Keys and fields differ in name: "productAccessedFromId" fills
   * productTitle and "fulfillmentType" fills productSummary.
   */
  private void loadExtras() {
    Bundle extras_ = this.getIntent().getExtras();
    if (extras_!= null) {
      if (extras_.containsKey("productId")) {
        productId = extras_.getString("productId");
      }
      if (extras_.containsKey("productAccessedFromId")) {
        productTitle = extras_.getString("productAccessedFromId");
      }
      if (extras_.containsKey("fulfillmentType")) {
        // The cast throws ClassCastException if a Parcelable of another type was stored under this
        // key.
        productSummary = ((FulfillmentType) extras_.getParcelable("fulfillmentType"));
      }
      if (extras_.containsKey("productAccessedFrom")) {
        options = ((com.torvolio.android.api.ContentProvider) extras_.getParcelable("productAccessedFrom"));
      }
    }
  }

  private void initialize(Bundle savedInstanceState) {
    loadExtras();
    setupDependencies();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // replaceNotifier returns the notifier that was active, so it can be put back once
    // super.onCreate has run.
    org.androidannotations.api.view.OnViewChangedNotifier previousNotifier_ = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
    // Extras and dependencies are set up before super.onCreate, so the superclass already sees
    // productId and the other fields.
    initialize(savedInstanceState);
    super.onCreate(savedInstanceState);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier_);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return ((T) findViewById(id));
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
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

  public static ProductActivity_.IntentBuilder createIntentBuilder(Context context) {
    return new ProductActivity_.IntentBuilder(context);
  }

  @Override
  public void setIntent(Intent intent) {
    super.setIntent(intent);
    // Rereads extras from the new intent. Fields whose keys are absent keep their earlier values
    // and are not cleared.
    loadExtras();
  }

  public static class IntentBuilder
      extends org.androidannotations.api.builder.ActivityIntentBuilder<ProductActivity_.IntentBuilder> {

    private Fragment fragment;
    private androidx.fragment.app.Fragment supportFragment;

    public IntentBuilder(Context context) {
      super(context, ProductActivity_.class);
    }

    @Override
    public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
      // A support fragment takes precedence, then a platform fragment, then an Activity context.
      // Only the support-fragment path does not pass lastOptions.
      if (supportFragment!= null) {
        supportFragment.startActivityForResult(intent, requestCode);
      } else {
        if (fragment!= null) {
          fragment.startActivityForResult(intent, requestCode, lastOptions);
        } else {
          if (context instanceof Activity) {
            ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
          } else {
            // A context that is not an Activity cannot receive a result, so requestCode goes
            // unused here and the activity is only started.
            context.startActivity(intent, lastOptions);
          }
        }
      }
      return new org.androidannotations.api.builder.PostActivityStarter(context);
    }

    public ProductActivity_.IntentBuilder productId(String productId) {
      return super.extra("productId", productId);
    }

    /**
     * The value is stored under "productAccessedFromId", which loadExtras then puts into
     * productTitle.
     */
    public ProductActivity_.IntentBuilder productTitle(String productAccessedFromId) {
      return super.extra("productAccessedFromId", productAccessedFromId);
    }

    public ProductActivity_.IntentBuilder productSummary(FulfillmentType fulfillmentType) {
      return super.extra("fulfillmentType", (Parcelable) fulfillmentType);
    }

    public ProductActivity_.IntentBuilder options(com.torvolio.android.api.ContentProvider productAccessedFrom) {
      return super.extra("productAccessedFrom", (Parcelable) productAccessedFrom);
    }

  }

}
