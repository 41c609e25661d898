/*
 * Renders CategorySuggestion rows in a RecyclerView through the adapter-delegates library.
 * isForViewType claims a position, onCreateViewHolder inflates a data-bound row, and
 * onBindViewHolder pushes the suggestion into that binding and wires a row click. A click forwards
 * the suggestion to the listener given at construction, and every row shares that one listener.
 */
package com.torvolio.android.navigation.home.search.categories.suggestions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.torvolio.android.api.entities.commerce.CategorySuggestion;
import com.torvolio.android.navigation.R;
import com.torvolio.android.navigation.binding.CategorySuggestionBinding;

import java.util.List;

public class CategorySuggestionAdapterDelegate
        extends AdapterDelegate<List<CategorySuggestion>> {

  private final CategorySuggestionList.OnSuggestionClickListener listener;

  CategorySuggestionAdapterDelegate(
      final CategorySuggestionList.OnSuggestionClickListener listener) {
    this.listener = listener;
  }

  @Override
  protected boolean isForViewType(final List<CategorySuggestion> items,
                      final int position) {
    // Claims every in-range position, so as the only registered delegate it renders all rows; with
    // 3 items, positions 0 to 2 match and 3 does not.
    return position < items.size();
  }

  @Override
  protected RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent) {
    return new SuggestionViewHolder(DataBindingUtil.inflate(
            LayoutInflater.from(parent.getContext()),
            R.layout.item_category_suggestion,
            parent,
            false));
  }

  @Override
  protected void onBindViewHolder(final List<CategorySuggestion> items,
                   final int position,
                   final RecyclerView.ViewHolder viewHolder,
                   final List<Object> payloads) {

    // The cast holds because onCreateViewHolder is the only place this delegate makes holders.
    final SuggestionViewHolder holder = (SuggestionViewHolder) viewHolder;
    final CategorySuggestion suggestion = items.get(position);

    // The click handler is set again on every bind, so a recycled row reports the suggestion it
    // shows now and not one it showed before.
    holder.binding.getRoot()
        .setOnClickListener(view -> onSuggestionClick(suggestion, view));

    holder.bind(suggestion);
  }

  private void onSuggestionClick(final CategorySuggestion suggestion,
                                 @SuppressWarnings("unused") final View suggestionView) {
    // With no listener a click does nothing instead of throwing.
    if (listener != null) {
      listener.onSuggestionClicked(suggestion);
    }
  }

  private static class SuggestionViewHolder
          extends RecyclerView.ViewHolder {

    public final CategorySuggestionBinding binding;

    SuggestionViewHolder(
            final CategorySuggestionBinding binding) {
      super(binding.getRoot());

      this.binding = binding;
    }

    void bind(final CategorySuggestion suggestion) {
      binding.setSuggestion(suggestion);
      // Applies the new suggestion to the views right away instead of on the next frame, so a
      // recycled row does not briefly draw its old values.
      binding.executePendingBindings();
    }
  }
}
