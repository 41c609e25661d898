/*
 * Observable holder for a RecyclerView's layout manager, adapter, item decoration, animator and
 * snap helper, for layouts to bind. A RecyclerViewBuilder takes the adapter and layout manager up
 * front and collects the optional parts. build() or apply() then writes everything into the model
 * with one notifyChange, so bindings see a consistent set.
 */
package com.torvolio.android.databinding.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public class RecyclerViewModel extends BaseObservable {
  private RecyclerView.LayoutManager layoutManager;
  private RecyclerView.Adapter adapter;
  private RecyclerView.ItemDecoration itemDecoration;
  private RecyclerView.ItemAnimator itemAnimator;
  private SnapHelper snapHelper;

  @Bindable
  public RecyclerView.LayoutManager getLayoutManager() {
    return layoutManager;
  }

  @Bindable
  public RecyclerView.Adapter getAdapter() {
    return adapter;
  }

  @Bindable
  public RecyclerView.ItemDecoration getItemDecoration() {
    return itemDecoration;
  }

  @Bindable
  public RecyclerView.ItemAnimator getItemAnimator() {
    return itemAnimator;
  }

  @Bindable
  public SnapHelper getSnapHelper() {
    return snapHelper;
  }

  /**
   * builder and configure below return the same thing. Each call makes a fresh builder whose
   * optional parts start null.
   */
  public RecyclerViewBuilder createBuilder(final RecyclerView.Adapter adapter, final RecyclerView.LayoutManager manager) {
    return new RecyclerViewBuilder(adapter, manager);
  }

  /**
   * The same builder under the names other screens use.
   */
  public RecyclerViewBuilder builder(final RecyclerView.Adapter adapter, final RecyclerView.LayoutManager manager) {
    return createBuilder(adapter, manager);
  }

  public RecyclerViewBuilder configure(final RecyclerView.Adapter adapter, final RecyclerView.LayoutManager manager) {
    return createBuilder(adapter, manager);
  }


  private void setValues(final RecyclerView.Adapter adapter, final RecyclerView.LayoutManager layoutManager,
                         final RecyclerView.ItemAnimator itemAnimator, final RecyclerView.ItemDecoration itemDecoration,
                         final SnapHelper snapHelper) {
    this.layoutManager = layoutManager;
    this.adapter = adapter;
    this.itemAnimator = itemAnimator;
    this.itemDecoration = itemDecoration;
    this.snapHelper = snapHelper;
    // One notifyChange after all five writes, so listeners re-read them as a set.
    notifyChange();
  }

  /**
   * Inner class, so build writes into the model that created it, and the public constructor needs
   * an outer instance.
   */
  public class RecyclerViewBuilder {
    private final RecyclerView.Adapter adapter;
    private final RecyclerView.LayoutManager layoutManager;
    private RecyclerView.ItemDecoration itemDecoration;
    private RecyclerView.ItemAnimator itemAnimator;
    private SnapHelper snapHelper;

    /**
     * Adapter and manager are final here, so changing them needs a new builder.
     */
    public RecyclerViewBuilder(final RecyclerView.Adapter theadapter, final RecyclerView.LayoutManager thelayoutManager) {
      this.adapter = theadapter;
      this.layoutManager = thelayoutManager;
    }

    public RecyclerViewBuilder withItemDecoration(final RecyclerView.ItemDecoration theitemDecoration) {
      this.itemDecoration = theitemDecoration;
      return this;
    }

    /**
     * Despite its name, this replaces rather than adds: the builder holds one decoration, so a
     * second call discards the first.
     */
    public RecyclerViewBuilder addItemDecoration(final RecyclerView.ItemDecoration theitemDecoration) {
      return withItemDecoration(theitemDecoration);
    }

    public RecyclerViewBuilder setItemDecoration(final RecyclerView.ItemDecoration theitemDecoration) {
      return withItemDecoration(theitemDecoration);
    }

    public RecyclerViewBuilder withSnapHelper(final SnapHelper thesnapHelper) {
      this.snapHelper = thesnapHelper;
      return this;
    }

    /**
     * Optional parts that were not set become null on the model, replacing earlier ones.
     */
    public void build() {
      setValues(adapter, layoutManager, itemAnimator, itemDecoration, snapHelper);
    }

    public void apply() {
      build();
    }
  }
}
