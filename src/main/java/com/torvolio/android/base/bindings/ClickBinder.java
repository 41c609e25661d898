package com.torvolio.android.base.bindings;

import android.view.View;

/**
 * Simple interface to express intent that clicks are bound to properties using LifecycleComponent.
 */
public interface ClickBinder {

    /**
     * Implemented by LifecycleComponent, which debounces clicks before calling listener.
     */
    void bindClick(View view, View.OnClickListener listener);
}
