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
    implements org.a.a.b.a_2, org.a.a.b.b_2 {
  private final org.a.a.b.c_2 viewInjector = new org.a.a.b.c_2();
  private final Map<Class<?>, Object> componentsByClass = new HashMap<>();

  /**
   * Calls super.onCreate and initializes the view injector
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The value returned here is passed back to c_2.a after super.onCreate, so whatever was set
    // before this call is restored once creation ends.
    org.a.a.b.c_2 previousInjector = org.a.a.b.c_2.a(viewInjector);
    // init must run before super.onCreate: RaffleResultsActivityBase.onCreate reads launchProduct,
    // confirmed and the injected fields, so extras and injection have to be in place first.
    init(savedInstanceState);
    super.onCreate(savedInstanceState);
    org.a.a.b.c_2.a(previousInjector);
  }

  @Override
  public <T extends View> T a(int id) {
    return findViewById(id);
  }

  private void init(Bundle savedInstanceState) {
    org.a.a.b.c_2.a((org.a.a.b.b_2) this);
    injectExtras();
    setupDependencies();
  }

  /**
   * Calls super.setContentView and injects the Views.
   */
  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Views can only be looked up after the layout is set, so binding follows every setContentView
    // overload.
    viewInjector.a((org.a.a.b.a_2) this);
  }

  /**
   * Calls super.setContentView and injects the Views.
   */
  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewInjector.a((org.a.a.b.a_2) this);
  }

  /**
   * Calls super.setContentView and injects the Views.
   */
  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewInjector.a((org.a.a.b.a_2) this);
  }

  public static IntentBuilder builder(Context context) {
    return new IntentBuilder(context);
  }

  /**
   * Fills container and productImage; loadProductImage needs productImage, so it runs after the
   * lookups.
   */
  @Override
  public void a(org.a.a.b.a_2 hasViews) {
    container = (ViewGroup) hasViews.a(R.id.container);
    productImage = (ImageView) hasViews.a(R.id.product_image);
    loadProductImage();
  }

  private void injectExtras() {
    Intent intent = getIntent();
    Bundle extras_ = intent.getExtras();
    // Without extras, launchProduct stays null and confirmed stays false.
    // RaffleResultsActivityBase.onCreate dereferences launchProduct, so the "launchProduct" extra
    // is required.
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
    // Re-reads the extras so the fields follow the replacement intent.
    super.setIntent(newIntent);
    injectExtras();
  }

  public static class IntentBuilder
      extends org.a.a.a.a_2<IntentBuilder> {

    private Fragment fragment;
    private androidx.fragment.app.Fragment supportFragment;

    public IntentBuilder(Context context) {
      super(context, RaffleResultsActivity_.class);
    }

    /**
     * Starts from the support fragment, then the framework fragment, then the context. A context
     * that is not an Activity cannot receive a result, so it is started plainly and requestCode is
     * dropped.
     */
    @Override
    public org.a.a.a.f_2 a(int requestCode) {
      if (supportFragment!= null) {
        supportFragment.startActivityForResult(c, requestCode);
      } else {
        if (fragment!= null) {
          fragment.startActivityForResult(c, requestCode, a);
        } else {
          if (!(b instanceof Activity)) {
            b.startActivity(c, a);
          } else {
            ActivityCompat.startActivityForResult(
              ((Activity) b), c, requestCode, a);
          }
        }
      }
      return new org.a.a.a.f_2(b);
    }

    /**
     * These keys must match the ones read in injectExtras.
     */
    public IntentBuilder withLaunchProduct(LaunchProduct launchProduct) {
      return super.a("launchProduct", launchProduct);
    }

    public IntentBuilder withConfirmed(boolean confirmed) {
      return super.a("isConfirmed", confirmed);
    }

  }
}
