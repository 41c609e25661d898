/*
 * Keeps the current session id, its expiration string and customer id, plus a stashed previous
 * session id and a guest flag, in injected preferences. saveSession and saveSessionIds write a
 * full session. saveGuestSession swaps in a guest id and stashes the old one, and
 * restorePreviousSession swaps it back. clearSession drops the three session values. Writes lock
 * on SessionManager.class, so they exclude each other across every instance, while reads take no
 * lock.
 */
package com.torvolio.android.api.session;

import com.torvolio.android.api.entities.session.OAuthSession;
import com.prolificinteractive.prefs.BooleanPreference;
import com.prolificinteractive.prefs.TrendingChartPreference;

import androidx.core.util.Pair;

public final class SessionManager {
  private final BooleanPreference guestFlag;
  private final TrendingChartPreference sessionId;
  private final TrendingChartPreference previousSessionId;
  private final TrendingChartPreference customerId;
  private final TrendingChartPreference expirationDate;

  public SessionManager(TrendingChartPreference sessionId, TrendingChartPreference previousSessionId,
      BooleanPreference guestFlag, TrendingChartPreference expirationDate, TrendingChartPreference customerId) {
    this.sessionId = sessionId;
    this.previousSessionId = previousSessionId;
    this.guestFlag = guestFlag;
    this.expirationDate = expirationDate;
    this.customerId = customerId;
  }

  public final boolean isSessionValid() {
    // Valid only when c() is true on all three preferences; SessionUtils.getSessionStatus checks
    // this before it parses the date.
    return this.sessionId.c() && this.expirationDate.c() && this.customerId.c();
  }

  public final Pair<String, String> getSessionPair() {
    // second is the expiration string that SessionUtils parses with ISO_ZONED_DATE_TIME.
    return Pair.create(this.sessionId.a(), this.expirationDate.a());
  }

  public final void saveSession(OAuthSession oAuthSession) {
    saveSessionIds(oAuthSession.getSessionId(), oAuthSession.getExpDate(), oAuthSession.getCustomerId());
  }

  public final void saveSessionIds(String sessionId, String expirationDate, String customerId) {
    synchronized (SessionManager.class) {
      this.sessionId.a(sessionId);
      this.expirationDate.a(expirationDate);
      this.customerId.a(customerId);
    }
  }

  public final void saveGuestSession(String guestSessionId) {
    synchronized (SessionManager.class) {
      // This must run before the next line, or the guest id would replace sessionId before it is
      // stashed.
      this.previousSessionId.a(this.sessionId.a());
      this.sessionId.a(guestSessionId);
      this.guestFlag.a(true);
    }
  }

  public final void restorePreviousSession() {
    synchronized (SessionManager.class) {
      this.sessionId.a(this.previousSessionId.a());
      this.guestFlag.a(false);
    }
  }

  public final void clearSession() {
    synchronized (SessionManager.class) {
      // b() is not called on previousSessionId or guestFlag.
      this.sessionId.b();
      this.expirationDate.b();
      this.customerId.b();
    }
  }

  public final boolean isGuest() {
    return this.guestFlag.a().booleanValue();
  }
}
