/*
 * Turns a layout id and its inflated root view into the matching binding object. A static table
 * maps each of the eight layout ids from AppResources to a small local index. getDataBinder looks
 * that index up, checks that the root's tag names the expected layout, and constructs the binding
 * class for it. collectDependencies names three further mappers to consult alongside this one.
 */
package com.torvolio.android.sortandfilter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.sortandfilter.binding.FilterBindingImpl;
import com.torvolio.android.sortandfilter.binding.CheckboxEntryBindingImpl;
import com.torvolio.android.sortandfilter.binding.FrameBindingImpl;
import com.torvolio.android.sortandfilter.binding.RadioEntryBindingImpl;
import com.torvolio.android.sortandfilter.binding.SortAndFilterBinding;
import com.torvolio.android.sortandfilter.binding.SortFilterCalendarBindingImpl;
import com.torvolio.android.sortandfilter.binding.SortFilterToolbarBindingImpl;
import com.torvolio.android.sortandfilter.binding.SortOptionBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are layout resource ids and values are the LAYOUT_ constants below. The capacity of 8
     * matches the eight entries put in the static block.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(8);

    /**
     * Indexes start at 1 because SparseIntArray.get returns 0 for a missing key, which
     * getDataBinder treats as an unknown layout.
     */
    private static final int LAYOUT_ACTIVITYLAUNCHCALENDAR = 1;

    private static final int LAYOUT_ACTIVITYSORTANDFILTER = 2;

    private static final int LAYOUT_CONTROLLERFILTER = 3;

    private static final int LAYOUT_CONTROLLERSORTANDFILTER = 4;

    private static final int LAYOUT_ITEMFILTERCATEGORY = 5;

    private static final int LAYOUT_ITEMFILTERENTRY = 6;

    private static final int LAYOUT_ITEMFILTERENTRYSINGLE = 7;

    private static final int LAYOUT_ITEMSORTOPTION = 8;

    static {
        layoutIds.put(AppResources.Layouts.activityLaunchCalendar, LAYOUT_ACTIVITYLAUNCHCALENDAR);
        layoutIds.put(AppResources.Layouts.activitySortAndFilter, LAYOUT_ACTIVITYSORTANDFILTER);
        layoutIds.put(AppResources.Layouts.controllerFilter, LAYOUT_CONTROLLERFILTER);
        layoutIds.put(AppResources.Layouts.controllerSortAndFilter, LAYOUT_CONTROLLERSORTANDFILTER);
        layoutIds.put(AppResources.Layouts.itemFilterCategory, LAYOUT_ITEMFILTERCATEGORY);
        layoutIds.put(AppResources.Layouts.itemFilterEntry, LAYOUT_ITEMFILTERENTRY);
        layoutIds.put(AppResources.Layouts.itemFilterEntrySingle, LAYOUT_ITEMFILTERENTRYSINGLE);
        layoutIds.put(AppResources.Layouts.itemSortOption, LAYOUT_ITEMSORTOPTION);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: the item sort option layout id maps to 8, so the switch builds a
        // SortOptionBindingImpl. An id not in the table yields 0, and the method returns null.
        int id = layoutIds.get(layoutId);
        if(id > 0) {
            Object tag = view.getTag();
            // A known layout with an untagged root cannot be matched to its layout, so this throws
            // at once.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(id) {
                case  LAYOUT_ACTIVITYLAUNCHCALENDAR: {
                    // The tag must equal the layout name with the _0 suffix exactly. Any other tag
                    // throws IllegalArgumentException carrying the received value, and each case
                    // below follows the same rule.
                    if ("layout/activity_launch_calendar_0".equals(tag)) {
                        return new SortFilterCalendarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_launch_calendar is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSORTANDFILTER: {
                    if ("layout/activity_sort_and_filter_0".equals(tag)) {
                        return new FrameBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sort_and_filter is invalid. Received: " + tag);
                }
                case  LAYOUT_CONTROLLERFILTER: {
                    if ("layout/controller_filter_0".equals(tag)) {
                        return new SortFilterToolbarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for controller_filter is invalid. Received: " + tag);
                }
                case  LAYOUT_CONTROLLERSORTANDFILTER: {
                    if ("layout/controller_sort_and_filter_0".equals(tag)) {
                        return new SortAndFilterBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for controller_sort_and_filter is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFILTERCATEGORY: {
                    if ("layout/item_filter_category_0".equals(tag)) {
                        return new FilterBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_filter_category is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFILTERENTRY: {
                    if ("layout/item_filter_entry_0".equals(tag)) {
                        return new CheckboxEntryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_filter_entry is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFILTERENTRYSINGLE: {
                    if ("layout/item_filter_entry_single_0".equals(tag)) {
                        return new RadioEntryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_filter_entry_single is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSORTOPTION: {
                    if ("layout/item_sort_option_0".equals(tag)) {
                        return new SortOptionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_sort_option is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int id = layoutIds.get(layoutId);
        // For a known layout, the first view must carry a tag. Whether or not the layout is known,
        // this overload then returns null.
        if(id > 0) {
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 3 matches the three mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.torvolio.android.base.DataBinderMapperImpl());
        result.add(new com.torvolio.android.databinding.DataBinderMapperImpl());
        return result;
    }
}
