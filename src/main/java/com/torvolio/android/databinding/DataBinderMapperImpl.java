/*
 * Resolves a layout resource id to the generated binding class for that layout in two steps. The
 * static table turns the R.layout id into a case number from 1 to 17. getDataBinder then switches
 * on that number, checks the root view's tag against the one expected string for that layout and
 * constructs the matching binding. Layouts missing from the table yield null, and
 * collectDependencies names two further mappers for layouts outside this table.
 */
package com.torvolio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.layout.AppBarBinding;
import com.torvolio.android.databinding.layout.AppBarImageBinding;
import com.torvolio.android.databinding.layout.AppBarTextImageBinding;
import com.torvolio.android.databinding.layout.AppBarTitleBinding;
import com.torvolio.android.databinding.layout.ButtonProgressBinding;
import com.torvolio.android.databinding.layout.ClickLayoutBinding;
import com.torvolio.android.databinding.layout.ConnectToBuyBinding;
import com.torvolio.android.databinding.layout.FlagFrameBinding;
import com.torvolio.android.databinding.layout.ItemBadgeBinding;
import com.torvolio.android.databinding.layout.ItemDetailBinding;
import com.torvolio.android.databinding.layout.ItemInfoBinding;
import com.torvolio.android.databinding.layout.LinearTextBinding;
import com.torvolio.android.databinding.layout.ListenerTextBinding;
import com.torvolio.android.databinding.layout.LoadingButtonBinding;
import com.torvolio.android.databinding.layout.SingleTextBinding;
import com.torvolio.android.databinding.layout.ToolbarImageBinding;
import com.torvolio.android.databinding.layout.TwoTextBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * Keys are R.layout ids and values are case numbers 1 to 17; the initial capacity of 17 equals
   * the number of entries put in the static block.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(17);

  static {
    // Each value must stay above zero and match a case label in getDataBinder, because 0 is what
    // SparseIntArray.get returns for an absent key and is read as an unknown layout.
    layoutIds.put(R.layout.include_button_connect_to_buy, 1);
    layoutIds.put(R.layout.include_button_full_with_loading, 2);
    layoutIds.put(R.layout.include_button_icon_borderless, 3);
    layoutIds.put(R.layout.include_button_no_borders_with_loading, 4);
    layoutIds.put(R.layout.include_button_with_loading, 5);
    layoutIds.put(R.layout.include_empty_search_view, 6);
    layoutIds.put(R.layout.include_empty_view, 7);
    layoutIds.put(R.layout.include_progress, 8);
    layoutIds.put(R.layout.include_sync_button, 9);
    layoutIds.put(R.layout.include_sync_rewards, 10);
    layoutIds.put(R.layout.include_tab, 11);
    layoutIds.put(R.layout.include_toolbar_binding, 12);
    layoutIds.put(R.layout.include_toolbar_binding_create_wishlist, 13);
    layoutIds.put(R.layout.include_toolbar_binding_with_product_share, 14);
    layoutIds.put(R.layout.include_toolbar_sliding_binding, 15);
    layoutIds.put(R.layout.include_toolbar_with_image_on_right, 16);
    layoutIds.put(R.layout.include_two_button_with_loading, 17);
  }

  @Override
  public ViewDataBinding getDataBinder(final androidx.databinding.DataBindingComponent bindingComponent, final View view,
      final int layoutId) {
    // For a layout not in the table this yields 0, so the whole block is skipped and null is
    // returned.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so an untagged view passed with an unknown id
      // returns null instead of throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        // A tagged root is required for every known layout; a null tag fails with a
        // RuntimeException before the switch is reached.
        throw new RuntimeException("view must have a tag");
      }
      // Adding a layout needs three matching edits: a put in the static block with the next
      // number, a case with that number here, and the exact tag string for the binding to build.
      switch(localizedLayoutId) {
        case  1: {
          // Each case compares the whole tag with equals, so a tag that differs in any character
          // falls through to the IllegalArgumentException, which quotes the received tag.
          if("layout/include_button_connect_to_buy_0".equals(tag)) {
            return new SingleTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_button_connect_to_buy is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/include_button_full_with_loading_0".equals(tag)) {
            return new TwoTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_button_full_with_loading is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/include_button_icon_borderless_0".equals(tag)) {
            return new LinearTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_button_icon_borderless is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/include_button_no_borders_with_loading_0".equals(tag)) {
            return new ButtonProgressBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_button_no_borders_with_loading is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/include_button_with_loading_0".equals(tag)) {
            return new LoadingButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_button_with_loading is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/include_empty_search_view_0".equals(tag)) {
            return new ItemDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_empty_search_view is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/include_empty_view_0".equals(tag)) {
            return new ItemBadgeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_empty_view is invalid. Received: " + tag);
        }
        case  8: {
          // Example: layoutId R.layout.include_progress looks up 8, lands here, and returns a
          // FlagFrameBinding only when the tag is exactly "layout/include_progress_0".
          if("layout/include_progress_0".equals(tag)) {
            return new FlagFrameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_progress is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/include_sync_button_0".equals(tag)) {
            return new ClickLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_sync_button is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/include_sync_rewards_0".equals(tag)) {
            return new ListenerTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_sync_rewards is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/include_tab_0".equals(tag)) {
            return new ItemInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_tab is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/include_toolbar_binding_0".equals(tag)) {
            return new AppBarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_toolbar_binding is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/include_toolbar_binding_create_wishlist_0".equals(tag)) {
            return new ToolbarImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_toolbar_binding_create_wishlist is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/include_toolbar_binding_with_product_share_0".equals(tag)) {
            return new AppBarImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_toolbar_binding_with_product_share is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/include_toolbar_sliding_binding_0".equals(tag)) {
            return new AppBarTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_toolbar_sliding_binding is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/include_toolbar_with_image_on_right_0".equals(tag)) {
            return new AppBarTextImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_toolbar_with_image_on_right is invalid. Received: " + tag);
        }
        case  17: {
          if("layout/include_two_button_with_loading_0".equals(tag)) {
            return new ConnectToBuyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_two_button_with_loading is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from the table, because every case from 1 to 17 either returns
    // or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(final androidx.databinding.DataBindingComponent bindingComponent,
      final View[] views, final int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For a known layout this only insists that the first view carries a tag; no case builds a
    // binding from several views, so a tagged array still gets null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // The capacity 2 matches the two mappers added below; the androidx data binding runtime
    // consults these for layouts this mapper does not map.
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The second dependency covers layouts of the base module package; both are new instances on
    // each call.
    result.add(new com.torvolio.android.base.DataBinderMapperImpl());
    return result;
  }
}
