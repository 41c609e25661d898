/*
 * Applies the optional pieces of a RecyclerViewModel to a RecyclerView, leaving the view unchanged
 * for a null model and for any piece the model leaves null.
 */
package com.torvolio.android.databinding;

import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.databinding.model.RecyclerViewModel;

public final class RecyclerViewBindingAdapter {

  public static void setNestedScrolling(RecyclerView recyclerView,
      boolean enabled) {
    recyclerView.setNestedScrollingEnabled(enabled);
  }

  public static void applyRecyclerViewConfig(RecyclerView recyclerView,
      RecyclerViewModel viewModel) {
    if(viewModel == null) {
      return;
    }

    if(viewModel.getSnapHelper() != null) {
      viewModel.getSnapHelper().attachToRecyclerView(recyclerView);
    }

    if(viewModel.getItemAnimator() != null) {
      recyclerView.setItemAnimator(viewModel.getItemAnimator());
    }

    // Removing first keeps a repeated binding from adding the same decoration twice, since
    // addItemDecoration does not check for duplicates; removing one not yet added does nothing.
    if(viewModel.getItemDecoration() != null) {
      recyclerView.removeItemDecoration(viewModel.getItemDecoration());
      recyclerView.addItemDecoration(viewModel.getItemDecoration());
    }

    // don't override the adapter in the layout
    if(recyclerView.getAdapter() == null
        && viewModel.getAdapter() != null) {
      recyclerView.setAdapter(viewModel.getAdapter());
    }

    // don't override the layout manager in the layout
    if(recyclerView.getLayoutManager() == null
        && viewModel.getLayoutManager() != null) {
      recyclerView.setLayoutManager(viewModel.getLayoutManager());
    }
  }
}
