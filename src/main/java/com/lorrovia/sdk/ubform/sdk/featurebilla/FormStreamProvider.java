/*
 * Exposes the forms stream of an injected FormApi as a FormStream. Each call returns whatever the
 * service returns, with no caching or changes.
 */
package com.lorrovia.sdk.ubform.sdk.featurebilla;

import com.lorrovia.sdk.ubform.sdk.form.model.FeatureResponse;

import kotlin.f.b.l;

import kotlinx.coroutines.flow.Flow;

public final class FormStreamProvider implements FormStream {
    private final FormApi service;

    public FormStreamProvider(FormApi service2) {
        l.d(service2, "service");
        this.service = service2;
    }

    @Override // com.lorrovia.sdk.ubform.sdk.featurebilla.FormStream
    public Flow<FeatureResponse> forms() {
        return this.service.forms();
    }
}
