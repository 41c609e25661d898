/*
 * Holds a fixed key and value pair that the key and value factories hand out. resolveKey uses
 * neither field and returns the given store's access token instead.
 */
package com.torvolio.android.checkout.component;

import com.torvolio.android.api.session.UserDataStore;

public class CheckoutKeyValue {

    private final String key;

    private final String value;

    public CheckoutKeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    String getKey() {
        return key;
    }

    String getValue() {
        return value;
    }

    String resolveKey(UserDataStore userDataStore) {
        return userDataStore.getAccessToken();
    }
}
