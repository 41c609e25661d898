/*
 * Two card-handling paths. startEncryption loads a bundled HTML page into an off-screen WebView.
 * Once the Drekkar bridge is ready, it posts the value with a fixed key under "encrypt" and hands
 * the string returned by the "encrypted" event to the relay. tokenizeCard fetches a nonce, runs
 * the encryption and tokenization requests with it, and pairs their results, which getErrorCode
 * then reads.
 */
package com.prolificinteractive.user.payment.encryption;

import android.content.Context;
import android.webkit.WebView;

import androidx.core.util.Pair;

import com.coshx.drekkar.Drekkar;
import com.coshx.drekkar.EventBus;
import com.jakewharton.rxrelay2.PublishRelay;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.SchedulingCardApi;
import com.torvolio.android.api.entities.commerce.EncryptedCreditCard;
import com.torvolio.android.api.entities.commerce.TokenizedCreditCard;
import com.torvolio.android.api.entities.requests.CardEncryptionRequest;
import com.torvolio.android.api.entities.requests.CardTokenizationRequest;
import com.torvolio.android.api.entities.user.UserNonce;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.HashMap;
import java.util.Map;

public final class CardEncryption {

    public static void startEncryption(Context context, String value, PublishRelay<String> callback) {
        WebView webView = new WebView(context);

        // The lambda runs once the bridge is set up for this WebView, and that is when the
        // encryption request is sent.
        Drekkar.getDefault(context, webView, eventBus -> requestEncryption(callback, value, eventBus));

        webView.loadUrl("file:///android_asset/cse_page.html");
        webView.getSettings().setJavaScriptEnabled(true);
    }

    private static void requestEncryption(PublishRelay<String> callback, String value, EventBus eventBus) {
        // The handler is registered before the post, so the reply triggered by that post already
        // has a listener.
        eventBus.register("encrypted", (e, rtn) -> onEncrypted(callback, eventBus, e, rtn));

        Map<String, String> map = new HashMap<>();
        map.put("key", "MIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEAoUID6FPckCjF4YHm8x7pDfoM0YeDx2ZPfdaVs7neGJWHnwYVZpj6X+hg5r8hqazHmFjonN3/SA0CahnN+MLPr4E6cAdUF1eTQnzVfqNVq3lKxYk0twT4Yv7X4oQ2EHYmisFm1A97ujgRwQ5xsbYRHgACe8US1X5S3c7pJDLcM1Ssjr4R3x3/F2e5T7+pWlG/J+tvLRyTvyPuv21KR/ZePHExO1jQ+HYf3gMh1eZfdj2jAPnfPbUSORbOKZtFms8B8ojuGPiSOr5hmBt7gy4UyJDR6tlxhpodqEOpqTv2WfZ/dRoNukETa65eZ0jnmQKnIdXRsNMFUqEF5A4cNVrLhHujwxsOXm5vIeOOWmG/HM8wnltETOF7Fdjs/cXVOicM3d09xL3ePCLe671YjSSb7T7oo/cCI5nK1xzPkQX9q+Yb3OvhoFlF3Mebf94L8te9GCUqt7Dk5Ukrnfn+G53CwH4jeuln2/8lVbE3XFVYT342IGOHpJ+XNbRd9CUTqIH8ESsK0DFeVR3qVCq4zJfQJ9UAKy6tWOHmijIPhpOijWNVgh+HTKUxoloWs3PSWUkOBJUZX4EYUThphCCf8Cedvf2nY0XNwWAmb4FDele8H4/J/NaNFYm/hWK7+Y+DIrL37rLrIb/hjHL1UqaK8osbXQkfohnFVw/pDCuXNemDvJkCAwEAAQ==");
        map.put("value", value);
        eventBus.post("encrypt", map);
    }

    private static void onEncrypted(PublishRelay<String> callback, EventBus eventBus, String e, Object rtn) {
        // The reply is cast to String. Unregistering after the first reply stops any further
        // events on this bus from reaching the relay.
        callback.accept((String) rtn);
        eventBus.unregister();
    }


    /**
     * The card requests start only after getNonce succeeds. If the nonce call fails, the returned
     * Single fails without issuing either card request.
     */
    public static Single<Pair<EncryptedCreditCard, TokenizedCreditCard>> tokenizeCard(final TorvolioApi api, final SchedulingCardApi cardApi, final String token, final String actionableToken) {

        return api.getNonce().flatMap((UserNonce userNonce) -> CardEncryption.buildCardRequests(token, actionableToken, cardApi, userNonce));
    }

    private static SingleSource<Pair<EncryptedCreditCard, TokenizedCreditCard>> buildCardRequests(final String token, final String actionableToken, final SchedulingCardApi cardApi, final UserNonce nonce) throws Exception {
        final CardTokenizationRequest tokenizeCard = new CardTokenizationRequest(token);
        final CardEncryptionRequest requestBody = new CardEncryptionRequest(token, actionableToken);

        // Both requests share the same nonce. zip waits for both and emits the Pair (encrypted,
        // tokenized); if either request fails, the combined Single fails.
        return Single.zip(
            cardApi.encryptCard(nonce.getNonce(), requestBody),
            cardApi.tokenizeCard(nonce.getNonce(), tokenizeCard),
            Pair::create);
    }

    /**
     * Returns the issue code of the first part whose action code is "FAILURE", checking the
     * encrypted card before the tokenized one, and 0 when neither failed. For example, if only
     * tokenization reports "FAILURE" with issue code 12, the result is 12.
     */
    public static int getErrorCode(Pair<EncryptedCreditCard, TokenizedCreditCard> result) {
        EncryptedCreditCard encryptedCard = result.first;
        TokenizedCreditCard tokenizedCard = result.second;

        if ("FAILURE".equals(encryptedCard.getActionCode())) {
            return encryptedCard.getEncryptionIssueCode();
        } else if ("FAILURE".equals(tokenizedCard.getActionCode())) {
            return tokenizedCard.getEncryptionIssueCode();
        }

        return 0;
    }

}
