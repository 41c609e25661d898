/*
 * Holds a list of color items and hands each to the image or plain swatch delegate. Selection is
 * kept in two ways: one position that is pushed into both delegates for highlighting, and per-item
 * flags set by matching color ids.
 */
package com.torvolio.android.product.a;

import androidx.annotation.Nullable;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.torvolio.android.pcf.core.models.PCFColor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ColorListAdapter extends ListDelegationAdapter<List<ColorItem>> {

    private final PlainColorDelegate plainDelegate;
    private final ImageColorDelegate imageDelegate;
    /**
     * Set only when select gets an in-range position; while null, getSelectedColor falls back to
     * the first item.
     */
    private PCFColor selectedColor = null;
    /**
     * Only selectColor changes this; -1 means nothing has been chosen yet.
     */
    private int selectedPosition = -1;

    public ColorListAdapter(ImageColorDelegate imageColorDelegate, PlainColorDelegate plainColorDelegate) {
        delegatesManager.addDelegate(imageColorDelegate).addDelegate(plainColorDelegate);
        plainDelegate = plainColorDelegate;
        imageDelegate = imageColorDelegate;
        setItems(new ArrayList<>());
    }

    /**
     * Both delegates receive the position even when it is out of range, but only an in-range
     * position records the color and redraws rows, so select(3, 1) redraws rows 1 and 3.
     */
    public void select(int position, int oldSelectedPosition) {
        imageDelegate.setSelectedPosition(position);
        if (position > -1 && position < items.size()) {
            selectedColor = items.get(position).getColor();
        }
        plainDelegate.setSelectedPosition(position);
        if (position > -1 && position < items.size()) {
            if (oldSelectedPosition > -1) {
                notifyItemChanged(oldSelectedPosition);
            }
            notifyItemChanged(position);
        }
    }

    public void selectColor(PCFColor color) {
        // The color and its id must be non-null. If no item id matches, selectedPosition keeps its
        // previous value and select receives that value as both arguments.
        int oldSelectedPosition = selectedPosition;
        for (int i = 0; i < items.size(); i++) {
            if (color.getId().equals(items.get(i).getColor().getId())) {
                selectedPosition = i;
                break;
            }
        }
        select(selectedPosition, oldSelectedPosition);
    }

    public void setColors(List<PCFColor> colors) {
        if (colors != null) {
            items.clear();
            // This local list shadows the field. Each color becomes an unselected ColorItem, and
            // null input gives an empty list.
            List<ColorItem> items = new ArrayList<>();
            for (PCFColor color : colors) {
                items.add(new ColorItem(color, false));
            }
            setItems(items);
        } else {
            setItems(new ArrayList<>());
        }
        notifyDataSetChanged();
    }

    /**
     * Marks every item whose id appears in colors and clears all others; colors must be non-null.
     */
    public void setSelectedColors(List<PCFColor> colors) {
        Set<String> selectedColorIds = new HashSet<>();

        for (PCFColor color : colors) {
            selectedColorIds.add(color.getId());
        }

        for (ColorItem item : items) {
            item.setSelected(selectedColorIds.contains(item.getColor().getId()));
        }

        notifyDataSetChanged();
    }

    @Nullable
    public ColorItem findItem(PCFColor color) {
        for (ColorItem item : items) {
            if (color.getId().equals(item.getColor().getId())) {
                return item;
            }
        }
        return null;
    }

    public PCFColor getSelectedColor() {
        // Returns null only when the list is empty and nothing has been selected.
        if (selectedColor == null && !items.isEmpty()) {
            return items.get(0).getColor();
        }
        return selectedColor;
    }

}
