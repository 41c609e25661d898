/*
 * Concrete subclass of the address edit screen that wires the intent extra and a view into the
 * base activity's fields. In onCreate it installs its own view-change notifier, registers itself,
 * reads the address extra and runs dependency setup, all before the base onCreate runs. Each
 * setContentView overload then notifies it, and onViewChanged binds selectionField to the state
 * view. The nested IntentBuilder builds the launching intent and chooses how to start the screen
 * for a result.
 */
package com.torvolio.android.navigation.account.settings.addresses.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.torvolio.android.api.entities.user.TorvolioAddress;
import com.torvolio.android.base.utils.views.selectiondialog.SelectionDialogEditText;
import com.torvolio.android.navigation.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AccountAddressActivity_ extends AccountAddressBaseActivity
    implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    private final Map<Class<?>, Object> components = new HashMap();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this notifier makes the listener registered during inject attach to it; the
        // previous notifier is restored afterwards so it is left as it was.
        OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        // Runs before super.onCreate so address and the injected fields are already set when the
        // base onCreate reads them.
        inject(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewInjector);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void inject(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        readIntentExtras();
        setupDependencies();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewInjector.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyViewChanged(((HasViews) this));
    }

    public static IntentBuilder createIntentBuilder(Context context) {
        return new IntentBuilder(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Looks the state field up by id, so it stays null until a content view has been set.
        selectionField = ((SelectionDialogEditText) hasViews.internalFindViewById(R.id.state));
    }

    private void readIntentExtras() {
        Intent intent_ = getIntent();
        Bundle extras_ = intent_.getExtras();
        // With no extras or no address key, address keeps its current value, null on a fresh
        // launch, which the base activity treats as a new address.
        if (extras_!= (null)) {
            if (extras_.containsKey("address")) {
                address = ((TorvolioAddress) extras_.getParcelable("address"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading here keeps address in step with the replacement intent.
        readIntentExtras();
    }

    public static class IntentBuilder
        extends ActivityIntentBuilder<AccountAddressActivity_.IntentBuilder>
    {

        private androidx.fragment.app.Fragment supportFragment;
        private android.app.Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, AccountAddressActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            androidx.fragment.app.Fragment fragment_ = supportFragment;
            if (fragment_!= (null)) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                android.app.Fragment fragment__ = fragment;
                if (fragment__!= (null)) {
                    fragment__.startActivityForResult(intent, requestCode, lastOptions);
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
         * Stores the address as a parcelable extra under the same key that readIntentExtras looks
         * up.
         */
        public AccountAddressActivity_.IntentBuilder setAddress(TorvolioAddress address) {
            return super.extra("address", address);
        }

    }

}
