/*
 * Marks a rating view that receives only the shared attach and detach events.
 */
package com.lorrovia.sdk.ubform.sdk.field.contract;

import com.lorrovia.sdk.ubform.sdk.field.contract.common.ViewContract;

public interface RatingView extends ViewContract.ViewEvents {
}
