/*
 * Activity subclass built with AndroidAnnotations that installs its own OnViewChangedNotifier
 * while creation runs and notifies it whenever content is set. A nested IntentBuilder, created by
 * intent(Context), starts the activity for a result through a support fragment, a framework
 * fragment, an Activity or a plain Context, in that order of preference.
 */
package com.torvolio.android.raffle.fairnessinfo;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Every setContentView overload must call injector.notifyViewChanged(this) after super. That keeps the injector
 * run on each way content is set.
 */
public final class RaffleFairnessInfoActivity_
    extends BaseRaffleFairnessInfoActivity
    implements org.androidannotations.api.view.HasViews
{

    /**
     * One notifier per activity instance. Listeners registered with it while it is the installed
     * notifier are the ones notifyViewChanged calls.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // afterInject completes before super.onCreate. The value replaceNotifier(injector) returns
        // is passed back to replaceNotifier after super.onCreate.
        OnViewChangedNotifier previousContext = OnViewChangedNotifier.replaceNotifier(injector);
        initComponents(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Putting the previous notifier back means code that runs after this onCreate registers
        // with whatever was installed before, not with this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousContext);
    }

    @Override
    public <T extends View> T internalFindViewById(int resId) {
        return ((T) findViewById(resId));
    }

    private void initComponents(Bundle savedInstanceState) {
        afterInject();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // If super.onCreate sets content, this notification fires inside it, after afterInject has
        // already run.
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged(this);
    }

    public static RaffleFairnessInfoActivity_.IntentBuilder intent(Context context) {
        return new RaffleFairnessInfoActivity_.IntentBuilder(context);
    }

    public static class IntentBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<RaffleFairnessInfoActivity_.IntentBuilder>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, RaffleFairnessInfoActivity_.class);
        }

        /**
         * lastOptions goes with every branch except the support-fragment one. The plain Context
         * branch passes no request code, so no result is delivered to a caller there.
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
            // The returned starter wraps context, so calls chained after the launch, such as
            // withAnimation, apply to that same context.
            return new PostActivityStarter(context);
        }

    }

}
