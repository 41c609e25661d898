/*
 * Pairs an integer code with a message as a plain data class.
 */
package com.torvolio.android.api.entities.releases

data class ReRaffleResponse(
    val code: Int,
    val message: String
)
