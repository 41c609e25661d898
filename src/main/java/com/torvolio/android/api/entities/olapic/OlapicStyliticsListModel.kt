/*
 * Pairs an optional media item with an optional outfit, and both default to null.
 */
package com.torvolio.android.api.entities.olapic

import com.torvolio.android.api.entities.commerce.OutFit

data class OlapicStyliticsListModel(val media: OlapicMedia? = null, val outfit: OutFit? = null)
