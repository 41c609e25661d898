/*
 * Fills CategoryBaseActivity's package-private fields from Intent extras and forwards content-view
 * changes to a view-change notifier. onCreate reads the extras and runs setupDependencies before
 * calling super.onCreate, so the base class already has both its fields and its injected members
 * when it builds the root controller. The nested IntentBuilder writes the same five keys that
 * readIntentExtras reads ("filter", "sortOption", "id", "title", "keyword"); a key renamed on only
 * one side makes that field stay null. Callers chain builder(context), the setters and a start
 * call.
 */
package com.torvolio.android.category;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

public final class CategoryActivity_
    extends CategoryBaseActivity
    implements HasViews
{

    /**
     * Made the current notifier only for the length of onCreate; setContentView calls then report
     * through it.
     */
    private final OnViewChangedNotifier componentHelper = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> instanceMap = new HashMap <Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns whatever notifier was current, and the last line of the method
        // puts it back, so this activity's notifier does not stay installed after onCreate.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(componentHelper);
        injectDependencies(savedInstanceState);
        // Runs after the extras are read, because CategoryBaseActivity.onCreate passes categoryId,
        // title, filters, sortOption and keyword into the root controller.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: if T does not match the real view type, the ClassCastException appears
        // where the caller assigns the result, not here.
        return ((T) findViewById(id));
    }

    private void injectDependencies(Bundle savedInstanceState) {
        // Extras are read before setupDependencies, so the fields are set before injection runs.
        readIntentExtras();
        setupDependencies();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies after super has set the layout, so listeners can find views of the new content.
        componentHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        componentHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        componentHelper.notifyViewChanged(this);
    }

    public static CategoryActivity_.IntentBuilder builder(Context context) {
        return new CategoryActivity_.IntentBuilder(context);
    }

    private void readIntentExtras() {
        // With no extras all five fields keep their current values (null on a fresh instance); a
        // missing key likewise leaves only that field unchanged.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("filter")) {
                // The cast matches what setFilter stores: a HashMap passed as a Serializable
                // extra.
                this.filters = ((HashMap<String,String>) extras_.getSerializable("filter"));
            }
            if (extras_.containsKey("sortOption")) {
                this.sortOption = extras_.getString("sortOption");
            }
            if (extras_.containsKey("id")) {
                this.categoryId = extras_.getString("id");
            }
            if (extras_.containsKey("title")) {
                this.title = extras_.getString("title");
            }
            if (extras_.containsKey("keyword")) {
                this.keyword = extras_.getString("keyword");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads the extras so the fields follow the new intent; keys absent from it keep their
        // old values.
        super.setIntent(newIntent);
        readIntentExtras();
    }

    public static class IntentBuilder
        extends ActivityIntentBuilder<CategoryActivity_.IntentBuilder>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, CategoryActivity_.class)
            ;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment!= null) {
                // This branch passes no lastOptions, unlike the other three.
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
            // The returned starter is bound to the builder's context, whichever launcher was used.
            return new PostActivityStarter(context);
        }

        public CategoryActivity_.IntentBuilder setFilter(HashMap<String, String> filter) {
            // Key "filter" must match the key readIntentExtras checks; a null map is still stored
            // under it.
            return super.extra("filter", filter);
        }

        public CategoryActivity_.IntentBuilder setSortOption(String sortOption) {
            return super.extra("sortOption", sortOption);
        }

        public CategoryActivity_.IntentBuilder setCategoryId(String categoryId) {
            // The category id goes under the key "id", which readIntentExtras copies into
            // categoryId.
            return super.extra("id", categoryId);
        }

        public CategoryActivity_.IntentBuilder setTitle(String title) {
            return super.extra("title", title);
        }

        public CategoryActivity_.IntentBuilder setKeyword(String keyword) {
            return super.extra("keyword", keyword);
        }

    }

}
