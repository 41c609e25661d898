package com.torvolio.android.navigation.launch.grid;

import android.app.Activity;

import androidx.recyclerview.widget.GridLayoutManager;

import dagger.a.e_2;
import javax.a.a_2;

public final class LayoutManagerFactory implements e_2 {
    private a_2<Activity> activityProvider;

    @Override
    public Object get() {
        return provideLayoutManager();
    }

    public static GridLayoutManager newLayoutManager(Activity activity) {
        return dagger.a.h.b(LaunchGridModule.provideLayoutManager(activity));
    }

    /**
     * Returns a new GridLayoutManager on every call. A layout manager can serve only one
     * RecyclerView at a time.
     */
    public GridLayoutManager provideLayoutManager() {
        return newLayoutManager(activityProvider.get());
    }
}
