/*
 * Wraps NotificationDao for notification storage. Methods that return a Single or Observable leave
 * subscription and threading to the caller. insert, clear and markAsRead subscribe themselves
 * through the SingleSchedulers transformer and only log success or failure, so callers get no
 * result or error back.
 */
package com.torvolio.android.db.notification;

import com.torvolio.android.db.dao.NotificationDao;
import com.torvolio.android.db.model.Notification;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

import timber.log.Timber;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public final class NotificationRepository {
    private final NotificationDao dao;

    public NotificationRepository(NotificationDao notificationDao) {
        this.dao = notificationDao;
    }

    public final Single<List<Notification>> getNotifications() {
        return this.dao.getAll();
    }

    public final Observable<Integer> getCount() {
        return this.dao.observeUnreadCount();
    }

    public final void insert(Notification notification) {
        // Fire-and-forget: the new row id is only logged, and a failed insert is logged rather
        // than thrown.
        this.dao.insert(notification).compose(SingleSchedulers.INSTANCE.getTransformer()).subscribe((Consumer<Long>) id -> {
            Timber.d("NotificationRepository " + id);
        }, e -> Timber.e(e, "Notification is not added into db"));
    }

    public final Single<List<Long>> insertAll(List<Notification> notification) {
        return this.dao.insertAll(notification);
    }

    public final Single<Integer> delete(Notification notification) {
        return this.dao.delete(notification);
    }

    public final void clear() {
        // Runs the same deleteAll as clearAll but subscribes internally, logging the deleted row
        // count instead of returning it.
        this.dao.deleteAll().compose(SingleSchedulers.INSTANCE.getTransformer()).subscribe((Consumer<Integer>) count -> {
            Timber.d("Notification table cleared " + count);
        }, e -> Timber.e(e, "Notification table is not cleared"));
    }

    public final Single<Integer> clearAll() {
        return this.dao.deleteAll();
    }

    public final Single<Integer> deleteById(String notificationId) {
        return this.dao.deleteById(notificationId);
    }

    /**
     * Rows are matched by messageId, so a notification with a null messageId is silently skipped.
     * The in-memory read flag of the passed object is left unchanged.
     */
    public final void markAsRead(Notification notification) {
        String it = notification.getMessageId();
        if (it != null) {
            this.dao.markAsRead(it).compose(SingleSchedulers.INSTANCE.getTransformer()).subscribe((Consumer<Integer>) count -> {
                Timber.d("NotificationRepository updated " + count);
            }, e -> Timber.e(e, "Notification is not updated into db"));
        }
    }
}
