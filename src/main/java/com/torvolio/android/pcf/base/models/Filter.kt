/*
 * A named filter with a multi-select flag and an entry list that may be null.
 */
package com.torvolio.android.pcf.base.models

interface Filter<FilterEntryType : FilterEntry<*>> {

    val id: String

    val name: String

    val isMultiSelect: Boolean

    val entries: List<FilterEntryType>?
}
