package com.prolificinteractive.user.attributes;

import com.c.a.d_2;
import com.torvolio.android.pcf.core.models.PCFAttributeNode;

import java.util.ArrayList;
import java.util.List;

public class OptionAttributeAdapter extends d_2<List<PCFAttributeNode>> {

  private final OptionAttributeDelegate optionDelegate;

  public OptionAttributeAdapter(OptionAttributeDelegate optionDelegate) {
    super();
    a.a(optionDelegate);
    this.optionDelegate = optionDelegate;
    a(new ArrayList<>());
  }

  /**
   * Null is replaced with an empty list through a recursive call, so notifyDataSetChanged runs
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
