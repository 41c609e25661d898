/*
 * Binds one row per filter group and gives each group its own nested list of values. Binding sets
 * the expanded state, routes header clicks to the item listener and picks a layout from the group
 * name. Size values get a three-column grid, brand values get two columns and every other group
 * gets a horizontal row. A new FilterItemAdapter is created on each bind and kept by position, so
 * FilterGroupAdapter can later update a value's selection through it.
 */
package com.torvolio.android.shopsimilar.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.shopsimilar.ShopSimilarFilter;
import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.shopsimilar.FilterSelectionListener;
import com.torvolio.android.shopsimilar.binding.ShopSimilarFilterBinding;
import com.torvolio.android.shopsimilar.utils.FilterType;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class FilterGroupDelegate
    extends com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<ShopSimilarFilter>> {

  private ItemClickListener2<ShopSimilarFilter> listener;
  /**
   * Starts empty and only grows. Slot i holds the adapter from the latest bind of position i and
   * stays null until that position is bound.
   */
  private FilterItemAdapter[] valueAdapters = {};
  private LifecycleComponent lifecycleComponent;
  private FilterSelectionListener selectListener;

  public FilterGroupDelegate(LifecycleComponent component,
      ItemClickListener2<ShopSimilarFilter> listener, FilterSelectionListener onFilterSelectListener) {
    lifecycleComponent = component;
    this.listener = listener;
    this.selectListener = onFilterSelectListener;
  }

  /**
   * As the only delegate, it claims every position inside the list.
   */
  @Override protected boolean isForViewType(List<ShopSimilarFilter> items, int position) {
    return position < items.size();
  }

  @Override protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    ShopSimilarFilterBinding binding = ShopSimilarFilterBinding.inflate(
        LayoutInflater.from(parent.getContext()), parent, false);

    return new FilterGroupViewHolder(binding);
  }

  @Override protected void onBindViewHolder(List<ShopSimilarFilter> items, int position,
      RecyclerView.ViewHolder holder, List<Object> payloads) {
    FilterGroupViewHolder filterHolder = (FilterGroupViewHolder) holder;

    ShopSimilarFilter item = items.get(position);

    // When expanded, the value container shows and the arrow image turns to 270 degrees; when
    // collapsed, the container is gone and the arrow sits at 90.
    filterHolder.getBinding().brandContainer.setVisibility(item.isExpanded() ? View.VISIBLE : View.GONE);
    filterHolder.getBinding().image.setRotation(item.isExpanded() ? 270 : 90);

    filterHolder.bind(item);
    // The position and item are captured at bind time, so the click reports the group as it was
    // when the row was last bound.
    filterHolder.getBinding().sizeContainer.setOnClickListener(view -> getListener().onItemClick(view,
        position, item));

    RecyclerView.LayoutManager layoutManager;
    // The group name is compared against the FilterType values. For example, the size name gives a
    // GridLayoutManager with 3 columns.
    if (Objects.equals(item.getName(), FilterType.SIZE.getValue())) {
      layoutManager = new GridLayoutManager(filterHolder.getBinding().recyclerView.getContext(),
          3, LinearLayoutManager.VERTICAL, false);
    } else if (Objects.equals(item.getName(), FilterType.BRAND.getValue())) {
      layoutManager = new GridLayoutManager(filterHolder.getBinding().recyclerView.getContext(),
          2, LinearLayoutManager.VERTICAL, false);
    } else {
      layoutManager = new LinearLayoutManager(filterHolder.getBinding().recyclerView.getContext(),
          LinearLayoutManager.HORIZONTAL, false);
    }

    // Every bind makes a fresh adapter and delegate, which replaces whatever a recycled holder
    // showed before. The group name passed in decides the gender rules inside FilterItemDelegate.
    FilterItemAdapter valueAdapter =
        new FilterItemAdapter(new FilterItemDelegate(lifecycleComponent, item.getName(), selectListener));

    RecyclerView recyclerView = filterHolder.getBinding().recyclerView;

    recyclerView.setAdapter(valueAdapter);
    recyclerView.setLayoutManager(layoutManager);

    RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
    if (itemAnimator != null) {
      // A change duration of zero makes a toggled value redraw at once instead of cross-fading.
      itemAnimator.setChangeDuration(0);
    }
    recyclerView.setHasFixedSize(true);

    // The value objects are shared with the group item, so selection changes made through this
    // adapter show up in the ShopSimilarFilter too.
    valueAdapter.setValues(item.getValues());

    // The adapter is stored after its values are set, so setValueSelected finds a filled list.
    storeValueAdapter(position, items, valueAdapter);
  }

  public final ItemClickListener2<ShopSimilarFilter> getListener() {
    return listener;
  }

  final private static class FilterGroupViewHolder extends RecyclerView.ViewHolder {
    private final ShopSimilarFilterBinding binding;

    FilterGroupViewHolder(ShopSimilarFilterBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public ShopSimilarFilterBinding getBinding() {
      return binding;
    }

    void bind(ShopSimilarFilter filter) {
      binding.setFilter(filter);
    }
  }

  // Keeps each group's value adapter so selections can be updated later.
  private void storeValueAdapter(int position, List<ShopSimilarFilter> items,
      FilterItemAdapter valueAdapter) {
    // The array grows to the size of the bound list when that list is longer. Positions index
    // into it directly.
    if (valueAdapters.length < items.size()) {
      valueAdapters = Arrays.copyOf(valueAdapters, items.size());
    }
    valueAdapters[position] = valueAdapter;
  }

  public final FilterItemAdapter[] getValueAdapters() {
    return valueAdapters;
  }
}
