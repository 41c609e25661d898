/*
 * Concrete kill switch activity that fills the status from intent extras and injects dependencies
 * before the base onCreate runs, and builds the intents that start it. While onCreate runs, its
 * own view-changed notifier is the current one, and the previous one is restored afterwards.
 * setIntent re-reads the extras, and IntentBuilder.setStatus writes the status under the same key
 * that initFromIntent reads.
 */
package com.torvolio.android.killswitch;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.torvolio.android.api.entities.killswitch.KillSwitchStatus;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class KillSwitchActivity_
    extends KillSwitchActivity
    implements HasViews
{

    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> componentsMap = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier returned here is put back after super.onCreate, so the swap covers only
        // this activity's creation.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        // Must come before super.onCreate, since the base onCreate uses kStatus, the view model
        // factory and the message view model straight away.
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier( previousInjector );
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; a mismatched view type surfaces as ClassCastException where the result
        // is used.
        return ((T) (findViewById(id)));
    }

    private void initFromBundle(Bundle savedInstanceState) {
        // Extras first, then injection; KillSwitchInjector has no setter for kStatus, so only the
        // extras supply it.
        initFromIntent();
        setupDependencies();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Listeners are told after the new content is attached, so they can look up its views.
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

    public static KillSwitchActivity_.IntentBuilder intentBuilder(Context context) {
        return new KillSwitchActivity_.IntentBuilder(context);
    }

    private void initFromIntent() {
        Intent intent_ = getIntent();
        Bundle extras = intent_.getExtras();
        // Without extras, or without the key, kStatus keeps its previous value, which is null on a
        // fresh instance.
        if (extras!= null) {
            if (extras.containsKey("killSwitchStatus")) {
                this.kStatus = ((KillSwitchStatus) extras.getParcelable("killSwitchStatus"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Keeps kStatus in step with the newest intent; onCreate does not run again, so the view
        // model's status is not re-seeded here.
        super.setIntent(newIntent);
        initFromIntent();
    }

    public static class IntentBuilder
        extends ActivityIntentBuilder<KillSwitchActivity_.IntentBuilder>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, KillSwitchActivity_.class);
        }

        public KillSwitchActivity_.IntentBuilder setStatus(KillSwitchStatus status) {
            // Uses the key that initFromIntent reads back, where the value is cast to
            // KillSwitchStatus from a parcelable.
            return super.extra("killSwitchStatus", status);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch order: support fragment, platform fragment, activity through ActivityCompat,
            // else plain startActivity where requestCode is dropped and no result returns; the
            // support fragment path does not pass lastOptions.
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
