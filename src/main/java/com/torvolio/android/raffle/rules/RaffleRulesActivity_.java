/*
 * Launchable form of the rules screen that carries a Rules object in its intent. Before the base
 * onCreate it copies the "rules" extra into the rules field and then runs injection, so both are
 * ready when the base class binds them. IntentBuilder.setRules writes the same key on the sending
 * side. setIntent rereads the extras so that a replacement intent updates rules, and view-change
 * listeners are notified after each setContentView.
 */
package com.torvolio.android.raffle.rules;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.torvolio.android.api.entities.releases.Rules;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RaffleRulesActivity_ extends RaffleRulesBaseActivity implements org.androidannotations.api.view.HasViews {
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
  private final Map<Class<?>, Object> injectors = new HashMap<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // This activity's notifier is swapped in only for the duration of super.onCreate, and the
    // prior one is restored afterwards.
    OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(viewNotifier);
    initFromBundle(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousInjector);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
      return findViewById(id);
  }

  private void initFromBundle(Bundle savedInstanceState) {
    readIntentExtras();
    setupDependencies();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    viewNotifier.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewNotifier.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewNotifier.notifyViewChanged(this);
  }

  public static RaffleRulesActivity_.IntentBuilder intentBuilder(Context context) {
    return new RaffleRulesActivity_.IntentBuilder(context);
  }

  private void readIntentExtras() {
    Bundle extras_ = getIntent().getExtras();
    // When there are no extras or the key is absent, rules keeps its current value, which is null
    // on a fresh instance.
    if (extras_ != null&&extras_.containsKey("rules")) {
      rules = ((Rules) extras_.getParcelable("rules"));
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    // Only the field is updated here; views already bound in onCreate are not rebound.
    super.setIntent(newIntent);
    readIntentExtras();
  }

  public static class IntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<RaffleRulesActivity_.IntentBuilder> {
    private Fragment fragment;

    private androidx.fragment.app.Fragment supportFragment;

    public IntentBuilder(Context context) {
      super(context, RaffleRulesActivity_.class);
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      androidx.fragment.app.Fragment fragment = this.supportFragment;
      if (fragment != null) {
        fragment.startActivityForResult(intent, requestCode);
      } else {
        Fragment fragment_ = this.fragment;
        if (fragment_ != null) {
          fragment_.startActivityForResult(intent, requestCode, lastOptions);
        } else {
          if (context instanceof Activity) {
            Activity activity = (Activity) context;
            ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
          } else {
            context.startActivity(intent, lastOptions);
          }
        }
      }
      return new PostActivityStarter(context);
    }

    /**
     * Stores the Rules under the same "rules" key that readIntentExtras reads back.
     */
    public RaffleRulesActivity_.IntentBuilder setRules(Rules rules) {
      return super.extra("rules", rules);
    }
  }
}
