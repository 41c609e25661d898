/*
 * Groups the callbacks for a button view, adding a click event to attach and detach.
 */
package com.lorrovia.sdk.ubform.sdk.field.contract;

import com.lorrovia.sdk.ubform.sdk.field.contract.common.ViewContract;

public interface ButtonView {

    interface ButtonViewCallbacks extends ViewContract.ViewEvents {
        void click();
    }
}
