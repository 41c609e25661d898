package com.torvolio.android.rewards;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import java.util.HashMap;
import java.util.Map;

/**
 * Wraps creation with injectionHelper, and calls it again after every setContentView overload.
 */
public final class RewardsActivity_ extends RewardsBaseActivity
    implements org.a.a.b.a_2 {

  private final org.a.a.b.c_2 injectionHelper = new org.a.a.b.c_2();
  private final Map<Class<?>, Object> objectCache = new HashMap<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The value returned for injectionHelper is passed back after super.onCreate. The swap
    // therefore covers initInjection and the base creation only.
    org.a.a.b.c_2 previousInjector = org.a.a.b.c_2.a(injectionHelper);
    initInjection(savedInstanceState);
    super.onCreate(savedInstanceState);
    org.a.a.b.c_2.a(previousInjector);
  }

  @Override
  public <T extends View> T a(int id) {
    return findViewById(id);
  }

  private void initInjection(Bundle savedInstanceState) {
    setupDependencies();
  }

  /**
   * Each overload calls injectionHelper.a(this) only after the content is set. Keep that order in
   * any new overload.
   */
  @Override
  public void setContentView(int layoutResId) {
    super.setContentView(layoutResId);
    injectionHelper.a(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    injectionHelper.a(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    injectionHelper.a(this);
  }

  public static IntentBuilder builder(Context context) {
    return new IntentBuilder(context);
  }

  public static class IntentBuilder extends org.a.a.a.a_2
      <RewardsActivity_.IntentBuilder> {

    private Fragment fragment;

    private androidx.fragment.app.Fragment supportFragment;

    public IntentBuilder(Context mContext) {
      super(mContext, RewardsActivity_.class);
    }

    /**
     * Order: supportFragment, then fragment, then an Activity with the request code. A plain
     * Context falls back to startActivity, and requestCode is dropped.
     */
    @Override
    public org.a.a.a.f_2 a(int requestCode) {
      if (supportFragment != null) {
        supportFragment.startActivityForResult(c, requestCode);
      } else if (fragment != null) {
        fragment.startActivityForResult(c, requestCode, a);
      } else if (b instanceof Activity) {
        ActivityCompat.startActivityForResult((Activity) b, c, requestCode, a);
      } else {
        b.startActivity(c, a);
      }
      return new org.a.a.a.f_2(b);
    }
  }
}
