/*
 * Address book screen as actually launched. Its onCreate fills the injected fields before
 * AddressBookBase's onCreate runs, then relays every content-view change to a per-instance view
 * notifier. It also supplies an intent builder for starting this screen. During onCreate the
 * static notifier is swapped for componentHolder and then restored, so listeners registered while
 * the parent creates itself attach here.
 */
package com.torvolio.android.navigation.account.settings.addresses;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddressBookActivity_
    extends AddressBookBase
    implements HasViews
{

    private final OnViewChangedNotifier componentHolder = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> injectors = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(componentHolder);
        // setupDependencies runs before super.onCreate because AddressBookBase.onCreate uses the
        // adapter, layout manager, factory and binding models straight away.
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        // The notifier that was current before onCreate is put back, so the swap does not outlast
        // this call.
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void injectDependencies(Bundle savedInstanceState) {
        setupDependencies();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload calls super before notifying, so listeners see the new content already
        // attached.
        this.componentHolder.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.componentHolder.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.componentHolder.notifyViewChanged(this);
    }

    public static AddressBookActivity_.AddressBookActivityBuilder builder(Context context) {
        return new AddressBookActivity_.AddressBookActivityBuilder(context);
    }

    /**
     * Intent builder that targets AddressBookActivity_; startForResult is overridden to choose
     * which component does the launching.
     */
    public static class AddressBookActivityBuilder
        extends ActivityIntentBuilder<AddressBookActivity_.AddressBookActivityBuilder>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public AddressBookActivityBuilder(Context context) {
            super(context, AddressBookActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launcher precedence is support fragment, then platform fragment, then an Activity
            // context; the support fragment path passes no options bundle.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot get a result back, so
                        // requestCode is dropped and the activity is started plainly.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
