/*
 * Abstract binding base for the R.layout.item_titled_notification layout, implemented by
 * TitledNotificationBinding. It holds two independent bound variables, a Notification and a
 * separate title string, and each has its own abstract setter. Its static inflate helpers return
 * the inflated view already wrapped in its binding.
 */
package com.torvolio.android.notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.db.model.Notification;
import com.torvolio.android.notification.R;

public abstract class TitledNotificationBaseBinding extends ViewDataBinding {
    /**
     * Set by setNotification; null until a notification is given.
     */
    protected Notification mNotification;
    /**
     * A heading shown separately from the notification's own title. It is set through setTitle and
     * may stay null.
     */
    protected String mTitle;

    protected TitledNotificationBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    public abstract void setTitle(String title);

    public abstract void setNotification(Notification notification);

    public static TitledNotificationBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies the default DataBindingComponent from DataBindingUtil to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TitledNotificationBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast relies on item_titled_notification compiling to a binding derived from this
        // class.
        return (TitledNotificationBaseBinding) inflateInternal(inflater, R.layout.item_titled_notification, root, attachToRoot, bindingComponent);
    }
}
