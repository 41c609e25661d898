/*
 * Turns Retrofit HTTP failures into user-facing text. Both readers start from a localized default
 * message and try to parse the error body into an ApiError with the supplied converter. If the
 * body is absent or parsing fails, they keep the default and log the failure through Timber.
 * getQuantityErrorMessage maps four numeric codes to CartError messages. createHttpException
 * builds a synthetic 400 response whose JSON body has the code and message fields that
 * getErrorCodeAndMessage reads back.
 */
package com.torvolio.android.base.utils;

import android.content.res.Resources;

import com.torvolio.android.api.entities.exceptions.ApiError;
import com.torvolio.android.base.R;

import java.io.IOException;

import org.json.JSONObject;

import retrofit2.HttpException;

public final class ApiErrors {
    public static String getErrorMessage(HttpException exception, Resources resources,
            retrofit2.Converter<okhttp3.ResponseBody, ApiError> converter) {
        okhttp3.ResponseBody errorBody = exception.response().errorBody();

        String message = resources.getString(R.string.defaultErrorMessage);
        if (errorBody != null) {
            try {
                // Any exception here, including a NullPointerException when conversion yields
                // null, falls to the catches below and leaves the default message.
                message = converter.convert(errorBody).getMessage();
            } catch (IOException e) {
                timber.log.Timber.e(e, "Error converting response.");
            } catch (Exception e) {
                timber.log.Timber.e(e, "Error converting http error.");
            }
        }

        return message;
    }

    public static androidx.core.util.Pair<Integer, String> getErrorCodeAndMessage(HttpException exception,
            Resources resources, retrofit2.Converter<okhttp3.ResponseBody, ApiError> converter) {
        okhttp3.ResponseBody errorBody = exception.response().errorBody();

        // Code 0 with the default message is the result when the body is missing or cannot be
        // read.
        androidx.core.util.Pair<Integer, String> result =
                androidx.core.util.Pair.create(0, resources.getString(R.string.defaultErrorMessage));
        if (errorBody != null) {
            try {
                // The ApiError is serialized back to JSON with Gson so its fields can be read by
                // key. A missing key, or a code that parseInt rejects, throws and keeps the
                // default pair.
                JSONObject json = new JSONObject(new com.google.gson.Gson().toJson(converter.convert(errorBody)));
                result = androidx.core.util.Pair.create(Integer.parseInt(json.getString("code")), json.getString("message"));
            } catch (IOException e) {
                timber.log.Timber.e(e, "Error converting response.");
            } catch (Exception e) {
                timber.log.Timber.e(e, "Error converting http error.");
            }
        }

        return result;
    }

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
                // Any code other than the four above yields an empty string.
                message = "";
        }
        return message;
    }

    public static HttpException createHttpException(String message, int code) {
        // Example: message "Too many" with code 13066 gives the body {"code":13066,"message": "Too
        // many"}. JSONObject.quote escapes quotes inside the message so the body stays valid JSON.
        retrofit2.Response response = retrofit2.Response.error(400,
                okhttp3.ResponseBody.create(null, "{\"code\":" + code + ",\"message\": " + JSONObject.quote(message) + '}'));
        return new HttpException(response);
    }
}
