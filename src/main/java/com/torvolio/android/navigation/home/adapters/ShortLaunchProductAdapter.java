/*
 * Keeps one list of launch products, created in the constructor and afterwards only cleared and
 * refilled, and renders every row through the single delegate passed in.
 */
package com.torvolio.android.navigation.home.adapters;

import com.torvolio.android.api.entities.releases.ShortLaunchProduct;

import java.util.ArrayList;
import java.util.List;

public class ShortLaunchProductAdapter extends com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter<List<ShortLaunchProduct>> {

  ShortLaunchProductAdapter(ShortLaunchProductDelegate delegate) {
    delegatesManager.addDelegate(delegate);
    // Initialize items
    super.setItems(new ArrayList<>());
  }

  @Override
  public void setItems(List<ShortLaunchProduct> items) {
    if (items != null) {
      // Copying first keeps the data when the caller passes the adapter's own list back in, which
      // clear() would otherwise empty before addAll runs.
      List<ShortLaunchProduct> copy = new ArrayList<>(items);
      this.items.clear();
      this.items.addAll(copy);
    } else {
      setItems(new ArrayList<>());
    }

    notifyDataSetChanged();
  }
}
