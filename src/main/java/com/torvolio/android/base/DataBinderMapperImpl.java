/*
 * Data-binding mapper that turns a layout resource id and an inflated view into that layout's
 * ViewDataBinding. layoutIds maps each of five known layouts to a local case number from 1 to 5.
 * The single-view getDataBinder switches on that number, checks the root view's tag against the
 * expected string and constructs the matching binding class. Layouts missing from the map yield
 * null, so the caller can try another mapper. collectDependencies adds the baseAdapters mapper so
 * its layouts can be resolved too.
 */
package com.torvolio.android.base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.base.databinding.ToggleBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The capacity of 5 matches the five entries added in the static block.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(5);

    static {
        layoutIds.put(R.layout.include_ccpa_privacy_policy, 1);
        layoutIds.put(R.layout.include_prop_free_reservation, 2);
        layoutIds.put(R.layout.include_prop_free_returns, 3);
        layoutIds.put(R.layout.include_prop_free_shipping, 4);
        layoutIds.put(R.layout.include_prop_store_locations, 5);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, so 0 means this mapper does not handle
        // the layout. That is why the case numbers start at 1.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = view.getTag();
            if(tag == null) {
                // Without a tag the view cannot be matched to its layout, so the method fails at
                // once rather than returning null.
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case 1: {
                    // The tag must equal the exact string. For example, include_prop_free_shipping
                    // maps to 4 and needs the tag layout/include_prop_free_shipping_0 to produce a
                    // ToggleBindingImpl. Any other tag throws.
                    if ("layout/include_ccpa_privacy_policy_0".equals(tag)) {
                        return new com.torvolio.android.base.databinding.TextSpansBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_ccpa_privacy_policy is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/include_prop_free_reservation_0".equals(tag)) {
                        return new com.torvolio.android.base.databinding.TitleIconBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_prop_free_reservation is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/include_prop_free_returns_0".equals(tag)) {
                        return new com.torvolio.android.base.databinding.SpannableIconBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_prop_free_returns is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/include_prop_free_shipping_0".equals(tag)) {
                        return new ToggleBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_prop_free_shipping is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/include_prop_store_locations_0".equals(tag)) {
                        return new com.torvolio.android.base.databinding.SimpleIconBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_prop_store_locations is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for unknown layouts, because each of the five cases either returns or
        // throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked. A known layout whose first view has a tag
            // still reaches the null return below, since no case builds a binding from several
            // views.
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
