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
    implements org.a.a.b.a_2
{

    private final org.a.a.b.c_2 viewBinder = new org.a.a.b.c_2();
    private final Map<Class<?>, Object> instanceCache = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value returned here is passed back to the same call after super.onCreate, so
        // viewBinder is in place only around initialize and super.onCreate.
        org.a.a.b.c_2 previousBinder = org.a.a.b.c_2.a(viewBinder);
        // Runs before super.onCreate, so the fields read from the extras are already set when the
        // superclass onCreate runs.
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.a.a.b.c_2.a(previousBinder);
    }

    @Override
    public <T extends View> T a(int id) {
        // Returns null if no view has this id. The cast to T is unchecked, so a wrong type fails
        // at the caller.
        return findViewById(id);
    }

    private void initialize(Bundle savedInstanceState) {
        readExtras();
        afterInject();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // All three setContentView overloads make the same call, so no overload skips it.
        viewBinder.a(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewBinder.a(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewBinder.a(this);
    }

    public static SortAndFilterActivity_.IntentBuilder intentBuilder(Context context) {
        return new SortAndFilterActivity_.IntentBuilder(context);
    }

    /**
     * Only keys present in the extras overwrite fields. An absent key leaves its field as it was,
     * including a value read from an earlier intent. The key strings must match those written by
     * IntentBuilder.
     */
    private void readExtras() {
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
                keyword = extras_.getString("keyword");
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
        // Re-reads the extras from the new intent. Fields for keys the new intent lacks keep their
        // earlier values.
        readExtras();
    }

    public static class IntentBuilder
        extends org.a.a.a.a_2<SortAndFilterActivity_.IntentBuilder>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, SortAndFilterActivity_.class);
        }

        @Override
        public org.a.a.a.f_2 a(int requestCode) {
            // Tries the support fragment first, then the platform fragment, then an Activity. Only
            // the last fallback drops the request code.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(c, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(c, requestCode, a);
                } else {
                    if (b instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) b), c, requestCode, a);
                    } else {
                        b.startActivity(c, a);
                    }
                }
            }
            return new org.a.a.a.f_2(b);
        }

        public SortAndFilterActivity_.IntentBuilder filters(ArrayList<TorvolioFilter> filters) {
            // Each key here must equal the one readExtras checks.
            return super.a("filters", filters);
        }

        public SortAndFilterActivity_.IntentBuilder sortOptions(ArrayList<PCFSortOption> sortOptions) {
            return super.a("sortOptions", sortOptions);
        }

        public SortAndFilterActivity_.IntentBuilder totalResults(int totalResults) {
            return super.a("totalResults", totalResults);
        }

        public SortAndFilterActivity_.IntentBuilder keyword(String keyword) {
            return super.a("keyword", keyword);
        }

        public SortAndFilterActivity_.IntentBuilder categoryId(String categoryId) {
            return super.a("categoryId", categoryId);
        }

        public SortAndFilterActivity_.IntentBuilder storeId(String storeId) {
            return super.a("storeId", storeId);
        }

        public SortAndFilterActivity_.IntentBuilder showRaffleOnly(boolean showRaffleOnly) {
            return super.a("showRaffleOnly", showRaffleOnly);
        }

        public SortAndFilterActivity_.IntentBuilder isRaffle(boolean isRaffle) {
            return super.a("isRaffle", isRaffle);
        }

        public SortAndFilterActivity_.IntentBuilder showSizeFilters(boolean showSizeFilters) {
            return super.a("showSizeFilters", showSizeFilters);
        }

    }

}
