/*
 * Pairs a color with a mutable selected flag, so one list can mark several colors as chosen while
 * the color itself stays fixed.
 */
package com.torvolio.android.product.a;

import com.torvolio.android.pcf.core.models.PCFColor;

public class ColorItem {

    private final PCFColor color;
    /**
     * Set by ColorListAdapter.setSelectedColors by matching color ids.
     */
    private boolean selected;

    public ColorItem(PCFColor color, boolean selected) {
        this.color = color;
        this.selected = selected;
    }

    public PCFColor getColor() {
        return color;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }
}
