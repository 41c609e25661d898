/*
 * Declares a single source of form feature responses delivered as a Flow.
 */
package com.lorrovia.sdk.ubform.sdk.featurebilla;

import com.lorrovia.sdk.ubform.sdk.form.model.FeatureResponse;

import kotlinx.coroutines.flow.Flow;

public interface FormStream {
    Flow<FeatureResponse> forms();
}
