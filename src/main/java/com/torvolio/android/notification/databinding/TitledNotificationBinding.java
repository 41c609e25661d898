/*
 * Binds a Notification plus an optional heading string to a LinearLayout holding a heading view, a
 * read-state image, the notification title and its description. Each of the two variables has its
 * own dirty bit: setNotification sets 0x2, setTitle sets 0x4, and invalidateAll sets 0x8.
 * executeBindings takes and clears the flags under the object lock. It then refreshes only the
 * views fed by the variables that changed, so setting the heading never rereads the notification
 * and the reverse also holds.
 */
package com.torvolio.android.notification.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.db.model.Notification;
import com.torvolio.android.notification.BindingIds;
import com.torvolio.android.notification.R;

public class TitledNotificationBinding extends TitledNotificationBaseBinding {

    /**
     * Null because all five views are reached by their binding tags, with no included layouts or
     * id-only views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout container;
    private final TextView titleView;
    private final ImageView imageView;
    private final TextView notificationTitleView;
    private final TextView descriptionView;

    // set to -1L to initially invalidate all bindings
    private long dirtyFlags = -1L;

    public TitledNotificationBinding(DataBindingComponent bindingComponent, View root) {
        // The count 5 sizes the mapBindings array to match indexes 0 to 4 cast in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TitledNotificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) bindings[0];
        // Each binding tag is only needed by mapBindings, so it is cleared once the view is kept.
        this.container.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.imageView = (ImageView) bindings[2];
        this.imageView.setTag(null);
        this.notificationTitleView = (TextView) bindings[3];
        this.notificationTitleView.setTag(null);
        this.descriptionView = (TextView) bindings[4];
        this.descriptionView.setTag(null);
        // Links the root view to this binding so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // invalidate all to run binding
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Here the full-refresh bit is 0x8, because 0x2 and 0x4 belong to the two variables;
            // 0x8 passes both the 0xa and 0xc masks.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setNotification(Notification notification) {
        // Written before its flag, and executeBindings reads the field only after taking the
        // flags, so the pending pass binds this notification.
        this.mNotification = notification;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Observers are notified under BindingIds.item, while setTitle uses BindingIds.title.
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        // Sets only bit 0x4, so the next pass refreshes the heading view and leaves the
        // notification views alone.
        this.mTitle = title;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither variable is observable (local field count 0), so there is never a field change
        // to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset share the setters' lock, so a set arriving mid-pass keeps its bit
        // and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean itemIsRead = false;
        Notification item = this.mNotification;
        boolean titleIsSet = false;
        java.lang.String itemDescription = null;
        java.lang.String itemTitle = null;
        boolean itemIsUnread = false;
        java.lang.String title = this.mTitle;
        Drawable readStateDrawable = null;

        // Mask 0xa is bit 0x2 (notification) or 0x8 (invalidateAll). For example, after only
        // setTitle the flags are 0x4, and 0x4 & 0xa is 0, so this block is skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            // A null notification leaves title and description null, and isRead false selects the
            // unread drawable.
            if (item != null) {
                // read item.isRead()
                itemIsRead = item.isRead();
                // read item.description
                itemDescription = item.getDescription();
                // read item.title
                itemTitle = item.getTitle();
            }


            // read !item.isRead()
            itemIsUnread = !itemIsRead;
            if((dirtyFlags & 0xaL) != 0) {
                if(itemIsUnread) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // unread and read notifications get different indicator drawables
                readStateDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView.getContext(), itemIsUnread ? R.drawable.unreadIndicator : R.drawable.readIndicator);
        }
        // Mask 0xc is bit 0x4 (setTitle) or 0x8 (invalidateAll). After only setTitle, 0x4 & 0xc is
        // 0x4, so the heading is rebuilt.
        if ((dirtyFlags & 0xcL) != 0) {

            // read title != null
            titleIsSet = title != null;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
            // read ViewBindingAdapter.toVisibility(titleIsSet)
            this.titleView.setVisibility(ViewBindingAdapter.toVisibility(titleIsSet));
        }
        // Notification-driven views are written only under the same 0xa mask that recomputed their
        // values.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, readStateDrawable);
            // read item.title
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notificationTitleView, itemTitle);
            // read item.description
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, itemDescription);
        }
    }
}
