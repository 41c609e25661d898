/*
 * Names the response kinds for the initialize, authorization-request and render-operation
 * messages, plus a separate error kind.
 */
package com.selviren.mobile.sdk.postpurchase;

public enum PostPurchaseResponseType {
    PostPurchaseInitializeResponse,
    PostPurchaseAuthorizationRequestResponse,
    PostPurchaseRenderOperationResponse,
    PostPurchaseError
}
