/*
 * Action that writes one form row, with its id and structure, into the forms table. invoke unboxes
 * the database argument and boxes the int result so Kotlin code can call the action as a function.
 */
package com.lorrovia.sdk.ubform.store.sqlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Inserts or replaces a form in the database.
 */
final class SaveFormAction extends Lambda implements Function1 {
    final String formId;
    final String formStructure;

    @Override
    public Object invoke(Object obj) {
        return Integer.valueOf(execute((SQLiteDatabase) obj));
    }

    public final int execute(SQLiteDatabase database) {
        Intrinsics.checkParameterIsNotNull(database, "it");
        ContentValues values = new ContentValues();
        values.put("id", formId);
        values.put("form", formStructure);
        // replace inserts the row after first removing any row that conflicts with it on a unique
        // column; the returned row id is cast to int and is -1 if the write fails.
        return (int) database.replace("forms", null, values);
    }

    SaveFormAction(String str, String str2) {
        super(1);
        formId = str;
        formStructure = str2;
    }
}
