/*
 * Resolves data-binding classes for this module's layout ids and lists the other modules' mappers.
 * Its own lookup table is empty, so both getDataBinder overloads return null for every id.
 * Resolution therefore has to come from the mappers that collectDependencies returns.
 */
package com.torvolio.android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout id to an internal index. It is created with capacity 0 and is private and never
   * filled, so every lookup returns SparseIntArray's default of 0.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key yields 0, so the tag check below runs only for ids with a positive entry. For
    // example, layout id 5 gives 0, skips the check and falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the rest of the array is not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 27 matches the 27 mappers added below, so the list never has to grow. The
    // returned list keeps the order of these additions.
    List<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(27);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    mappers.add(new com.torvolio.android.auth.DataBinderMapperImpl());
    mappers.add(new com.torvolio.android.base.DataBinderMapperImpl());
    mappers.add(new com.torvolio.android.carousel.DataBinderMapperImpl());
    mappers.add(new com.torvolio.android.category.DataBinderMapperImpl());
    mappers.add(new com.torvolio.android.checkout.DataBinderMapperImpl());
    mappers.add(new com.torvolio.android.content.DataBinderMapperImpl());
    mappers.add(new com.torvolio.android.databinding.DataBinderMapperImpl());
    mappers.add(new com.torvolio.android.drawer.DataBinderMapperImpl());
    mappers.add(new com.torvolio.android.experian.DataBinderMapperImpl());
    mappers.add(new com.torvolio.android.info.DataBinderMapperImpl());
    mappers.add(new com.torvolio.android.killswitch.DataBinderMapperImpl());
    mappers.add(new com.torvolio.android.mylaunches.DataBinderMapperImpl());
    mappers.add(new com.torvolio.android.navigation.DataBinderMapperImpl());
    mappers.add(new com.torvolio.android.nikeconnect.DataBinderMapperImpl());
    mappers.add(new com.torvolio.android.notification.DataBinderMapperImpl());
    mappers.add(new com.torvolio.android.product.DataBinderMapperImpl());
    mappers.add(new com.torvolio.android.raffle.DataBinderMapperImpl());
    mappers.add(new com.torvolio.android.reviews.DataBinderMapperImpl());
    mappers.add(new com.torvolio.android.rewards.DataBinderMapperImpl());
    mappers.add(new com.torvolio.android.shopsimilar.DataBinderMapperImpl());
    mappers.add(new com.torvolio.android.sortandfilter.DataBinderMapperImpl());
    mappers.add(new com.torvolio.android.stylitics.DataBinderMapperImpl());
    mappers.add(new com.torvolio.android.webview.DataBinderMapperImpl());
    mappers.add(new com.torvolio.android.widget.trendingchart.DataBinderMapperImpl());
    mappers.add(new com.torvolio.android.wishlist.DataBinderMapperImpl());
    mappers.add(new com.prolificinteractive.user.DataBinderMapperImpl());
    return mappers;
  }
}
