/*
 * Checks ApiErrors' reading of HttpException bodies and LastUpdatedFormatter's relative-time text.
 * The error test parses bodies with a Gson converter for ApiError obtained from Retrofit, and
 * resolves fallback text from the test application's resources. The time test measures back from
 * the current time and pads each offset by a few seconds so the result floors to the intended
 * unit.
 */
package com.torvolio.android.base.utils;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import androidx.core.util.Pair;

import com.google.gson.Gson;
import com.torvolio.android.api.entities.exceptions.ApiError;

import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class BaseUtilsTest {

    @Test
    public void apiErrorsReadTheServerCodeAndMessage() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        // The builder requires a base URL, but no request is made; the Retrofit only supplies the
        // Gson body converter for ApiError.
        Converter<ResponseBody, ApiError> converter = new Retrofit.Builder()
                .baseUrl("http://localhost/")
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build()
                .responseBodyConverter(ApiError.class, new Annotation[0]);

        // The exception carries this message and code in its body; its HTTP status is 400, as the
        // next line checks.
        HttpException soldOut = ApiErrors.createHttpException("Only 2 \"left\"", 13066);
        assertEquals(400, soldOut.code());
        assertEquals("Only 2 \"left\"", ApiErrors.getErrorMessage(soldOut, resources, converter));
        // The error body can be read once, so each reading gets its own exception.
        Pair<Integer, String> codeAndMessage = ApiErrors.getErrorCodeAndMessage(
                ApiErrors.createHttpException("Only 2 \"left\"", 13066), resources, converter);
        assertEquals(Integer.valueOf(13066), codeAndMessage.first);

        // A body that is not an error falls back to the app's default message and code 0.
        HttpException broken = new HttpException(retrofit2.Response.error(500, ResponseBody.create(null, "<html>")));
        Pair<Integer, String> fallback = ApiErrors.getErrorCodeAndMessage(broken, resources, converter);
        assertEquals(Integer.valueOf(0), fallback.first);
        assertEquals(resources.getString(com.torvolio.android.base.R.string.defaultErrorMessage), fallback.second);
        // A quantity of 1 yields an empty message.
        assertEquals("", ApiErrors.getQuantityErrorMessage(1));
    }

    @Test
    public void lastUpdatedTextUsesTheLargestWholeUnit() {
        org.threeten.bp.ZonedDateTime now = org.threeten.bp.ZonedDateTime.now();
        assertEquals("Just now", LastUpdatedFormatter.formatLastUpdated(now.minusSeconds(30)));
        // 5 minutes 2 seconds ago floors to 5 minutes; the extra seconds keep the elapsed time
        // past the boundary.
        assertEquals("\u2022    Last updated 5 minutes ago", LastUpdatedFormatter.formatLastUpdated(now.minusMinutes(5).minusSeconds(2)));
        assertEquals("\u2022    Last updated 3 hours ago", LastUpdatedFormatter.formatLastUpdated(now.minusHours(3).minusSeconds(2)));
        assertEquals("\u2022    Last updated 2 days ago", LastUpdatedFormatter.formatLastUpdated(now.minusDays(2).minusSeconds(2)));
        // 61 days is reported as 2 months.
        assertEquals("\u2022    Last updated 2 months ago", LastUpdatedFormatter.formatLastUpdated(now.minusDays(61)));
    }
}
