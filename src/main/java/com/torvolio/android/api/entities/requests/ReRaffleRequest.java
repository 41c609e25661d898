/*
 * Re-raffle request holding a store id and a size. The Companion create, the static create and the
 * public constructor all produce the same object.
 */
package com.torvolio.android.api.entities.requests;

public final class ReRaffleRequest {

    public static final Companion Companion = new Companion();

    private final String storeId;

    private final String size;

    public final String getStoreId() {
        return this.storeId;
    }

    public final String getSize() {
        return this.size;
    }

    public ReRaffleRequest(String storeId, String size) {
        super();
        this.storeId = storeId;
        this.size = size;
    }

    public static final class Companion {

        public final ReRaffleRequest create(String storeId, String size) {
            return new ReRaffleRequest(storeId, size);
        }

        private Companion() {
        }
    }

    public static final ReRaffleRequest create(String storeId, String size) {
        return Companion.create(storeId, size);
    }
}
