/*
 * Resolves a layout resource id and its inflated root view to the binding class for that layout. A
 * static table turns each of the seven known layout ids into a small positive constant.
 * getDataBinder switches on that constant, checks that the root view's tag names the same layout,
 * and builds the binding, or throws when the tag is missing or different. Unknown ids give null.
 * The array form never builds a binding, and collectDependencies lists three mappers from other
 * modules.
 */
package com.torvolio.android.notification;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.notification.databinding.ImageBadgeBinding;
import com.torvolio.android.notification.databinding.ImageNotificationBinding;
import com.torvolio.android.notification.databinding.NotificationListBindingImpl;
import com.torvolio.android.notification.databinding.NotificationTabsBindingImpl;
import com.torvolio.android.notification.databinding.SquareImageNotificationBinding;
import com.torvolio.android.notification.databinding.TextNotificationBinding;
import com.torvolio.android.notification.databinding.TitledNotificationBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the notification inbox's layout resource ids to binding classes. Layouts it does not know
 * return null here and are left to the mappers from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
     * only mean an unknown layout.
     */
    private static final int LAYOUT_FRAGMENTNOTIFICATION = 1;

    private static final int LAYOUT_INCLUDEEMPTYNOTIFICATION = 2;

    private static final int LAYOUT_ITEMIMAGEBADGE = 3;

    private static final int LAYOUT_ITEMIMAGENOTIFICATION = 4;

    private static final int LAYOUT_ITEMNOTIFICATION = 5;

    private static final int LAYOUT_ITEMTEXTNOTIFICATION = 6;

    private static final int LAYOUT_ITEMTITLEDNOTIFICATION = 7;

    /**
     * Sized for the seven entries put in the static block below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_empty_notification, LAYOUT_INCLUDEEMPTYNOTIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_badge, LAYOUT_ITEMIMAGEBADGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_notification, LAYOUT_ITEMIMAGENOTIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_notification, LAYOUT_ITEMTEXTNOTIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_titled_notification, LAYOUT_ITEMTITLEDNOTIFICATION);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: an id that is not in the table gives 0, the check below fails, and the method
        // returns null without reading the tag.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Each case below compares this tag with the tag string expected for its layout, so a
            // missing tag fails for every known layout.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_FRAGMENTNOTIFICATION:
                    // A tag holding any other string, even one for another known layout, throws
                    // instead of building a binding.
                    if ("layout/fragment_notification_0".equals(tag)) {
                        return new NotificationListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
                case LAYOUT_INCLUDEEMPTYNOTIFICATION:
                    if ("layout/include_empty_notification_0".equals(tag)) {
                        return new NotificationTabsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_empty_notification is invalid. Received: " + tag);
                case LAYOUT_ITEMIMAGEBADGE:
                    if ("layout/item_image_badge_0".equals(tag)) {
                        return new ImageBadgeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_image_badge is invalid. Received: " + tag);
                case LAYOUT_ITEMIMAGENOTIFICATION:
                    if ("layout/item_image_notification_0".equals(tag)) {
                        return new ImageNotificationBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_image_notification is invalid. Received: " + tag);
                case LAYOUT_ITEMNOTIFICATION:
                    if ("layout/item_notification_0".equals(tag)) {
                        return new SquareImageNotificationBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
                case LAYOUT_ITEMTEXTNOTIFICATION:
                    if ("layout/item_text_notification_0".equals(tag)) {
                        return new TextNotificationBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_text_notification is invalid. Received: " + tag);
                case LAYOUT_ITEMTITLEDNOTIFICATION:
                    if ("layout/item_titled_notification_0".equals(tag)) {
                        return new TitledNotificationBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_titled_notification is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before the table lookup runs.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // For a known layout only the first view's tag is checked. Even when that tag is present,
        // the method still returns null below.
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 3 matches the three mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.torvolio.android.databinding.DataBinderMapperImpl());
        result.add(new com.prolificinteractive.user.DataBinderMapperImpl());
        return result;
    }
}
