/*
 * Pulls single values out of a cart's flash messages. Each lookup walks cart.getFlashMessages() in
 * order and stops at the first message whose type equals a given MessageTypes value. It then
 * returns that message's text or, for the out-of-stock case, its product id. A null list or no
 * match returns null rather than throwing. The cart itself must be non-null because every lookup
 * dereferences it directly.
 */
package com.torvolio.android.base.utils;

import com.torvolio.android.api.entities.MessageTypes;
import com.torvolio.android.api.entities.cart.FlashDetails;
import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.torvolio.android.api.entities.cart.TorvolioFlashMessage;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CartFlashMessages {

    /**
     * Static holder through which callers reach the lookups. The private constructor keeps this
     * the only instance.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns the text of the first SAME_DAY_DELIVERY_CONVERSION message, or null. Later
         * messages of the same type are ignored.
         */
        public final String getSddMessage(TorvolioCart cart) {
            List<TorvolioFlashMessage> flashMessages = cart.getFlashMessages();
            TorvolioFlashMessage torvolioFlashMessage = null;
            if (flashMessages != null) {
                Iterator<TorvolioFlashMessage> it = flashMessages.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    TorvolioFlashMessage next = it.next();
                    // Intrinsics.areEqual compares with equals and treats two nulls as equal. A
                    // message with a null type matches only if the enum value is also null.
                    if (Intrinsics.areEqual(next.getType(), MessageTypes.SAME_DAY_DELIVERY_CONVERSION.getValue())) {
                        torvolioFlashMessage = next;
                        break;
                    }
                }
            }
            TorvolioFlashMessage message = torvolioFlashMessage;
            // This covers both a null message list and a list with no matching type.
            if (message == null) {
                return null;
            }
            return message.getMessage();
        }

        /**
         * Same scan as getSddMessage, but it matches SHIP_TO_STORE_CONVERSION.
         */
        public final String getStsMessage(TorvolioCart cart) {
            List<TorvolioFlashMessage> flashMessages = cart.getFlashMessages();
            TorvolioFlashMessage torvolioFlashMessage = null;
            if (flashMessages != null) {
                Iterator<TorvolioFlashMessage> it = flashMessages.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    TorvolioFlashMessage next = it.next();
                    if (Intrinsics.areEqual(next.getType(), MessageTypes.SHIP_TO_STORE_CONVERSION.getValue())) {
                        torvolioFlashMessage = next;
                        break;
                    }
                }
            }
            TorvolioFlashMessage message = torvolioFlashMessage;
            if (message == null) {
                return null;
            }
            return message.getMessage();
        }

        /**
         * Matches PRODUCT_ITEM_NOT_AVAILABLE, the same type getCartError uses. This method returns
         * the product id from the message details instead of the text.
         */
        public final String getOutOfStockProductId(TorvolioCart cart) {
            List<TorvolioFlashMessage> flashMessages = cart.getFlashMessages();
            TorvolioFlashMessage torvolioFlashMessage = null;
            if (flashMessages != null) {
                Iterator<TorvolioFlashMessage> it = flashMessages.iterator();
                while (true) {
                    if (it.hasNext()) {
                        TorvolioFlashMessage next = it.next();
                        if (Intrinsics.areEqual(next.getType(), MessageTypes.PRODUCT_ITEM_NOT_AVAILABLE.getValue())) {
                            torvolioFlashMessage = next;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            TorvolioFlashMessage message = torvolioFlashMessage;
            if (message == null) {
                return null;
            }
            // Details are optional, so a matching message with no details still yields null.
            FlashDetails details = message.getDetails();
            if (details == null) {
                return null;
            }
            return details.getProductId();
        }

        /**
         * Finds the same message as getOutOfStockProductId. Calling both on one cart gives the
         * text and the product id of a single message.
         */
        public final String getCartError(TorvolioCart cart) {
            List<TorvolioFlashMessage> flashMessages = cart.getFlashMessages();
            TorvolioFlashMessage torvolioFlashMessage = null;
            if (flashMessages != null) {
                Iterator<TorvolioFlashMessage> it = flashMessages.iterator();
                while (true) {
                    if (it.hasNext()) {
                        TorvolioFlashMessage next = it.next();
                        if (Intrinsics.areEqual(next.getType(), MessageTypes.PRODUCT_ITEM_NOT_AVAILABLE.getValue())) {
                            torvolioFlashMessage = next;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            TorvolioFlashMessage message = torvolioFlashMessage;
            if (message == null) {
                return null;
            }
            return message.getMessage();
        }
    }
}
