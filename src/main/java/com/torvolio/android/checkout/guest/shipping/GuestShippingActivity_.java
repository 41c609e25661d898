/*
 * Subclasses the shipping screen to bind its state selector and postal code field and to launch it
 * by intent. In onCreate it makes its own notifier current, registers itself and runs dependency
 * setup before the parent onCreate, then restores the previous notifier. Whenever content is set,
 * the notifier calls onViewChanged, which looks up both views. The Builder launches the screen for
 * a result through whichever caller it has.
 */
package com.torvolio.android.checkout.guest.shipping;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;

import com.torvolio.android.base.utils.views.selectiondialog.SelectionDialogEditText;
import com.torvolio.android.checkout.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GuestShippingActivity_ extends ShippingActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> classInstances = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the outgoing notifier so it can be restored once the parent's onCreate returns.
        OnViewChangedNotifier previousViewNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        // The injected models and the view listener must exist before ShippingActivity.onCreate
        // uses stateSelector, postalCodeField and the bindings.
        inject(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // findViewById yields null for ids that are missing from the layout, which leaves the
        // matching field null.
        return findViewById(id);
    }

    private void inject(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs ShippingActivity.setupDependencies, which fills the injected fields through the
        // checkout component.
        setupDependencies();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fires after the content is in place, so onViewChanged can find the state and postal code
        // views; the other overloads do the same.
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

    /**
     * ShippingActivity.start calls this with request code 3001.
     */
    public static GuestShippingActivity_.Builder builder(Context context) {
        return new GuestShippingActivity_.Builder(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The casts require the state view to be a SelectionDialogEditText and the postal code
        // view an EditText; any other type throws ClassCastException.
        stateSelector = ((SelectionDialogEditText) hasViews.internalFindViewById(R.id.state));
        postalCodeField = ((EditText) hasViews.internalFindViewById(R.id.postal_code));
    }

    /**
     * Launch helper whose intent targets GuestShippingActivity_; fragment and supportFragment
     * decide which component starts it.
     */
    public static class Builder
        extends ActivityIntentBuilder<GuestShippingActivity_.Builder> {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public Builder(Context context) {
            super(context, GuestShippingActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The order of preference is support fragment, platform fragment, activity, then any
            // context; the support path leaves out lastOptions.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment != null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    // A non-Activity context cannot get a result back, so the fallback starts the
                    // screen without the request code.
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(
                                ((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
