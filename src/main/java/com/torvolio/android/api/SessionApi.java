package com.torvolio.android.api;

import com.torvolio.android.api.entities.requests.LoginUserRequest;
import com.torvolio.android.api.entities.session.OAuthSession;
import com.torvolio.android.api.entities.user.User;

/**
 * SessionAuthenticator calls both of these during refresh. createGuestSession takes no arguments.
 */
public interface SessionApi {

  /**
   * Login a user.
   *
   * @param request The LoginUserRequest object
   * @return the call
   */
  @retrofit2.http.POST("users/login")
  retrofit2.Call<User> login(@retrofit2.http.Body LoginUserRequest request);

  /**
   * Create and return a Guest oAuthSession.
   *
   * @return the call
   */
  @retrofit2.http.POST("users/guest")
  retrofit2.Call<OAuthSession> createGuestSession();
}
