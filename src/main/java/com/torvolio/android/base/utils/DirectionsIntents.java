package com.torvolio.android.base.utils;

import android.content.Intent;
import android.net.Uri;

import com.torvolio.android.api.entities.stores.TorvolioStore;

/**
 * Opens a maps app at a store: a geo: URI with the store's coordinates and its address as the
 * query.
 */
public final class DirectionsIntents {

    private DirectionsIntents() {
    }

    public static Intent forStore(TorvolioStore store) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(store.addressGoogleMapsFormat()));
    }
}
