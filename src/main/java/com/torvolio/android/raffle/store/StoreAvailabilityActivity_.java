/*
 * Launchable form of the store selection screen, built on RaffleStoreSelectActivity. Before the
 * base onCreate it maps five intent extras onto fields of the base class, restores the selected
 * stores from saved state, and runs injection. Because restoreSelectedList runs after
 * readIntentExtras, a saved list replaces the one from the intent when the activity is recreated.
 * IntentBuilder writes the same keys the reader uses, and setIntent rereads them.
 */
package com.torvolio.android.raffle.store;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.torvolio.android.api.entities.stores.TorvolioStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.threeten.bp.ZonedDateTime;

public final class StoreAvailabilityActivity_ extends RaffleStoreSelectActivity implements org.androidannotations.api.view.HasViews {
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
  private final Map<Class<?>, Object> injectors = new HashMap<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(viewNotifier);
    restoreUpdatingState(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousInjector);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
      return findViewById(id);
  }

  private void restoreUpdatingState(Bundle savedInstanceState) {
    readIntentExtras();
    restoreSelectedList(savedInstanceState);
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

  public static StoreAvailabilityActivity_.IntentBuilder intentBuilder(Context context) {
    return new StoreAvailabilityActivity_.IntentBuilder(context);
  }

  /**
   * Each key is read only when present, so fields not passed keep their earlier values. The key
   * names differ from the field names: for example, "raffleID" fills searchTerm and "selectMode"
   * fills isParticipatingMode.
   */
  private void readIntentExtras() {
    Bundle extras_ = getIntent().getExtras();
    if (extras_ != null) {
      if (extras_.containsKey("raffleID")) {
        searchTerm = (extras_.getString("raffleID"));
      }
      if (extras_.containsKey("selectMode")) {
        isParticipatingMode = (extras_.getBoolean("selectMode"));
      }
      if (extras_.containsKey("launchDate")) {
        // The launch date travels as a Serializable, so the ZonedDateTime is cast back from
        // getSerializable.
        dateTime = ((ZonedDateTime) extras_.getSerializable("launchDate"));
      }
      if (extras_.containsKey("productName")) {
        productName = (extras_.getString("productName"));
      }
      if (extras_.containsKey("selectedList")) {
        selectedStores = (extras_.getParcelableArrayList("selectedList"));
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    readIntentExtras();
  }

  @Override
  public void onSaveInstanceState(Bundle bundle_) {
    super.onSaveInstanceState(bundle_);
    bundle_.putParcelableArrayList("selectedList", selectedStores);
  }

  private void restoreSelectedList(Bundle bundle_) {
    // A null bundle means a fresh start, so the list taken from the intent stays.
    if (bundle_ == null) {
      return;
    }
    selectedStores = (bundle_.getParcelableArrayList("selectedList"));
  }

  public static class IntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<StoreAvailabilityActivity_.IntentBuilder> {
    private Fragment fragment;

    private androidx.fragment.app.Fragment supportFragment;

    public IntentBuilder(Context context) {
      super(context, StoreAvailabilityActivity_.class);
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
     * Writes the "raffleID" extra, which readIntentExtras puts into searchTerm.
     */
    public StoreAvailabilityActivity_.IntentBuilder productName(String raffleId) {
      return super.extra("raffleID", raffleId);
    }

    /**
     * Writes "selectMode", which is read back into isParticipatingMode.
     */
    public StoreAvailabilityActivity_.IntentBuilder isParticipatingMode(boolean selectMode) {
      return super.extra("selectMode", selectMode);
    }

    public StoreAvailabilityActivity_.IntentBuilder dateTime(ZonedDateTime launchDate) {
      return super.extra("launchDate", launchDate);
    }

    /**
     * Writes the "productName" extra, which is read back into productName.
     */
    public StoreAvailabilityActivity_.IntentBuilder styleId(String productName) {
      return super.extra("productName", productName);
    }

    /**
     * Writes "selectedList"; when the activity is recreated, the saved copy of this list takes its
     * place.
     */
    public StoreAvailabilityActivity_.IntentBuilder selectedStores(ArrayList<TorvolioStore> selectedList) {
      return super.extra("selectedList", selectedList);
    }
  }
}
