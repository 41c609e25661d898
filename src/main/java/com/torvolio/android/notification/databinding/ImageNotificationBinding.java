/*
 * Binds one Notification to a card of five views: a remote image, a title with a read-state
 * drawable at its start, a description, and a deep-link text view whose visibility follows whether
 * that text is non-empty. setNotification stores the item and sets bit 0x2, and invalidateAll sets
 * bit 0x4. Both then request a rebind, after which the framework calls executeBindings. That
 * method takes and clears the flags under the object lock and rewrites every view from the item
 * when either bit is set. The notification is the only bound variable, so all views are refreshed
 * together.
 */
package com.torvolio.android.notification.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.core.StringUtils;
import com.torvolio.android.databinding.ImageBindingAdapter;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.scale.ScaleType;
import com.torvolio.android.db.model.Notification;
import com.torvolio.android.notification.BindingIds;
import com.torvolio.android.notification.R;

import com.squareup.picasso.Picasso;

public class ImageNotificationBinding extends ImageNotificationBaseBinding {

    /**
     * Both tables are null because all five views are reached through their binding tags in the
     * layout, with no included layouts or id-only views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final CardView cardView;
    private final ImageView imageView;
    private final TextView titleView;
    private final TextView subtitleView;
    private final TextView timeView;

    // set to -1L to initially invalidate all bindings
    private long dirtyFlags = -1L;

    public ImageNotificationBinding(DataBindingComponent bindingComponent, View root) {
        // The count 5 sizes the array mapBindings fills, and it must cover indexes 0 to 4 that the
        // private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ImageNotificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.cardView = (CardView) bindings[0];
        // Each binding tag exists only so mapBindings can find the view, so it is cleared once the
        // view is held.
        this.cardView.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[3];
        this.subtitleView.setTag(null);
        this.timeView = (TextView) bindings[4];
        this.timeView.setTag(null);
        // Links the root view to this binding so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // invalidate all to run binding
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, since bit 0x4 alone passes every mask in executeBindings
            // and forces a full refresh.
            dirtyFlags = 0x4L;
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
        // The field is written before the flag is set, and executeBindings reads mNotification
        // only after taking the flags, so a pass triggered here sees this item.
        this.mNotification = notification;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Observers registered on this binding hear of the change under the property id
        // BindingIds.item.
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is ever registered and there is no
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset share the lock the setters use. A setter running during this pass
        // leaves its bit in the field and triggers another pass, so the change is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean itemIsRead = false;
        java.lang.String itemDescription = null;
        java.lang.String itemImageUrl = null;
        Notification item = this.mNotification;
        java.lang.String itemTitle = null;
        boolean hasDeepLinkText = false;
        java.lang.String itemDeepLinkText = null;
        Drawable readStateDrawable = null;
        boolean itemIsUnread = false;

        // Mask 0x6 is the setter bit 0x2 or the invalidateAll bit 0x4; with neither set, the views
        // are left as they are.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null item every local keeps its default: texts and URL stay null, isRead
            // stays false so itemIsUnread becomes true and the unread drawable is chosen, and the
            // deep-link view gets toVisibility(false).
            if (item != null) {
                // read item.isRead()
                itemIsRead = item.isRead();
                // read item.description
                itemDescription = item.getDescription();
                // read item.imageUrl
                itemImageUrl = item.getImageUrl();
                // read item.title
                itemTitle = item.getTitle();
                // read item.deepLinkText
                itemDeepLinkText = item.getDeepLinkText();
            }


            // read !item.isRead()
            itemIsUnread = !itemIsRead;
            // read StringUtils.isNotEmpty(item.deepLinkText)
            hasDeepLinkText = StringUtils.isNotEmpty(itemDeepLinkText);
            if((dirtyFlags & 0x6L) != 0) {
                if(itemIsUnread) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // unread and read notifications get different indicator drawables
                readStateDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(titleView.getContext(), itemIsUnread ? R.drawable.unreadIndicator : R.drawable.readIndicator);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The image loads with FIT_CENTER_INSIDE and no placeholder, error drawable,
            // transformation or callback, and the URL is passed on even when null.
            ImageBindingAdapter.loadImage(this.imageView, itemImageUrl, (Drawable) null, (Drawable) null, ScaleType.FIT_CENTER_INSIDE, (com.squareup.picasso.Transformation) null, (com.squareup.picasso.Callback) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.titleView, readStateDrawable);
            // read item.title
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitle);
            // read item.description
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, itemDescription);
            // read ViewBindingAdapter.toVisibility(hasDeepLinkText)
            this.timeView.setVisibility(ViewBindingAdapter.toVisibility(hasDeepLinkText));
            // read item.deepLinkText
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, itemDeepLinkText);
        }
    }
}
