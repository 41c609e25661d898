/*
 * Maps a layout id to its generated binding for this module's single dialog layout, and lists the
 * mappers of other modules that data binding should also consult. The single-view getDataBinder
 * looks the id up in layoutIds, checks the root view's tag and builds a DialogExperianBindingImpl,
 * while unknown ids give null.
 */
package com.torvolio.android.experian;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.torvolio.android.experian.binding.DialogExperianBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps a layout resource id to an internal code; SparseIntArray.get returns 0 for a missing key,
   * which both lookups treat as an unknown layout.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {

    {
      layoutIds.put(R.layout.dialog_experian, 1);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int internalId) {
    int localizedVersionCode = layoutIds.get(internalId);
        if(localizedVersionCode > 0) {

      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }

      switch(localizedVersionCode) {
        case 1:
          // The tag must name variant 0 of dialog_experian; a tagged view with any other tag
          // throws instead of falling through to null.
          if("layout/dialog_experian_0".equals(tag)) {
            return new DialogExperianBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_experian is invalid. Received: " + tag);
      }
        }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int internalId) {

    int localizedVersionCode = 0;
        if(views == null || views.length == 0) {
      return null;
    }
    localizedVersionCode = layoutIds.get(internalId);
    if(localizedVersionCode <= 0) {
      return null;
    }
    // Even for a known layout this overload builds nothing: it only insists that the first view is
    // tagged, then returns null.
    if(views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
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
