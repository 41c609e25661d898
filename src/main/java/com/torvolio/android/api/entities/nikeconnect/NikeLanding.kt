/*
 * Plain value holding a title, an image resource id and a description.
 */
package com.torvolio.android.api.entities.nikeconnect

data class NikeLanding(val title: String, val imageResource: Int, val description: String)
