/*
 * Activity subclass that copies the launching Intent's extras into the base activity's
 * requestCode, from and address fields, and tells view-injection listeners each time a content
 * view is set. During onCreate its own OnViewChangedNotifier is made the current one, so listeners
 * registered while the base class creates are collected by it, and the previous notifier is put
 * back afterwards. Extras are read before super.onCreate, so the base class already sees them, and
 * are read again whenever setIntent replaces the Intent.
 */
package com.torvolio.android.checkout.cvvvalidation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

public final class CvvValidationActivity_
    extends CvvValidationBaseActivity
    implements HasViews
{

    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> componentCache = new HashMap<>();

    @Override
    public void onCreate(Bundle bundle) {
        // replaceNotifier returns the notifier that was current, so it can be restored once the
        // base onCreate has finished.
        OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);

        injectExtras(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousViewInjector);
    }

    @SuppressWarnings({
        "uncheked",
        "unchecked"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    /**
     * The savedInstanceState argument is not consulted; only the Intent's extras are read.
     */
    private void injectExtras(Bundle savedInstanceState) {
        readIntentExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Views can only be found once a content view exists, so listeners are notified after each
        // setContentView variant, with this activity as the HasViews source.
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyViewChanged(this);
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        // Each key is copied only when present, so a missing key leaves that field's earlier value
        // in place instead of setting it to null.
        if (extras!= null) {
            if (extras.containsKey("requestCode")) {
                requestCode = extras.getString("requestCode");
            }
            if (extras.containsKey("from")) {
                from = ((com.torvolio.android.checkout.sheet.CheckoutSheetFragment.ScreenState) extras.getSerializable("from"));
            }
            if (extras.containsKey("address")) {
                address = ((com.torvolio.android.api.entities.user.TorvolioAddress) extras.getParcelable("address"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readIntentExtras();
    }

}
