package com.torvolio.android.db.notification;

import com.torvolio.android.db.dao.NotificationDao;
import com.torvolio.android.db.model.Notification;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

import logging.log.Logger;

import io.reactivex.c.f_2;
import io.reactivex.k;
import io.reactivex.r;

import java.util.List;

public final class NotificationRepository {
    private final NotificationDao dao;

    public NotificationRepository(NotificationDao notificationDao) {
        this.dao = notificationDao;
    }

    public final r<List<Notification>> getNotifications() {
        return this.dao.getAll();
    }

    public final k<Integer> getCount() {
        return this.dao.observeUnreadCount();
    }

    /**
     * Subscribes here and returns nothing. The generated id is only logged, and a failed insert is
     * logged rather than reported to the caller.
     */
    public final void insert(Notification notification) {
        this.dao.insert(notification).a(SingleSchedulers.INSTANCE.getTransformer()).a((f_2<Long>) id -> {
            Logger.log("NotificationRepository " + id);
        }, e -> Logger.logError(e, "Notification is not added into db"));
    }

    /**
     * Unlike insert and clear, nothing is scheduled or subscribed here; the caller applies
     * threading and handles errors.
     */
    public final r<List<Long>> insertAll(List<Notification> notification) {
        return this.dao.insertAll(notification);
    }

    public final r<Integer> delete(Notification notification) {
        return this.dao.delete(notification);
    }

    public final void clear() {
        this.dao.deleteAll().a(SingleSchedulers.INSTANCE.getTransformer()).a((f_2<Integer>) count -> {
            Logger.log("Notification table cleared " + count);
        }, e -> Logger.logError(e, "Notification table is not cleared"));
    }

    /**
     * Same deletion as clear, but handed back to the caller instead of subscribed here.
     */
    public final r<Integer> clearAll() {
        return this.dao.deleteAll();
    }

    public final r<Integer> deleteById(String notificationId) {
        return this.dao.markAsRead(notificationId);
    }

    public final void markAsRead(Notification notification) {
        String it = notification.getMessageId();
        // A notification without a message id is skipped silently. Rows are matched by message id,
        // not by the numeric id.
        if (it != null) {
            this.dao.markAsRead(it).a(SingleSchedulers.INSTANCE.getTransformer()).a((f_2<Integer>) count -> {
                Logger.log("NotificationRepository updated " + count);
            }, e -> Logger.logError(e, "Notification is not updated into db"));
        }
    }
}
