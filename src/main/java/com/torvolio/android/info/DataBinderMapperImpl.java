/*
 * Resolves a layout resource id to the binding class for one of three layouts. The layoutIds table
 * maps each ResourceIds.Layout value to a local constant from 1 to 3. Before a binding is built,
 * the view's tag must exactly match that layout's expected string. Unknown layout ids return null,
 * and collectDependencies lists other mappers that can be consulted for those ids.
 */
package com.torvolio.android.info;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.torvolio.android.info.binding.ControllerMoreInfoBinding;
import com.torvolio.android.info.binding.ControllerRopisInfoBinding;
import com.torvolio.android.info.binding.LightningPaymentInfoBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and the callers
   * treat 0 as "not this module's layout".
   */
  private static final int LAYOUT_ACTIVITYLIGHTNINGPAYMENTINFO = 1;

  private static final int LAYOUT_CONTROLLERMOREINFO = 2;

  private static final int LAYOUT_CONTROLLERROPISINFO = 3;

  /**
   * Capacity 3 matches the three entries put in the static block below.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(ResourceIds.Layout.activityLightningPaymentInfo, LAYOUT_ACTIVITYLIGHTNINGPAYMENTINFO);
    layoutIds.put(ResourceIds.Layout.controllerMoreInfo, LAYOUT_CONTROLLERMOREINFO);
    layoutIds.put(ResourceIds.Layout.controllerRopisInfo, LAYOUT_CONTROLLERROPISINFO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Unknown layouts skip the tag check entirely and return null instead of throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLIGHTNINGPAYMENTINFO: {
          // A tag with the right layout but any other string, such as a different suffix, throws
          // IllegalArgumentException rather than returning null.
          if("layout/activity_lightning_payment_info_0".equals(tag)) {
            return new LightningPaymentInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_lightning_payment_info is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTROLLERMOREINFO: {
          if("layout/controller_more_info_0".equals(tag)) {
            return new ControllerMoreInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for controller_more_info is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTROLLERROPISINFO: {
          if("layout/controller_ropis_info_0".equals(tag)) {
            return new ControllerRopisInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for controller_ropis_info is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before the layout lookup, so views[0] below is never read
    // out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For a known layout this overload only enforces that the first view has a tag. It builds no
    // binding and returns null either way.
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
    // Capacity 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torvolio.android.base.DataBinderMapperImpl());
    result.add(new com.torvolio.android.databinding.DataBinderMapperImpl());
    result.add(new com.prolificinteractive.user.DataBinderMapperImpl());
    return result;
  }
}
