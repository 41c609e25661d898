/*
 * Static provider methods that assemble the WinsFragment grid screen: the host activity, a grid
 * layout manager, a spacing decoration, a WinsAdapter and a product click listener. The
 * Provide*Factory classes in this package call them and reject any null result.
 */
package com.torvolio.android.mylaunches.di2;

import android.app.Activity;

import androidx.recyclerview.widget.GridLayoutManager;

import com.torvolio.android.api.entities.releases.ShortMyLaunchProduct;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.base.utils.decoration.GridSpacingDecoration;
import com.torvolio.android.mylaunches.R;

import com.torvolio.android.mylaunches.adapter.BaseLaunchesAdapter;
import com.torvolio.android.mylaunches.adapter.LoadingDelegate;
import com.torvolio.android.mylaunches.ui.WinsFragment;
import com.torvolio.android.mylaunches.ui.adapter.WinsAdapter;
import com.torvolio.android.mylaunches.ui.adapter.WinsItemDelegate;

class ActivityModule {

    static Activity provideActivity(WinsFragment fragment)
    {
        // Null if the fragment is not attached to an activity.
        return fragment.getActivity();
    }

    static GridLayoutManager provideLayoutManager(final Activity activity)
    {
        // The column count comes from the gridSpanCount integer resource, so it can differ by
        // device configuration.
        int spanCount = activity.getResources().getInteger(R.integer.gridSpanCount);
        return new GridLayoutManager(activity, spanCount);
    }

    static GridSpacingDecoration provideDecoration()
    {
        return new GridSpacingDecoration(R.dimen.gridSpacing);
    }

    static BaseLaunchesAdapter provideAdapter(final WinsItemDelegate winsItemDelegate, final LoadingDelegate endlessScrollListener)
    {
        return new WinsAdapter(winsItemDelegate, endlessScrollListener);
    }

    static ItemClickListener2<ShortMyLaunchProduct> provideProductList(WinsFragment winsFragment) {
        // The fragment itself serves as the product click listener.
        return winsFragment;
    }


}
