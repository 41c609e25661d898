/*
 * Integer error codes grouped in one holder. Some of them match standard HTTP statuses (200, 401,
 * 403, 404). GENERIC_ERROR (-1), ERROR_DEFAULT (0) and UN_KNOWN (600) sit outside the other
 * values. The rest are five-digit service codes compared against responses elsewhere.
 */
package com.torvolio.android.api.entities.exceptions;

public final class ErrorCodes {

    public final static int GENERIC_ERROR = -1;

    public static final int SUCCESS = 200;
    public final static int UNAUTHORIZED = 401;
    public final static int FORBIDDEN = 403;
    public final static int NOT_FOUND = 404;
    public final static int ERROR_DEFAULT = 0;
    public final static int UN_KNOWN = 600;
    /**
     * START and END mark the two ends of a span of payment codes, 13018 to 13022. This class does
     * no range check itself.
     */
    public final static int PAYMENT_ERROR_CODE_START = 13018;
    public final static int PAYMENT_ERROR_CODE_END = 13022;
    public final static int PAYMENT_PREVIOUS_INSTRUMENT_ERROR = 13050;
    public final static int RAFFLE_NOT_FOUND = 11017;
    public final static int VERIFICATION_ATTEMPT_EXCEEDED = 11060;
    public final static int INCORRECT_VERIFICATION_CODE = 12039;
    public final static int SYNC_ACCOUNT_REWARDS = 12032;
    public final static int BASKET_ID_NOT_FOUND = 13002;
    public final static int INVALID_ADD_TO_CART_RAFFLE_ITEM = 13032;
    public final static int INVALID_SESSION = 12000;
    public final static int ERROR_STH_QTY_SINGLE = 13065;
    public final static int ERROR_STH_QTY = 13066;
    public final static int ERROR_BOPIS_QTY_SINGLE = 13067;
    public final static int ERROR_BOPIS_QTY_MULTIPLE = 13068;
    public final static int PRODUCT_ALREADY_SAVED_IN_WISHLIST = 13106;
    public final static int BASKETS_QUOTA_EXCEEDED = 13025;
}
