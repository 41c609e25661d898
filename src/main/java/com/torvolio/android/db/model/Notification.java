/*
 * Holds one stored notification as an immutable record, except for its read flag. Instances are
 * normally built through Companion.create, which fixes id to 0 and stamps createdAt with the
 * current time. equals, hashCode and toString cover every field, so two notifications are equal
 * only when all thirteen values match, including read and both timestamps. The mask-taking
 * constructor and create$default fill skipped arguments with their defaults, using one bit per
 * parameter position.
 */
package com.torvolio.android.db.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Notification {
    /**
     * Companion.create always sets this to 0.
     */
    private final long id;
    private final NotificationTag tag;
    private final NotificationType type;
    private final String title;
    private final String description;
    private final String imageUrl;
    private final String deepLink;
    private final String deepLinkText;
    private final String messageId;
    private final String contentId;
    /**
     * For cards converted by fromCards this is the card's own creation time, as opposed to
     * createdAt.
     */
    private final Long sentAt;
    private final Long createdAt;
    /**
     * This is the only mutable field. Because equals and hashCode include it, calling setRead
     * changes both results for the same instance.
     */
    private boolean read;

    public static final Companion Companion = new Companion(null);

    public Notification(long id, NotificationTag tag, NotificationType type, String title, String description, String imageUrl, String deepLink, String deepLinkText, String messageId, String contentId, Long sentAt, Long createdAt, boolean read) {
        this.id = id;
        this.tag = tag;
        this.type = type;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.deepLink = deepLink;
        this.deepLinkText = deepLinkText;
        this.messageId = messageId;
        this.contentId = contentId;
        this.sentAt = sentAt;
        this.createdAt = createdAt;
        this.read = read;
    }

    // Uses the default value for every argument whose bit is set in mask
    public Notification(long id, NotificationTag tag, NotificationType type, String title, String description, String imageUrl, String deepLink, String deepLinkText, String messageId, String contentId, Long sentAt, Long createdAt, boolean read, int mask, DefaultConstructorMarker marker) {
        // Bit positions follow parameter order: 1 is id, 2 is tag, 4 is type and 4096 (bit 12) is
        // read. Only those four have defaults, so other bits have no effect. create passes mask 1,
        // giving id 0 while tag, type and read pass through.
        this(((mask & 1) != 0 ? 0L : id), ((mask & 2) != 0 ? NotificationTag.OTHER : tag), ((mask & 4) != 0 ? NotificationType.OTHER : type), title, description, imageUrl, deepLink, deepLinkText, messageId, contentId, sentAt, createdAt, ((mask & 4096) != 0 ? false : read));
    }

    public final long getId() {
        return this.id;
    }

    public final NotificationTag getTag() {
        return this.tag;
    }

    public final NotificationType getType() {
        return this.type;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getDeepLink() {
        return this.deepLink;
    }

    public final String getDeepLinkText() {
        return this.deepLinkText;
    }

    public final String getMessageId() {
        return this.messageId;
    }

    public final String getContentId() {
        return this.contentId;
    }

    public final Long getSentAt() {
        return this.sentAt;
    }

    public final Long getCreatedAt() {
        return this.createdAt;
    }

    public final void setRead(boolean read) {
        this.read = read;
    }

    public final boolean isRead() {
        return this.read;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Notification)) {
            return false;
        }
        Notification notification = (Notification) other;
        // createdAt takes part in the comparison, so converting the same card twice at different
        // moments gives two unequal notifications.
        return this.id == notification.id && this.tag == notification.tag && this.type == notification.type && Intrinsics.areEqual(this.title, notification.title) && Intrinsics.areEqual(this.description, notification.description) && Intrinsics.areEqual(this.imageUrl, notification.imageUrl) && Intrinsics.areEqual(this.deepLink, notification.deepLink) && Intrinsics.areEqual(this.deepLinkText, notification.deepLinkText) && Intrinsics.areEqual(this.messageId, notification.messageId) && Intrinsics.areEqual(this.contentId, notification.contentId) && Intrinsics.areEqual(this.sentAt, notification.sentAt) && Intrinsics.areEqual(this.createdAt, notification.createdAt) && this.read == notification.read;
    }

    @Override
    public int hashCode() {
        // Builds a 31-multiplier hash over every field, with null counted as 0. It covers the same
        // fields as equals, so equal objects hash alike.
        int result = Long.valueOf(this.id).hashCode();
        NotificationTag notificationTag = this.tag;
        result = (result * 31) + (notificationTag != null ? notificationTag.hashCode() : 0);
        NotificationType notificationType = this.type;
        result = (result * 31) + (notificationType != null ? notificationType.hashCode() : 0);
        String str = this.title;
        result = (result * 31) + (str != null ? str.hashCode() : 0);
        str = this.description;
        result = (result * 31) + (str != null ? str.hashCode() : 0);
        str = this.imageUrl;
        result = (result * 31) + (str != null ? str.hashCode() : 0);
        str = this.deepLink;
        result = (result * 31) + (str != null ? str.hashCode() : 0);
        str = this.deepLinkText;
        result = (result * 31) + (str != null ? str.hashCode() : 0);
        str = this.messageId;
        result = (result * 31) + (str != null ? str.hashCode() : 0);
        str = this.contentId;
        result = (result * 31) + (str != null ? str.hashCode() : 0);
        Long l = this.sentAt;
        result = (result * 31) + (l != null ? l.hashCode() : 0);
        l = this.createdAt;
        result = (result * 31) + (l != null ? l.hashCode() : 0);
        result = (result * 31) + (this.read ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // contentId is printed under the label cId.
        return "Notification(id=" + this.id + ", tag=" + this.tag + ", type=" + this.type + ", title=" + this.title + ", description=" + this.description + ", imageUrl=" + this.imageUrl + ", deepLink=" + this.deepLink + ", deepLinkText=" + this.deepLinkText + ", messageId=" + this.messageId + ", cId=" + this.contentId + ", sentAt=" + this.sentAt + ", createdAt=" + this.createdAt + ", read=" + this.read + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        // Uses null (or false for read) for every argument whose bit is set in mask
        public static Notification create$default(Companion companion, NotificationTag tag, NotificationType type, String title, String description, String imageUrl, String deepLink, String deepLinkText, String messageId, String contentId, boolean read, Long sentAt, int mask, Object marker) {
            // Bits count from tag at position 0. 0x04 is title, 0x08 description, 0x10 imageUrl,
            // 0x20 deepLink, 0x40 deepLinkText and 0x200 read. Tag, type, the two ids and sentAt
            // have no bit and are always passed through.
            return companion.create(tag, type, (mask & 4) != 0 ? null : title, (mask & 8) != 0 ? null : description, (mask & 0x10) != 0 ? null : imageUrl, (mask & 0x20) != 0 ? null : deepLink, (mask & 0x40) != 0 ? null : deepLinkText, messageId, contentId, (mask & 0x200) != 0 ? false : read, sentAt);
        }

        public final Notification create(NotificationTag tag, NotificationType type, String title, String description, String imageUrl, String deepLink, String deepLinkText, String messageId, String contentId, boolean read, Long sentAt) {
            // read comes before sentAt here, but the constructor expects sentAt, createdAt, read,
            // so the arguments are reordered. createdAt is always the current time in
            // milliseconds.
            return new Notification(0L, tag, type, title, description, imageUrl, deepLink, deepLinkText, messageId, contentId, sentAt, Long.valueOf(System.currentTimeMillis()), read, 1, null);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
