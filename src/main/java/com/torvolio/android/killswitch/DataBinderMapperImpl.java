/*
 * Data binding mapper for this module's one binding layout: it turns the kill switch layout id
 * into a KillSwitchBindingImpl after checking the root view's tag, and lists the mappers of the
 * packages it depends on.
 */
package com.torvolio.android.killswitch;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.killswitch.binding.KillSwitchBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_ACTIVITYKILLSWITCH = 1;

  /**
   * Maps the layout resource id to a small local index that the switch in getDataBinder uses.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(com.torvolio.android.killswitch.KillSwitchResources.Layouts.ACTIVITY_KILL_SWITCH_LAYOUT, LAYOUT_ACTIVITYKILLSWITCH);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an unknown key, so any layout other than the kill switch
    // layout skips the block and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYKILLSWITCH: {
          // The tag must equal exactly the string written for this layout; any other tag means the
          // view came from a different layout and an IllegalArgumentException is thrown.
          if ("layout/activity_kill_switch_0".equals(tag)) {
            return new KillSwitchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_kill_switch is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // For a view array only the first view's tag is checked, and only for a known layout; no
    // binding is built from several views, so the result is null in both cases.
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
    // The three dependency mappers cover the base adapters and the base and databinding packages,
    // so their layouts resolve through the same lookup.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torvolio.android.base.DataBinderMapperImpl());
    result.add(new com.torvolio.android.databinding.DataBinderMapperImpl());
    return result;
  }
}
