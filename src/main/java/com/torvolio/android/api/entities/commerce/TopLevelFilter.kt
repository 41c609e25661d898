/*
 * Holds one top-level filter's entries and settings, with a selected size position that starts at
 * 0.
 */
package com.torvolio.android.api.entities.commerce

import com.torvolio.android.pcf.core.models.PCFFilterEntry

data class TopLevelFilter(
  var entries: List<PCFFilterEntry>,
  val id: String,
  val isMultiSelect: Boolean,
  val name: String,
  var selectedSizeFilterPosition: Int = 0)
