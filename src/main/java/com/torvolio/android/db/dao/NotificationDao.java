/*
 * Stores, queries and counts inbox notifications, turning each row into a Notification and back
 * through values and read. Every write runs inside Single.fromCallable and, once its statement
 * returns, pushes a signal onto changes, which observeUnreadCount turns into a fresh COUNT query.
 * Unread counts therefore follow only writes made through this same DAO instance, and nothing runs
 * until a Single is subscribed, on whatever scheduler the caller picks.
 */
package com.torvolio.android.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.torvolio.android.db.model.Notification;
import com.torvolio.android.db.model.NotificationTag;
import com.torvolio.android.db.model.NotificationType;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the notification inbox. Every call runs when its Single is subscribed; values
 * go to SQLite as parameters. {@link #observeUnreadCount()} emits again after every write.
 */
public final class NotificationDao {
    public static final String TABLE = "Notification";

    private final SQLiteOpenHelper helper;
    /**
     * Carries no data, only the fact that a write finished; a PublishSubject replays nothing to
     * new subscribers.
     */
    private final PublishSubject<Boolean> changes = PublishSubject.create();

    public NotificationDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    /** Newest first. */
    public Single<List<Notification>> getAll() {
        return Single.fromCallable(() -> {
            List<Notification> notifications = new ArrayList<>();
            // Ties on sentAt fall back to the newest id; rows with a null sentAt come last, since
            // SQLite sorts NULL below every value.
            try (Cursor cursor = helper.getReadableDatabase().query(TABLE, null, null, null, null, null,
                    "sentAt DESC, id DESC")) {
                while (cursor.moveToNext()) {
                    notifications.add(read(cursor));
                }
            }
            return notifications;
        });
    }

    public Observable<Integer> observeUnreadCount() {
        // startWith gives a new subscriber the current count at once; each later signal reruns the
        // query on the thread that made the write.
        return changes.startWith(Boolean.TRUE).map(changed -> {
            try (Cursor cursor = helper.getReadableDatabase().rawQuery(
                    "SELECT COUNT(*) FROM " + TABLE + " WHERE read = ?", new String[] {"0"})) {
                return cursor.moveToFirst() ? cursor.getInt(0) : 0;
            }
        });
    }

    public Single<Long> insert(Notification notification) {
        return Single.fromCallable(() -> {
            // insertOrThrow raises SQLException instead of returning -1, so a failed insert
            // reaches the subscriber as an error and sends no signal.
            long id = helper.getWritableDatabase().insertOrThrow(TABLE, null, values(notification));
            changes.onNext(Boolean.TRUE);
            return id;
        });
    }

    public Single<List<Long>> insertAll(List<Notification> notifications) {
        return Single.fromCallable(() -> {
            SQLiteDatabase db = helper.getWritableDatabase();
            List<Long> ids = new ArrayList<>();
            // All rows commit together or none do: an exception skips setTransactionSuccessful, so
            // endTransaction rolls back and no ids or signal follow. One signal covers the whole
            // batch, and an empty list still sends one.
            db.beginTransaction();
            try {
                for (Notification notification : notifications) {
                    ids.add(db.insertOrThrow(TABLE, null, values(notification)));
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            changes.onNext(Boolean.TRUE);
            return ids;
        });
    }

    public Single<Integer> delete(Notification notification) {
        // A notification whose id is still 0 deletes nothing, because values never writes id 0.
        return write(() -> helper.getWritableDatabase().delete(TABLE, "id = ?",
                new String[] {String.valueOf(notification.getId())}));
    }

    public Single<Integer> deleteById(String messageId) {
        return write(() -> helper.getWritableDatabase().delete(TABLE, "messageId = ?",
                new String[] {messageId}));
    }

    public Single<Integer> deleteAll() {
        return write(() -> helper.getWritableDatabase().delete(TABLE, null, null));
    }

    public Single<Integer> markAsRead(String messageId) {
        return write(() -> {
            ContentValues values = new ContentValues();
            values.put("read", 1);
            // Sets only the read column, on every row with this messageId.
            return helper.getWritableDatabase().update(TABLE, values, "messageId = ?",
                    new String[] {messageId});
        });
    }

    private Single<Integer> write(java.util.concurrent.Callable<Integer> statement) {
        return Single.fromCallable(() -> {
            // The signal follows only a statement that returned, even one that touched 0 rows; a
            // thrown exception ends the Single without one.
            int count = statement.call();
            changes.onNext(Boolean.TRUE);
            return count;
        });
    }

    private static ContentValues values(Notification notification) {
        ContentValues values = new ContentValues();
        // Leaving out id 0 lets AUTOINCREMENT assign one; a nonzero id is written as given, and
        // one already stored makes insertOrThrow fail.
        if (notification.getId() != 0L) {
            values.put("id", notification.getId());
        }
        // Enums are stored by name() and read back with valueOf, so renaming a constant breaks
        // reading rows stored under the old name.
        values.put("tag", notification.getTag() != null ? notification.getTag().name() : null);
        values.put("type", notification.getType() != null ? notification.getType().name() : null);
        values.put("title", notification.getTitle());
        values.put("description", notification.getDescription());
        values.put("imageUrl", notification.getImageUrl());
        values.put("deepLink", notification.getDeepLink());
        values.put("deepLinkText", notification.getDeepLinkText());
        values.put("messageId", notification.getMessageId());
        values.put("contentId", notification.getContentId());
        values.put("sentAt", notification.getSentAt());
        values.put("createdAt", notification.getCreatedAt());
        values.put("read", notification.isRead() ? 1 : 0);
        return values;
    }

    private static Notification read(Cursor cursor) {
        String tag = cursor.getString(cursor.getColumnIndexOrThrow("tag"));
        String type = cursor.getString(cursor.getColumnIndexOrThrow("type"));
        // Looked up once because each index is used twice: isNull comes first, since getLong would
        // turn NULL into 0.
        int sentAt = cursor.getColumnIndexOrThrow("sentAt");
        int createdAt = cursor.getColumnIndexOrThrow("createdAt");
        // A null tag or type falls back to OTHER; a name that matches no constant makes valueOf
        // throw IllegalArgumentException.
        return new Notification(
                cursor.getLong(cursor.getColumnIndexOrThrow("id")),
                tag != null ? NotificationTag.valueOf(tag) : NotificationTag.OTHER,
                type != null ? NotificationType.valueOf(type) : NotificationType.OTHER,
                cursor.getString(cursor.getColumnIndexOrThrow("title")),
                cursor.getString(cursor.getColumnIndexOrThrow("description")),
                cursor.getString(cursor.getColumnIndexOrThrow("imageUrl")),
                cursor.getString(cursor.getColumnIndexOrThrow("deepLink")),
                cursor.getString(cursor.getColumnIndexOrThrow("deepLinkText")),
                cursor.getString(cursor.getColumnIndexOrThrow("messageId")),
                cursor.getString(cursor.getColumnIndexOrThrow("contentId")),
                cursor.isNull(sentAt) ? null : cursor.getLong(sentAt),
                cursor.isNull(createdAt) ? null : cursor.getLong(createdAt),
                cursor.getInt(cursor.getColumnIndexOrThrow("read")) != 0);
    }
}
