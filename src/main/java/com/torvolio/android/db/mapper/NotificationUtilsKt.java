/*
 * Converts Braze content cards into Notification models and pushes an unread count onto the
 * launcher icon badge. fromCards picks a NotificationType from the card's concrete subclass and
 * fills the model through Notification.Companion. The card URL becomes the deep link, the domain
 * becomes the deep-link text, the id is used as both message and content id, and the clicked flag
 * becomes read. updateBadgeCount is independent of the mapping and shares no state with it.
 */
package com.torvolio.android.db.mapper;

import android.content.Context;

import com.braze.models.cards.ImageOnlyCard;
import com.braze.models.cards.CaptionedImageCard;
import com.braze.models.cards.Card;
import com.braze.models.cards.ShortNewsCard;
import com.braze.models.cards.TextAnnouncementCard;
import com.torvolio.android.db.model.Notification;
import com.torvolio.android.db.model.NotificationTag;
import com.torvolio.android.db.model.NotificationType;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

public final class NotificationUtilsKt {
    /**
     * Returns one Notification per recognised card, in input order. An empty list gives an empty
     * result, and cards of any other subclass are dropped. The card's creation time goes into
     * sentAt, while createdAt becomes the current time.
     */
    public static final List<Notification> fromCards(List<? extends Card> cards) {
        List cardIds = new ArrayList();
        List<Notification> notifications = new ArrayList();
        for (Card card : cards) {
            Notification it = null;
            cardIds.add(card.getId());
            if (card instanceof TextAnnouncementCard) {
                Notification.Companion companion = Notification.Companion;
                NotificationTag notificationTag = NotificationTag.CONTENT_CARD;
                NotificationType notificationType = NotificationType.CONTENT_CARD_TEXT;
                TextAnnouncementCard textCard = (TextAnnouncementCard) card;
                // Text cards have no image, so mask 16 (0x10) forces imageUrl to null and passes
                // every other argument through unchanged.
                it = Notification.Companion.create$default(companion, notificationTag, notificationType, textCard.getTitle(), textCard.getDescription(), null, card.getUrl(), textCard.getDomain(), card.getId(), card.getId(), card.isClicked(), Long.valueOf(card.getCreated()), 16, null);
            } else if (card instanceof ShortNewsCard) {
                Notification.Companion companion = Notification.Companion;
                NotificationTag notificationTag = NotificationTag.CONTENT_CARD;
                NotificationType notificationType = NotificationType.CONTENT_CARD_CAPTIONED_IMAGE_HORIZONTAL;
                ShortNewsCard shortNewsCard = (ShortNewsCard) card;
                // A short news card carries an image, so it maps to the horizontal captioned-image
                // type rather than to the text type.
                it = companion.create(notificationTag, notificationType, shortNewsCard.getTitle(), shortNewsCard.getDescription(), shortNewsCard.getImageUrl(), card.getUrl(), shortNewsCard.getDomain(), card.getId(), card.getId(), card.isClicked(), Long.valueOf(card.getCreated()));
            } else if (card instanceof ImageOnlyCard) {
                Notification.Companion companion = Notification.Companion;
                NotificationTag notificationTag = NotificationTag.CONTENT_CARD;
                NotificationType notificationType = NotificationType.CONTENT_CARD_IMAGE;
                String url = card.getUrl();
                ImageOnlyCard bannerCard = (ImageOnlyCard) card;
                String domain = bannerCard.getDomain();
                // Mask 12 is 4 | 8, which nulls title and description, so an image-only card keeps
                // only its image, link, ids, read flag and timestamps.
                it = Notification.Companion.create$default(companion, notificationTag, notificationType, null, null, bannerCard.getImageUrl(), url, domain, card.getId(), card.getId(), card.isClicked(), Long.valueOf(card.getCreated()), 12, null);
            } else if (card instanceof CaptionedImageCard) {
                Notification.Companion companion = Notification.Companion;
                NotificationTag notificationTag = NotificationTag.CONTENT_CARD;
                NotificationType notificationType = NotificationType.CONTENT_CARD_CAPTIONED_IMAGE;
                CaptionedImageCard captionedCard = (CaptionedImageCard) card;
                it = companion.create(notificationTag, notificationType, captionedCard.getTitle(), captionedCard.getDescription(), captionedCard.getImageUrl(), card.getUrl(), captionedCard.getDomain(), card.getId(), card.getId(), card.isClicked(), Long.valueOf(card.getCreated()));
            }
            // it stays null when the card matched none of the four branches above.
            if (it != null) {
                notifications.add(it);
            }
        }
        return notifications;
    }

    /**
     * Sets the app icon badge to count. Any exception from the badge library is caught and logged
     * as a warning, so callers never see a failure here.
     */
    public static final void updateBadgeCount(Context context, int count) {
        try {
            ShortcutBadger.applyCount(context, count);
        } catch (Exception e) {
            Timber.w("Not able to update app icon badge");
        }
    }
}
