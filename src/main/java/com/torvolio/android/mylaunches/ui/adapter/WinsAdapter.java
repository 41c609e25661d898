/*
 * List adapter for wins. It registers the win row delegate and then the loading delegate, and
 * starts with an empty item list so that binding before data arrives finds no rows.
 */
package com.torvolio.android.mylaunches.ui.adapter;

import com.torvolio.android.mylaunches.adapter.BaseLaunchesAdapter;
import com.torvolio.android.mylaunches.adapter.LoadingDelegate;

import java.util.ArrayList;

public final class WinsAdapter extends BaseLaunchesAdapter {

	public WinsAdapter(WinsItemDelegate delegate, LoadingDelegate items) {
		// register the item and loading delegates
		this.delegatesManager.addDelegate(delegate)
				.addDelegate(items);

		this.setItems(new ArrayList<>());
	}

}
