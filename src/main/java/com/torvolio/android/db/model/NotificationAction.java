/*
 * Names two notification actions, add and read.
 */
package com.torvolio.android.db.model;

public enum NotificationAction {
    ADD,
    READ
}
