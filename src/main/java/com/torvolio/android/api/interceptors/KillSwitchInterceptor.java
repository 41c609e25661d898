package com.torvolio.android.api.interceptors;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.torvolio.android.api.KillSwitchListener;
import com.torvolio.android.api.entities.killswitch.KillSwitchStatus;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Reads the kill-switch status that the server sends in an unsuccessful response, and hands an
 * active one (API inactive or update forced) to the listener. The response itself goes on
 * unchanged.
 */
public final class KillSwitchInterceptor implements Interceptor {
  private static final long MAX_BODY = 64 * 1024;

  private final KillSwitchListener listener;
  private final Gson gson;

  public KillSwitchInterceptor(KillSwitchListener listener, Gson gson) {
    this.listener = listener;
    this.gson = gson;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    Response response = chain.proceed(chain.request());
    if (!response.isSuccessful() && response.body() != null) {
      KillSwitchStatus status = null;
      try {
        status = gson.fromJson(response.peekBody(MAX_BODY).string(), KillSwitchStatus.class);
      } catch (JsonParseException ignored) {
        // Not a kill-switch body.
      }
      if (status != null && (status.getApiInactive() || status.getForceUpdate())) {
        listener.onKillSwitchStatus(status);
      }
    }
    return response;
  }
}
