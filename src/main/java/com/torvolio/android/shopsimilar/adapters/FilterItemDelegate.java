/*
 * Binds each value of one filter group as a toggle and handles its clicks. In the gender group a
 * click makes the tapped value the only one selected. In every other group a click flips the
 * tapped value. Every change is reported to the FilterSelectionListener with the value's position.
 */
package com.torvolio.android.shopsimilar.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.shopsimilar.SSFilterValue;
import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.shopsimilar.FilterSelectionListener;
import com.torvolio.android.shopsimilar.binding.FilterToggleBinding;
import com.torvolio.android.shopsimilar.utils.FilterType;

import java.util.List;
import java.util.Objects;

public final class FilterItemDelegate
    extends com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<SSFilterValue>> {
  private final FilterSelectionListener selectListener;
  private LifecycleComponent lifecycleComponent;
  /**
   * Decides both the toggle width and whether clicks follow the single-selection rule.
   */
  private String filterName;

  public FilterItemDelegate(LifecycleComponent component,
      String filterName,
      FilterSelectionListener onFilterSelectListener) {
    this.lifecycleComponent = component;
    this.filterName = filterName;
    this.selectListener = onFilterSelectListener;
  }

  @Override protected boolean isForViewType(List<SSFilterValue> items, int position) {
    return position < items.size();
  }

  @Override protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    FilterToggleBinding binding = FilterToggleBinding.inflate(
        LayoutInflater.from(parent.getContext()), parent, false, lifecycleComponent);

    return new FilterItemViewHolder(binding);
  }

  @Override protected void onBindViewHolder(List<SSFilterValue> items, int position,
      RecyclerView.ViewHolder holder, List<Object> payloads) {
    FilterItemViewHolder itemHolder = (FilterItemViewHolder) holder;
    SSFilterValue value = items.get(position);

    itemHolder.bind(value);
    // Gender toggles wrap their text; toggles in other groups fill the width of their cell.
    itemHolder.getBinding().toggle.getLayoutParams().width =
        Objects.equals(filterName, FilterType.GENDER.getValue()) ? ViewGroup.LayoutParams.WRAP_CONTENT
            : ViewGroup.LayoutParams.MATCH_PARENT;

    // The handler works on the items list and position captured at this bind, which is the
    // adapter's own copy made in setValues.
    itemHolder.getBinding().toggle.setOnClickListener(view -> {
      if (Objects.equals(getFilterName(), FilterType.GENDER.getValue())) {
        // Gender allows a single selection: clear the others first.
        int index = 0;
        for (SSFilterValue filterValue : items) {
          if (filterValue.isSelected()) {
            filterValue.setSelected(false);
            // Each value cleared here is reported with its own index before the tapped value is
            // set.
            getSelectListener().onFilterValueChanged(index, filterValue, view.isSelected());
          }
          index++;
        }
        // For example, with A selected and B tapped: A is cleared and reported at 0, then B is set
        // and reported at 1 as selected. Tapping A again clears it in the loop and then selects it
        // again, so gender always keeps one value selected.
        items.get(position).setSelected(true);
      } else {
        value.setSelected(!value.isSelected());
      }
      // The tapped value's final state is always reported last.
      getSelectListener().onFilterValueChanged(position, value, value.isSelected());
    });
  }

  public final String getFilterName() {
    return filterName;
  }

  public final FilterSelectionListener getSelectListener() {
    return selectListener;
  }

  final private static class FilterItemViewHolder extends RecyclerView.ViewHolder {
    private final FilterToggleBinding binding;

    FilterItemViewHolder(FilterToggleBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public FilterToggleBinding getBinding() {
      return binding;
    }

    void bind(SSFilterValue filterValue) {
      binding.setFilterValue(filterValue);
    }
  }
}
