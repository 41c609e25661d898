/*
 * Declares one operation that supplies form feature responses as a Flow.
 */
package com.lorrovia.sdk.ubform.sdk.featurebilla;

import com.lorrovia.sdk.ubform.sdk.form.model.FeatureResponse;

import kotlinx.coroutines.flow.Flow;

public interface FormApi {
    Flow<FeatureResponse> forms();
}
