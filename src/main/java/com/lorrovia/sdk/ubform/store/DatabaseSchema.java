package com.lorrovia.sdk.ubform.store;

import android.database.sqlite.SQLiteDatabase;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

/**
 * Both operations emit only Unit, signalling completion rather than a count.
 */
public interface DatabaseSchema {
    /**
     * Creates all tables supported by the [DatabaseSchema]
     *
     * @param db The database to add tables to
     */
    Flow<Unit> createTables(SQLiteDatabase db);

    /**
     * Drops all tables supported by the [DatabaseSchema]
     *
     * @param db The database to drop tables from
     */
    Flow<Unit> dropTables(SQLiteDatabase db);
}
