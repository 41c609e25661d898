/*
 * Extends RaffleConfirmationActivity with intent handling and view notification. Before the
 * superclass onCreate runs, it copies the productId, title, fromNotification and fromDeepLink
 * extras into inherited fields and runs setupDependencies. Every setContentView variant then tells
 * the registered view-change listeners that views can be looked up. IntentBuilder writes the same
 * four extra keys, so renaming a key means changing both sides. setIntent re-reads the extras, so
 * a replaced intent updates the fields.
 */
package com.torvolio.android.raffle.registration.confirmation;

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

public final class RaffleEntryConfirmationActivity_ extends RaffleConfirmationActivity implements HasViews {

  private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

  private final Map<Class<?>, Object> instances = new HashMap<Class<?>, Object>();


  @Override
  public void onCreate(Bundle savedInstanceState) {

    // viewHelper is the current notifier only while initialization and the superclass onCreate
    // run, so listeners registered in that window attach to this activity. The previous notifier
    // is restored afterwards.
    OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
    // initialize runs before super.onCreate, so the extras fields and whatever setupDependencies
    // sets are in place when the superclass setup runs.
    initialize(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousViewHelper);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  private void initialize(Bundle savedInstanceState) {
    bindUi();
    setupDependencies();
  }

  @Override
  public void setContentView(int layoutResId) {
    super.setContentView(layoutResId);
    // Notifying after super.setContentView means listeners see the new view hierarchy; the other
    // two overloads follow the same order.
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

  public static RaffleEntryConfirmationActivity_.IntentBuilder intent(Context context) {
    return new RaffleEntryConfirmationActivity_.IntentBuilder(context);
  }

  private void bindUi() {
    // With no extras, every field keeps its current value.
    Bundle extras_ = getIntent().getExtras();
    // An absent key leaves its field unchanged; for example, an intent carrying only "title"
    // updates title and keeps the previous productId and both flags.
    if (extras_ != null) {
      if (extras_.containsKey("productId")) {
        this.productId = extras_.getString("productId");
      }
      if (extras_.containsKey("title")) {
        this.title = extras_.getString("title");
      }
      if (extras_.containsKey("fromNotification")) {
        this.fromNotification = extras_.getBoolean("fromNotification");
      }
      if (extras_.containsKey("fromDeepLink")) {
        this.fromDeepLink = extras_.getBoolean("fromDeepLink");
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    // bindUi runs after super.setIntent, so getIntent already returns the new intent and the
    // fields follow whichever intent is current.
    super.setIntent(newIntent);
    bindUi();
  }

  public static class IntentBuilder extends ActivityIntentBuilder<RaffleEntryConfirmationActivity_.IntentBuilder> {

    private Fragment fragment;

    private androidx.fragment.app.Fragment supportFragment;

    public IntentBuilder(Context context) {
      super(context, RaffleEntryConfirmationActivity_.class);
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      if (supportFragment != null) {
        supportFragment.startActivityForResult(intent, requestCode);
      } else if (fragment != null) {
        fragment.startActivityForResult(intent, requestCode, lastOptions);
      } else if (context instanceof Activity) {
        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
      } else {
        context.startActivity(intent, lastOptions);
      }
      return new PostActivityStarter(context);
    }

    /**
     * Each setter stores its extra under the exact key bindUi reads back.
     */
    public RaffleEntryConfirmationActivity_.IntentBuilder productId(String productId) {
      return super.extra("productId", productId);
    }

    public RaffleEntryConfirmationActivity_.IntentBuilder title(String title) {
      return super.extra("title", title);
    }

    public RaffleEntryConfirmationActivity_.IntentBuilder fromNotification(boolean fromNotification) {
      return super.extra("fromNotification", fromNotification);
    }

    public RaffleEntryConfirmationActivity_.IntentBuilder fromDeepLink(boolean fromDeepLink) {
      return super.extra("fromDeepLink", fromDeepLink);
    }

  }

}
