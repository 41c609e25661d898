/*
 * Abstract binding base for the R.layout.item_image_badge layout. It holds the Notification a
 * concrete binding shows. Its static inflate helpers inflate the layout and return the root view
 * already wrapped in its binding, ready for a setNotification call.
 */
package com.torvolio.android.notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.db.model.Notification;
import com.torvolio.android.notification.R;

public abstract class ImageBadgeBaseBinding extends ViewDataBinding {
    /**
     * Holds the Notification the concrete binding last stored; null until one is set.
     */
    protected Notification mNotification;

    protected ImageBadgeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    public abstract void setNotification(Notification notification);

    public static ImageBadgeBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the default DataBindingComponent registered on DataBindingUtil to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageBadgeBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates the fixed layout and builds its binding, so the cast holds only
        // while that layout compiles to a subclass of this type.
        return (ImageBadgeBaseBinding) inflateInternal(inflater, R.layout.item_image_badge, root, attachToRoot, bindingComponent);
    }
}
