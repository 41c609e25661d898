package com.torvolio.android.api;

/**
 * an api interface to revoke a token.
 */
public interface RevokeApi {
  /**
   *  revoke token by post to endpoint.
   *
   * @param clientId client id
   * @param token token to revoke
   * @return the response
   */
  @retrofit2.http.FormUrlEncoded
  @retrofit2.http.POST("revoke/v1")
  public io.reactivex.Single<retrofit2.Response<kotlin.Unit>> revoke(@retrofit2.http.Field("client_id") String clientId,
                                                      @retrofit2.http.Field("token") String token);
}
