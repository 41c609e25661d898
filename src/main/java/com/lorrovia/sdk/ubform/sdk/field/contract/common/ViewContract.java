/*
 * Defines the attach and detach events shared by field views, and a presenter typed on those
 * events that binds a value of type V.
 */
package com.lorrovia.sdk.ubform.sdk.field.contract.common;

import com.lorrovia.sdk.ubform.sdk.BasePresenter;

public interface ViewContract {

    interface ViewEvents {
        void onAttach();

        void onDetach();
    }

    interface ViewPresenter<M, V> extends BasePresenter<ViewEvents> {
        void bindValue(V v);
    }
}
