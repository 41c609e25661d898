/*
 * Maps the content module's layout resources to their data binding classes. A static
 * SparseIntArray turns each of nine layout ids into a small index. getDataBinder switches on that
 * index, checks the root view's tag against the expected layout tag and builds the matching
 * binding. Layouts missing from the table yield null, and collectDependencies lists the
 * base-adapter mapper and two other module mappers. The array overload never builds a binding:
 * after checking the first view's tag it returns null.
 */
package com.torvolio.android.content;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.content.bindings.ContentBodyBindingImpl;
import com.torvolio.android.content.bindings.ContentListBindingImpl;
import com.torvolio.android.content.bindings.ContentTabsBindingImpl;
import com.torvolio.android.content.bindings.FrameLayoutBindingImpl;
import com.torvolio.android.content.bindings.ImageBindingImpl;
import com.torvolio.android.content.bindings.PlayerBindingImpl;
import com.torvolio.android.content.bindings.ProductItemBinding;
import com.torvolio.android.content.bindings.VideoBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  /**
   * Indexes start at 1 because SparseIntArray.get returns 0 for a missing key, and the > 0 check
   * below treats 0 as unknown.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(9);

  static {
    layoutIds.put(R.layout.activity_content_list, 1);
    layoutIds.put(R.layout.activity_video_fullscreen, 2);
    layoutIds.put(R.layout.controller_content_list, 3);
    layoutIds.put(R.layout.item_image_content, 4);
    layoutIds.put(R.layout.item_product_content, 5);
    layoutIds.put(R.layout.item_product_single, 6);
    layoutIds.put(R.layout.item_products, 7);
    layoutIds.put(R.layout.item_text, 8);
    layoutIds.put(R.layout.item_video, 9);
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_video maps to 9, so the switch expects the tag layout/item_video_0
    // and returns a VideoBindingImpl. A layout from another module maps to 0 and falls through to
    // the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose view has no tag fails at once instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // A view inflated from another layout carries a different tag and is rejected, with that
          // tag in the message.
          if ("layout/activity_content_list_0".equals(tag)) {
            return new FrameLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_content_list is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_video_fullscreen_0".equals(tag)) {
            return new PlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_fullscreen is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/controller_content_list_0".equals(tag)) {
            return new ContentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for controller_content_list is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/item_image_content_0".equals(tag)) {
            return new ImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image_content is invalid. Received: " + tag);
        }
        // Cases 5 and 6 are two layouts that both bind through ProductItemBinding.
        case  5: {
          if ("layout/item_product_content_0".equals(tag)) {
            return new ProductItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_content is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/item_product_single_0".equals(tag)) {
            return new ProductItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_single is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/item_products_0".equals(tag)) {
            return new ContentTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_products is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/item_text_0".equals(tag)) {
            return new ContentBodyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/item_video_0".equals(tag)) {
            return new VideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in the table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty view array returns null before the table lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For a known layout a missing tag throws; otherwise
      // the method returns null, because no case here builds a binding from several roots.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torvolio.android.base.DataBinderMapperImpl());
    result.add(new com.torvolio.android.databinding.DataBinderMapperImpl());
    return result;
  }
}
