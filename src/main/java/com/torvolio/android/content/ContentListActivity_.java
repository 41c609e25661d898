/*
 * Extends the content activity with intent-extra reading, view-change notification and an intent
 * builder. onCreate swaps in its own OnViewChangedNotifier, reads the contentId extra and runs
 * injection before the parent's onCreate, then restores the previous notifier. Each setContentView
 * override notifies listeners once the view exists. setIntent rereads the extras so contentId
 * follows a new intent. IntentBuilder puts contentId into the extras and starts the activity from
 * a support fragment, a framework fragment, an activity or a plain context.
 */
package com.torvolio.android.content;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public final class ContentListActivity_ extends ContentListActivity
    implements org.androidannotations.api.view.HasViews {

  private final org.androidannotations.api.view.OnViewChangedNotifier viewHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

  private final Map<Class<?>, Object> components = new HashMap<Class<?>, Object>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    org.androidannotations.api.view.OnViewChangedNotifier previousHelper = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewHelper);
    // Must come before super.onCreate, because the parent's onCreate reads contentId through
    // getContentId when it builds the root controller.
    initialize(savedInstanceState);
    super.onCreate(savedInstanceState);
    // Restoring the earlier notifier keeps the swap limited to this creation.
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousHelper);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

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

  public static ContentListActivity_.IntentBuilder intent(Context context) {
    return new ContentListActivity_.IntentBuilder(context);
  }

  private void readIntentExtras() {
    Intent intent__ = getIntent();
    Bundle extras_ = intent__ .getExtras();
    // Without extras, or without the key, contentId keeps its value, which is null on first launch
    // and makes getContentId throw.
    if (extras_!= null) {
      if (extras_.containsKey("contentId")) {
        contentId = extras_.getString("contentId");
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // Rereading here means a new intent replaces contentId only when it carries the key.
    readIntentExtras();
  }

  public static class IntentBuilder
      extends org.androidannotations.api.builder.ActivityIntentBuilder<ContentListActivity_.IntentBuilder> {

    private Fragment fragment;

    private androidx.fragment.app.Fragment supportFragment;

    public IntentBuilder(Context context) {
      super(context, ContentListActivity_.class);
    }

    @Override
    public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
      // A support fragment is tried first, then a framework fragment, then the context. A context
      // that is not an Activity cannot receive a result, so it is started plainly and requestCode
      // is not used.
      if (supportFragment!= null) {
        supportFragment.startActivityForResult(intent, requestCode);
      } else if (fragment!= null) {
        fragment.startActivityForResult(intent, requestCode, lastOptions);
      } else {
        if (context instanceof Activity) {
          androidx.core.app.ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
        } else {
          context.startActivity(intent, lastOptions);
        }
      }
      return new org.androidannotations.api.builder.PostActivityStarter(context);
    }

    public ContentListActivity_.IntentBuilder setContentId(String contentId) {
      // Stores the id under the same contentId key that readIntentExtras looks up.
      return super.extra("contentId", contentId);
    }
  }
}
