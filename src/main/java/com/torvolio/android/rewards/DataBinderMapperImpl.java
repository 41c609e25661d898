/*
 * Maps a layout resource id to the binding class that wraps an inflated view of that layout.
 * layoutIds turns each of seven layout ids into an index from 1 to 7. The single-view lookup then
 * requires the root view's tag to equal "layout/<layout name>_0" before it builds the binding.
 * Unmapped ids give null. collectDependencies adds four more mappers from other packages.
 */
package com.torvolio.android.rewards;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.rewards.R;
import com.torvolio.android.rewards.bindings.LoyaltyCardBindingImpl;
import com.torvolio.android.rewards.bindings.LoyaltyRewardsBinding;
import com.torvolio.android.rewards.bindings.RewardsDetailBindingImpl;
import com.torvolio.android.rewards.bindings.RewardsFrameBinding;
import com.torvolio.android.rewards.bindings.RewardsHomeBinding;
import com.torvolio.android.rewards.bindings.RewardsToggleBindingImpl;
import com.torvolio.android.rewards.bindings.ToolbarBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for a missing key, so the indices start at 1 and 0 means the
   * layout is not handled here. The capacity of 7 matches the seven entries.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(7);

  static {
    layoutIds.put(R.layout.activity_rewards, 1);
    layoutIds.put(R.layout.controller_rewards, 2);
    layoutIds.put(R.layout.include_empty_view_rewards, 3);
    layoutIds.put(R.layout.include_item_award_loading, 4);
    layoutIds.put(R.layout.include_mvp_points_banner, 5);
    layoutIds.put(R.layout.include_nav_toolbar, 6);
    layoutIds.put(R.layout.include_vip_points_banner, 7);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, the id of include_nav_toolbar gives 6, and any id not put above gives 0 and
    // falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      Object tag = view.getTag();
      if (tag == null) {
        // A view from a handled layout with no tag is an error, not a null result.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts one exact tag string and otherwise throws IllegalArgumentException
      // naming the layout and the tag it received. The binding built is the class listed for that
      // case, whatever the layout's name.
      switch (localizedLayoutId) {
        case 1: {
          if ("layout/activity_rewards_0".equals(tag)) {
            return new RewardsFrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rewards is invalid. Received: " + tag);
        }
        case 2: {
          if ("layout/controller_rewards_0".equals(tag)) {
            return new RewardsHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for controller_rewards is invalid. Received: " + tag);
        }
        case 3: {
          if ("layout/include_empty_view_rewards_0".equals(tag)) {
            return new RewardsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_empty_view_rewards is invalid. Received: " + tag);
        }
        case 4: {
          if ("layout/include_item_award_loading_0".equals(tag)) {
            return new RewardsToggleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_item_award_loading is invalid. Received: " + tag);
        }
        case 5: {
          if ("layout/include_mvp_points_banner_0".equals(tag)) {
            return new LoyaltyCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_mvp_points_banner is invalid. Received: " + tag);
        }
        case 6: {
          if ("layout/include_nav_toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_nav_toolbar is invalid. Received: " + tag);
        }
        case 7: {
          if ("layout/include_vip_points_banner_0".equals(tag)) {
            return new LoyaltyRewardsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_vip_points_banner is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from layoutIds.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For a handled layout, only a missing tag on the first view changes the outcome, by throwing.
    // Every other path returns null.
    if (localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The initial capacity of 4 matches the four mappers added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.torvolio.android.base.DataBinderMapperImpl());
        result.add(new com.torvolio.android.databinding.DataBinderMapperImpl());
        result.add(new com.prolificinteractive.user.DataBinderMapperImpl());
        return result;
    }
}
