/*
 * Opens the app's SQLite file and hands out its one notification DAO. SQLiteOpenHelper opens the
 * file lazily, on the first getReadableDatabase or getWritableDatabase call the DAO makes, and
 * runs onCreate or onUpgrade at that point. Companion.getInstance keeps one helper per process, so
 * every caller shares the same connection and the same DAO change stream.
 */
package com.torvolio.android.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.torvolio.android.db.dao.NotificationDao;

/**
 * The app's local database: one table, {@link NotificationDao#TABLE}, the notification inbox.
 * One instance per process.
 */
public final class AppDatabase extends SQLiteOpenHelper {
    public static final String NAME = "torvolio.db";
    /**
     * Raising this makes the next open of an existing file run onUpgrade.
     */
    private static final int VERSION = 1;

    public static final Companion Companion = new Companion();

    /**
     * Built with this helper before anything is opened; the DAO only keeps the reference.
     */
    private final NotificationDao notificationDao = new NotificationDao(this);

    private AppDatabase(Context context) {
        super(context, NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + NotificationDao.TABLE + " ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "tag TEXT, "
                + "type TEXT, "
                + "title TEXT, "
                + "description TEXT, "
                + "imageUrl TEXT, "
                + "deepLink TEXT, "
                + "deepLinkText TEXT, "
                + "messageId TEXT, "
                + "contentId TEXT, "
                + "sentAt INTEGER, "
                + "createdAt INTEGER, "
                + "read INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Nothing is carried over, so a version change empties the inbox.
        db.execSQL("DROP TABLE IF EXISTS " + NotificationDao.TABLE);
        onCreate(db);
    }

    public NotificationDao notificationDao() {
        return notificationDao;
    }

    public static final class Companion {
        private volatile AppDatabase instance;

        private Companion() {
        }

        public AppDatabase getInstance(Context context) {
            // Reading the volatile field once skips the lock once an instance exists; the second
            // check inside the lock stops two threads from each creating one. The application
            // context keeps the helper from holding on to an activity.
            AppDatabase database = instance;
            if (database == null) {
                synchronized (this) {
                    database = instance;
                    if (database == null) {
                        database = new AppDatabase(context.getApplicationContext());
                        instance = database;
                    }
                }
            }
            return database;
        }
    }
}
