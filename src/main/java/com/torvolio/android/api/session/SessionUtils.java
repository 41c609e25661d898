package com.torvolio.android.api.session;

import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.o;

public final class SessionUtils {
  public static final boolean isExpired(o expiry) {
    // A null expiry counts as expired.
    return expiry == null || o.a().b(expiry);
  }

  public static final o parseDate(String value) {
    return o.a(value, DateTimeFormatter.h_3);
  }

  public static final SessionStatus getSessionStatus(SessionManager sessionManager, UserDataStore userDataStore) {
    if (!sessionManager.isSessionValid()) {
      return SessionStatus.NO_SESSION;
    }
    // The pair's second element is the expiration date.
    o expiry = parseDate((String) sessionManager.getSessionPair().second);
    // Once expired, an authenticated user gives SESSION_USER_EXPIRED, anyone else
    // SESSION_GUEST_EXPIRED.
    return isExpired(expiry) ? userDataStore.isAuthenticated() ? SessionStatus.SESSION_USER_EXPIRED : SessionStatus.SESSION_GUEST_EXPIRED : SessionStatus.SESSION_ACTIVE;
  }

  public static final boolean isSessionExpired(SessionStatus status) {
    switch (status) {
      case SESSION_ACTIVE:
      case SESSION_WITHIN_REFRESH_WINDOW:
        return false;
      // NO_SESSION and both expired states count as expired.
      default:
        return true;
    }
  }
}
