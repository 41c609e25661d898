/*
 * Shows attribute nodes in one RecyclerView with two cell kinds. The image delegate takes nodes
 * whose value has an image pattern, and the text delegate takes the rest. The image delegate is
 * registered first.
 */
package com.prolificinteractive.user.attributes;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.torvolio.android.pcf.core.models.PCFAttributeNode;

import java.util.ArrayList;
import java.util.List;

public class CompositeAttributeAdapter extends ListDelegationAdapter<List<PCFAttributeNode>> {

  private final ImageAttributeDelegate imageDelegate;
  private final TextAttributeDelegate textDelegate;

  public CompositeAttributeAdapter(ImageAttributeDelegate imageDelegate,
      TextAttributeDelegate textDelegate) {
    super();
    delegatesManager.addDelegate(imageDelegate).addDelegate(textDelegate);
    this.imageDelegate = imageDelegate;
    this.textDelegate = textDelegate;
    super.setItems(new ArrayList<>());
  }

  /**
   * Copies the nodes into the adapter's own list and redraws; null empties the list.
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
