/*
 * Wraps another CreditCardApi so that every tokenize or encrypt Single passes through a scheduler
 * transformer before it reaches the caller. The wrapped api builds the request Single. compose
 * then applies applySchedulers(), inherited from SingleSchedulers, while getTransformer returns
 * the injected schedulers' own applySchedulers() transformer.
 */
package com.torvolio.android.api;

import com.torvolio.android.api.entities.commerce.EncryptedCreditCard;
import com.torvolio.android.api.entities.commerce.TokenizedCreditCard;
import com.torvolio.android.api.entities.requests.CardEncryptionRequest;
import com.torvolio.android.api.entities.requests.CardTokenizationRequest;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

/**
 * CreditCardApi that applies the schedulers to each call.
 */
public final class SchedulingCardApi implements CreditCardApi, SingleSchedulers {
  private final CreditCardApi api;
  private final SingleSchedulers schedulers;

  public SchedulingCardApi(CreditCardApi api, SingleSchedulers schedulers) {
    this.api = api;
    this.schedulers = schedulers;
  }

  @Override
  public io.reactivex.Single<TokenizedCreditCard> tokenizeCard(
      String nonce,
      CardTokenizationRequest request) {

    // Arguments reach the wrapped api unchanged; only the threading of the returned Single
    // differs.
    return this.api.tokenizeCard(nonce, request).compose(this.applySchedulers());
  }

  @Override
  public io.reactivex.Single<EncryptedCreditCard> encryptCard(
      String nonce, CardEncryptionRequest request) {

    return this.api.encryptCard(nonce, request).compose(this.applySchedulers());
  }

  @Override
  public <T> io.reactivex.SingleTransformer<T, T> getTransformer() {
    return this.schedulers.applySchedulers();
  }
}
