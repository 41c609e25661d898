/*
 * Checks ApiErrorMapper in two steps. fromHttpException reads a 400 response body into an ApiError
 * with a Retrofit Gson converter and maps its code to a DialogType. errorForCode performs the
 * code-to-type step on its own. A code outside the eight listed ones, or a body the converter
 * cannot parse, yields null.
 */
package com.torvolio.android.experian.errors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.torvolio.android.api.entities.exceptions.ApiError;
import com.torvolio.android.experian.dialog.DialogType;

import java.lang.annotation.Annotation;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;

import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Backend error codes of a refused request become the "contact details rejected" dialog types.
 */
public class ApiErrorMapperTest {
    /**
     * Retrofit is built only to obtain its Gson body converter for ApiError; the builder requires
     * a base URL, but no call is made through it.
     */
    private final Converter<ResponseBody, ApiError> converter = new Retrofit.Builder()
            .baseUrl("http://localhost/")
            .addConverterFactory(GsonConverterFactory.create(new Gson()))
            .build()
            .responseBodyConverter(ApiError.class, new Annotation[0]);

    /**
     * Wraps the given text as a JSON-typed body of a 400 error response, the form the mapper
     * receives.
     */
    private static HttpException refused(String body) {
        return new HttpException(Response.error(400,
                ResponseBody.create(MediaType.parse("application/json"), body)));
    }

    @Test
    public void httpErrorBodyMapsToDialogType() {
        assertEquals(DialogType.EMAIL_HARD, ApiErrorMapper.fromHttpException(
                refused("{\"message\":\"Email rejected\",\"code\":12029}"), converter));
        assertEquals(DialogType.BILLING_SOFT, ApiErrorMapper.fromHttpException(
                refused("{\"message\":\"Billing address\",\"code\":12949}"), converter));
        // Another error code, or a body that is no ApiError, gives no dialog.
        assertNull(ApiErrorMapper.fromHttpException(refused("{\"code\":500}"), converter));
        // A body that is not JSON at all still gives null instead of letting an exception escape.
        assertNull(ApiErrorMapper.fromHttpException(refused("not json"), converter));
    }

    @Test
    public void eachCodeHasItsDialog() {
        // The two arrays are parallel, so codes[i] must map to types[i]; for example, 12038 maps
        // to NUMBER_HARD. The code 0, which is not among them, maps to none.
        int[] codes = {12029, 12038, 12929, 12938, 12048, 12049, 12948, 12949};
        DialogType[] types = {DialogType.EMAIL_HARD, DialogType.NUMBER_HARD, DialogType.EMAIL_SOFT,
                DialogType.NUMBER_SOFT, DialogType.SHIPPING_HARD, DialogType.BILLING_HARD,
                DialogType.SHIPPING_SOFT, DialogType.BILLING_SOFT};
        for (int i = 0; i < codes.length; i++) {
            assertEquals(types[i], ApiErrorMapper.errorForCode(codes[i]));
        }
        assertNull(ApiErrorMapper.errorForCode(0));
    }
}
