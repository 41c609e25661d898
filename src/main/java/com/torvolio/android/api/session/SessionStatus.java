/*
 * Possible states of a stored session, read by SessionUtils.isSessionExpired.
 */
package com.torvolio.android.api.session;

public enum SessionStatus {
  NO_SESSION,
  SESSION_ACTIVE,
  SESSION_WITHIN_REFRESH_WINDOW,
  SESSION_USER_EXPIRED,
  SESSION_GUEST_EXPIRED
}
