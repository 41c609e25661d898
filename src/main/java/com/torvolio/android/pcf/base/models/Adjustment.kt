/*
 * A cart or order adjustment; id and description may be null, code, type and amount may not.
 */
package com.torvolio.android.pcf.base.models

interface Adjustment {

    val id: String?

    val code: String

    val description: String?

    val type: String

    val amount: Double
}
