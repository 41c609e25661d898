/*
 * Defines the callbacks a selection view receives: two integer arrays of labels and one integer
 * for accessibility labels.
 */
package com.lorrovia.sdk.ubform.sdk.field.contract;

import com.lorrovia.sdk.ubform.sdk.field.contract.common.ViewContract;

public interface SelectionView {

    interface SelectionViewCallbacks extends ViewContract.ViewEvents {
        void setLabels(int[] iArr, int[] iArr2);

        void setAccessibilityLabels(int i);
    }
}
