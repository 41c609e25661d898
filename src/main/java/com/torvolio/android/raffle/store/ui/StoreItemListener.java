/*
 * Click callback for store rows that extends the generic item click listener with the row's view,
 * position, store and whether that store is selected.
 */
package com.torvolio.android.raffle.store.ui;

import android.view.View;

import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.base.utils.ItemClickListener2;

public interface StoreItemListener extends ItemClickListener2<TorvolioStore> {

    public void onStoreItemClick(View view, int position, TorvolioStore store, boolean selected);
}
