/*
 * Generated subclass that is the activity the starters actually launch. Before
 * NavigationActivity's onCreate runs, it registers itself for view-change callbacks, copies intent
 * extras into the parent's fields and performs dependency injection. Every setContentView variant
 * then notifies the view helper, whose callback assigns contentFrame from the layout. The nested
 * IntentBuilder writes extras under the same keys readExtras reads, and setIntent re-reads them
 * for each new intent.
 */
package com.torvolio.android.navigation;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;

import com.torvolio.android.base.navigation.NavTab;
import com.torvolio.android.base.utils.BagType;

import java.util.HashMap;
import java.util.Map;

public final class NavigationActivity_ extends NavigationActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

  private final org.androidannotations.api.view.OnViewChangedNotifier viewHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

  private final Map<Class<?>, Object> components = new HashMap<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The static notifier is swapped for this instance's helper during creation, so listener
    // registration in init lands on viewHelper; the previous notifier is restored afterwards.
    org.androidannotations.api.view.OnViewChangedNotifier previousViewHelper = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewHelper);
    // init runs before super.onCreate so that extras and injected fields are in place when the
    // parent's onCreate reads them.
    init(savedInstanceState);
    super.onCreate(savedInstanceState);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousViewHelper);
  }

  @Override
  public <T extends View> T internalFindViewById(int viewId) {
    return super.findViewById(viewId);
  }

  private void init(Bundle savedInstanceState) {
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
    readExtras();
    setupDependencies();
  }

  @Override
  public void setContentView(int layoutResID) {
    // Notifying only after the layout is set lets onViewChanged find controller_container in it.
    super.setContentView(layoutResID);
    viewHelper.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewHelper.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewHelper.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
  }

  public static NavigationActivity_.IntentBuilder intentBuilder(Context context) {
    return new NavigationActivity_.IntentBuilder(context);
  }

  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
    // contentFrame stays null if the layout has no controller_container view.
    contentFrame = ((FrameLayout) hasViews.internalFindViewById(R.id.controller_container));
  }

  private void readExtras() {
    Bundle extras_ = this.getIntent().getExtras();
    // Only keys that are present overwrite fields; e.g. a new intent carrying only tab keeps the
    // earlier bagType and sessionError.
    if (extras_ != null) {
      if (extras_.containsKey("sessionError")) {
        sessionError = extras_.getBoolean("sessionError");
      }
      if (extras_.containsKey("tab")) {
        tab = ((NavTab) extras_.getSerializable("tab"));
      }
      if (extras_.containsKey("bagType")) {
        bagType = ((BagType) extras_.getSerializable("bagType"));
      }
      if (extras_.containsKey("isNikeConnectionUpdated")) {
        // Read with getSerializable and cast to Boolean, so the field becomes null if the extra
        // holds a null value.
        pendingDialog = ((Boolean) extras_.getSerializable("isNikeConnectionUpdated"));
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // Re-reading here keeps the parent's fields in step with the intent passed to setIntent, which
    // onNewIntent depends on.
    readExtras();
  }

  public static class IntentBuilder
      extends org.androidannotations.api.builder.ActivityIntentBuilder<NavigationActivity_.IntentBuilder> {

    private Fragment fragment;
    private androidx.fragment.app.Fragment supportFragment;

    public IntentBuilder(Context context) {
      super(context, NavigationActivity_.class);
    }

    @Override
    public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
      // Launch preference is support fragment, then platform fragment, then an activity context; a
      // plain context gets startActivity, so no result is delivered for requestCode.
      if (supportFragment!= null) {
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

    /**
     * Each setter writes under the key readExtras expects; changing one key without the other
     * silently drops the value.
     */
    public NavigationActivity_.IntentBuilder setSessionError(boolean sessionError) {
      return super.extra("sessionError", sessionError);
    }

    public NavigationActivity_.IntentBuilder setTab(NavTab tab) {
      return super.extra("tab", tab);
    }

    public NavigationActivity_.IntentBuilder setBagType(BagType bagType) {
      return super.extra("bagType", bagType);
    }

    public NavigationActivity_.IntentBuilder setIsNikeConnectionUpdated(Boolean isNikeConnectionUpdated) {
      return super.extra("isNikeConnectionUpdated", isNikeConnectionUpdated);
    }
  }
}
