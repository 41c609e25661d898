/*
 * Covers NotificationParser.parse, which turns a content-card JSON string plus a map into an inbox
 * notification. A captioned-image card becomes a CONTENT_CARD notification of the captioned-image
 * type, with its title, description, image, link and id carried over. A control card gives null,
 * and text that isn't JSON makes parse throw a JSONException.
 */
package com.torvolio.android.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.braze.enums.CardKey;
import com.braze.enums.CardType;
import com.torvolio.android.db.model.Notification;
import com.torvolio.android.db.model.NotificationTag;
import com.torvolio.android.db.model.NotificationType;

import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationParserTest {

    private static final CardKey.Provider CARDS = CardKey.Provider.CONTENT_CARDS;

    /**
     * Fills in the id, the server type key and a fixed creation time; each test adds the fields
     * for its card type.
     */
    private static JSONObject card(CardType type, String id) throws JSONException {
        return new JSONObject().put(CARDS.getKey(CardKey.ID), id)
                .put(CARDS.getKey(CardKey.TYPE), CARDS.getServerKeyFromCardType(type))
                .put(CARDS.getKey(CardKey.CREATED), 1700000000L);
    }

    @Test
    public void aPushedContentCardBecomesAnInboxNotification() throws Exception {
        JSONObject json = card(CardType.CAPTIONED_IMAGE, "card-1")
                .put(CARDS.getKey(CardKey.CAPTIONED_IMAGE_TITLE), "Drop day")
                .put(CARDS.getKey(CardKey.CAPTIONED_IMAGE_DESCRIPTION), "Enter the raffle")
                .put(CARDS.getKey(CardKey.CAPTIONED_IMAGE_IMAGE), "https://img/1.png")
                .put(CARDS.getKey(CardKey.CAPTIONED_IMAGE_URL), "torvolio://raffles/7");

        // An empty map is passed as the second argument in every case here.
        Notification notification = NotificationParser.parse(json.toString(), Collections.emptyMap());

        assertEquals(NotificationTag.CONTENT_CARD, notification.getTag());
        assertEquals(NotificationType.CONTENT_CARD_CAPTIONED_IMAGE, notification.getType());
        assertEquals("Drop day", notification.getTitle());
        assertEquals("Enter the raffle", notification.getDescription());
        assertEquals("https://img/1.png", notification.getImageUrl());
        // The card's URL field becomes the deep link.
        assertEquals("torvolio://raffles/7", notification.getDeepLink());
        assertEquals("card-1", notification.getMessageId());
    }

    @Test
    public void otherCardsAndBadPayloadsGiveNoNotification() throws Exception {
        // A control card parses to null instead of to a notification.
        assertNull(NotificationParser.parse(card(CardType.CONTROL, "c").toString(), Collections.emptyMap()));
        try {
            NotificationParser.parse("not json", Collections.emptyMap());
            // fail() is reached only if parse returns normally; the expected JSONException skips
            // past it.
            fail();
        } catch (JSONException expected) {
        }
    }
}
