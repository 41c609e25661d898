package com.torvolio.android.api.interceptors;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The place of the bot-protection headers. The bot-protection SDK is not part of this build, so
 * requests pass through unchanged.
 */
public final class PerimeterXInterceptor implements Interceptor {

  @Override
  public Response intercept(Chain chain) throws IOException {
    return chain.proceed(chain.request());
  }
}
