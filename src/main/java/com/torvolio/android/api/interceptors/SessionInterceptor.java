package com.torvolio.android.api.interceptors;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.torvolio.android.api.SessionAuthenticator;
import com.torvolio.android.api.entities.exceptions.ApiError;
import com.torvolio.android.api.entities.exceptions.ErrorCodes;
import com.torvolio.android.api.session.SessionManager;
import com.torvolio.android.api.session.SessionStatus;
import com.torvolio.android.api.session.SessionTokenStore;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.api.utils.HttpUrlUtils;
import com.torvolio.android.core.StringUtils;

import java.util.Objects;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the session id in the {@link #SESSION_HEADER} header. When the server answers that the
 * session is invalid, the session is renewed once and the request sent again, with the customer id
 * in its URL replaced if the renewal changed it. When the server no longer knows the stored
 * basket, the basket id is dropped so that a new one is created.
 */
public final class SessionInterceptor implements Interceptor {
  public static final String SESSION_HEADER = "X-Session-Id";
  private static final long MAX_BODY = 64 * 1024;

  private final Gson gson;
  private final UserDataStore userDataStore;
  private final SessionManager sessionManager;
  private final SessionTokenStore sessionTokenStore;
  private final SessionAuthenticator authenticator;

  public SessionInterceptor(Gson gson, UserDataStore userDataStore, SessionManager sessionManager,
      SessionTokenStore sessionTokenStore, SessionAuthenticator authenticator) {
    this.gson = gson;
    this.userDataStore = userDataStore;
    this.sessionManager = sessionManager;
    this.sessionTokenStore = sessionTokenStore;
    this.authenticator = authenticator;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    String sessionId = sessionManager.getSessionPair().first;
    Response response = chain.proceed(withSession(request, sessionId));
    if (response.isSuccessful()) {
      return response;
    }
    ApiError error = readError(response);
    if (error == null) {
      return response;
    }
    if (error.getCode() == ErrorCodes.BASKET_ID_NOT_FOUND) {
      sessionTokenStore.clearToken();
    } else if (error.getCode() == ErrorCodes.INVALID_SESSION) {
      String customerId = userDataStore.getAccessToken();
      synchronized (TokenRefreshInterceptor.class) {
        // Another request may have renewed the session meanwhile.
        if (Objects.equals(sessionId, sessionManager.getSessionPair().first)) {
          authenticator.refreshForState(SessionStatus.NO_SESSION);
        }
      }
      String renewedId = sessionManager.getSessionPair().first;
      if (renewedId != null && !renewedId.equals(sessionId)) {
        response.close();
        HttpUrl url = request.url();
        if (StringUtils.isNotEmpty(customerId)) {
          url = HttpUrlUtils.withCustomerParam(url, customerId, userDataStore.getAccessToken());
        }
        return chain.proceed(withSession(request.newBuilder().url(url).build(), renewedId));
      }
    }
    return response;
  }

  private static Request withSession(Request request, String sessionId) {
    if (sessionId == null) {
      return request;
    }
    return request.newBuilder().header(SESSION_HEADER, sessionId).build();
  }

  private ApiError readError(Response response) throws IOException {
    if (response.body() == null) {
      return null;
    }
    try {
      return gson.fromJson(response.peekBody(MAX_BODY).string(), ApiError.class);
    } catch (JsonParseException e) {
      return null;
    }
  }
}
