package com.prolificinteractive.user.attributes;

import com.c.a.d_2;
import com.torvolio.android.pcf.core.models.PCFAttributeNode;

import java.util.ArrayList;
import java.util.List;

public class CompositeAttributeAdapter extends d_2<List<PCFAttributeNode>> {

  private final ImageAttributeDelegate imageDelegate;
  private final TextAttributeDelegate textDelegate;

  public CompositeAttributeAdapter(ImageAttributeDelegate imageDelegate,
      TextAttributeDelegate textDelegate) {
    super();
    a.a(imageDelegate).a(textDelegate);
    this.imageDelegate = imageDelegate;
    this.textDelegate = textDelegate;
    // Starts empty, so the adapter has a list before any items are set.
    a(new ArrayList<>());
  }

  /**
   * Null is replaced with an empty list through a recursive call, so notifyDataSetChanged fires
   * twice in that case.
   */
  public void a(List<PCFAttributeNode> items) {
    if (items != null) {
      b.clear();
      b.addAll(items);
    } else {
      a(new ArrayList<>());
    }
    notifyDataSetChanged();
  }
}
