/*
 * A sort choice: sort key, label, order string and selection flag.
 */
package com.torvolio.android.pcf.base.models

interface SortOption {

    val sort: String

    val label: String

    val order: String

    val isSelected: Boolean
}
