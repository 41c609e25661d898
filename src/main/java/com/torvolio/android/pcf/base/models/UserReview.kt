/*
 * Overall and maximum rating as floats plus a review count.
 */
package com.torvolio.android.pcf.base.models

interface UserReview {

    val overallRating: Float

    val maxRating: Float

    val reviewCount: Int
}
