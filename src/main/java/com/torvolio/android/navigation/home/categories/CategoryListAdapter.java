/*
 * Shows a plain list of categories through a single CategoryItemDelegate, so adapter positions
 * equal list indices.
 */
package com.torvolio.android.navigation.home.categories;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.torvolio.android.api.entities.shop.TorvolioCategory;

import java.util.ArrayList;
import java.util.List;

public class CategoryListAdapter extends ListDelegationAdapter<List<TorvolioCategory>> {
    public CategoryListAdapter(CategoryItemDelegate categoryItemDelegate) {
        super();
        delegatesManager.addDelegate(categoryItemDelegate);
    }

    public void setCategories(List<TorvolioCategory> categories) {
        // A null list becomes an empty one, so item counting and binding never see null. Either
        // way, notifyDataSetChanged rebinds every row afterwards.
        if (categories != null) {
            setItems(categories);
        } else {
            setItems(new ArrayList<TorvolioCategory>());
        }
        notifyDataSetChanged();
    }

    public interface CategorySelectListener {
        void onCategoryClick(TorvolioCategory category);
    }
}
