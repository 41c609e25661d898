/*
 * Shows filter values as rows in a diffing ListAdapter. The left icon sends the bound value to the
 * listener, and the right icon is hidden on the first row. Rows are matched as the same item by
 * their value string and compared for changes with equals. After every list change all rows are
 * rebound, so the first-row rule follows the new order.
 */
package com.torvolio.android.shopsimilar.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.shopsimilar.SSFilterValue;
import com.torvolio.android.shopsimilar.FilterValueListener;
import com.torvolio.android.shopsimilar.binding.FilterValueBinding;

import java.util.List;
import java.util.Objects;

public final class FilterValueAdapter
    extends ListAdapter<SSFilterValue, FilterValueAdapter.FilterValueViewHolder> {

  private FilterValueListener listener;

  public FilterValueAdapter(FilterValueListener listener) {
    super(new FilterValueDiffCallback());
    this.listener = listener;
  }

  @Override public FilterValueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    FilterValueBinding itemBinding = FilterValueBinding.inflate(
      LayoutInflater.from(parent.getContext()), parent, false);
    return new FilterValueViewHolder(itemBinding);
  }

  @Override public void onBindViewHolder(FilterValueViewHolder holder, int position) {
    // getItem reads from the list last given to submitList.
    SSFilterValue item = getItem(position);
    holder.bind(item);
    holder.getBinding()
      .leftIcon
      .setOnClickListener(view -> {
        // Sends the value bound at this time, not the one at this position when clicked.
        listener.onFilterValueSelected(item);
      });
    // With values a, b and c, only a hides the right icon; b and c show it.
    holder.getBinding().rightIcon.setVisibility((position != 0 ? View.VISIBLE : View.GONE));
  }

  @Override public void onCurrentListChanged(@NonNull List<SSFilterValue> previousList,
    @NonNull List<SSFilterValue> currentList) {
    // DiffUtil moves rows with equal contents without rebinding them, so the rows are rebound for
    // the right icon to follow their new positions.
    notifyItemRangeChanged(0, currentList.size());
  }

  public static final class FilterValueViewHolder extends RecyclerView.ViewHolder {
    private final FilterValueBinding binding;

    public FilterValueViewHolder(FilterValueBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public final FilterValueBinding getBinding() {
      return binding;
    }

    public final void bind(SSFilterValue filterValue) {
      binding.setFilterValue(filterValue);
    }
  }

  /**
   * Two entries with the same value string count as the same row. When areContentsTheSame then
   * returns false, that row gets a change notification instead of a remove and insert.
   */
  public static final class FilterValueDiffCallback extends DiffUtil.ItemCallback<SSFilterValue> {
    @Override public boolean areItemsTheSame(@NonNull SSFilterValue oldItem,
      @NonNull SSFilterValue newItem) {
      return Objects.equals(oldItem.getValue(), newItem.getValue());
    }

    @Override public boolean areContentsTheSame(@NonNull SSFilterValue oldItem,
      @NonNull SSFilterValue newItem) {
      return oldItem.equals(newItem);
    }
  }
}
