/*
 * Subclass of the lightning raffle registration screen that reads the launch extras, restores the
 * saved store selection and runs dependency setup, all before the base onCreate runs. Each
 * setContentView overload notifies the AndroidAnnotations view listeners afterwards. The extras
 * reader maps five intent keys onto fields whose names differ from the keys. The Builder writes
 * those same keys, so renaming a key means changing both sides together. selectedStores is saved
 * under "stores" in onSaveInstanceState and read back when the activity is recreated. A new Intent
 * passed through setIntent re-reads the extras but leaves the restored stores alone.
 */
package com.torvolio.android.raffle.lightninground.registration;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.torvolio.android.api.entities.releases.LaunchProduct;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LightningRaffleEntryActivity_ extends LightningRaffleRegistrationActivity
    implements HasViews
{

    /**
     * Collects the view listeners registered during creation and fires them each time a content
     * view is set.
     */
    private final OnViewChangedNotifier holder = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> componentCache = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this activity's notifier for the duration of creation and restores the previous
        // one afterwards.
        OnViewChangedNotifier previousHolder = OnViewChangedNotifier.replaceNotifier(holder);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousHolder);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * Order matters here: first the extras, then the saved stores, then injection, all before the
     * base onCreate. On recreation the restored list replaces whatever selectedStores held before.
     */
    private void initialize(Bundle savedInstanceState) {
        refreshStoreCount();
        restoreState(savedInstanceState);
        setupDependencies();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        holder.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        holder.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        holder.notifyViewChanged(this);
    }

    public static LightningRaffleEntryActivity_.Builder builder(Context context) {
        return new LightningRaffleEntryActivity_.Builder(context);
    }

    /**
     * Reads only the keys that are present; for example, an intent carrying just "product" sets
     * product and leaves entryLocation, optedIn, referralCode and isRegisteredUser at their
     * current values.
     */
    private void refreshStoreCount() {

        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("product")) {
                this.product = ((LaunchProduct) extras_.getParcelable("product"));
            }
            // The key names do not follow the field names: "selectedSize" fills entryLocation, and
            // below "isTxtOptIn" fills optedIn, "phoneNumber" fills referralCode and
            // "lightningRound" fills isRegisteredUser.
            if (extras_.containsKey("selectedSize")) {
                this.entryLocation = extras_.getString("selectedSize");
            }
            if (extras_.containsKey("isTxtOptIn")) {
                this.optedIn = extras_.getBoolean("isTxtOptIn");
            }
            if (extras_.containsKey("phoneNumber")) {
                this.referralCode = extras_.getString("phoneNumber");
            }
            if (extras_.containsKey("lightningRound")) {
                this.isRegisteredUser = extras_.getBoolean("lightningRound");
            }
        }
    }

    /**
     * A replacement Intent refreshes the extra-backed fields, while selectedStores keeps its
     * current list.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        refreshStoreCount();
    }

    /**
     * Saves the selected stores after the base state so they survive recreation;
     * putParcelableArrayList requires selectedStores to be an ArrayList of Parcelable items.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList("stores", this.selectedStores);
    }

    private void restoreState(Bundle savedInstanceState) {
        // The bundle is null on first launch, so the field keeps its initial value; on recreation,
        // a bundle without "stores" sets the field to null.
        if (savedInstanceState == null) {
            return;
        }
        this.selectedStores = savedInstanceState.getParcelableArrayList("stores");
    }

    public static class Builder
        extends ActivityIntentBuilder<LightningRaffleEntryActivity_.Builder>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public Builder(Context context) {
            super(context, LightningRaffleEntryActivity_.class);
        }

        /**
         * Tries the support fragment first, then the platform fragment, then an Activity context.
         * A non-Activity context falls back to startActivity, so no result comes back and
         * requestCode goes unused on that path.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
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
            return new PostActivityStarter(context);
        }

        /**
         * Each Builder method writes under the key that refreshStoreCount reads; for example,
         * entryLocation(x) stores x under "selectedSize", which is read back into entryLocation.
         */
        public LightningRaffleEntryActivity_.Builder product(LaunchProduct product) {
            return super.extra("product", product);
        }

        public LightningRaffleEntryActivity_.Builder entryLocation(String selectedSize) {
            return super.extra("selectedSize", selectedSize);
        }

        public LightningRaffleEntryActivity_.Builder optedIn(boolean txtOptIn) {
            return super.extra("isTxtOptIn", txtOptIn);
        }

        public LightningRaffleEntryActivity_.Builder referralCode(String phoneNumber) {
            return super.extra("phoneNumber", phoneNumber);
        }

        public LightningRaffleEntryActivity_.Builder isRegisteredUser(boolean lightningRound) {
            return super.extra("lightningRound", lightningRound);
        }

    }
}
