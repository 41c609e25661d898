/*
 * Pairs an ID token with a refresh token in one immutable request.
 */
package com.torvolio.android.api.entities.requests

data class UpdateUserNikeTokensRequest(
    val cpIdToken: String, val cpRefreshToken: String,
)
