/*
 * Maps this module's two layouts to their binding classes. A layout id is looked up in layoutIds,
 * the root view's tag is checked, and the matching binding is built. Layouts not listed here
 * return null, and collectDependencies names the mappers of other modules that handle those.
 */
package com.torvolio.android.carousel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.carousel.binding.CarouselActivityBindingImpl;
import com.torvolio.android.carousel.binding.ItemImageBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are layout resource ids; the values 1 and 2 select the switch case below.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(ResourceIds.Layout.activityCarousel, 1);
    layoutIds.put(ResourceIds.Layout.itemImage, 2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an unknown key, so 0 means the layout does not belong to
    // this module.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag must name the layout: case 1 accepts only the activity_carousel tag, and any
      // other tag throws.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_carousel_0".equals(tag)) {
            return new CarouselActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_carousel is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/item_image_0".equals(tag)) {
            return new ItemImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // Neither layout is bound from a view array, so after the tag check this path returns null for
    // every layout.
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
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torvolio.android.base.DataBinderMapperImpl());
    result.add(new com.torvolio.android.databinding.DataBinderMapperImpl());
    return result;
  }
}
