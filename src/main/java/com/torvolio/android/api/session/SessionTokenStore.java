package com.torvolio.android.api.session;

import com.prolificinteractive.a.c_2;

import io.reactivex.k;

public final class SessionTokenStore {
  private final com.d.b.c_2<Boolean> loginSubject = com.d.b.c_2.a();
  public k<Boolean> loggedInState;
  private final c_2 tokenPreference;

  public SessionTokenStore(c_2 tokenPreference) {
    this.tokenPreference = tokenPreference;
    // Seeds loginSubject with the stored state before loggedInState is derived, so the first value
    // matches the preference.
    this.loginSubject.accept(Boolean.valueOf(tokenPreference.c()));
    this.loggedInState = this.loginSubject.h();
  }

  public String getToken() {
    return this.tokenPreference.a();
  }

  public boolean isLoggedIn() {
    return this.tokenPreference.c();
  }

  /**
   * The token is written before true is published, so observers reading getToken see it.
   */
  public synchronized void saveToken(String token) {
    this.tokenPreference.a(token);
    this.loginSubject.accept(true);
  }

  public synchronized void clearToken() {
    this.tokenPreference.b();
    this.loginSubject.accept(false);
  }
}
