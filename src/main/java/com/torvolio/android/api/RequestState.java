/*
 * Three request states, each carrying an int code: 0 for loading, 1 for success and -1 for failed.
 */
package com.torvolio.android.api;

public enum RequestState {
    LOADING(0),
    SUCCESS(1),
    FAILED(-1);

    public int code;

    RequestState(int code) {
        this.code = code;
    }
}
