/*
 * Subclass of the pickup details screen that hooks it into AndroidAnnotations' view-notification
 * and intent-extra handling. onCreate installs its own OnViewChangedNotifier, reads the
 * "proxyPickUpRequest" extra and runs dependency setup, and does all of this before the base
 * onCreate runs, so the base class already sees the request and the injected fields. Each
 * setContentView overload notifies the registered view listeners once a view hierarchy exists. The
 * nested Builder puts the request into an Intent under the same key that readIntentExtras reads.
 * It then starts the activity for a result from a support fragment, a platform fragment, an
 * Activity or a plain context.
 */
package com.torvolio.android.raffle.lightninground.pickup;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.torvolio.android.api.entities.requests.ProxyPickUpRequest;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PickupDetailsActivity_ extends PickupDetailsBaseActivity
    implements HasViews
{

    /**
     * Collects the view listeners registered while the activity is being created and fires them
     * each time a content view is set.
     */
    private final OnViewChangedNotifier holder = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> componentCache = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps this activity's notifier into the static slot so registrations made during
        // creation attach to it; the previous notifier is put back afterwards, which leaves the
        // slot as it was.
        OnViewChangedNotifier previousHolder = OnViewChangedNotifier.replaceNotifier(holder);
        // Runs before super.onCreate so that the base class finds proxyPickUpRequest,
        // toolbarBinding and proxyDetailsStore already set when it reads them.
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousHolder);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void initialize(Bundle savedInstanceState) {
        readIntentExtras();
        setupDependencies();
    }

    /**
     * Every overload passes the view to the platform first and notifies afterwards, so listeners
     * only run once the views can be found.
     */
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

    public static PickupDetailsActivity_.Builder builder(Context context) {
        return new PickupDetailsActivity_.Builder(context);
    }

    /**
     * Leaves proxyPickUpRequest untouched when there are no extras or the key is absent, so on
     * first creation a missing extra means the field stays null.
     */
    private void readIntentExtras() {

        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("proxyPickUpRequest")) {
                this.proxyPickUpRequest = ((ProxyPickUpRequest) extras_.getParcelable("proxyPickUpRequest"));
            }
        }
    }

    /**
     * Re-reads the extras when the activity is handed a new Intent; if the new Intent lacks the
     * key, the earlier request is kept.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readIntentExtras();
    }

    public static class Builder
        extends ActivityIntentBuilder<PickupDetailsActivity_.Builder>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public Builder(Context context) {
            super(context, PickupDetailsActivity_.class);
        }

        /**
         * Tries the support fragment first, then the platform fragment, then an Activity context.
         * A non-Activity context falls back to startActivity, which delivers no result, so
         * requestCode is dropped on that path. The support fragment call is the only one that does
         * not pass lastOptions.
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
         * Stores the request under "proxyPickUpRequest", which is the key readIntentExtras looks
         * for.
         */
        public PickupDetailsActivity_.Builder withProxyPickUpRequest(ProxyPickUpRequest proxyPickUpRequest) {
            return super.extra("proxyPickUpRequest", proxyPickUpRequest);
        }

    }

}
