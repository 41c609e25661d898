package com.torvolio.android.navigation.content.list;

import com.torvolio.android.navigation.content.BaseProductAdapter;
import com.torvolio.android.navigation.content.delegate.DelegateRegistry;

import java.util.ArrayList;

/**
 * Routes each list item to the follow, image or video delegate, with the delegate registry added
 * last.
 */
public class ProductAdapter extends BaseProductAdapter {
  public ProductAdapter(
      final ProductFollowAdapter releaseAdapter,
      final ImageProductAdapter productAdapter,
      final ReleaseVideoAdapter videoAdapter,
      final DelegateRegistry delegateRegistry) {

    delegatesManager
        .addDelegate(releaseAdapter)
        .addDelegate(productAdapter)
        .addDelegate(videoAdapter)
        .addDelegate(delegateRegistry);

    // Starts with an empty list so the adapter has items before the first result arrives.
    setItems(new ArrayList<>());
  }
}
