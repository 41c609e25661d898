/*
 * Maps this module's three data-binding layouts to their generated binding classes. The static
 * table turns an R.layout id into a local constant 1 to 3. The single-view getDataBinder checks
 * the view's tag against the expected "layout/<name>_0" string before building the binding.
 * collectDependencies lists the mappers of the modules this one depends on.
 */
package com.torvolio.android.stylitics;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.torvolio.android.stylitics.databinding.LightBoxPagerBindingImpl;
import com.torvolio.android.stylitics.databinding.OutfitProductBindingImpl;
import com.torvolio.android.stylitics.databinding.ProductCardBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYLIGHTBOX = 1;

  private static final int LAYOUT_ITEMOUTFITCOLLAGE = 2;

  private static final int LAYOUT_PAGELIGHTBOX = 3;

  /**
   * SparseIntArray.get returns 0 for an absent key, so the local constants start at 1 and a value
   * above 0 marks a layout handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvolio.android.stylitics.R.layout.activity_light_box, LAYOUT_ACTIVITYLIGHTBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvolio.android.stylitics.R.layout.item_outfit_collage, LAYOUT_ITEMOUTFITCOLLAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvolio.android.stylitics.R.layout.page_lightbox, LAYOUT_PAGELIGHTBOX);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not in the table falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag records which layout the view was inflated from, so a view without one cannot be
      // matched.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLIGHTBOX: {
          // Only the exact tag is accepted. activity_light_box builds LightBoxPagerBindingImpl,
          // item_outfit_collage builds ProductCardBindingImpl, and page_lightbox builds
          // OutfitProductBindingImpl. A known layout with any other tag throws
          // IllegalArgumentException naming the tag it received.
          if ("layout/activity_light_box_0".equals(tag)) {
            return new LightBoxPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_light_box is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOUTFITCOLLAGE: {
          if ("layout/item_outfit_collage_0".equals(tag)) {
            return new ProductCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_outfit_collage is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGELIGHTBOX: {
          if ("layout/page_lightbox_0".equals(tag)) {
            return new OutfitProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_lightbox is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays give null. For a known layout, only the first view's tag is checked,
    // and the method then returns null in every case.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // Four mappers, matching the initial capacity, covering the base adapters and the other
    // modules whose layouts may be bound alongside these.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torvolio.android.base.DataBinderMapperImpl());
    result.add(new com.torvolio.android.databinding.DataBinderMapperImpl());
    result.add(new com.prolificinteractive.user.DataBinderMapperImpl());
    return result;
  }
}
