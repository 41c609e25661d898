/*
 * Listener receiving, with its originating View, either a named event with a data map or an error.
 */
package com.selviren.mobile.sdk.api.callback;

import android.view.View;

import com.selviren.mobile.sdk.KlarnaMobileSDKError;

import java.util.Map;

public interface ViewCallback {

    void onEvent(View view, String name, Map<String, ?> data);

    void onError(View view, KlarnaMobileSDKError error);
}
