/*
 * Feeds attribute nodes to a RecyclerView, rendering every row through the single option delegate.
 */
package com.prolificinteractive.user.attributes;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.torvolio.android.pcf.core.models.PCFAttributeNode;

import java.util.ArrayList;
import java.util.List;

public class OptionAttributeAdapter extends ListDelegationAdapter<List<PCFAttributeNode>> {

  private final OptionAttributeDelegate optionDelegate;

  public OptionAttributeAdapter(OptionAttributeDelegate optionDelegate) {
    super();
    delegatesManager.addDelegate(optionDelegate);
    this.optionDelegate = optionDelegate;
    // Starts with an empty list so setItems can clear and refill it in place.
    super.setItems(new ArrayList<>());
  }

  /**
   * Copies the nodes, so later edits to the caller's list show only after another call; null
   * empties the list.
   */
  public void setItems(List<PCFAttributeNode> items) {
    if (items != null) {
      this.items.clear();
      this.items.addAll(items);
    } else {
      setItems(new ArrayList<>());
    }
    notifyDataSetChanged();
  }
}
