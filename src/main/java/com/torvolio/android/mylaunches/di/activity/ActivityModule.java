/*
 * Holds the static provider methods that the factory classes in this package call. Each one builds
 * a single object for the launches list from the fragment, its Activity or the injected delegates.
 */
package com.torvolio.android.mylaunches.di.activity;

import android.app.Activity;

import androidx.recyclerview.widget.GridLayoutManager;

import com.torvolio.android.api.entities.releases.ShortMyLaunchProduct;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.base.utils.decoration.GridSpacingDecoration;
import com.torvolio.android.mylaunches.R;

import com.torvolio.android.mylaunches.adapter.BaseLaunchesAdapter;
import com.torvolio.android.mylaunches.adapter.LoadingDelegate;
import com.torvolio.android.mylaunches.di.RegisteredLaunchesFragment;
import com.torvolio.android.mylaunches.di.adapter.LaunchAdapterDelegate;
import com.torvolio.android.mylaunches.di.adapter.LaunchListAdapter;

class ActivityModule {

	static Activity provideActivity(RegisteredLaunchesFragment fragment) {
		return fragment.getActivity();
	}

	static GridLayoutManager provideLayoutManager(Activity activity) {
		// The column count comes from resources, so it follows whichever integer value the current
		// configuration selects.
		int columns = activity.getResources().getInteger(R.integer.columns);
		return new GridLayoutManager(activity, columns);
	}

	static GridSpacingDecoration provideEmptyState() {
		return new GridSpacingDecoration(R.dimen.gridSpacing);
	}


	static BaseLaunchesAdapter provideAdapter(LaunchAdapterDelegate presenter, LoadingDelegate items) {
		return new LaunchListAdapter(presenter, items);
	}

	static ItemClickListener2<ShortMyLaunchProduct> provideItemClickListener(RegisteredLaunchesFragment fragment) {
		// The fragment itself is the item click listener, so taps on list rows call back into it.
		return fragment;
	}

}
