/*
 * Turns a Retrofit HttpException into the DialogType to show. It reads the error body into an
 * ApiError with the supplied converter and maps that error's code through a fixed table. The
 * static methods hand off to the single Companion instance. The result is null when there is no
 * response or body, when conversion throws, or when the code is not in the table.
 */
package com.torvolio.android.experian.errors;

import com.torvolio.android.api.entities.exceptions.ApiError;
import com.torvolio.android.experian.dialog.DialogType;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Response;

public final class ApiErrorMapper {

    /**
     * Only instance, since the Companion constructor is private; the static methods route through
     * it.
     */
    public static final Companion Companion = new Companion();

    public static final DialogType fromHttpException(HttpException ex, Converter<ResponseBody, ApiError> converter) {
        return Companion.map(ex, converter);
    }

    public static final DialogType errorForCode(int code) {
        return Companion.errorForCode(code);
    }

    public static final class Companion {
        private Companion() {
        }

        public final DialogType map(HttpException exception, Converter<ResponseBody, ApiError> converter) {
            Response<?> response = exception.response();
            ResponseBody body;
            // A null response is handled like a missing error body, so the method returns null.
            if (response == null) {
                body = null;
            } else {
                body = response.errorBody();
            }
            if (body == null) {
                return null;
            }
            try {
                // Reads a copy: a caller shows the same body's message when no dialog fits.
                ApiError httpError = converter.convert(ResponseBody.create(body.contentType(), body.contentLength(), body.source().peek()));
                // A converter that yields null is mapped as code 0, which matches no case, so the
                // result is null.
                return errorForCode(httpError == null ? 0 : httpError.getCode());
            } catch (IOException e) {
                // A read failure is logged and falls through to the shared null return.
                timber.log.Timber.e(e, "Error converting response.");
            } catch (Exception e) {
                // Any other conversion failure, such as a runtime exception from the converter, is
                // also logged and gives null.
                timber.log.Timber.e(e, "Error converting http error.");
            }
            return null;
        }

        // Maps an API error code to the dialog to show; unknown codes give null.
        public final DialogType errorForCode(int code) {
            // Each soft code is its hard counterpart plus 900, e.g. 12029 gives EMAIL_HARD and
            // 12929 gives EMAIL_SOFT. Trace for 12949: it fails seven inequality tests, reaches
            // the innermost test and gives BILLING_SOFT. Code 0 passes every test and gives null.
            return code != 12029 ?
                    (code != 12038 ?
                            (code != 12929 ?
                                    (code != 12938 ?
                                            (code != 12048 ?
                                                    (code != 12049 ?
                                                            (code != 12948 ?
                                                                    (code != 12949 ? null : DialogType.BILLING_SOFT)
                                                                    : DialogType.SHIPPING_SOFT)
                                                            : DialogType.BILLING_HARD)
                                                    : DialogType.SHIPPING_HARD)
                                            : DialogType.NUMBER_SOFT)
                                    : DialogType.EMAIL_SOFT)
                            : DialogType.NUMBER_HARD)
                    : DialogType.EMAIL_HARD;
        }
    }

}
