/*
 * Concrete payment explanation activity that injects dependencies before the base
 * PaymentExplanationActivity builds its screen, and builds the intents that launch it. During
 * onCreate it makes its own view-changed notifier the current one, runs injection, lets the base
 * class set up layout and toolbar, then restores the previous notifier. Each setContentView
 * variant tells registered listeners once the new content is in place. IntentBuilder starts the
 * activity from a fragment or a context.
 */
package com.torvolio.android.info.paymentexplanation;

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

public final class LightningPaymentInfoActivity_
    extends PaymentExplanationActivity
    implements HasViews
{

    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> componentsMap = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current so it can be put back after
        // creation; anything that registers for view changes during super.onCreate registers with
        // injectionHelper instead.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        // Injection has to happen before super.onCreate, because the base onCreate reads the
        // toolbar field through getBinding, which throws while that field is still unset.
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier( previousInjector );
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to the caller's type: a view of another type fails with
        // ClassCastException where the result is used, and an unknown id gives null.
        return ((T) (findViewById(id)));
    }

    private void initFromBundle(Bundle savedInstanceState) {
        setupDependencies();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Listeners are told only after the new content is attached, so they can already look up
        // its views.
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectionHelper.notifyViewChanged(this);
    }

    public static LightningPaymentInfoActivity_.IntentBuilder intentBuilder(Context context) {
        return new LightningPaymentInfoActivity_.IntentBuilder(context);
    }

    public static class IntentBuilder
        extends ActivityIntentBuilder<LightningPaymentInfoActivity_.IntentBuilder>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, LightningPaymentInfoActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent,requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if ((context) instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
