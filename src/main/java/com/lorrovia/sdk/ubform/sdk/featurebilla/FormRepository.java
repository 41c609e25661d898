/*
 * Fetches form features over HTTP and turns each response into a FeatureResponse delivered through
 * a Flow. forms builds one request from the injected builder, hands the client and that request to
 * FormFlows.fetch, and passes the result to FormFlows.handleResponse with two callbacks.
 * FormDeserializer parses a response body into a FeatureResponse using the Moshi instance, and
 * ResponseErrorHandler throws an exception that carries the same request. All three dependencies
 * are set once in the constructor and never reassigned.
 */
package com.lorrovia.sdk.ubform.sdk.featurebilla;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.lorrovia.sdk.ubform.net.RequestBuilder;
import com.lorrovia.sdk.ubform.net.http.HttpClient;
import com.lorrovia.sdk.ubform.net.http.Request;
import com.lorrovia.sdk.ubform.net.http.Response;
import com.lorrovia.sdk.ubform.sdk.form.model.FeatureResponse;
import com.lorrovia.sdk.ubform.utils.database.FormFlows;

import java.io.IOException;

import kotlin.f.a.b_2;
import kotlin.f.b.l;
import kotlin.f.b.m;

import kotlinx.coroutines.flow.Flow;

public final class FormRepository implements FormApi {
    private final HttpClient client;
    private final RequestBuilder requestBuilder;
    private final Moshi moshi;

    public FormRepository(HttpClient client, RequestBuilder requestBuilder2, Moshi moshi2) {
        l.d(client, "client");
        l.d(requestBuilder2, "requestBuilder");
        l.d(moshi2, "moshi");
        this.client = client;
        this.requestBuilder = requestBuilder2;
        this.moshi = moshi2;
    }

    @Override // com.lorrovia.sdk.ubform.sdk.featurebilla.FormApi
    public Flow<FeatureResponse> forms() {
        // The same request object goes both to the fetch and to the error handler, so a thrown
        // error names exactly the request that was sent.
        final Request request = this.requestBuilder.build();
        return FormFlows.handleResponse(FormFlows.fetch(this.client, request), new FormDeserializer(), new ResponseErrorHandler(request));
    }

    // Rethrows without wrapping, as the Kotlin code does for checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the compiler accepts throwing a
        // checked IOException here. The declared return type only lets callers write throw; no
        // value is ever returned.
        throw (T) thrown;
    }

    /**
     * Inner rather than static because parseForm reads the enclosing repository's moshi field.
     */
    private final class FormDeserializer extends m implements b_2<Response, FeatureResponse> {
        FormDeserializer() {
            super(1);
        }

        @Override // kotlin.f.a.b_2
        public FeatureResponse invoke(Response response) {
            return parseForm(response);
        }

        public final FeatureResponse parseForm(Response it) {
            l.d(it, "it");
            // A new adapter is requested from Moshi on every parse; this class caches nothing.
            JsonAdapter<FeatureResponse> adapter = FormRepository.this.moshi.adapter(FeatureResponse.class);
            String body = it.body();
            l.a((Object) body);
            FeatureResponse fromJson;
            try {
                fromJson = adapter.fromJson(body);
            } catch (IOException e) {
                throw FormRepository.<RuntimeException>rethrow(e);
            }
            l.a((Object) fromJson);
            return fromJson;
        }
    }
}
