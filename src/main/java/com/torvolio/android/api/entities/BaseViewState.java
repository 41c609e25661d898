package com.torvolio.android.api.entities;

import com.torvolio.android.api.RequestState;

/**
 * A screen's data together with the state of the request that loads it, and its error if it
 * failed.
 */
public class BaseViewState<T> {
    protected T data;
    protected RequestState currentState;
    protected Throwable error;

    public T getData() {
        return data;
    }

    public RequestState getCurrentState() {
        return currentState;
    }

    public Throwable getError() {
        return error;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setError(Throwable error) {
        this.error = error;
    }
}
