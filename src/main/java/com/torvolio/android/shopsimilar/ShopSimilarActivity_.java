/*
 * Fills ShopSimilarBaseActivity's public string fields from intent extras and injects its
 * dependencies before the base onCreate runs. A view-changed notifier is installed for the
 * duration of onCreate and fired after every setContentView overload. IntentBuilder writes the
 * same extra keys that loadExtras reads, so the builder and the activity must agree on those five
 * names.
 */
package com.torvolio.android.shopsimilar;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

public final class ShopSimilarActivity_ extends ShopSimilarBaseActivity implements HasViews {

  private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

  private final Map<Class<?>, Object> components = new HashMap<>();

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The previous notifier is saved and put back at the end, so only views set during this
    // activity's onCreate report to viewBinder.
    OnViewChangedNotifier previousViewBinder = OnViewChangedNotifier.replaceNotifier(viewBinder);
    // Runs before super.onCreate so that the base class's onCreate, which can read masterId and
    // the other fields through throwing getters, finds them set.
    initialize(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousViewBinder);
  }

  private void initialize(Bundle savedInstanceState) {
    loadExtras();
    setupDependencies();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    viewBinder.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewBinder.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewBinder.notifyViewChanged(this);
  }

  public static ShopSimilarActivity_.IntentBuilder builder(Context context) {
    return new ShopSimilarActivity_.IntentBuilder(context);
  }

  private void loadExtras() {
    Bundle extras_ = getIntent().getExtras();
    if (extras_ != null) {
      // Only keys present in the bundle overwrite a field; a missing key leaves the field as it
      // was, and a field still null makes its base-class getter throw. The image URL travels under
      // the key imageURL.
      if (extras_.containsKey("masterId")) {
        masterId = extras_.getString("masterId");
      }
      if (extras_.containsKey("productId")) {
        productId = extras_.getString("productId");
      }
      if (extras_.containsKey("imageURL")) {
        imageUrl = extras_.getString("imageURL");
      }
      if (extras_.containsKey("size")) {
        size = extras_.getString("size");
      }
      if (extras_.containsKey("gender")) {
        gender = extras_.getString("gender");
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    // Re-reading the extras keeps the fields in step with the replacement intent.
    super.setIntent(newIntent);
    loadExtras();
  }

  public static class IntentBuilder extends ActivityIntentBuilder<ShopSimilarActivity_.IntentBuilder> {

    private Fragment fragment;

    private androidx.fragment.app.Fragment supportFragment;

    public IntentBuilder(Context context) {
      super(context, ShopSimilarActivity_.class);
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      androidx.fragment.app.Fragment supportFragment = this.supportFragment;
      if (supportFragment != null) {
        supportFragment.startActivityForResult(intent, requestCode);
      } else {
        Fragment fragment = this.fragment;
        if (fragment != null) {
          fragment.startActivityForResult(intent, requestCode, lastOptions);
        } else if (context instanceof Activity) {
          Activity activity = (Activity) context;
          ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
        } else {
          context.startActivity(intent, lastOptions);
        }
      }
      return new PostActivityStarter(context);
    }

    public ShopSimilarActivity_.IntentBuilder masterId(String masterId) {
      // Each setter writes one extra under the key that loadExtras looks for, and returns the
      // builder for chaining.
      return super.extra("masterId", masterId);
    }

    public ShopSimilarActivity_.IntentBuilder productId(String productId) {
      return super.extra("productId", productId);
    }

    public ShopSimilarActivity_.IntentBuilder imageUrl(String imageUrl) {
      return super.extra("imageURL", imageUrl);
    }

    public ShopSimilarActivity_.IntentBuilder size(String size) {
      return super.extra("size", size);
    }

    public ShopSimilarActivity_.IntentBuilder gender(String gender) {
      return super.extra("gender", gender);
    }
  }
}
