/*
 * Combines the product delegate and the loading delegate into one list adapter and starts it with
 * an empty list.
 */
package com.torvolio.android.mylaunches.di.adapter;

import com.torvolio.android.mylaunches.adapter.BaseLaunchesAdapter;
import com.torvolio.android.mylaunches.adapter.LoadingDelegate;

import java.util.ArrayList;

public class LaunchListAdapter extends BaseLaunchesAdapter {

  public LaunchListAdapter(LaunchAdapterDelegate adapterDelegate, LoadingDelegate loadingDelegate) {
    // The product delegate takes in-range positions and the loading delegate handles the rest.
    delegatesManager.addDelegate(adapterDelegate)
      .addDelegate(loadingDelegate);
    setItems(new ArrayList<>());
  }
}
