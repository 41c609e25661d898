/*
 * Adapts PermissionManager's four-argument result function to a PermissionCallback, keeping only
 * the granted flag.
 */
package com.selviren.mobile.sdk.core.natives.dialog;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import com.selviren.mobile.sdk.core.natives.permissions.PermissionCallback;

/**
 * Forwards the outcome of a permission request made by {@link PlatformDialogFragment} to a {@link PermissionCallback}.
 */
final class PlatformPermissionCallback extends Lambda implements Function4 {

    /**
     * Receives every result this wrapper is invoked with.
     */
    final PermissionCallback resultCallback;

    /**
     * The request code and both permission lists are dropped, so the callback learns only granted
     * or not.
     */
    public final void handlePermissionResult(boolean granted, int requestCode, Collection<String> grantedPermissions, Collection<String> deniedPermissions) {
        resultCallback.onResult(granted);
    }

    PlatformPermissionCallback(PermissionCallback permissionCallback) {
        // Declares arity 4 to match Function4.
        super(4);
        resultCallback = permissionCallback;
    }

    @Override
    public Object invoke(Object grantedArg, Object requestCodeArg, Object grantedPermissionsArg, Object deniedPermissionsArg) {
        // For example, invoke(true, 7, granted, denied) unboxes to handlePermissionResult(true, 7,
        // …), which calls onResult(true). A null first argument fails on unboxing.
        handlePermissionResult(((Boolean) grantedArg).booleanValue(), ((Number) requestCodeArg).intValue(), (Collection) grantedPermissionsArg, (Collection) deniedPermissionsArg);
        return Unit.INSTANCE;
    }
}
