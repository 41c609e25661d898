/*
 * Binds filter-value rows inside a delegation adapter. Each row shows its value, sends the bound
 * value to the listener when the left icon is tapped and hides the right icon on the first row
 * only. SimilarFilterAdapter redraws every row whenever its list changes, which keeps the
 * first-row rule in step with the order.
 */
package com.torvolio.android.shopsimilar.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.shopsimilar.SSFilterValue;
import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.shopsimilar.FilterValueListener;
import com.torvolio.android.shopsimilar.binding.FilterValueBinding;

import java.util.List;

public final class SimilarFilterDelegate
    extends com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<SSFilterValue>> {

  private LifecycleComponent lifecycleComponent;
  private FilterValueListener listener;

  public SimilarFilterDelegate(LifecycleComponent component, FilterValueListener listener) {
    this.lifecycleComponent = component;
    this.listener = listener;
  }

  /**
   * As the only delegate, it claims every position inside the list.
   */
  @Override protected boolean isForViewType(List<SSFilterValue> items, int position) {
    return position < items.size();
  }

  @Override protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    // The lifecycle component is passed into the binding when the view is inflated.
    FilterValueBinding itemBinding = FilterValueBinding.inflate(
        LayoutInflater.from(parent.getContext()), parent, false, lifecycleComponent);

    return new SimilarFilterViewHolder(itemBinding);
  }

  @Override protected void onBindViewHolder(List<SSFilterValue> items, int position, RecyclerView.ViewHolder holder,
      List<Object> payloads) {
    SimilarFilterViewHolder itemHolder = (SimilarFilterViewHolder) holder;

    SSFilterValue value = items.get(position);
    itemHolder.bind(value);
    // The value captured here is the one reported, even if the list changes before the click.
    itemHolder.getBinding().leftIcon.setOnClickListener(view -> listener.onFilterValueSelected(value));
    // Only position 0 hides the right icon; for example, rows at positions 1 and 2 show it.
    itemHolder.getBinding().rightIcon.setVisibility((position != 0 ? View.VISIBLE : View.GONE));
  }

  final private static class SimilarFilterViewHolder extends RecyclerView.ViewHolder {
    private final FilterValueBinding binding;

    SimilarFilterViewHolder(FilterValueBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public FilterValueBinding getBinding() {
      return binding;
    }

    void bind(SSFilterValue filterValue) {
      binding.setFilterValue(filterValue);
    }
  }
}
