/*
 * Provides JSON lookups that return null instead of failing, plus a converter registry that
 * ConvertersFactory builds on first request.
 */
package com.lorrovia.sdk.ubform.database;

import java.util.Map;

import com.lorrovia.sdk.ubform.storage.converter.Converter;
import com.lorrovia.sdk.ubform.utils.Logger;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.reflect.KClass;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parse json extensions.
 */
public final class JsonUtilsKt {

    /**
     * LazyKt.lazy defaults to synchronized initialization, so the factory runs once even if
     * several threads ask for the converters at the same time.
     */
    private static final Lazy<Map<KClass<?>, Converter<?>>> converters = LazyKt.lazy(ConvertersFactory.INSTANCE);

    public static JSONObject getJSONObjectOrNull(JSONObject jsonObjectSource, String name) {
        JSONObject jsonObject = null;
        try {
            // A missing key, or a value that is not an object, throws JSONException; that
            // exception is printed and logged, and null is returned.
            jsonObject = jsonObjectSource.getJSONObject(name);
        } catch (JSONException e) {
            Logger logger = Logger.INSTANCE;
            e.printStackTrace();
            logger.log("Error parsing json " + Unit.INSTANCE);
        }
        return jsonObject;
    }

    public static String getStringOrNull(JSONObject jsonObjectSource, String name) throws JSONException {
        // The has check means a missing key gives null rather than an exception.
        return jsonObjectSource.has(name) ? jsonObjectSource.getString(name) : null;
    }

    public static Map<KClass<?>, Converter<?>> getConverters() {
        return converters.getValue();
    }
}
