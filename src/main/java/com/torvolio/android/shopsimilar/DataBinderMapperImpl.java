/*
 * Turns a layout resource id and an inflated view into the matching ViewDataBinding. Each known
 * layout id is first mapped to a small index. The root view's tag string is then checked against
 * the expected tag before the binding is constructed, and a missing or different tag raises an
 * exception. Layout ids not in the table yield null, and collectDependencies supplies the other
 * mappers that are consulted for those layouts.
 */
package com.torvolio.android.shopsimilar;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.shopsimilar.binding.ContainerBindingImpl;
import com.torvolio.android.shopsimilar.binding.FilterEntryBinding;
import com.torvolio.android.shopsimilar.binding.FilterEntrySingleBinding;
import com.torvolio.android.shopsimilar.binding.FilterValueBindingImpl;
import com.torvolio.android.shopsimilar.binding.ShopSimilarDetailBindingImpl;
import com.torvolio.android.shopsimilar.binding.ShopSimilarBindingImpl;
import com.torvolio.android.shopsimilar.binding.ShopSimilarLoadingBindingImpl;
import com.torvolio.android.shopsimilar.binding.SortOptionBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are layout resource ids and values are the case numbers 1 to 8 used in getDataBinder,
   * leaving 0 to mean not found.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(8);

  static {
    layoutIds.put(com.torvolio.android.R.layout.activity_shop_similar, 1);
    layoutIds.put(com.torvolio.android.R.layout.controller_filters, 2);
    layoutIds.put(com.torvolio.android.R.layout.shop_similar_detail, 3);
    layoutIds.put(com.torvolio.android.R.layout.include_shop_similar_progress, 4);
    layoutIds.put(com.torvolio.android.R.layout.item_filter_selection, 5);
    layoutIds.put(com.torvolio.android.R.layout.item_filter_value, 6);
    layoutIds.put(com.torvolio.android.R.layout.item_filters_container, 7);
    layoutIds.put(com.torvolio.android.R.layout.item_similar_product, 8);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, which the > 0 test sends to the final null
    // return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A mapped layout whose root carries no tag cannot be checked against the expected tag, so
      // this fails instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string; any other tag throws IllegalArgumentException
      // naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_shop_similar_0".equals(tag)) {
            return new ContainerBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop_similar is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/controller_filters_0".equals(tag)) {
            return new ShopSimilarBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for controller_filters is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/controller_shop_similar_0".equals(tag)) {
            return new ShopSimilarDetailBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for controller_shop_similar is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/include_shop_similar_progress_0".equals(tag)) {
            return new ShopSimilarLoadingBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_shop_similar_progress is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/item_filter_selection_0".equals(tag)) {
            return new FilterValueBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_selection is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/item_filter_value_0".equals(tag)) {
            return new FilterEntryBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_value is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/item_filters_container_0".equals(tag)) {
            return new FilterEntrySingleBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_filters_container is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/item_similar_product_0".equals(tag)) {
            return new SortOptionBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_similar_product is invalid. Received: " + tag);
        }
      }
    }
    // Unknown layout ids end here with null, which leaves the lookup to the dependency mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
    // Only the tag of views[0] is inspected; for a mapped layout a missing tag throws, and every
    // path that does not throw returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The four mappers cover layouts outside this table, and the capacity of 4 matches the entries
    // added.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torvolio.android.base.DataBinderMapperImpl());
    result.add(new com.torvolio.android.databinding.DataBinderMapperImpl());
    result.add(new com.prolificinteractive.user.DataBinderMapperImpl());
    return result;
  }
}
