/*
 * Binds one Notification to a text-only card of four views: a title with a read-state drawable at
 * its start, a description, and a deep-link text view whose visibility follows whether that text
 * is non-empty. setNotification stores the item and sets bit 0x2, and invalidateAll sets bit 0x4.
 * Each then requests a rebind. executeBindings takes and clears the flags under the object lock,
 * and if either bit is present it rewrites every view from the current item.
 */
package com.torvolio.android.notification.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.core.StringUtils;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.db.model.Notification;
import com.torvolio.android.notification.BindingIds;
import com.torvolio.android.notification.R;

public class TextNotificationBinding extends TextNotificationBaseBinding {

    /**
     * Null because all four views are found by their binding tags, with no included layouts or
     * id-only views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final CardView cardView;
    private final TextView titleView;
    private final TextView descriptionView;
    private final TextView deepLinkView;

    // set to -1L to initially invalidate all bindings
    private long dirtyFlags = -1L;

    public TextNotificationBinding(DataBindingComponent bindingComponent, View root) {
        // The count here is 4, matching the four array indexes 0 to 3 that the private constructor
        // casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TextNotificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.cardView = (CardView) bindings[0];
        // Once mapBindings has found the view, its binding tag is no longer needed and is cleared.
        this.cardView.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.descriptionView = (TextView) bindings[2];
        this.descriptionView.setTag(null);
        this.deepLinkView = (TextView) bindings[3];
        this.deepLinkView.setTag(null);
        // Links the root view to this binding so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // invalidate all to run binding
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 alone passes the 0x6 masks below, so assigning it forces a full refresh.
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
        // Written before the flag, and executeBindings reads it only after the flag snapshot, so
        // the pending pass sees this item.
        this.mNotification = notification;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding under the property id BindingIds.item.
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so field changes never reach here with
        // anything to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the setters' lock keeps a concurrent setNotification
        // flagged for a later pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean itemIsRead = false;
        java.lang.String itemDescription = null;
        Notification item = this.mNotification;
        java.lang.String itemTitle = null;
        boolean hasDeepLinkText = false;
        java.lang.String itemDeepLinkText = null;
        Drawable readStateDrawable = null;
        boolean itemIsUnread = false;

        // Runs when bit 0x2 or 0x4 is set. After construction the flags are 0x4, so the first pass
        // always binds, even with no notification set.
        if ((dirtyFlags & 0x6L) != 0) {
            // For a null item every local stays at its default, so the texts are null and isRead
            // false selects the unread drawable.
            if (item != null) {
                // read item.isRead()
                itemIsRead = item.isRead();
                // read item.description
                itemDescription = item.getDescription();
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
        // The same 0x6 mask as the read block, so the views are only written with values computed
        // in this pass.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.titleView, readStateDrawable);
            // read item.title
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitle);
            // read item.description
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, itemDescription);
            // read ViewBindingAdapter.toVisibility(hasDeepLinkText)
            this.deepLinkView.setVisibility(ViewBindingAdapter.toVisibility(hasDeepLinkText));
            // read item.deepLinkText
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deepLinkView, itemDeepLinkText);
        }
    }
}
