package com.torvolio.android.navigation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.navigation.R;

/**
 * Base for the item_upcoming_image layout: exposes its ImageView plus the image URL and badge flag
 * bound to it.
 */
public abstract class UpcomingImageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    protected String imageUrl;
    protected Boolean showBadge;
    protected UpcomingImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
    public abstract void setImageUrl(@Nullable String imageUrl);
    public abstract void setShowBadge(@Nullable Boolean showBadge);

    /**
     * Uses the app-wide default binding component.
     */
    public static UpcomingImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UpcomingImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only while item_upcoming_image is a data-binding layout bound to this type.
        return (UpcomingImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_upcoming_image, root, attachToRoot, bindingComponent);
    }
}
