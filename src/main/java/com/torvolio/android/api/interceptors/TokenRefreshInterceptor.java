package com.torvolio.android.api.interceptors;

import com.prolificinteractive.prefs.TrendingChartPreference;
import com.torvolio.android.api.SessionAuthenticator;
import com.torvolio.android.api.session.SessionManager;
import com.torvolio.android.api.session.SessionStatus;
import com.torvolio.android.api.session.SessionTokenStore;
import com.torvolio.android.api.session.SessionUtils;
import com.torvolio.android.api.session.UserDataStore;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Renews a missing or expired session before the request goes out: the user logs in again with
 * the stored credentials, anyone else gets a new guest session (see SessionAuthenticator). One
 * renewal runs at a time; requests waiting for it see the renewed session and go on.
 */
public final class TokenRefreshInterceptor implements Interceptor {

  /**
   * Told when the stored user could not log in again and has been signed out.
   */
  public interface AuthFailureListener {
    void onAuthFailed();
  }

  private final SessionManager sessionManager;
  private final UserDataStore userDataStore;
  private final SessionAuthenticator authenticator;

  public TokenRefreshInterceptor(SessionManager sessionManager, UserDataStore userDataStore,
      SessionTokenStore sessionTokenStore, SessionAuthenticator authenticator,
      AuthFailureListener authFailureListener, TrendingChartPreference expDate) {
    this.sessionManager = sessionManager;
    this.userDataStore = userDataStore;
    this.authenticator = authenticator;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    if (SessionUtils.isSessionExpired(SessionUtils.getSessionStatus(sessionManager, userDataStore))) {
      synchronized (TokenRefreshInterceptor.class) {
        SessionStatus status = SessionUtils.getSessionStatus(sessionManager, userDataStore);
        if (SessionUtils.isSessionExpired(status)) {
          authenticator.refreshForState(status);
        }
      }
    }
    return chain.proceed(chain.request());
  }
}
