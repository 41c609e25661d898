/*
 * Two no-argument callbacks, onShow and onHide, for implementers to handle.
 */
package com.torvolio.android.base.utils;

public interface VisibilityListener {
    void onShow();
    void onHide();
}
