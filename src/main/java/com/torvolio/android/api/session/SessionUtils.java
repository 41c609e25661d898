/*
 * Classifies the stored session by its validity and parsed expiry, and maps each status to expired
 * or live.
 */
package com.torvolio.android.api.session;

import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.ZonedDateTime;

public final class SessionUtils {
  public static final boolean isExpired(ZonedDateTime expiry) {
    return expiry == null || ZonedDateTime.now().isAfter(expiry);
  }

  public static final ZonedDateTime parseDate(String value) {
    return ZonedDateTime.parse(value, DateTimeFormatter.ISO_ZONED_DATE_TIME);
  }

  public static final SessionStatus getSessionStatus(SessionManager sessionManager, UserDataStore userDataStore) {
    if (!sessionManager.isSessionValid()) {
      return SessionStatus.NO_SESSION;
    }
    // Throws DateTimeParseException if the stored string is not ISO zoned. A past expiry gives
    // SESSION_USER_EXPIRED when userDataStore.isAuthenticated() is true, and SESSION_GUEST_EXPIRED
    // otherwise.
    ZonedDateTime expiry = parseDate(sessionManager.getSessionPair().second);
    return isExpired(expiry) ? userDataStore.isAuthenticated() ? SessionStatus.SESSION_USER_EXPIRED : SessionStatus.SESSION_GUEST_EXPIRED : SessionStatus.SESSION_ACTIVE;
  }

  public static final boolean isSessionExpired(SessionStatus status) {
    // Only SESSION_ACTIVE and SESSION_WITHIN_REFRESH_WINDOW return false; NO_SESSION and both
    // expired states return true.
    switch (status) {
      case SESSION_ACTIVE:
      case SESSION_WITHIN_REFRESH_WINDOW:
        return false;
      default:
        return true;
    }
  }
}
