/*
 * Maps a layout resource id and its inflated root view to the generated ViewDataBinding class for
 * this module's wish list layouts. A static table turns each handled layout id into a small local
 * key. getDataBinder switches on that key, checks that the view's tag names the expected layout,
 * and constructs the binding. Layout ids outside the table return null so other mappers can
 * answer, and collectDependencies lists those mappers. The overload that takes a view array only
 * checks tags and yields no binding.
 */
package com.torvolio.android.wishlist;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.wishlist.databinding.ControllerWishListDetailBinding;
import com.torvolio.android.wishlist.databinding.DialogAddToWishlistBinding;
import com.torvolio.android.wishlist.databinding.DialogCreateWishlistBinding;
import com.torvolio.android.wishlist.databinding.DialogDeleteWishlistBinding;
import com.torvolio.android.wishlist.databinding.WishListProgressBinding;
import com.torvolio.android.wishlist.databinding.WishListActionsBinding;
import com.torvolio.android.wishlist.databinding.WishListItemActionsBinding;
import com.torvolio.android.wishlist.databinding.WishListSortBinding;
import com.torvolio.android.wishlist.databinding.ImageFrameBindingImpl;
import com.torvolio.android.wishlist.databinding.WishListItemBindingImpl;
import com.torvolio.android.wishlist.databinding.PriceBindingImpl;
import com.torvolio.android.wishlist.databinding.WishListEmptyBindingImpl;
import com.torvolio.android.wishlist.databinding.WishListSummaryBindingImpl;
import com.torvolio.android.wishlist.databinding.SimpleBindingImpl;
import com.torvolio.android.wishlist.databinding.ProductItemBindingImpl;
import com.torvolio.android.wishlist.databinding.ClickableBindingImpl;
import com.torvolio.android.wishlist.databinding.WishListCardBindingImpl;
import com.torvolio.android.wishlist.databinding.WishListItemBinding;
import com.torvolio.android.wishlist.databinding.ImageBindingImpl;
import com.torvolio.android.wishlist.databinding.WishListFragmentBindingImpl;
import com.torvolio.android.wishlist.databinding.WishListDetailBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The capacity of 22 matches the 22 entries added below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

    static {
        // Keys 1 to 22 feed the switch in getDataBinder. SparseIntArray.get returns 0 for a
        // missing id, so the numbering starts at 1 and 0 means the layout is not handled here. A
        // layout left out of this table is never bound by this mapper.
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wish_list, 1);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controller_wish_list, 2);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controller_wish_list_detail, 3);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_to_wishlist, 4);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_create_wishlist, 5);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_wishlist, 6);
        // Each key must match a case label in getDataBinder. A key changed here without its case
        // would send that layout to another binding class or to the default null.
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_move_to_wishlist, 7);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy_confirmation, 8);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wishlist_menu, 9);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wishlist_privacy_settings, 10);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_item_wishlist_header, 11);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_wish_list_item_price, 12);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_wishlist_details_menu_header, 13);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_to_wishlist, 14);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_create_wishlist, 15);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_move_to_wishlist, 16);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_wishlist, 17);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wish_list, 18);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wish_list_product, 19);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wish_list_product_image, 20);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wishlist_empty, 21);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wishlist_detail, 22);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // Example: layoutId R.layout.item_wish_list gives key 18. An id missing from the table
        // gives 0, and the method reaches the final return null without reading the tag.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only for handled layouts. For those layouts a missing tag is an
            // error rather than a null result.
            Object tag = view.getTag();
            if (tag == null) {
                // This message does not name the layout. The per-case tag checks below give the
                // more specific errors.
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only its own layout's tag string with the _0 suffix. The literal
            // is on the left of equals, so a tag that is not a String simply fails the check and
            // reaches the IllegalArgumentException.
            switch (localizedLayoutId) {
                // The table only holds keys 1 to 22, so this branch cannot be reached from it.
                default: {
                    return null;
                }
                case 22: {
                    // Example: layoutId fragment_wishlist_detail with tag
                    // layout/fragment_wishlist_detail_0 builds WishListDetailBindingImpl. The same
                    // id with tag layout/item_wish_list_0 throws, and the message quotes the
                    // received tag.
                    if ("layout/fragment_wishlist_detail_0".equals(tag)) {
                        return new WishListDetailBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_wishlist_detail is invalid. Received: " + tag);
                }
                case 21: {
                    if ("layout/item_wishlist_empty_0".equals(tag)) {
                        // SimpleBindingImpl is built here and again for item_create_wishlist in
                        // case 15, so both layouts share one binding class.
                        return new SimpleBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_wishlist_empty is invalid. Received: " + tag);
                }
                case 20: {
                    if ("layout/item_wish_list_product_image_0".equals(tag)) {
                        return new ImageBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_wish_list_product_image is invalid. Received: " + tag);
                }
                case 19: {
                    if ("layout/item_wish_list_product_0".equals(tag)) {
                        // WishListItemBinding here and WishListItemBindingImpl in case 11 are
                        // different classes, so keep them apart when editing either case.
                        return new WishListItemBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_wish_list_product is invalid. Received: " + tag);
                }
                case 18: {
                    if ("layout/item_wish_list_0".equals(tag)) {
                        return new WishListCardBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_wish_list is invalid. Received: " + tag);
                }
                case 17: {
                    if ("layout/item_new_wishlist_0".equals(tag)) {
                        return new ClickableBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_new_wishlist is invalid. Received: " + tag);
                }
                case 16: {
                    if ("layout/item_move_to_wishlist_0".equals(tag)) {
                        return new ProductItemBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_move_to_wishlist is invalid. Received: " + tag);
                }
                case 15: {
                    if ("layout/item_create_wishlist_0".equals(tag)) {
                        return new SimpleBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_create_wishlist is invalid. Received: " + tag);
                }
                case 14: {
                    if ("layout/item_add_to_wishlist_0".equals(tag)) {
                        return new WishListSummaryBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_add_to_wishlist is invalid. Received: " + tag);
                }
                case 13: {
                    // The menu header include is bound with WishListEmptyBindingImpl. The class
                    // built is fixed by the case number, whatever the layout or class names
                    // suggest.
                    if ("layout/include_wishlist_details_menu_header_0".equals(tag)) {
                        return new WishListEmptyBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_wishlist_details_menu_header is invalid. Received: " + tag);
                }
                case 12: {
                    if ("layout/include_wish_list_item_price_0".equals(tag)) {
                        return new PriceBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_wish_list_item_price is invalid. Received: " + tag);
                }
                case 11: {
                    if ("layout/include_item_wishlist_header_0".equals(tag)) {
                        return new WishListItemBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_item_wishlist_header is invalid. Received: " + tag);
                }
                case 10: {
                    if ("layout/dialog_wishlist_privacy_settings_0".equals(tag)) {
                        return new WishListSortBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_wishlist_privacy_settings is invalid. Received: " + tag);
                }
                case 9: {
                    if ("layout/dialog_wishlist_menu_0".equals(tag)) {
                        return new WishListItemActionsBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_wishlist_menu is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/dialog_privacy_confirmation_0".equals(tag)) {
                        return new WishListActionsBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_privacy_confirmation is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/dialog_move_to_wishlist_0".equals(tag)) {
                        return new WishListProgressBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_move_to_wishlist is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/dialog_delete_wishlist_0".equals(tag)) {
                        return new DialogDeleteWishlistBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_delete_wishlist is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/dialog_create_wishlist_0".equals(tag)) {
                        return new DialogCreateWishlistBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_create_wishlist is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/dialog_add_to_wishlist_0".equals(tag)) {
                        return new DialogAddToWishlistBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_add_to_wishlist is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/controller_wish_list_detail_0".equals(tag)) {
                        return new ControllerWishListDetailBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for controller_wish_list_detail is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/controller_wish_list_0".equals(tag)) {
                        return new WishListFragmentBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for controller_wish_list is invalid. Received: " + tag);
                }
                // Case 1 has no body inside the switch. Control leaves the switch, and the
                // activity_wish_list tag check after it runs and builds ImageFrameBindingImpl.
                case 1: 
            }
            if (!"layout/activity_wish_list_0".equals(tag)) throw new IllegalArgumentException("The tag for activity_wish_list is invalid. Received: " + tag);
            return new ImageFrameBindingImpl(dataBindingComponent, view);
        }
        // Reached only for layout ids absent from the table, which leaves the data binding runtime
        // free to try the mappers from collectDependencies.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // Null or empty arrays and unhandled layouts return null before any tag is read.
        if (views == null) return null;
        if (views.length == 0) return null;
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) return null;
        // Only the first view's tag is examined. With a tag the result is null, and without one a
        // RuntimeException is thrown, so every path here returns null or throws.
        if (views[0].getTag() != null) return null;
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 4 matches the four mappers added. A new list with new mapper instances
        // is built on every call.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<DataBinderMapper>(4);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.torvolio.android.base.DataBinderMapperImpl());
        arrayList.add(new com.torvolio.android.databinding.DataBinderMapperImpl());
        arrayList.add(new com.prolificinteractive.user.DataBinderMapperImpl());
        return arrayList;
    }
}
