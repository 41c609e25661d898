/*
 * RecyclerView adapter that holds the SizeItem list and hands view creation and binding to the
 * single SizeAdapter passed to its constructor. setItems turns strings into unselected SizeItems,
 * and setSelectedSizes marks the items whose names it is given. setSelectedName and setSelectable
 * are passed on to that delegate, whose selectedName controls highlighting. Every setter except
 * setSelectable calls notifyDataSetChanged.
 */
package com.prolificinteractive.user.sizepicker.adapter;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SizeListModel extends ListDelegationAdapter<List<SizeItem>> {

  private final SizeAdapter listener;
  private String selectedName;

  SizeListModel(SizeAdapter adapter) {
    delegatesManager.addDelegate(adapter);
    this.listener = adapter;
    // Starting with an empty list lets setItems, setSelectedSizes and findSize loop safely before
    // any items arrive.
    super.setItems(new ArrayList<>());
  }

  public void setItems(List<String> items) {
    if (items != null) {
      // Empties the old list in place before replacing it. For example, ["S","M"] becomes two
      // SizeItems, both with selected false.
      this.items.clear();
      List<SizeItem> sizes = new ArrayList<>();
      for (String item : items) {
        sizes.add(new SizeItem(item, false));
      }
      super.setItems(sizes);
    } else {
      super.setItems(new ArrayList<>());
    }

    notifyDataSetChanged();
  }

  public void setSelectedSizes(List<String> sizes) {
    if (sizes != null) {
      // For example, sizes ["M"] on items S, M, L sets M to true and S and L to false, which
      // clears any earlier marks; null sizes leave the flags as they are.
      Set<String> selectedSet = new HashSet<>(sizes);
      for (SizeItem item: items) {
        item.setSelected(selectedSet.contains(item.getName()));
      }
    }

    notifyDataSetChanged();
  }

  public void setSelectedName(String name) {
    listener.setSelectedName(name);
    selectedName = name;
    notifyDataSetChanged();
  }

  public void setSelectable(boolean selectable) {
    // Does not notify, so the change shows on the next bind; SizePickerFragment calls this before
    // setItems, and setItems does notify.
    listener.setSelectable(selectable);
  }

  public String getSelectedName() {
    return selectedName;
  }

  /**
   * Linear scan that returns the first item with an equal name, or null when none matches,
   * including when name is null.
   */
  public SizeItem findSize(String name) {
    for(SizeItem size : items) {
      if (size.getName().equals(name)) {
        return size;
      }
    }
    return null;
  }
}
