/*
 * Stores feedback items as serialized strings in the feedback column of a SQLite table named
 * queue, and reads or deletes them again. Each public method wraps its work in a small function
 * object and passes it, together with the shared database, to DatabaseFlowKt.inTransaction,
 * returning the Flow that call gives back. Items round-trip through FeedbackItem.serialize and
 * FeedbackItem.Companion.deserialize. A stored row is matched for deletion by comparing its text
 * with a fresh serialization of the item.
 */
package com.lorrovia.sdk.ubform.queue;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorrovia.sdk.ubform.model.FeedbackItem;
import com.lorrovia.sdk.ubform.database.DatabaseFlowKt;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.f.a.a_2;
import kotlin.f.a.b_2;
import kotlin.f.b.l;
import kotlin.f.b.m;
import kotlin.k.j;
import kotlin.l_2;

import kotlinx.coroutines.flow.Flow;

public final class SqliteFeedbackQueue implements FeedbackQueue {
    /**
     * The single connection that every insert, query and delete in this class is handed to.
     */
    private final SQLiteDatabase database;

    public SqliteFeedbackQueue(final SQLiteDatabase db) {
        l.d(db, "db");
        this.database = db;
    }

    @Override
    public Flow<Integer> insertFeedback(FeedbackItem feedbackItem) {
        l.d(feedbackItem, "feedbackItem");
        // A new function object is built per call because it must carry this particular item.
        return DatabaseFlowKt.inTransaction(database, new insertFeedback(feedbackItem));
    }

    public Flow<List<FeedbackItem>> getFeedbackList() {
        // The query takes no arguments, so one shared stateless instance is reused for every call.
        return DatabaseFlowKt.inTransaction(database, queryFeedback.INSTANCE);
    }

    @Override
    public Flow<Integer> removeFeedbacks(List<FeedbackItem> listFeedback) {
        l.d(listFeedback, "listFeedback");
        return DatabaseFlowKt.inTransaction(database, new removeFeedbacks(listFeedback));
    }

    private static final class queryFeedback extends m implements b_2 {
        public static final queryFeedback INSTANCE = new queryFeedback();

        queryFeedback() {
            super(1);
        }

        public Object invoke(Object database) {
            return queryFeedback((SQLiteDatabase) database);
        }

        public final List queryFeedback(SQLiteDatabase it) {
            l.d(it, "it");
            // Only the feedback column is selected and no ORDER BY is given, so items come back in
            // whatever order SQLite returns the rows.
            Closeable closeable = it
                    .rawQuery("SELECT feedback FROM queue", null);

            List result;
            Throwable cause = null;
            try {
                Cursor cursor = (Cursor) closeable;
                // The cursor-advancing function and the row extractor are combined through j's
                // calls, and their result is returned as the list.
                result = j
                        .d(
                                j.c(
                                        j.a(new FeedbackCursorNext(cursor)),
                                        FeedbackExtract.INSTANCE
                                )
                        );
            } catch (Throwable e) {
                // The failure is recorded so that the finally step receives it along with the
                // cursor before the exception leaves the method.
                cause = e;
                throw e;
            } finally {
                kotlin.io.b_2.a(closeable, cause);
            }

            return result;
        }

        private static final class FeedbackCursorNext extends m implements a_2 {
            final Cursor cursor;

            FeedbackCursorNext(Cursor cursor) {
                super(0);
                this.cursor = cursor;
            }

            public Object invoke() {
                return this.nextCursor();
            }

            public final Cursor nextCursor() {
                // Each call moves the same cursor one row forward and returns that same cursor
                // object, or null once there is no next row.
                return this.cursor.moveToNext() ? this.cursor : (Cursor) null;
            }
        }

        private static final class FeedbackExtract extends m implements b_2 {
            public static final FeedbackExtract INSTANCE = new FeedbackExtract();

            FeedbackExtract() {
                super(1);
            }

            public Object invoke(Object cursor) {
                return this.extractFeedback((Cursor) cursor);
            }

            public final FeedbackItem extractFeedback(Cursor it) {
                try {
                    l.d(it, "cursor");
                    FeedbackItem.Companion companion = FeedbackItem.Companion;
                    // Column 0 is the only selected column, the serialized feedback text.
                    String serialized = it.getString(0);
                    l.b(serialized, "cursor.getString(0)");
                    return companion.deserialize(serialized);
                } catch (Throwable e) {
                    // Any Throwable from reading or deserializing is rethrown unchanged rather
                    // than wrapped.
                    throw sneakyThrow(e);
                }
            }

            // Rethrows a checked exception without declaring it
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    private static final class insertFeedback extends m implements b_2 {
        /**
         * The item to store, fixed at construction, so each invoke writes this same item as one
         * new row.
         */
        private final FeedbackItem feedbackItem;

        insertFeedback(FeedbackItem feedbackItem) {
            super(1);
            this.feedbackItem = feedbackItem;
        }

        public Object invoke(Object database) {
            return insertFeedback((SQLiteDatabase) database);
        }

        public final int insertFeedback(SQLiteDatabase it) {
            try {
                l.d(it, "it");
                ContentValues values = new ContentValues();
                values.put("feedback", this.feedbackItem.serialize());

                // SQLiteDatabase.insert returns the new row id as a long, or -1 on failure, and
                // the value is narrowed to int here.
                return (int) it.insert("queue", null, values);
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }

        // Rethrows a checked exception without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    private final class removeFeedbacks extends m implements b_2 {
        private final List<FeedbackItem> listFeedback;

        private removeFeedbacks(List<FeedbackItem> listFeedback) {
            super(1);
            this.listFeedback = listFeedback;
        }

        public Object invoke(Object database) {
            return removeFeedbacksFrom((SQLiteDatabase) database);
        }

        // Counts the items whose delete did not throw and removed at least one row
        public final int removeFeedbacksFrom(SQLiteDatabase database) {
            l.d(database, "database");
            Iterable feedbacks = (Iterable) listFeedback;
            Collection removed = (Collection) (new ArrayList());
            Iterator iterator = feedbacks.iterator();

            while (iterator.hasNext()) {
                Object element = iterator.next();
                Object item = element;
                FeedbackItem feedback = (FeedbackItem) element;

                Object result;
                Object success;
                deleteResult:
                {
                    l_2.a_2 companion;
                    try {
                        companion = l_2.a;
                        // A row matches only when its stored text equals this item's serialization
                        // exactly, and every matching row is deleted, so three identical stored
                        // rows give deleted = 3.
                        int deleted = database
                                .delete(
                                        "queue",
                                        "feedback = ?",
                                        new String[]{feedback.serialize()}
                                );
                        // An item that matched no row skips the success check and is not added. A
                        // duplicate item in the list therefore deletes on its first pass and is
                        // skipped on its second.
                        if (deleted == 0) {
                            continue;
                        }
                        success = l_2.f(deleted);
                    } catch (Throwable e) {
                        companion = l_2.a;
                        result = l_2.f(kotlin.m.a(e));
                        break deleteResult;
                    }

                    result = (Object) success;
                }

                if (l_2.a(result)) {
                    removed.add(item);
                }
            }

            // The count is of items, not rows: the three-row example above adds only 1 here.
            return ((List) removed).size();
        }
    }
}
