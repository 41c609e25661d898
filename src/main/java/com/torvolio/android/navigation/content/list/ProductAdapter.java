/*
 * Paged adapter that shows launch products by routing each row to one of four item delegates:
 * follow rows, image rows, video rows and the loading row.
 */
package com.torvolio.android.navigation.content.list;

import com.torvolio.android.navigation.launch.LaunchPagedAdapter;
import com.torvolio.android.navigation.launch.adapter.LoadingItemDelegate;

import java.util.ArrayList;

public class ProductAdapter extends LaunchPagedAdapter {
  public ProductAdapter(
      final ProductFollowAdapter releaseAdapter,
      final ImageProductAdapter productAdapter,
      final ReleaseVideoAdapter videoAdapter,
      final LoadingItemDelegate delegateRegistry) {

    delegatesManager
        .addDelegate(releaseAdapter)
        .addDelegate(productAdapter)
        .addDelegate(videoAdapter)
        .addDelegate(delegateRegistry);

    // Starts with an empty list rather than none; rows appear only once items are set later.
    setItems(new ArrayList<>());
  }
}
