/*
 * Classifies notification origin. fromCards tags every card CONTENT_CARD, and OTHER is the
 * constructor default.
 */
package com.torvolio.android.db.model;

public enum NotificationTag {
    CONTENT_CARD,
    RAFFLE,
    OTHER
}
