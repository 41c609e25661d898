/*
 * Builds the map from Kotlin class tokens to converter singletons, wrapped as a zero-argument
 * Kotlin function so a lazy holder can obtain the map by calling invoke.
 */
package com.lorrovia.sdk.ubform.database;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import com.lorrovia.sdk.ubform.data.DataModel;
import com.lorrovia.sdk.ubform.sdk.form.model.FormModel;
import com.lorrovia.sdk.ubform.storage.converter.Converter;
import com.lorrovia.sdk.ubform.storage.converter.DataModelConverter;
import com.lorrovia.sdk.ubform.storage.converter.FormModelConverter;

final class ConvertersFactory extends Lambda implements Function0 {

    public static final ConvertersFactory INSTANCE = new ConvertersFactory();

    /**
     * Keys FormModel and DataModel by their KClass and maps each to its matching converter
     * instance; every call builds a new map.
     */
    public final Map<KClass<?>, Converter<?>> createConverters() {
        return MapsKt.mapOf(TuplesKt.to(Reflection.getOrCreateKotlinClass(FormModel.class), FormModelConverter.INSTANCE),
                TuplesKt.to(Reflection.getOrCreateKotlinClass(DataModel.class), DataModelConverter.INSTANCE));
    }

    ConvertersFactory() {
        // Passes arity 0 to Lambda, which matches the no-argument invoke of Function0.
        super(0);
    }

    @Override
    public Object invoke() {
        return createConverters();
    }
}
