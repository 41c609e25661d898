@file:JvmName("BundleUtils")

package com.torvolio.android.base.utils

import android.os.Bundle

fun bundleToMap(bundle: Bundle?): Map<String, Any> {
    val map = mutableMapOf<String, Any>()
    // A null bundle yields an empty map. Values are stored as read.
    bundle?.keySet()?.forEach { key ->
        map[key] = bundle.get(key) as Any
    }
    return map
}
