/*
 * Callback contract for an outfit tap, receiving the outfit list and tapped position.
 */
package com.torvolio.android.navigation.home.adapters.outfits;

import com.torvolio.android.api.entities.commerce.OutFit;

import java.util.ArrayList;

public interface  OutfitClickListener<T> {
    void onOutfitClick(ArrayList<OutFit> arrayList, int i);
}
