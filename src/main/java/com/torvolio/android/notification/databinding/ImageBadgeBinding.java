package com.torvolio.android.notification.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.ImageBindingAdapter;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.scale.ScaleType;
import com.torvolio.android.db.model.Notification;
import com.torvolio.android.notification.BindingIds;
import com.squareup.picasso.Picasso;

/**
 * A card with an image and a badge text view. Here the setter uses bit 0x1, not 0x2, so
 * executeBindings tests 0x5 (0x1 | 0x4).
 */
public class ImageBadgeBinding extends ImageBadgeBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final CardView cardView;
    private final ImageView imageView;
    private final TextView titleView;

    // set to -1L to initially invalidate all bindings
    private long dirtyFlags = -1L;

    public ImageBadgeBinding(DataBindingComponent bindingComponent, View root) {
        // Three bound views, mapped to indexes 0 to 2 in layout order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ImageBadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        // invalidate all to run binding
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        this.mNotification = notification;
        synchronized (this) {
            // Must stay inside the 0x5 mask, or a new notification would never be bound.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a setter racing the pass keeps its bit for the next
        // one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemImageUrl = null;
        boolean itemIsRead = false;
        Notification item = this.mNotification;
        boolean viewIsVisible = false;

        if ((dirtyFlags & 0x5L) != 0) {
            // A null notification gives a null image URL and isRead false, so the badge is shown.
            if (item != null) {
                // read item.imageUrl
                itemImageUrl = item.getImageUrl();
                // read item.isRead()
                itemIsRead = item.isRead();
            }


            // read !item.isRead()
            viewIsVisible = !itemIsRead;
        }
        // The badge is visible only for unread notifications. The image is reloaded on every pass
        // that sees bit 0x1 or 0x4.
        if ((dirtyFlags & 0x5L) != 0) {
            ImageBindingAdapter.loadImage(this.imageView, itemImageUrl, (Drawable) null, (Drawable) null, ScaleType.FIT_CENTER_INSIDE, (com.squareup.picasso.Transformation) null, (com.squareup.picasso.Callback) null);
            // read ViewBindingAdapter.toVisibility(viewIsVisible)
            this.titleView.setVisibility(ViewBindingAdapter.toVisibility(viewIsVisible));
        }
    }
}
