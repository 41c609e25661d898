/*
 * Detaches a view from its parent when that parent is a ViewGroup, and does nothing otherwise.
 */
package com.selviren.mobile.sdk.app.webview.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import org.jetbrains.annotations.NotNull;

import kotlin.f.b.l;

public final class ViewUtils {

    /*Removes the view from the parent (if he holds it) */
    public static final void removeFromParent(@NotNull View $this$removeFromParent) {
        l.d($this$removeFromParent, "$this$removeFromParent");
        ViewParent parent = $this$removeFromParent.getParent();
        // A null parent, or one that is not a ViewGroup, fails instanceof, so a detached view is
        // left as it is and no remove call is made.
        if (!(parent instanceof ViewGroup)) {
            parent = null;
        }

        ViewGroup parentView = (ViewGroup) parent;
        if (parentView != null) {
            parentView.removeView($this$removeFromParent);
        }

    }
}
