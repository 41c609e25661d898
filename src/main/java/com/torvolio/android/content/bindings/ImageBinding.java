/*
 * Abstract binding for an image row that exposes the image view and holds the URL to show. Setting
 * the URL is left to a subclass, and a static factory inflates the row layout.
 */
package com.torvolio.android.content.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.content.R;

/**
 * Binding of a content image row: the image view and the URL it shows.
 */
public abstract class ImageBinding extends ViewDataBinding {

    public final ImageView image;

    protected String url;

    protected ImageBinding(Object bindingComponent, View root, int localFieldCount, ImageView image) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
    }

    public abstract void setUrl(String url);

    public String getUrl() {
        return url;
    }

    /**
     * inflateInternal inflates item_image_content with the default binding component and returns
     * its binding, which is cast to this type. With attachToRoot false, root only provides layout
     * parameters.
     */
    public static ImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_image_content, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
