/*
 * Drives a card that reports whether the system lets the app post notifications, with a close
 * button and an enable link. The title and the link's visibility come from
 * NotificationManagerCompat and are read only on a full rebind (bit 0x8), so a change in system
 * settings shows only after invalidateAll. The setters for the two click listeners and the
 * selected flag each set their own bit (0x1, 0x2, 0x4) and request a rebind. executeBindings then
 * applies only the view updates whose mask includes a set bit.
 */
package com.torvolio.android.navigation.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.navigation.BindingIds;
import com.torvolio.android.navigation.R;

public class NotificationCardBinding extends NavigationButtonsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final CardView cardView;
    @NonNull
    private final ImageButton closeButton;
    @NonNull
    private final TextView enableLink;
    @NonNull
    private final TextView titleText;

    // dirty flag
    private  long dirtyFlags = -1L;
    /**
     * Maps four views: the card at index 0, the close button at 1, the title at 2 and the enable
     * link at 3.
     */
    public NotificationCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NotificationCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Throws at construction when no binding component was given, because executeBindings
        // calls its click binder for both buttons.
        this.ensureBindingComponentIsNotNull(ClickBinder.class);
        this.cardView = ((CardView) bindings[0]);
        this.cardView.setTag(null);
        this.closeButton = ((ImageButton) bindings[1]);
        this.closeButton.setTag(null);
        this.titleText = ((TextView) bindings[2]);
        this.titleText.setTag(null);
        this.enableLink = ((TextView) bindings[3]);
        this.enableLink.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit and the only bit that re-reads the notification
                // setting.
                dirtyFlags = 0x8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * The secondary listener goes to the enable link; its bit 0x1 is checked together with 0x8 as
     * mask 0x9.
     */
    @Override
    public void setSecondaryClickListener(@Nullable View.OnClickListener __value) {
        this.mSecondaryClickListener = __value;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BindingIds.secondaryClickListener);
        super.requestRebind();
    }
    /**
     * The primary listener goes to the close button; its bit 0x2 is checked as mask 0xa.
     */
    @Override
    public void setPrimaryClickListener(@Nullable View.OnClickListener __value) {
        this.mPrimaryClickListener = __value;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BindingIds.primaryClickListener);
        super.requestRebind();
    }
    /**
     * Selected drives the whole card's visibility; its bit 0x4 is checked as mask 0xc.
     */
    @Override
    public void setSelected(boolean __value) {
        this.mSelected = __value;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(BindingIds.selected);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is taken and cleared in one locked step, so bits set by setters during this
            // pass trigger a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener secondaryClickListener = this.mSecondaryClickListener;
        View.OnClickListener primaryClickListener = this.mPrimaryClickListener;
        boolean selected = this.mSelected;
        boolean areNotificationsEnabledGroupPushViewModel1 = false;
        String stringResNotificationGroupPushViewModelTitletitleText = null;
        int ViewBindingAdaptertoVisibilityNotificationGroupPushViewModelselectedInt0 = 0;

        // The system setting is queried only on a full rebind; otherwise the flag stays false, but
        // the title and link that depend on it are also written only under 0x8, so they keep their
        // last values.
        if ((dirtyFlags & 0x8L) != 0) {
            // read NotificationManagerCompat.from(getRoot().getContext()).areNotificationsEnabled()
            areNotificationsEnabledGroupPushViewModel1 = NotificationManagerCompat.from(getRoot().getContext()).areNotificationsEnabled();
            if((dirtyFlags & 0x8L) != 0) {
                if(areNotificationsEnabledGroupPushViewModel1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // read ViewBindingAdapter.toVisibility(selected)
        ViewBindingAdaptertoVisibilityNotificationGroupPushViewModelselectedInt0 = ViewBindingAdapter.toVisibility(selected);
        // The title string is resolved on every pass but written to the view only inside the 0x8
        // block below.
        stringResNotificationGroupPushViewModelTitletitleText = areNotificationsEnabledGroupPushViewModel1 ? titleText.getResources().getString(R.string.notifications_enabled_title) : titleText.getResources().getString(R.string.notifications_disabled_title);
        // The enable link is shown only while notifications are disabled.
        boolean NotificationGroupPushViewModelselectedInt014 = !areNotificationsEnabledGroupPushViewModel1;

        if ((dirtyFlags & 0xcL) != 0) {
            // The card's visibility follows selected through toVisibility, on a selected change or
            // a full rebind.
            this.cardView.setVisibility(ViewBindingAdaptertoVisibilityNotificationGroupPushViewModelselectedInt0);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The close button gets the primary listener, which is passed to the click binder as
            // is, including null.
            mBindingComponent.getClickBinder().bindClick(this.closeButton, primaryClickListener);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, stringResNotificationGroupPushViewModelTitletitleText);
            this.enableLink.setVisibility(ViewBindingAdapter.toVisibility(NotificationGroupPushViewModelselectedInt014));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The enable link gets the secondary listener on its own change or a full rebind.
            mBindingComponent.getClickBinder().bindClick(this.enableLink, secondaryClickListener);
        }
    }
}
