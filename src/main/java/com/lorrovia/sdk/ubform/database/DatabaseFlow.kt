package com.lorrovia.sdk.ubform.database

import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Runs [func] inside a database transaction and emits its result, if it is not null,
 * after the transaction has ended. A failure in [func] is rethrown after that.
 */
fun <T> SQLiteDatabase.inTransaction(func: SQLiteDatabase.() -> T): Flow<T> = flow {
    var result: T? = null
    beginTransaction()

    try {
        result = func(this@inTransaction)
        // Otherwise endTransaction rolls back.
        setTransactionSuccessful()
    } finally {
        endTransaction()
        // Emitting after endTransaction keeps collectors outside the transaction; null results and
        // failures emit nothing.
        if (result != null) emit(result)
    }
}
