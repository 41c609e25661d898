/*
 * Maps Android layout resource ids to ViewDataBinding classes for 28 layouts of this module. The
 * static block translates each R.layout id into a small local index. getDataBinder looks up that
 * index, checks the root view's tag against the expected "layout/<name>_0" string and constructs
 * the binding. Ids not in the table return null. collectDependencies lists the mappers of other
 * modules and libraries, which the data binding framework also consults. The array form of
 * getDataBinder only validates the tag and returns null in every case.
 */
package com.torvolio.android.product;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes run from 1 to 28 with no gaps. 0 is left unused because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder treats any value not above 0 as an unknown
   * layout.
   */
  private static final int LAYOUT_ACTIVITYOLAPICPRODUCT = 1;

  private static final int LAYOUT_ACTIVITYPRODUCT = 2;

  private static final int LAYOUT_ACTIVITYPRODUCTDETAILS = 3;

  private static final int LAYOUT_ACTIVITYSAVEDITEMS = 4;

  private static final int LAYOUT_ADDTOBAGCONFIRMATIONDIALOG = 5;

  private static final int LAYOUT_CONTROLLERBROPISMOREINFO = 6;

  private static final int LAYOUT_CONTROLLERPRODUCT = 7;

  private static final int LAYOUT_CONTROLLERROPISINFO = 8;

  private static final int LAYOUT_DIALOGSIZE = 9;

  private static final int LAYOUT_HOSTOLAPICPRODUCT = 10;

  private static final int LAYOUT_INCLUDEMEMBERACCESSCONNECTTOBUY = 11;

  private static final int LAYOUT_INCLUDEPRODUCTBOPISSTORESELECTOR = 12;

  private static final int LAYOUT_INCLUDEPRODUCTBROPIS = 13;

  private static final int LAYOUT_INCLUDEPRODUCTLAUNCHPRODUCT = 14;

  private static final int LAYOUT_INCLUDEPRODUCTOLAPIC = 15;

  private static final int LAYOUT_INCLUDEPRODUCTPRICE = 16;

  private static final int LAYOUT_INCLUDEPRODUCTQUANTITYADD = 17;

  private static final int LAYOUT_INCLUDEPRODUCTROPISSTORESELECTOR = 18;

  private static final int LAYOUT_INCLUDEPRODUCTSTORESELECTOR = 19;

  private static final int LAYOUT_INCLUDESTYLISTICSPDP = 20;

  private static final int LAYOUT_INCLUDEWISHLISTBUTTONLAYOUT = 21;

  private static final int LAYOUT_ITEMCOLOR = 22;

  private static final int LAYOUT_ITEMCOLORTEXT = 23;

  private static final int LAYOUT_ITEMOLAPICPDP = 24;

  private static final int LAYOUT_ITEMOLAPICPDPDETAIL = 25;

  private static final int LAYOUT_ITEMOLAPICRECOMMENDEDPRODUCT = 26;

  private static final int LAYOUT_ITEMSIZE = 27;

  private static final int LAYOUT_ITEMSTYLISTICSPDP = 28;

  /**
   * The initial capacity of 28 matches the number of put calls below, one per LAYOUT_ constant.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Keys are the resource ids from R and values are the local indexes. Each layout appears once;
    // a second put with the same key would replace the earlier mapping without any error.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvolio.android.product.R.layout.activity_olapic_product, LAYOUT_ACTIVITYOLAPICPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvolio.android.product.R.layout.activity_product, LAYOUT_ACTIVITYPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvolio.android.product.R.layout.activity_product_details, LAYOUT_ACTIVITYPRODUCTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvolio.android.product.R.layout.activity_saved_items, LAYOUT_ACTIVITYSAVEDITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvolio.android.product.R.layout.add_to_bag_confirmation_dialog, LAYOUT_ADDTOBAGCONFIRMATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvolio.android.product.R.layout.controller_bropis_more_info, LAYOUT_CONTROLLERBROPISMOREINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvolio.android.product.R.layout.controller_product, LAYOUT_CONTROLLERPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvolio.android.product.R.layout.controller_ropis_info, LAYOUT_CONTROLLERROPISINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvolio.android.product.R.layout.dialog_size, LAYOUT_DIALOGSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvolio.android.product.R.layout.host_olapic_product, LAYOUT_HOSTOLAPICPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvolio.android.product.R.layout.include_member_access_connect_to_buy, LAYOUT_INCLUDEMEMBERACCESSCONNECTTOBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvolio.android.product.R.layout.include_product_bopis_store_selector, LAYOUT_INCLUDEPRODUCTBOPISSTORESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvolio.android.product.R.layout.include_product_bropis, LAYOUT_INCLUDEPRODUCTBROPIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvolio.android.product.R.layout.include_product_launch_product, LAYOUT_INCLUDEPRODUCTLAUNCHPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvolio.android.product.R.layout.include_product_olapic, LAYOUT_INCLUDEPRODUCTOLAPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvolio.android.product.R.layout.include_product_price, LAYOUT_INCLUDEPRODUCTPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvolio.android.product.R.layout.include_product_quantity_add, LAYOUT_INCLUDEPRODUCTQUANTITYADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvolio.android.product.R.layout.include_product_ropis_store_selector, LAYOUT_INCLUDEPRODUCTROPISSTORESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvolio.android.product.R.layout.include_product_store_selector, LAYOUT_INCLUDEPRODUCTSTORESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvolio.android.product.R.layout.include_stylitics_pdp, LAYOUT_INCLUDESTYLISTICSPDP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvolio.android.product.R.layout.include_wishlist_button_layout, LAYOUT_INCLUDEWISHLISTBUTTONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvolio.android.product.R.layout.item_color, LAYOUT_ITEMCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvolio.android.product.R.layout.item_color_text, LAYOUT_ITEMCOLORTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvolio.android.product.R.layout.item_olapic_pdp, LAYOUT_ITEMOLAPICPDP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvolio.android.product.R.layout.item_olapic_pdp_detail, LAYOUT_ITEMOLAPICPDPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvolio.android.product.R.layout.item_olapic_recommended_product, LAYOUT_ITEMOLAPICRECOMMENDEDPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvolio.android.product.R.layout.item_size, LAYOUT_ITEMSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvolio.android.product.R.layout.item_stylitics_pdp, LAYOUT_ITEMSTYLISTICSPDP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_size yields 27 and reaches the item_size case. An id not in the table
    // yields 0, skips the whole block and falls through to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for a known layout id. A null tag throws RuntimeException instead of
      // returning null, so a known id paired with an untagged view fails at once.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: the tag must equal exactly "layout/" plus the layout name
      // plus "_0". Any other tag, including one that belongs to a different layout, throws
      // IllegalArgumentException quoting the tag received. The binding class does not always share
      // the layout's name, so this switch is the place to check which class a layout gets.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYOLAPICPRODUCT: {
          // Calling equals on the string literal means a tag that is not a String, or is a String
          // for another layout, simply fails to match and falls through to the throw.
          if ("layout/activity_olapic_product_0".equals(tag)) {
            return new com.torvolio.android.product.binding.PagerCoordinatorBinding(component, view);
          }
          // For example, a view tagged "layout/activity_product_0" passed with this layout's id
          // ends here, because the tag names a different layout.
          throw new IllegalArgumentException("The tag for activity_olapic_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCT: {
          if ("layout/activity_product_0".equals(tag)) {
            return new com.torvolio.android.product.binding.FrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product is invalid. Received: " + tag);
        }
        // activity_product_details, activity_saved_items, add_to_bag_confirmation_dialog,
        // controller_product, include_product_bropis, include_product_launch_product and
        // item_color_text build classes named after their layouts. The other cases build classes
        // with unrelated names.
        case  LAYOUT_ACTIVITYPRODUCTDETAILS: {
          if ("layout/activity_product_details_0".equals(tag)) {
            return new com.torvolio.android.product.binding.ActivityProductDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAVEDITEMS: {
          if ("layout/activity_saved_items_0".equals(tag)) {
            return new com.torvolio.android.product.binding.ActivitySavedItemsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_saved_items is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDTOBAGCONFIRMATIONDIALOG: {
          if ("layout/add_to_bag_confirmation_dialog_0".equals(tag)) {
            return new com.torvolio.android.product.binding.AddToBagConfirmationDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for add_to_bag_confirmation_dialog is invalid. Received: " + tag);
        }
        // Index 6: controller_bropis_more_info builds WebProgressBinding, whose name does not come
        // from the layout name, so searching for the layout name will not find the class.
        case  LAYOUT_CONTROLLERBROPISMOREINFO: {
          if ("layout/controller_bropis_more_info_0".equals(tag)) {
            return new com.torvolio.android.product.binding.WebProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for controller_bropis_more_info is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTROLLERPRODUCT: {
          if ("layout/controller_product_0".equals(tag)) {
            return new com.torvolio.android.product.binding.ControllerProductBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for controller_product is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTROLLERROPISINFO: {
          if ("layout/controller_ropis_info_0".equals(tag)) {
            return new com.torvolio.android.product.binding.ProductActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for controller_ropis_info is invalid. Received: " + tag);
        }
        // Index 9: dialog_size builds ProductTitleBindingImpl. A view tagged
        // "layout/dialog_size_0" succeeds, and any other tag, even "layout/dialog_size_1", throws.
        case  LAYOUT_DIALOGSIZE: {
          if ("layout/dialog_size_0".equals(tag)) {
            return new com.torvolio.android.product.binding.ProductTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_size is invalid. Received: " + tag);
        }
        case  LAYOUT_HOSTOLAPICPRODUCT: {
          if ("layout/host_olapic_product_0".equals(tag)) {
            return new com.torvolio.android.product.binding.ProductGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for host_olapic_product is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEMEMBERACCESSCONNECTTOBUY: {
          if ("layout/include_member_access_connect_to_buy_0".equals(tag)) {
            return new com.torvolio.android.product.binding.ProductWishlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_member_access_connect_to_buy is invalid. Received: " + tag);
        }
        // Index 12: include_product_bopis_store_selector builds ProductSummaryBinding, while the
        // similar ropis and plain store selector layouts at 18 and 19 build ProductItemBindingImpl
        // and ProductDetailBinding.
        case  LAYOUT_INCLUDEPRODUCTBOPISSTORESELECTOR: {
          if ("layout/include_product_bopis_store_selector_0".equals(tag)) {
            return new com.torvolio.android.product.binding.ProductSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_product_bopis_store_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEPRODUCTBROPIS: {
          if ("layout/include_product_bropis_0".equals(tag)) {
            return new com.torvolio.android.product.binding.IncludeProductBropisBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_product_bropis is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEPRODUCTLAUNCHPRODUCT: {
          if ("layout/include_product_launch_product_0".equals(tag)) {
            return new com.torvolio.android.product.binding.IncludeProductLaunchProductBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_product_launch_product is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEPRODUCTOLAPIC: {
          if ("layout/include_product_olapic_0".equals(tag)) {
            return new com.torvolio.android.product.binding.ProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_product_olapic is invalid. Received: " + tag);
        }
        // Index 16: include_product_price builds PriceSummaryBinding for a view tagged
        // "layout/include_product_price_0".
        case  LAYOUT_INCLUDEPRODUCTPRICE: {
          if ("layout/include_product_price_0".equals(tag)) {
            return new com.torvolio.android.product.binding.PriceSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_product_price is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEPRODUCTQUANTITYADD: {
          if ("layout/include_product_quantity_add_0".equals(tag)) {
            return new com.torvolio.android.product.binding.QuantityControlsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_product_quantity_add is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEPRODUCTROPISSTORESELECTOR: {
          if ("layout/include_product_ropis_store_selector_0".equals(tag)) {
            return new com.torvolio.android.product.binding.ProductItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_product_ropis_store_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEPRODUCTSTORESELECTOR: {
          if ("layout/include_product_store_selector_0".equals(tag)) {
            return new com.torvolio.android.product.binding.ProductDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_product_store_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESTYLISTICSPDP: {
          if ("layout/include_stylitics_pdp_0".equals(tag)) {
            return new com.torvolio.android.product.binding.ItemListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_stylitics_pdp is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEWISHLISTBUTTONLAYOUT: {
          if ("layout/include_wishlist_button_layout_0".equals(tag)) {
            return new com.torvolio.android.product.binding.FavoriteButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_wishlist_button_layout is invalid. Received: " + tag);
        }
        // Index 22: item_color builds ColorSwatchBinding, while item_color_text at 23 builds its
        // own ItemColorTextBinding, so the two swatch layouts are not interchangeable.
        case  LAYOUT_ITEMCOLOR: {
          if ("layout/item_color_0".equals(tag)) {
            return new com.torvolio.android.product.binding.ColorSwatchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_color is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLORTEXT: {
          if ("layout/item_color_text_0".equals(tag)) {
            return new com.torvolio.android.product.binding.ItemColorTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_color_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOLAPICPDP: {
          if ("layout/item_olapic_pdp_0".equals(tag)) {
            return new com.torvolio.android.product.binding.ProductImageCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_olapic_pdp is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOLAPICPDPDETAIL: {
          if ("layout/item_olapic_pdp_detail_0".equals(tag)) {
            return new com.torvolio.android.product.binding.OlapicMediaDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_olapic_pdp_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOLAPICRECOMMENDEDPRODUCT: {
          if ("layout/item_olapic_recommended_product_0".equals(tag)) {
            return new com.torvolio.android.product.binding.RecommendedProductsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_olapic_recommended_product is invalid. Received: " + tag);
        }
        // Index 27, the item_size example traced above: the tag "layout/item_size_0" gives a
        // SelectableBindingImpl and any other tag throws.
        case  LAYOUT_ITEMSIZE: {
          if ("layout/item_size_0".equals(tag)) {
            return new com.torvolio.android.product.binding.SelectableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_size is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTYLISTICSPDP: {
          if ("layout/item_stylitics_pdp_0".equals(tag)) {
            return new com.torvolio.android.product.binding.ButtonImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stylitics_pdp is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from the table, because each of the 28 cases either returns or
    // throws. The switch has no default because every value above 0 in the table has a case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before the lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. For a known id it must be non-null or
      // RuntimeException is thrown; otherwise the method continues to return null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 9 equals the nine mappers added: the library's base adapters first, then one per
    // other module or library whose layouts this mapper does not cover.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torvolio.android.base.DataBinderMapperImpl());
    result.add(new com.torvolio.android.checkout.DataBinderMapperImpl());
    result.add(new com.torvolio.android.databinding.DataBinderMapperImpl());
    result.add(new com.torvolio.android.experian.DataBinderMapperImpl());
    result.add(new com.torvolio.android.info.DataBinderMapperImpl());
    result.add(new com.torvolio.android.raffle.DataBinderMapperImpl());
    result.add(new com.torvolio.android.wishlist.DataBinderMapperImpl());
    result.add(new com.prolificinteractive.user.DataBinderMapperImpl());
    return result;
  }
}
