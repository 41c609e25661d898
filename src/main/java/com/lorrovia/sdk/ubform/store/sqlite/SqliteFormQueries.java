/*
 * Reads and writes form structures stored as text in a SQLite forms table, keyed by form id. Each
 * operation checks its arguments, wraps the database work in a one-argument function, and passes
 * it with the database to DatabaseFlowKt.inTransaction. Each method returns the Flow produced by
 * that call.
 */
package com.lorrovia.sdk.ubform.store.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorrovia.sdk.ubform.database.DatabaseFlowKt;

import java.io.Closeable;

import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.flow.Flow;

public final class SqliteFormQueries implements FormQueries {
    private final SQLiteDatabase database;

    public SqliteFormQueries(SQLiteDatabase db) {
        Intrinsics.checkParameterIsNotNull(db, "db");
        database = db;
    }

    /**
     * Static accessor that lets the local FormQuery class reach the private database field.
     */
    public static final SQLiteDatabase getDatabase$p(SqliteFormQueries $this) {
        return $this.database;
    }

    @Override
    public Flow<String> getForm(final String formId) {
        Intrinsics.checkParameterIsNotNull(formId, "formId");
        /**
         * Reads the stored form structure, or an empty string when no row matches.
         */
        final class FormQuery extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                return execute((SQLiteDatabase) obj);
            }

            public final String execute(SQLiteDatabase db) {
                Intrinsics.checkParameterIsNotNull(db, "it");
                // The query runs on this object's database, and the id is bound as a selection
                // argument rather than spliced into the SQL text.
                Closeable closeable = getDatabase$p(SqliteFormQueries.this)
                        .rawQuery("SELECT * FROM forms WHERE id = ?", new String[]{formId});
                Throwable cause = null;
                String form;
                try {
                    Cursor cursor = (Cursor) closeable;
                    // Only the first matching row is read; when no row matches, the result is the
                    // empty string instead of null.
                    if (cursor.moveToFirst()) {
                        form = cursor.getString(cursor.getColumnIndex("form"));
                        // Throws if the stored form column is null, so a matched row never yields
                        // null.
                        Intrinsics.checkExpressionValueIsNotNull(form, "it.getString(it.getColum\u2026x(FormTable.COLUMN_FORM))");
                    } else {
                        form = "";
                    }
                } catch (Throwable e) {
                    // Recording the failure lets closeFinally close the cursor without hiding the
                    // original exception behind a close error.
                    cause = e;
                    throw e;
                } finally {
                    // This runs on both the normal and the failing path, so the cursor is closed
                    // either way.
                    CloseableKt.closeFinally(closeable, cause);
                }
                return form;
            }

            FormQuery() {
                super(1);
            }
        }
        return DatabaseFlowKt.inTransaction(database, (Function1) new FormQuery());
    }

    @Override
    public Flow<Integer> saveForm(String formId, String formStructure) {
        Intrinsics.checkParameterIsNotNull(formId, "formId");
        // Both arguments are required, so a null id or structure throws before any database work.
        Intrinsics.checkParameterIsNotNull(formStructure, "formStructure");
        return DatabaseFlowKt.inTransaction(database, (Function1) new SaveFormAction(formId, formStructure));
    }
}
