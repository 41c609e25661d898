/*
 * Concrete activity that fills CalendarActivity's fields from the launching intent and offers a
 * builder for starting it. onCreate reads the availableDates and selectedDates extras and runs
 * dependency setup before the parent onCreate, so the parent's getters find their values. During
 * that time its own view-change notifier is installed, and the previous one is restored
 * afterwards. Each setContentView variant forwards to the platform and then reports that the views
 * changed. The nested Builder writes both lists as extras and chooses how to start the activity
 * for a result.
 */
package com.torvolio.android.sortandfilter.calendar;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LaunchCalendarActivity_ extends CalendarActivity
    implements HasViews
{

    private final OnViewChangedNotifier injector_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> components_ = new HashMap<>();

    public LaunchCalendarActivity_()
    {
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injector_);
        // Must come before super.onCreate: the parent reads both lists and the toolbar there, and
        // its getters throw if they are still null.
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int i)
    {
        return findViewById(i);
    }

    private void init_(Bundle bundle)
    {
        readIntentExtras();
        setupDependencies();
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        injector_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        injector_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        injector_.notifyViewChanged(this);
    }

    public static Builder builder(Context context)
    {
        return new Builder(context);
    }

    /**
     * A missing key leaves its field unchanged; with no extra at all, the parent getter throws on
     * first use.
     */
    private void readIntentExtras()
    {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {
            if (bundle.containsKey("availableDates"))
            {
                availableDates = bundle.getStringArrayList("availableDates");
            }
            if (bundle.containsKey("selectedDates"))
            {
                selectedDates = bundle.getStringArrayList("selectedDates");
            }
        }
    }

    @Override
    public void setIntent(Intent intent)
    {
        // A newly set intent replaces both lists, but only when it carries the matching extras.
        super.setIntent(intent);
        readIntentExtras();
    }

    public static class Builder extends ActivityIntentBuilder<Builder>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public Builder(Context context)
        {
            super(context, com.torvolio.android.sortandfilter.calendar.LaunchCalendarActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int i)
        {
            // Tries an androidx fragment first, then a platform fragment, then an Activity
            // context; any other Context can only start the activity without a result, because a
            // plain Context has no result callback.
            if (supportFragment != null)
            {
                supportFragment.startActivityForResult(intent, i);
            } else
            if (fragment != null)
            {
                fragment.startActivityForResult(intent, i, lastOptions);
            } else
            if (context instanceof Activity)
            {
                ActivityCompat.startActivityForResult((Activity)context, intent, i, lastOptions);
            } else
            {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        /**
         * Each with method stores its list under the key that readIntentExtras reads back.
         */
        public Builder withAvailableDates(ArrayList<String> arraylist)
        {
            return super.extra("availableDates", arraylist);
        }

        public Builder withSelectedDates(ArrayList<String> arraylist)
        {
            return super.extra("selectedDates", arraylist);
        }
    }

}
