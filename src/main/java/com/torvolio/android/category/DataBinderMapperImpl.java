/*
 * Maps each layout resource of this module to the binding class that wraps a view inflated from
 * it. layoutIds turns a layout id into a local index from 1 to 10; getDataBinder then checks the
 * root view's tag against that layout's expected tag string before building the binding. Layouts
 * not in the table return null, and collectDependencies lists the other modules' mappers so that
 * their layouts can be resolved too.
 */
package com.torvolio.android.category;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.category.binding.CategoryFrameBindingImpl;
import com.torvolio.android.category.binding.CategoryGridBinding;
import com.torvolio.android.category.binding.CategoryListBindingImpl;
import com.torvolio.android.category.binding.CategoryNameBinding;
import com.torvolio.android.category.binding.FilterEntryItemBinding;
import com.torvolio.android.category.binding.FilterEntryRowBinding;
import com.torvolio.android.category.binding.LinearContainerBinding;
import com.torvolio.android.category.binding.ProductCardBinding;
import com.torvolio.android.category.binding.ItemProductBinding;
import com.torvolio.android.category.binding.ProductOutfitBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl
    extends DataBinderMapper
{

    /**
     * Capacity matches the ten entries below.
     */
    private final static SparseIntArray layoutIds = new SparseIntArray(10);

    static {
        // Each index here is a case label in getDataBinder, so adding a layout needs both a put
        // and a matching case.
        layoutIds.put(R.layout.activity_category, 1);
        layoutIds.put(R.layout.controller_category, 2);
        layoutIds.put(R.layout.include_item_wishlist_button_layout, 3);
        layoutIds.put(R.layout.item_category_list, 4);
        layoutIds.put(R.layout.item_category_pagination, 5);
        layoutIds.put(R.layout.item_filter_gender, 6);
        layoutIds.put(R.layout.item_filter_size, 7);
        layoutIds.put(R.layout.item_filters, 8);
        layoutIds.put(R.layout.item_product, 9);
        layoutIds.put(R.layout.item_stylitics, 10);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, and indices start at 1, so 0 means the
        // layout belongs to another mapper.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root view has no tag fails here instead of falling through to
            // null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case  1: {
                    // The tag must match exactly; any other tag throws IllegalArgumentException
                    // naming the value received.
                    if ("layout/activity_category_0".equals(tag)) {
                        return new CategoryFrameBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(("The tag for activity_category is invalid. Received: " + tag));
                }
                case  2: {
                    if ("layout/controller_category_0".equals(tag)) {
                        return new CategoryListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(("The tag for controller_category is invalid. Received: " + tag));
                }
                case  3: {
                    if ("layout/include_item_wishlist_button_layout_0".equals(tag)) {
                        // The wishlist button layout maps to ProductCardBinding.
                        return new ProductCardBinding(component, view);
                    }
                    throw new IllegalArgumentException(("The tag for include_item_wishlist_button_layout is invalid. Received: " + tag));
                }
                case  4: {
                    if ("layout/item_category_list_0".equals(tag)) {
                        // item_category_list maps to CategoryNameBinding.
                        return new CategoryNameBinding(component, view);
                    }
                    throw new IllegalArgumentException(("The tag for item_category_list is invalid. Received: " + tag));
                }
                case  5: {
                    if ("layout/item_category_pagination_0".equals(tag)) {
                        // item_category_pagination maps to LinearContainerBinding.
                        return new LinearContainerBinding(component, view);
                    }
                    throw new IllegalArgumentException(("The tag for item_category_pagination is invalid. Received: " + tag));
                }
                case  6: {
                    if ("layout/item_filter_gender_0".equals(tag)) {
                        return new FilterEntryItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(("The tag for item_filter_gender is invalid. Received: " + tag));
                }
                case  7: {
                    if ("layout/item_filter_size_0".equals(tag)) {
                        return new FilterEntryRowBinding(component, view);
                    }
                    throw new IllegalArgumentException(("The tag for item_filter_size is invalid. Received: " + tag));
                }
                case  8: {
                    if ("layout/item_filters_0".equals(tag)) {
                        // item_filters maps to CategoryGridBinding.
                        return new CategoryGridBinding(component, view);
                    }
                    throw new IllegalArgumentException(("The tag for item_filters is invalid. Received: " + tag));
                }
                case  9: {
                    if ("layout/item_product_0".equals(tag)) {
                        return new ItemProductBinding(component, view);
                    }
                    throw new IllegalArgumentException(("The tag for item_product is invalid. Received: " + tag));
                }
                case  10: {
                    if ("layout/item_stylitics_0".equals(tag)) {
                        return new ProductOutfitBinding(component, view);
                    }
                    throw new IllegalArgumentException(("The tag for item_stylitics is invalid. Received: " + tag));
                }
            }
        }
        // Reached for any layout id not in layoutIds.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup.
        if (views == null || views.length == 0) {
            return null;
        }
        // For known layouts only the first view's tag is checked, and the method still returns
        // null, so no multi-view binding comes from this module.
        if (layoutIds.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 5 matches the five mappers added.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.torvolio.android.base.DataBinderMapperImpl());
        result.add(new com.torvolio.android.databinding.DataBinderMapperImpl());
        result.add(new com.torvolio.android.wishlist.DataBinderMapperImpl());
        result.add(new com.prolificinteractive.user.DataBinderMapperImpl());
        return result;
    }

}
