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
    implements org.a.a.b.a_2 {

  private final org.a.a.b.c_2 viewHelper = new org.a.a.b.c_2();

  private final Map<Class<?>, Object> components = new HashMap<Class<?>, Object>();

  /**
   * initialize runs before super.onCreate so contentId and dependencies are ready when
   * ContentListActivity.onCreate builds its controller; the earlier helper is put back afterwards.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    org.a.a.b.c_2 previousHelper = org.a.a.b.c_2.a(viewHelper);
    initialize(savedInstanceState);
    super.onCreate(savedInstanceState);
    org.a.a.b.c_2.a(previousHelper);
  }

  @Override
  public <T extends View> T a(int id) {
    return findViewById(id);
  }

  private void initialize(Bundle savedInstanceState) {
    readIntentExtras();
    setupDependencies();
  }

  /**
   * All three overloads run the same viewHelper step after the content is set, whichever overload
   * the base class uses.
   */
  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    viewHelper.a(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewHelper.a(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewHelper.a(this);
  }

  public static ContentListActivity_.IntentBuilder intent(Context context) {
    return new ContentListActivity_.IntentBuilder(context);
  }

  /**
   * contentId is assigned only when the key is present; null extras or a missing key keep the
   * current value.
   */
  private void readIntentExtras() {
    Intent intent__ = getIntent();
    Bundle extras_ = intent__ .getExtras();
    if (extras_!= null) {
      if (extras_.containsKey("contentId")) {
        contentId = extras_.getString("contentId");
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    readIntentExtras();
  }

  public static class IntentBuilder
      extends org.a.a.a.a_2<ContentListActivity_.IntentBuilder> {

    private Fragment fragment;

    private androidx.fragment.app.Fragment supportFragment;

    public IntentBuilder(Context context) {
      super(context, ContentListActivity_.class);
    }

    @Override
    public org.a.a.a.f_2 a(int requestCode) {
      if (supportFragment!= null) {
        supportFragment.startActivityForResult(c, requestCode);
      } else if (fragment!= null) {
        fragment.startActivityForResult(c, requestCode, a);
      } else {
        if (b instanceof Activity) {
          androidx.core.app.a_2.a(((Activity) b), c, requestCode, a);
        } else {
          b.startActivity(c, a);
        }
      }
      return new org.a.a.a.f_2(b);
    }

    /**
     * Must use the same "contentId" key that readIntentExtras reads.
     */
    public ContentListActivity_.IntentBuilder setContentId(String contentId) {
      return super.a("contentId", contentId);
    }
  }
}
