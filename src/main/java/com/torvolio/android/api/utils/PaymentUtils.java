/*
 * Card helpers that compare saved payment methods by card details, convert card brands between the
 * app enum and Braintree's CardType, and cut card numbers down to the last four characters.
 * containsPaymentMethod builds on isSamePaymentMethod to test whether a list holds a method.
 */
package com.torvolio.android.api.utils;

import com.braintreepayments.cardform.utils.CardType;
import com.torvolio.android.api.entities.TorvolioCardType;
import com.torvolio.android.api.entities.commerce.TorvolioPaymentMethod;
import com.torvolio.android.pcf.base.models.PaymentMethod;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentUtils {
    /**
     * Matches on name on card, card type, number, expiry month and expiry year, compared null-safe
     * via Intrinsics.areEqual; other fields are ignored. Both methods and their payment objects
     * must be non-null.
     */
    public static final boolean isSamePaymentMethod(PaymentMethod<?> method, PaymentMethod<?> payment) {
        return Intrinsics.areEqual((Object)method.getPaymentObject().getNameOnCard(), (Object)payment.getPaymentObject().getNameOnCard()) && Intrinsics.areEqual((Object)method.getPaymentObject().getCardType(), (Object)payment.getPaymentObject().getCardType()) && Intrinsics.areEqual((Object)method.getPaymentObject().getNumber(), (Object)payment.getPaymentObject().getNumber()) && Intrinsics.areEqual((Object)method.getPaymentObject().getExpirationMonth(), (Object)payment.getPaymentObject().getExpirationMonth()) && Intrinsics.areEqual((Object)method.getPaymentObject().getExpirationYear(), (Object)payment.getPaymentObject().getExpirationYear());
    }

    public static final CardType toBraintreeCardType(TorvolioCardType type) {
        CardType cardType;
        // Only VISA, AMEX, DISCOVER and MASTERCARD have direct counterparts; any other value
        // becomes UNKNOWN. A null type throws NullPointerException at the switch.
        switch(type) {
            case VISA:
                cardType = CardType.VISA;
                break;
            case AMEX:
                cardType = CardType.AMEX;
                break;
            case DISCOVER:
                cardType = CardType.DISCOVER;
                break;
            case MASTERCARD:
                cardType = CardType.MASTERCARD;
                break;
            default:
                cardType = CardType.UNKNOWN;
        }

        return cardType;
    }

    public static final TorvolioCardType toTorvolioCardType(CardType type) {
        TorvolioCardType cardType;
        // Mirrors toBraintreeCardType, with the same four brands and UNKNOWN fallback; a null type
        // also throws.
        switch(type) {
            case VISA:
                cardType = TorvolioCardType.VISA;
                break;
            case AMEX:
                cardType = TorvolioCardType.AMEX;
                break;
            case DISCOVER:
                cardType = TorvolioCardType.DISCOVER;
                break;
            case MASTERCARD:
                cardType = TorvolioCardType.MASTERCARD;
                break;
            default:
                cardType = TorvolioCardType.UNKNOWN;
        }

        return cardType;
    }

    /**
     * Keeps the last four characters and adds one asterisk in front for each earlier character, so
     * "123456789" gives "*****6789". Input shorter than four characters makes substring throw.
     */
    public static final String maskCardNumber(String cardNumber) {
        String creditCardLastFour = cardNumber.substring(cardNumber.length() - 4, cardNumber.length());
        StringBuilder maskedCreditCard = new StringBuilder(creditCardLastFour);
        // One asterisk for every digit before the last four
        int maskLength = cardNumber.length() - 4;
        // Without this guard the do-while would run once and add an asterisk even when the number
        // is exactly four characters long.
        if(maskLength > 0) {
            int count = 0;
            do {
                ++count;
                maskedCreditCard.insert(0, "*");
            } while(count < maskLength);
        }

        return maskedCreditCard.toString();
    }

    /**
     * Takes the same slice as maskCardNumber without masking, and needs at least four characters.
     */
    public static final String getLastFourDigits(String number) {
        return number.substring(number.length() - 4, number.length());
    }

    /**
     * Returns true at the first list element that isSamePaymentMethod accepts, and false for an
     * empty list or no match. method is cast to PaymentMethod, so it must be one.
     */
    public static final boolean containsPaymentMethod(TorvolioPaymentMethod method, List<? extends PaymentMethod<?>> paymentList) {
        boolean found = false;
        Iterator iterator = paymentList.iterator();

        Object candidate;
        do {
            if(!iterator.hasNext()) {
                return found;
            }

            candidate = iterator.next();
        } while(!isSamePaymentMethod((PaymentMethod)method, (PaymentMethod)candidate));

        found = true;
        return found;
    }
}
