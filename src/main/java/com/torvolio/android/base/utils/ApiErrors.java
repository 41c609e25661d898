package com.torvolio.android.base.utils;

import android.content.res.Resources;

import com.torvolio.android.api.entities.exceptions.ApiError;
import com.torvolio.android.base.BaseConstants;

import java.io.IOException;

import org.json.JSONObject;

import retrofit2.HttpException;

public final class ApiErrors {
    /**
     * Returns the default error string when there is no body or when conversion fails. Failures
     * are logged and never rethrown.
     */
    public static String getErrorMessage(HttpException exception, Resources resources,
            retrofit2.f_2<okhttp3.ae, ApiError> converter) {
        okhttp3.ae errorBody = exception.b().f();

        String message = resources.getString(BaseConstants.StringRes.defaultErrorMessage);
        if (errorBody != null) {
            try {
                message = converter.a(errorBody).getMessage();
            } catch (IOException e) {
                f.a.a_2.a(e, "Error converting response.");
            } catch (Exception e) {
                f.a.a_2.a(e, "Error converting http error.");
            }
        }

        return message;
    }

    /**
     * The fallback is code 0 with the default message. A non-numeric code also keeps the fallback,
     * because the parse exception is caught below.
     */
    public static androidx.core.f.d_2<Integer, String> getErrorCodeAndMessage(HttpException exception,
            Resources resources, retrofit2.f_2<okhttp3.ae, ApiError> converter) {
        okhttp3.ae errorBody = exception.b().f();

        androidx.core.f.d_2<Integer, String> result =
                androidx.core.f.d_2.a(0, resources.getString(BaseConstants.StringRes.defaultErrorMessage));
        if (errorBody != null) {
            try {
                // The converted ApiError is serialized again and parsed as JSON so that "code" and
                // "message" can be read by name.
                JSONObject json = new JSONObject(new com.google.gson.f_2().a(converter.a(errorBody)));
                result = androidx.core.f.d_2.a(Integer.parseInt(json.getString("code")), json.getString("message"));
            } catch (IOException e) {
                f.a.a_2.a(e, "Error converting response.");
            } catch (Exception e) {
                f.a.a_2.a(e, "Error converting http error.");
            }
        }

        return result;
    }

    /**
     * Maps the four cart quantity codes, 13065 to 13068, to CartError messages. Any other code
     * gives an empty string, not null.
     */
    public static String getQuantityErrorMessage(int code) {
        String message;
        switch (code) {
            case 13065:
                message = CartError.ERROR_STH_QTY_SINGLE.getMessage();
                break;
            case 13066:
                message = CartError.ERROR_STH_QTY.getMessage();
                break;
            case 13067:
                message = CartError.ERROR_BOPIS_QTY_SINGLE.getMessage();
                break;
            case 13068:
                message = CartError.ERROR_BOPIS_QTY_MULTIPLE.getMessage();
                break;
            default:
                message = "";
        }
        return message;
    }

    /**
     * Builds a status-400 response whose JSON body carries "code" and "message". quote() escapes
     * the message, so code 13066 yields {"code":13066,"message": "..."}.
     */
    public static HttpException createHttpException(String message, int code) {
        retrofit2.q response = retrofit2.q.a(400,
                okhttp3.ae.a("{\"code\":" + code + ",\"message\": " + JSONObject.quote(message) + '}', null));
        return new HttpException(response);
    }
}
