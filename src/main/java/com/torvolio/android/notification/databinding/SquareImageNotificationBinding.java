/*
 * Binds one Notification to a card of five views through the NotificationBinding type. It shows a
 * SquareImageView image, a title with a read-state drawable at its start, a description, and a
 * deep-link text view whose visibility follows whether that text is non-empty. setItem stores the
 * item and sets bit 0x2, and invalidateAll sets bit 0x4. Both request a rebind, after which
 * executeBindings takes and clears the flags under the object lock. When either bit is present, it
 * rewrites all views from the item. The rebind flow matches the plain image card; only the image
 * view type and its scale type differ.
 */
package com.torvolio.android.notification.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.base.utils.views.SquareImageView;
import com.torvolio.android.core.StringUtils;
import com.torvolio.android.databinding.ImageBindingAdapter;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.scale.ScaleType;
import com.torvolio.android.db.model.Notification;
import com.torvolio.android.notification.BindingIds;
import com.torvolio.android.notification.R;

import com.squareup.picasso.Picasso;

public class SquareImageNotificationBinding extends NotificationBinding {

    /**
     * Left null because all five views are found through their binding tags, with no included
     * layouts or id-only views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final CardView cardView;
    private final SquareImageView imageView;
    private final TextView titleView;
    private final TextView subtitleView;
    private final TextView timeView;

    // set to -1L to initially invalidate all bindings
    private long dirtyFlags = -1L;

    public SquareImageNotificationBinding(DataBindingComponent bindingComponent, View root) {
        // The count 5 sizes the array from mapBindings, matching the indexes 0 to 4 read by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SquareImageNotificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.cardView = (CardView) bindings[0];
        // Each binding tag serves only mapBindings, so it is cleared once the view reference is
        // kept.
        this.cardView.setTag(null);
        this.imageView = (SquareImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[3];
        this.subtitleView.setTag(null);
        this.timeView = (TextView) bindings[4];
        this.timeView.setTag(null);
        // Links the root view to this binding so DataBindingUtil.getBinding(root) can find it.
        setRootTag(root);
        // invalidate all to run binding
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4 outright; that bit alone satisfies the 0x6 masks, so the next pass
            // refreshes every view.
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
    public void setItem(Notification item) {
        // mItem is written before the flag, and executeBindings reads it only after taking the
        // flags, so the scheduled pass binds this item.
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Observers registered on this binding are told the property with id BindingIds.item
        // changed.
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable field is tracked, so there is nothing to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the field under the setters' lock means a set arriving mid-pass
        // stays flagged and schedules another pass rather than being dropped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemImageUrl = null;
        boolean itemIsRead = false;
        Notification item = this.mItem;
        java.lang.String itemDescription = null;
        boolean itemIsUnread = false;
        java.lang.String itemTitle = null;
        boolean hasDeepLinkText = false;
        java.lang.String itemDeepLinkText = null;
        Drawable readStateDrawable = null;

        // Enters when bit 0x2 (setItem) or bit 0x4 (invalidateAll) is set. For example, a single
        // setItem leaves 0x2, and 0x2 & 0x6 is 0x2.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null item leaves every local at its default, so the texts and URL are null and
            // isRead false selects the unread drawable.
            if (item != null) {
                // read item.imageUrl
                itemImageUrl = item.getImageUrl();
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
        // Uses the same 0x6 mask as the read step, so values are pushed exactly when they were
        // just recomputed.
        if ((dirtyFlags & 0x6L) != 0) {
            // Unlike ImageNotificationBinding, the image is loaded with ScaleType.NONE. The
            // remaining options are passed as null.
            ImageBindingAdapter.loadImage(this.imageView, itemImageUrl, (Drawable) null, (Drawable) null, ScaleType.NONE, (com.squareup.picasso.Transformation) null, (com.squareup.picasso.Callback) null);
            // The drawable is placed at the title's start edge and is rebuilt on every pass.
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
