/*
 * Keeps a capped log of telemetry strings in a SQLite table named telemetry. Each public method
 * passes a function object and the database to DatabaseFlowKt.inTransaction and returns the
 * resulting Flow. An insert first trims the incoming list to maxEntries, then deletes the
 * lowest-id rows to make room, then writes the new strings, so afterwards the table holds at most
 * maxEntries rows. Reading returns every stored log value, and clearing deletes all rows.
 */
package com.lorrovia.sdk.ubform.telemetry;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.lorrovia.sdk.ubform.database.DatabaseFlowKt;

import java.io.Closeable;
import java.util.List;

import kotlin.f.a.a_2;
import kotlin.f.a.b_2;
import kotlin.f.b.l;
import kotlin.f.b.m;
import kotlin.k.j;

import kotlinx.coroutines.flow.Flow;

public final class SqliteTelemetryDataSource implements TelemetryDataSource {
    private final SQLiteDatabase database;
    /**
     * The cap of 10 rows, used both to trim the incoming list and to decide how many stored rows
     * to delete.
     */
    private final int maxEntries = 10;

    public SqliteTelemetryDataSource(final SQLiteDatabase db) {
        l.d(db, "db");
        this.database = db;
    }

    @Override
    public Flow<Integer> clearLogs() {
        return DatabaseFlowKt.inTransaction(database, clearLogs.INSTANCE);
    }

    @Override
    public Flow<List<String>> getLogs() {
        return DatabaseFlowKt.inTransaction(database, queryLogs.INSTANCE);
    }

    @Override
    public Flow<Integer> insertLogs(List<String> logs) {
        l.d(logs, "logs");
        return DatabaseFlowKt.inTransaction(database, new insertLogs(logs));
    }

    /**
     * Deletes at most one row, the one with the smallest id, and is called once for each row that
     * must be freed.
     */
    private void deleteOldestLog() {
        database.delete(
                "telemetry",
                "id IN (SELECT id FROM telemetry ORDER BY id ASC LIMIT 1);",
                null
        );
    }

    private int insertLog(String log) {
        final ContentValues values = new ContentValues();
        values.put("log", log);
        // Returns the row id narrowed to int, or -1 if SQLite rejected the row; insertLogsInto
        // ignores this value.
        return (int) database.insert("telemetry", null, values);
    }

    private static final class clearLogs extends m implements b_2 {
        public static final clearLogs INSTANCE = new clearLogs();

        clearLogs() {
            super(1);
        }

        public Object invoke(Object database) {
            return deleteAll((SQLiteDatabase) database);
        }

        public final int deleteAll(SQLiteDatabase it) {
            l.d(it, "it");
            // A null WHERE clause deletes every row, and the number of rows removed is returned.
            return it
                    .delete("telemetry", null, null);
        }
    }

    private final class insertLogs extends m implements b_2 {
        private final List<String> logs;

        private insertLogs(List<String> logs) {
            super(1);
            this.logs = logs;
        }

        @Override
        public Object invoke(Object o) {
            return insertLogsInto((SQLiteDatabase) o);
        }

        // Keeps at most maxEntries logs, dropping the oldest stored ones first
        public final int insertLogsInto(SQLiteDatabase it) {
            l.d(it, "it");
            // This is negative when the list fits within the cap. For example, 13 logs give 3, so
            // the first 3 strings in list order are dropped.
            final int entriesToClear = logs.size() - maxEntries;

            final List<String> newLogs =
                    logs.subList(
                            Math.max(0, entriesToClear),
                            logs.size()
                    );

            // The stored rows are counted after the list is trimmed but before any row is deleted.
            final int currentEntries =
                    (int) DatabaseUtils.queryNumEntries(it, "telemetry");

            // This is how many rows to free so that stored plus new rows stay within the cap. With
            // 10 new logs and 4 stored, 10 - (10 - 4) = 4 rows are deleted; with 3 new and 9
            // stored, 3 - 1 = 2. With 12 stored and an empty list, 0 - (-2) = 2 still deletes the
            // table down to 10.
            final int entriesToWipe = Math.max(
                    0,
                    newLogs.size() - (maxEntries - currentEntries)
            );

            for (int i = 0; i < entriesToWipe; i++) {
                // Both helpers work on the database field, not on the it parameter.
                deleteOldestLog();
            }

            for (String log : newLogs) {
                insertLog(log);
            }

            // Reports how many logs were written after trimming, not how many inserts succeeded.
            return newLogs.size();
        }
    }

    private static final class queryLogs extends m implements b_2 {
        public static final queryLogs INSTANCE = new queryLogs();

        queryLogs() {
            super(1);
        }

        public Object invoke(Object database) {
            return queryLogs((SQLiteDatabase) database);
        }

        public final List queryLogs(SQLiteDatabase database) {
            l.d(database, "database");

            // There is no ORDER BY, so logs come back in whatever order SQLite produces.
            Closeable closeable = database
                    .rawQuery("SELECT log FROM telemetry;", null);

            List result;
            Throwable cause = null;
            try {
                Cursor cursor = (Cursor) closeable;
                result = j
                        .d(
                                j.c(
                                        j.a(new TelemetryCursorNext(cursor)),
                                        TelemetryExtractLog.INSTANCE
                                )
                        );
            } catch (Throwable e) {
                cause = e;
                throw e;
            } finally {
                kotlin.io.b_2.a(closeable, cause);
            }

            return result;
        }

        private static final class TelemetryCursorNext extends m implements a_2 {
            final Cursor cursor;

            TelemetryCursorNext(Cursor cursor) {
                super(0);
                this.cursor = cursor;
            }

            @Override
            public Object invoke() {
                return this.nextCursor();
            }

            public final Cursor nextCursor() {
                // Each call moves the same cursor one row forward and returns that same cursor
                // object, or null once there is no next row.
                return this.cursor.moveToNext() ? this.cursor : (Cursor) null;
            }
        }

        private static final class TelemetryExtractLog extends m implements b_2 {
            public static final TelemetryExtractLog INSTANCE = new TelemetryExtractLog();

            TelemetryExtractLog() {
                super(1);
            }

            public Object invoke(Object cursor) {
                return this.extractLog((Cursor) cursor);
            }

            public final String extractLog(Cursor it) {
                l.d(it, "cursor");
                // Column 0 is the log column, the only one selected.
                return it.getString(0);
            }
        }
    }
}
