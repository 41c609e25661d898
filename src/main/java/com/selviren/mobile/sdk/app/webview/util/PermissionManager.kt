/*
 * Pairs each permission request, made through an activity, a support fragment or a platform
 * fragment, with a callback stored under a fresh request code. Each request first checks which
 * permissions are still missing. When none are, or when a platform fragment runs below API 23, a
 * result array is built locally and passed straight to dispatchPermissionResult. Otherwise the
 * system request is made, and the host must later forward the system's result to
 * dispatchPermissionResult with the same code. Dispatch removes the callback before calling it, so
 * each callback fires at most once.
 */
package com.selviren.mobile.sdk.app.webview.util

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.SparseArray
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Easy handling for Android permissions, manages device variations/differences
 */
object PermissionManager {

    /**
     * Keyed by request code; an entry stays here from its request until its result is dispatched,
     * so it is never removed if the host doesn't forward the system result.
     */
    private val callbacks = SparseArray<((Boolean, Int, Collection<String>, Collection<String>) -> Unit)>()
    /**
     * The code is pre-incremented before use, so the first code handed out is 1001.
     */
    private var requestCode = 1000

    fun nextRequestCode(): Int {
        return ++requestCode
    }

    fun getMissingPermissions(
        context: Context,
        requiredPermissions: Array<String>
    ): Array<String> {
        val notGrantedPermissions = mutableListOf<String>()
        for (permission in requiredPermissions) {
            // Any state other than granted counts as missing.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                notGrantedPermissions.add(permission)
            }
        }
        return notGrantedPermissions.toTypedArray()
    }

    fun requestPermissions(
        activity: Activity,
        permissions: Array<String>,
        callback: (Boolean, Int, Collection<String>, Collection<String>) -> Unit
    ) {
        val requestCode = nextRequestCode()
        // The callback must be stored before the direct dispatch below, because dispatch looks it
        // up by code and would otherwise return without calling it.
        callbacks.put(requestCode, callback)
        // If everything is already granted, dispatch the result directly instead of requesting
        val missing = getMissingPermissions(activity, permissions)
        if (missing.isEmpty()) {
            // All permissions were granted
            val results = IntArray(permissions.size)
            // For example, two permissions that are both held give [GRANTED, GRANTED], so the
            // callback gets true with both names in the granted list.
            results.fill(PackageManager.PERMISSION_GRANTED)
            dispatchPermissionResult(requestCode, permissions, results)
        } else {
            ActivityCompat.requestPermissions(activity, permissions, requestCode)
        }
    }

    fun requestPermissions(
        fragment: Fragment,
        permissions: Array<String>,
        callback: (Boolean, Int, Collection<String>, Collection<String>) -> Unit
    ) {
        val requestCode = nextRequestCode()
        callbacks.put(requestCode, callback)
        // If everything is already granted, dispatch the result directly instead of requesting
        val context = fragment.context
        if (context != null) {
            val missing = getMissingPermissions(context, permissions)
            if (missing.isEmpty()) {
                // All permissions were granted
                val results = IntArray(permissions.size)
                results.fill(PackageManager.PERMISSION_GRANTED)
                dispatchPermissionResult(requestCode, permissions, results)
            } else {
                fragment.requestPermissions(permissions, requestCode)
            }
        } else {
            // Without a context the missing check is skipped, so the system request is made even
            // if everything is already granted.
            fragment.requestPermissions(permissions, requestCode)
        }
    }

    @Suppress("DEPRECATION")
    fun requestPermissions(
        fragment: android.app.Fragment,
        permissions: Array<String>,
        callback: (Boolean, Int, Collection<String>, Collection<String>) -> Unit
    ) {
        val requestCode = nextRequestCode()
        callbacks.put(requestCode, callback)
        // If everything is already granted, dispatch the result directly instead of requesting
        val context = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fragment.context
        } else {
            fragment.activity
        }
        if (context != null) {
            val missing = getMissingPermissions(context, permissions)
            if (missing.isEmpty()) {
                // All permissions were granted
                val results = IntArray(permissions.size)
                results.fill(PackageManager.PERMISSION_GRANTED)
                dispatchPermissionResult(requestCode, permissions, results)
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    fragment.requestPermissions(permissions, requestCode)
                } else {
                    // Below API 23 permissions can't be requested at runtime; report their current state
                    val results = IntArray(permissions.size)
                    for (i in permissions.indices) {
                        val permission = permissions[i]
                        // For example, with CAMERA missing and LOCATION held, the results are
                        // [DENIED, GRANTED], and the callback gets false, granted [LOCATION],
                        // denied [CAMERA].
                        if (missing.contains(permission)) {
                            results[i] = PackageManager.PERMISSION_DENIED
                        } else {
                            results[i] = PackageManager.PERMISSION_GRANTED
                        }
                    }
                    dispatchPermissionResult(requestCode, permissions, results)
                }
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                fragment.requestPermissions(permissions, requestCode)
            } else {
                val results = IntArray(permissions.size)
                // Without a context below API 23 the state can't be checked, so every permission
                // is reported as denied.
                results.fill(PackageManager.PERMISSION_DENIED)
                dispatchPermissionResult(requestCode, permissions, results)
            }
        }
    }

    fun dispatchPermissionResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray?
    ) {
        // Unknown or already-dispatched codes are ignored.
        val callback = callbacks.get(requestCode) ?: return
        // Removed before the callback runs, so a repeated dispatch for the same code does nothing.
        callbacks.remove(requestCode)
        val granted = mutableListOf<String>()
        val denied = mutableListOf<String>()
        splitGrantedPermissions(permissions, grantResults, granted, denied)
        // Computed apart from the split, so an empty or null results array gives false, the null
        // one with both lists empty.
        val allGranted = grantResults != null && grantResults.isNotEmpty() && grantResults.all { result -> result == PackageManager.PERMISSION_GRANTED }
        callback(allGranted, requestCode, granted, denied)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun getRequestedPermissions(context: Context): Array<String>? {
        try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_PERMISSIONS
            )
            // This lists the permissions the package declares, not the ones granted at runtime.
            return packageInfo.requestedPermissions
        } catch (exception: PackageManager.NameNotFoundException) {
            exception.printStackTrace()
        }
        // Reached only when the package lookup fails; callers then treat no permission as
        // declared.
        return null
    }

    @Suppress("unused")
    fun hasPermissions(context: Context, permissions: Array<String>): Boolean {
        val requested = getRequestedPermissions(context)
        // Checks declaration only. An empty permissions array yields true, and a null declared
        // list makes any non-empty array false.
        return permissions.all { requested?.contains(it) ?: false }
    }

    private fun splitGrantedPermissions(
        permissions: Array<String>,
        grantResults: IntArray?,
        granted: MutableList<String>,
        denied: MutableList<String>
    ) {
        // When the results are null or their length differs from the permissions, both lists stay
        // empty, while allGranted in dispatch may still be true.
        if (grantResults != null && permissions.size == grantResults.size) {
            for (i in permissions.indices) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permissions[i])
                } else {
                    denied.add(permissions[i])
                }
            }
        }
    }
}
