/*
 * The activity that is actually launched. Before the parent's onCreate it reads the "address"
 * extra and runs setupDependencies, and it notifies view listeners after each setContentView. Its
 * builder assembles the launch Intent.
 */
package com.torvolio.android.checkout.addressvalidation;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.torvolio.android.api.entities.user.TorvolioAddress;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

public final class AddressVerificationActivity_ extends AddressValidationScreen implements HasViews {

  private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

  private final Map<Class<?>, Object> objectsByClass = new HashMap<Class<?>, Object>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Extras must be read before super.onCreate, because AddressValidationScreen.onCreate passes
    // address to the fragment it creates.
    OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
    this.initInjection(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousInjector);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  private void initInjection(Bundle savedInstanceState) {
    readIntentExtras();
    setupDependencies();
  }

  @Override
  public void setContentView(int i) {
    super.setContentView(i);
    // Each setContentView overload notifies only after the parent sets the view, so listeners see
    // the new hierarchy.
    injector.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
    super.setContentView(view,layoutParams);
    injector.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    injector.notifyViewChanged(this);
  }

  public static AddressVerificationActivityBuilder createBuilder(Context context) {
    return new AddressVerificationActivityBuilder(context);
  }

  private void readIntentExtras() {
    Intent intent = getIntent();
    Bundle intentExtras = intent.getExtras();
    // With no extras, or no "address" key, the field keeps its previous value.
    if (intentExtras == null) {
    }
    else 
    if (intentExtras.containsKey("address")) {
      address= ((TorvolioAddress) intentExtras.getParcelable("address"));
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    // A new intent replaces the address only if it carries the key, and the fragment already shown
    // is not updated.
    super.setIntent(newIntent);
    readIntentExtras();
  }

  public static class AddressVerificationActivityBuilder
      extends ActivityIntentBuilder<AddressVerificationActivityBuilder>
  {

    private androidx.fragment.app.Fragment supportFragment;
    private Fragment fragment;

    public AddressVerificationActivityBuilder(Context context) {
      super(context, AddressVerificationActivity_.class);
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // Launches from the most specific caller available: support fragment, then platform
      // fragment, then an Activity context. A plain Context cannot receive a result, so it falls
      // back to startActivity and the request code is not used.
      if (supportFragment != null) {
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
      return new PostActivityStarter(context);
    }

    public AddressVerificationActivityBuilder withAddress(TorvolioAddress address) {
      // The cast picks the Parcelable extra overload, and the key matches what readIntentExtras
      // reads.
      return super.extra("address", ((Parcelable) address));
    }

  }

}
