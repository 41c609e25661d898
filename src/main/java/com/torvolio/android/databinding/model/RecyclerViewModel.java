package com.torvolio.android.databinding.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.z;

/**
 * Holds RecyclerView setup for binding. Values are replaced only as a set through the builder.
 */
public class RecyclerViewModel extends BaseObservable {
  private RecyclerView.i layoutManager;
  private RecyclerView.a_2 adapter;
  private RecyclerView.h itemDecoration;
  private RecyclerView.f_2 itemAnimator;
  private z snapHelper;

  @Bindable
  public RecyclerView.i getLayoutManager() {
    return layoutManager;
  }

  @Bindable
  public RecyclerView.a_2 getAdapter() {
    return adapter;
  }

  @Bindable
  public RecyclerView.h getItemDecoration() {
    return itemDecoration;
  }

  @Bindable
  public RecyclerView.f_2 getItemAnimator() {
    return itemAnimator;
  }

  @Bindable
  public z getSnapHelper() {
    return snapHelper;
  }

  public RecyclerViewBuilder createBuilder(final RecyclerView.a_2 adapter, final RecyclerView.i manager) {
    return new RecyclerViewBuilder(adapter, manager);
  }


  /**
   * Parameter order differs from field order; build() passes values in this order.
   */
  private void setValues(final RecyclerView.a_2 adapter, final RecyclerView.i layoutManager,
                         final RecyclerView.f_2 itemAnimator, final RecyclerView.h itemDecoration,
                         final z snapHelper) {
    this.layoutManager = layoutManager;
    this.adapter = adapter;
    this.itemAnimator = itemAnimator;
    this.itemDecoration = itemDecoration;
    this.snapHelper = snapHelper;
    // One notifyChange refreshes all five bound properties.
    notifyChange();
  }

  public class RecyclerViewBuilder {
    private final RecyclerView.a_2 adapter;
    private final RecyclerView.i layoutManager;
    private RecyclerView.h itemDecoration;
    private RecyclerView.f_2 itemAnimator;
    private z snapHelper;

    /**
     * adapter and layoutManager are fixed here. itemDecoration and snapHelper stay null unless
     * set.
     */
    public RecyclerViewBuilder(final RecyclerView.a_2 theadapter, final RecyclerView.i thelayoutManager) {
      this.adapter = theadapter;
      this.layoutManager = thelayoutManager;
    }

    public RecyclerViewBuilder withItemDecoration(final RecyclerView.h theitemDecoration) {
      this.itemDecoration = theitemDecoration;
      return this;
    }

    public RecyclerViewBuilder withSnapHelper(final z thesnapHelper) {
      this.snapHelper = thesnapHelper;
      return this;
    }

    /**
     * Writes to the model that created this builder, replacing all five values, null ones
     * included.
     */
    public void build() {
      setValues(adapter, layoutManager, itemAnimator, itemDecoration, snapHelper);
    }
  }
}
