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
  @retrofit2.b.e_2
  @retrofit2.b.o(a = "revoke/v1")
  public io.reactivex.r<retrofit2.q<kotlin.r>> revoke(@retrofit2.b.c_2(a = "client_id") String clientId,
                                                      @retrofit2.b.c_2(a = "token") String token);
}
