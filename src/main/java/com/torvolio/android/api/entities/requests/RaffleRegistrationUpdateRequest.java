/*
 * Raffle registration changes made of a size, a phone, a text opt-in and a list of store ids. The
 * Companion create turns TorvolioStore objects into their ids before building the request, and the
 * static create forwards to it.
 */
package com.torvolio.android.api.entities.requests;

import com.torvolio.android.api.entities.stores.TorvolioStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RaffleRegistrationUpdateRequest {

    public static final Companion Companion = new Companion();

    private final String size;

    private final List<String> storeIds;

    private final String phone;

    private final boolean textOptIn;

    public final String getSize() {
        return this.size;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final boolean getTextOptIn() {
        return this.textOptIn;
    }

    public final List<String> getStoreIds() {
        return this.storeIds;
    }

    /**
     * Keeps the passed list itself. Note that the argument order (size, phone, opt-in, ids)
     * differs from the order in which the fields are declared.
     */
    public RaffleRegistrationUpdateRequest(String size, String phone, boolean textOptIn, List<String> storeIds) {
        super();
        this.size = size;
        this.phone = phone;
        this.textOptIn = textOptIn;

        this.storeIds = storeIds;
    }

    public static final class Companion {

        /**
         * Adds each store's getId in iteration order, keeping duplicates. An empty list gives
         * empty ids, and a null list throws. An ArrayList is built here even when there are no
         * stores.
         */
        public final RaffleRegistrationUpdateRequest create(String size, String phone, boolean textOptIn, List<TorvolioStore> stores) {

            ArrayList<String> storeIds = new ArrayList<String>();

            Iterator<TorvolioStore> iterator = stores.iterator();

            while(iterator.hasNext()) {
                TorvolioStore store = iterator.next();

                storeIds.add(store.getId());
            }

            return new RaffleRegistrationUpdateRequest(size, phone, textOptIn, storeIds);
        }

        private Companion() {
        }
    }

    public static final RaffleRegistrationUpdateRequest create(String size, String phone, boolean textOptIn, List<TorvolioStore> stores) {
        return Companion.create(size, phone, textOptIn, stores);
    }
}
