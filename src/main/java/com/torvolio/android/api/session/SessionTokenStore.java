/*
 * Persists one token string and mirrors whether one is present as a Boolean stream, seeded from
 * the preference and updated on every save or clear.
 */
package com.torvolio.android.api.session;

import com.prolificinteractive.prefs.TrendingChartPreference;

import com.jakewharton.rxrelay2.BehaviorRelay;

import io.reactivex.Observable;

public final class SessionTokenStore {
  private final BehaviorRelay<Boolean> loginSubject = BehaviorRelay.create();
  public Observable<Boolean> loggedInState;
  private final TrendingChartPreference tokenPreference;

  public SessionTokenStore(TrendingChartPreference tokenPreference) {
    this.tokenPreference = tokenPreference;
    // Seeds the relay before it is exposed, so the first subscriber gets the stored state at once.
    this.loginSubject.accept(Boolean.valueOf(tokenPreference.c()));
    this.loggedInState = this.loginSubject.hide();
  }

  public String getToken() {
    return this.tokenPreference.a();
  }

  public boolean isLoggedIn() {
    return this.tokenPreference.c();
  }

  public synchronized void saveToken(String token) {
    this.tokenPreference.a(token);
    // Emits after the write, so a subscriber that calls getToken sees the new value.
    this.loginSubject.accept(true);
  }

  public synchronized void clearToken() {
    this.tokenPreference.b();
    this.loginSubject.accept(false);
  }

  public void clear() {
    clearToken();
  }
}
