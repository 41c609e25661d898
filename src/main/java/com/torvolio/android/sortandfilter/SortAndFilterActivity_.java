/*
 * Subclass of SortAndFilterActivity that fills its fields from Intent extras and notifies view
 * listeners whenever content is set. onCreate installs this activity's OnViewChangedNotifier,
 * reads the extras and sets up dependencies before calling the parent's onCreate, then restores
 * the previous notifier. Each setContentView overload notifies after the view is in place.
 * IntentBuilder writes the same extra keys that readExtras reads, and starts the activity from a
 * support fragment, a framework fragment, an activity or a plain context.
 */
package com.torvolio.android.sortandfilter;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.torvolio.android.api.entities.commerce.TorvolioFilter;
import com.torvolio.android.pcf.core.models.PCFSortOption;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class SortAndFilterActivity_ extends SortAndFilterActivity
    implements org.androidannotations.api.view.HasViews
{

    /**
     * Collects listeners registered while it is the current notifier, and is told each time
     * content is set.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier viewBinder = new org.androidannotations.api.view.OnViewChangedNotifier();
    private final Map<Class<?>, Object> instanceCache = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap wraps initialize and super.onCreate, so listeners registered during them go to
        // this activity's notifier. The previous notifier is put back afterwards.
        org.androidannotations.api.view.OnViewChangedNotifier previousBinder = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewBinder);
        // Extras are read and dependencies set up before super.onCreate, so the parent already
        // sees the fields filled.
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousBinder);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lets the notifier's listeners look views up through this activity.
        return findViewById(id);
    }

    private void initialize(Bundle savedInstanceState) {
        readExtras();
        setupDependencies();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after the content is set, so listeners can find the new views.
        viewBinder.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewBinder.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewBinder.notifyViewChanged(this);
    }

    public static SortAndFilterActivity_.IntentBuilder intentBuilder(Context context) {
        return new SortAndFilterActivity_.IntentBuilder(context);
    }

    private void readExtras() {
        // Only keys present in the extras overwrite a field. Missing keys leave the field's
        // current value, and a null bundle changes nothing.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("filters")) {
                filters = extras_.getParcelableArrayList("filters");
            }
            if (extras_.containsKey("sortOptions")) {
                sortOptions = extras_.getParcelableArrayList("sortOptions");
            }
            if (extras_.containsKey("totalResults")) {
                totalResults = extras_.getInt("totalResults");
            }
            if (extras_.containsKey("keyword")) {
                // The extra key is keyword but the field is searchTerm. IntentBuilder.searchTerm
                // writes the same keyword key.
                searchTerm = extras_.getString("keyword");
            }
            if (extras_.containsKey("categoryId")) {
                categoryId = extras_.getString("categoryId");
            }
            if (extras_.containsKey("storeId")) {
                storeId = extras_.getString("storeId");
            }
            if (extras_.containsKey("showRaffleOnly")) {
                showRaffleOnly = extras_.getBoolean("showRaffleOnly");
            }
            if (extras_.containsKey("isRaffle")) {
                isRaffle = extras_.getBoolean("isRaffle");
            }
            if (extras_.containsKey("showSizeFilters")) {
                showSizeFilters = extras_.getBoolean("showSizeFilters");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading after setIntent lets the new intent's extras replace the fields for keys it
        // contains, while other fields keep their earlier values.
        readExtras();
    }

    public static class IntentBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<SortAndFilterActivity_.IntentBuilder>
    {

        /**
         * Only one of these is used at start, checked in the order below. When neither is set, the
         * start goes through the context.
         */
        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, SortAndFilterActivity_.class);
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // A support fragment wins over a framework fragment, which wins over the context. The
            // support fragment path does not pass lastOptions.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an activity cannot receive a result, so it uses a
                        // plain start and the request code is not passed on.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

        public SortAndFilterActivity_.IntentBuilder filters(ArrayList<TorvolioFilter> filters) {
            // The key here must match the one readExtras checks, or the activity leaves its field
            // unset.
            return super.parcelableArrayListExtra("filters", filters);
        }

        public SortAndFilterActivity_.IntentBuilder sortOptions(ArrayList<PCFSortOption> sortOptions) {
            return super.parcelableArrayListExtra("sortOptions", sortOptions);
        }

        public SortAndFilterActivity_.IntentBuilder totalResults(int totalResults) {
            return super.extra("totalResults", totalResults);
        }

        public SortAndFilterActivity_.IntentBuilder searchTerm(String searchTerm) {
            return super.extra("keyword", searchTerm);
        }

        public SortAndFilterActivity_.IntentBuilder categoryId(String categoryId) {
            return super.extra("categoryId", categoryId);
        }

        public SortAndFilterActivity_.IntentBuilder storeId(String storeId) {
            return super.extra("storeId", storeId);
        }

        public SortAndFilterActivity_.IntentBuilder showRaffleOnly(boolean showRaffleOnly) {
            return super.extra("showRaffleOnly", showRaffleOnly);
        }

        public SortAndFilterActivity_.IntentBuilder isRaffle(boolean isRaffle) {
            return super.extra("isRaffle", isRaffle);
        }

        public SortAndFilterActivity_.IntentBuilder showSizeFilters(boolean showSizeFilters) {
            return super.extra("showSizeFilters", showSizeFilters);
        }

    }

}
