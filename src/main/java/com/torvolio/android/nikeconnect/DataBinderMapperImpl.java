/*
 * Resolves a layout resource id and its inflated root view into the matching binding object for
 * four layouts, and lists other modules' mappers to consult for layouts it does not know.
 * getDataBinder first turns the resource id into a small local constant through a static table. It
 * then checks that the root view carries the expected tag before constructing the binding.
 * collectDependencies supplies the fallback mappers.
 */
package com.torvolio.android.nikeconnect;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.nikeconnect.binding.NikeAuthBinding;
import com.torvolio.android.nikeconnect.binding.NikeLandingBinding;
import com.torvolio.android.nikeconnect.binding.ScreenBindingImpl;
import com.torvolio.android.nikeconnect.binding.UnlinkPromptBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYNIKEAUTH = 1;

  private static final int LAYOUT_ACTIVITYNIKELANDING = 2;

  private static final int LAYOUT_DIALOGNIKEUNLINKPROMPT = 3;

  private static final int LAYOUT_INCLUDEFAQITEMS = 4;

  /**
   * Keyed by R.layout id, with the local constants 1 to 4 as values; the initial capacity of 4
   * matches the four entries added in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvolio.android.nikeconnect.R.layout.activity_nike_auth, LAYOUT_ACTIVITYNIKEAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvolio.android.nikeconnect.R.layout.activity_nike_landing, LAYOUT_ACTIVITYNIKELANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvolio.android.nikeconnect.R.layout.dialog_nike_unlink_prompt, LAYOUT_DIALOGNIKEUNLINKPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvolio.android.nikeconnect.R.layout.include_faq_items, LAYOUT_INCLUDEFAQITEMS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so a layout outside this table fails the > 0
    // test and the method returns null, leaving it to another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view from a known layout must carry a tag; a null tag throws RuntimeException, and a tag
      // other than the expected "layout/<name>_0" string throws IllegalArgumentException instead
      // of returning a binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYNIKEAUTH: {
          if("layout/activity_nike_auth_0".equals(tag)) {
            return new NikeAuthBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nike_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNIKELANDING: {
          if("layout/activity_nike_landing_0".equals(tag)) {
            return new NikeLandingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nike_landing is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNIKEUNLINKPROMPT: {
          if("layout/dialog_nike_unlink_prompt_0".equals(tag)) {
            return new UnlinkPromptBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_nike_unlink_prompt is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEFAQITEMS: {
          if("layout/include_faq_items_0".equals(tag)) {
            // The FAQ-items include layout is bound by ScreenBindingImpl; each of the other three
            // layouts gets its own binding class.
            return new ScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_faq_items is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Handles a layout with several root views; a null or empty array returns null before any
    // lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for a known layout, where a missing tag
      // throws; every path that does not throw ends in the null return below.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns three new mapper instances: one from the data binding base-adapters library and two
    // from other modules.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torvolio.android.base.DataBinderMapperImpl());
    result.add(new com.torvolio.android.databinding.DataBinderMapperImpl());
    return result;
  }
}
