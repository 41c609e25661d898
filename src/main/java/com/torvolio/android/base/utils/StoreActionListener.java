/*
 * Callbacks for actions on a TorvolioStore entry: a plain click, a click with its list position, a
 * call tap and a map tap.
 */
package com.torvolio.android.base.utils;

import com.torvolio.android.api.entities.stores.TorvolioStore;

public interface StoreActionListener {
   void onStoreClicked(TorvolioStore store);

   void onStoreClickedAt(TorvolioStore store, int position);

   void onStoreCallClicked(TorvolioStore store);

   void onStoreMapClicked(TorvolioStore store);
}
