/*
 * Mutable value for one size option: a name fixed at construction, plus a selected flag that
 * SizeListModel.setSelectedSizes rewrites. The adapter highlights options by name match, not by
 * this flag.
 */
package com.prolificinteractive.user.sizepicker.adapter;

public class SizeItem {

  private String name;
  private boolean selected;

  public SizeItem(String name, boolean selected) {
    this.name = name;
    this.selected = selected;
  }

  public String getName() {
    return name;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }
}
