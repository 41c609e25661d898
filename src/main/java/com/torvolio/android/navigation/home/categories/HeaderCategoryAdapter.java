/*
 * Shows a growing list of categories behind a fixed header at position 0, so list index i sits at
 * adapter position i + 1. Adding, trimming or clearing sends payloads that make the row before the
 * newest one selected and tappable, or return a row to plain.
 */
package com.torvolio.android.navigation.home.categories;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.torvolio.android.api.entities.shop.TorvolioCategory;

import java.util.ArrayList;
import java.util.List;

public class HeaderCategoryAdapter extends ListDelegationAdapter<List<TorvolioCategory>> {

    public HeaderCategoryAdapter(CategoryRowDelegate categoryRowDelegate, AllCategoriesDelegate allCategoriesDelegate) {
        super();
        delegatesManager.addDelegate(categoryRowDelegate)
                .addDelegate(allCategoriesDelegate);
        setItems(new ArrayList<>());
    }

    // one extra row for the leading "All Categories" header
    @Override
    public int getItemCount() {
        return super.getItemCount() + 1;
    }

    public void addCategory(TorvolioCategory newCategory) {
        items.add(newCategory);
        // With n items after the add, n is the new row's position, and n - 1 is the previous last
        // row, or the header when the list had been empty. Starting from [] and adding A, row 1 is
        // inserted and the header gets "show_chevron".
        notifyItemInserted(items.size());
        notifyItemChanged(items.size() - 1, "show_chevron");
    }

    public List<TorvolioCategory> getCategories() {
        // Returns the live backing list; direct changes to it skip the notifications these methods
        // send.
        return items;
    }

    public void removeCategoriesAfter(int position) {
        int startIndex = items.size();
        if (position < items.size()) {
            // Deletes from the end every index above position; the i > 0 bound never removes index
            // 0. For [A, B, C] and position 0, this removes C and B, reports rows 2 and 3 removed
            // (3 - 0 - 1 = 2), and hides row 1 (A).
            for (int i = startIndex - 1; i > position && i > 0; i--) {
                items.remove(i);
            }

            notifyItemRangeRemoved(position + 2, startIndex - position - 1);
            notifyItemChanged(position + 1, "hide_chevron");
        }
    }

    public void clearCategories() {
        if (!items.isEmpty()) {
            int originalSize = items.size();
            items.clear();
            // Removes adapter rows 1 through originalSize; the header remains and is sent
            // "hide_chevron".
            notifyItemRangeRemoved(1, originalSize);
            notifyItemChanged(0, "hide_chevron");
        }
    }

    public interface HeaderCategoryListener {
        void onCategorySelected(TorvolioCategory category, int position);

        void onAllCategoriesClick();
    }
}
