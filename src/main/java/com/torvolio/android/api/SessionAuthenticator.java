package com.torvolio.android.api;

import android.util.Log;

import com.torvolio.android.api.entities.requests.LoginUserRequest;
import com.torvolio.android.api.entities.session.OAuthSession;
import com.torvolio.android.api.entities.user.User;
import com.torvolio.android.api.interceptors.TokenRefreshInterceptor;
import com.torvolio.android.api.session.SessionManager;
import com.torvolio.android.api.session.SessionStatus;
import com.torvolio.android.api.session.SessionTokenStore;
import com.torvolio.android.api.session.UserDataStore;

import java.io.IOException;

/**
 * Implements SessionRefresher by logging in again with the stored session id pair. If that login
 * fails, it falls back to a guest session.
 */
public class SessionAuthenticator implements SessionRefresher {

  private final SessionApi sessionApi;
  private final SessionManager sessionStore;
  private final UserDataStore credentialStore;
  private final TokenRefreshInterceptor.AuthFailureListener sessionListener;
  /**
   * Holds the SessionTokenStore passed in as tokenStore. refreshSession clears it only when the
   * user session fails.
   */
  private final SessionTokenStore cartStore;

  /**
   * Session handler with sessionTokenStore.
   *
   * @param sessionApi SessionApi instance
   * @param sessionStore SessionManager instance
   * @param credentialStore UserDataStore instance
   * @param sessionListener AuthFailureListener instance
   * @param tokenStore SessionTokenStore instance
   */
  public SessionAuthenticator(SessionApi sessionApi,
                              SessionManager sessionStore,
                              UserDataStore credentialStore,
                              TokenRefreshInterceptor.AuthFailureListener sessionListener,
                              SessionTokenStore tokenStore) {
    this.sessionApi = sessionApi;
    this.sessionStore = sessionStore;
    this.credentialStore = credentialStore;
    this.sessionListener = sessionListener;
    this.cartStore = tokenStore;
  }

  /**
   * Refresh the guest session.
   *
   * @throws IOException IOException
   * @return the guest session response
   */
  @SuppressWarnings("WeakerAccess")
  public retrofit2.Response<OAuthSession> refreshGuestSession() throws IOException {
    // The response is returned even when unsuccessful, so callers can inspect it. The session is
    // saved only when isSuccessful() is true and the body is non-null.
    retrofit2.Response<OAuthSession> response = this.sessionApi.createGuestSession().execute();

    OAuthSession session = response.body();
    if (response.isSuccessful() && session != null) {
      sessionStore.saveSession(session);
    }
    return response;
  }

  /**
   * Refresh User Session method.
   *
   * @param logout flag stored with the user's tokens
   * @throws IOException IOException
   * @return the login response, or the guest session response if the login failed
   */
  @Override
  public retrofit2.Response refreshSession(boolean logout) throws IOException {
    // Elements a and b must be Strings and are passed to LoginUserRequest in that order. Any other
    // element type makes the cast throw ClassCastException.
    androidx.core.util.Pair idPair = credentialStore.getSessionIdPair();
    LoginUserRequest loginUserRequest = new LoginUserRequest((String) idPair.first,
                                                             (String) idPair.second);
    retrofit2.Response<User> userResponse = sessionApi.login(loginUserRequest).execute();

    User user = userResponse.body();

    if (userResponse.isSuccessful() && user != null) {
      // The logout flag is stored together with the tokens, before the session ids are saved.
      credentialStore.saveTokensWithFlag(user.getCustomerId(), user.getFirstName(),
            user.getLastName(), logout);
      sessionStore.saveSessionIds(user.getSessionId(), user.getExpDate(), user.getCustomerId());
      return userResponse;
    }

    // If a user login failed, try getting a guest session and fail the user session if logged in.
    retrofit2.Response<OAuthSession> guestResponse = sessionApi.createGuestSession().execute();
    // Stored user data is cleared only when all four hold: the user was authenticated, code() equals
    // 401, the guest call succeeded and a listener exists. On any other failure, or with a null
    // listener, the credentials stay in place for a later retry.
    if (credentialStore.isAuthenticated() && userResponse.code() == 401
                                          && guestResponse.isSuccessful() && sessionListener != null) {
      // Credentials and the token are cleared before the listener is notified, so the listener
      // sees the logged-out state.
      credentialStore.clearUserData();
      cartStore.clearToken();
      sessionListener.onAuthFailed();
    }

    OAuthSession session = guestResponse.body();
    if (guestResponse.isSuccessful() && session != null) {
      sessionStore.saveSession(session);
    }

    // The guest response is returned whether it succeeded or not. The failed login response is
    // dropped.
    return guestResponse;
  }

  /**
   * Refresh a Users Session less explicitly.
   *
   * @throws IOException IOException
   * @return the session response
   */
  public retrofit2.Response refreshUserSession() throws IOException {
    // The logout flag is always false on this path.
    return refreshSession(false);
  }

  /**
   * Refresh A Users Session depending on session status.
   *
   * @param sessionStatus The Users SessionStatus.
   * @return Response
   * @throws IOException IOException
   */
  public retrofit2.Response refreshForState(SessionStatus sessionStatus) throws IOException {
    Log.d("Session", "Refreshing session with State: " + sessionStatus);

    // SESSION_USER_EXPIRED always attempts a login, without checking isAuthenticated. NO_SESSION
    // chooses by isAuthenticated. Any other status throws, so call this only for expired or
    // missing sessions.
    switch (sessionStatus) {
      case SESSION_USER_EXPIRED:
        return refreshUserSession();
      case SESSION_GUEST_EXPIRED:
        return refreshGuestSession();
      case NO_SESSION:
        if (credentialStore.isAuthenticated()) {
          return refreshUserSession();
        }
        return refreshGuestSession();
      default:
        throw new IllegalStateException("Session not expired");
    }
  }
}
