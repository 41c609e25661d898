/*
 * Maps layout ids to bindings for the widget module. It holds no layouts of its own: both
 * getDataBinder overloads return null, and collectDependencies supplies the base-adapter mapper
 * and the library mappers. Data binding then consults those mappers for the layouts. A layout id
 * is checked against viewTagMap only to reject views that lack a tag.
 */
package com.torvolio.android.widget.trendingchart;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * DataBinderMapper that delegates to the mappers of the included modules.
 */

public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public List<DataBinderMapper> collectDependencies() {

        // The capacity of 5 matches the five mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(5);

        // Add data binding mapper instances for all android library modules
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());

        // Add generated data binding mapper instances for all library modules
        result.add(new com.torvolio.android.base.DataBinderMapperImpl());
        result.add(new com.torvolio.android.category.DataBinderMapperImpl());
        result.add(new com.torvolio.android.databinding.DataBinderMapperImpl());
        result.add(new com.torvolio.android.navigation.DataBinderMapperImpl());

        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // viewTagMap is empty and never filled here, so get returns 0 for any id, this check never
        // throws, and the lookup falls through to return null.
        if (viewTagMap.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
        int layoutId) {
        // A null or empty array returns null before views[0] is read.
        if (views == null || views.length == 0) {
            return null;
        }
        if (viewTagMap.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    private static final SparseIntArray viewTagMap = new SparseIntArray(0);
}
