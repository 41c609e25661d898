/*
 * Parses a content card JSON string into a single Notification. It reads the card type from the
 * JSON, builds the matching card model for the four supported types, and passes that card through
 * the shared card mapper, keeping only the first result.
 */
package com.torvolio.android.notification;

import com.braze.enums.CardKey;
import com.braze.models.cards.CaptionedImageCard;
import com.braze.models.cards.Card;
import com.braze.models.cards.ImageOnlyCard;
import com.braze.models.cards.ShortNewsCard;
import com.braze.models.cards.TextAnnouncementCard;
import com.torvolio.android.db.mapper.NotificationUtilsKt;
import com.torvolio.android.db.model.Notification;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Turns a push's content card data (the "ab_cd" extra) into a stored notification, mapped the same
 * way as the cards the inbox syncs. A card type the inbox doesn't show gives null.
 */
public final class NotificationParser {

    private NotificationParser() {
    }

    /**
     * Throws JSONException when cardData does not parse as a JSON object.
     */
    public static Notification parse(String cardData, Map<String, Object> parameters) throws JSONException {
        JSONObject json = new JSONObject(cardData);
        // The content-cards provider decides how the type and the card fields are read from the
        // JSON.
        CardKey.Provider provider = CardKey.Provider.CONTENT_CARDS;
        Card card;
        switch (provider.getCardTypeFromJson(json)) {
            case IMAGE:
                card = new ImageOnlyCard(json, provider);
                break;
            case CAPTIONED_IMAGE:
                card = new CaptionedImageCard(json, provider);
                break;
            case SHORT_NEWS:
                card = new ShortNewsCard(json, provider);
                break;
            case TEXT_ANNOUNCEMENT:
                card = new TextAnnouncementCard(json, provider);
                break;
            default:
                // Any type other than the four above gives null without building a card.
                return null;
        }
        List<Notification> notifications = NotificationUtilsKt.fromCards(Collections.singletonList(card));
        // The mapper may drop the card. In that case it returns an empty list, and the result here
        // is null.
        return notifications.isEmpty() ? null : notifications.get(0);
    }
}
