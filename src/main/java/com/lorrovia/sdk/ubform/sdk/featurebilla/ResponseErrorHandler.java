/*
 * Builds the error callback used by FormRepository: given a response, it throws a
 * ResponseError.ResponseException that pairs that response with the request stored at
 * construction.
 */
package com.lorrovia.sdk.ubform.sdk.featurebilla;

import com.lorrovia.sdk.ubform.net.http.Request;
import com.lorrovia.sdk.ubform.net.http.Response;
import com.lorrovia.sdk.ubform.response.ResponseError;

import kotlin.f.a.b_2;
import kotlin.f.b.l;
import kotlin.f.b.m;
import kotlin.r;

final class ResponseErrorHandler extends m implements b_2<Response, r> {
    /**
     * Kept so that every thrown exception names the request that produced the response.
     */
    final Request request;

    ResponseErrorHandler(Request request2) {
        super(1);
        this.request = request2;
    }

    @Override // kotlin.f.a.b_2
    public r invoke(Response response) {
        throwResponseError(response);
        // Never reached, because throwResponseError always throws.
        return r.a;
    }

    public final void throwResponseError(Response response) {
        l.d(response, "response");
        // Going through rethrow lets the exception propagate unwrapped even though
        // throwResponseError declares no exceptions.
        throw ResponseErrorHandler.<RuntimeException>rethrow(new ResponseError.ResponseException(this.request, response));
    }

    // Rethrows without wrapping, as the Kotlin code does for checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
