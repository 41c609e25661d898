/*
 * Retrofit declarations for two card POSTs, each sending its request object as a JSON body with a
 * nonce header and emitting one converted response.
 */
package com.torvolio.android.api;

import com.torvolio.android.api.entities.commerce.EncryptedCreditCard;
import com.torvolio.android.api.entities.commerce.TokenizedCreditCard;
import com.torvolio.android.api.entities.requests.CardEncryptionRequest;
import com.torvolio.android.api.entities.requests.CardTokenizationRequest;

/**
 * The hosted payments service. Each call is authorized by a nonce from TorvolioApi.getNonce.
 */
public interface CreditCardApi {

  @retrofit2.http.POST("payments/tokenize")
  io.reactivex.Single<TokenizedCreditCard> tokenizeCard(@retrofit2.http.Header("nonce") String nonce,
                                                        @retrofit2.http.Body CardTokenizationRequest request);

  /**
   * Header and body are handled as in tokenizeCard. Only the path and the response type differ.
   */
  @retrofit2.http.POST("payments/encrypt")
  io.reactivex.Single<EncryptedCreditCard> encryptCard(@retrofit2.http.Header("nonce") String nonce,
                                                       @retrofit2.http.Body CardEncryptionRequest request);
}
