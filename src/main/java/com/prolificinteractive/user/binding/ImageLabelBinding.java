/*
 * Abstract binding base that exposes one ImageView and holds a title and a subtitle for a subclass
 * to bind. The two static inflate methods create the view hierarchy from
 * R.layout.item_image_carousel. The two-argument form passes the app's default binding component
 * to the deprecated four-argument form.
 */
package com.prolificinteractive.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prolificinteractive.user.R;

public abstract class ImageLabelBinding extends ViewDataBinding {
    public final ImageView imageView;
    protected String title;
    protected String subtitle;

    protected ImageLabelBinding(Object _bindingComponent, View _root,
                                int _localFieldCount, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    public static ImageLabelBinding inflate(LayoutInflater inflater,
                                            ViewGroup root, boolean attachToRoot) {
        // Uses whatever component was set with DataBindingUtil.setDefaultComponent; it may be null
        // if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageLabelBinding inflate(LayoutInflater inflater,
                                            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast throws ClassCastException if the binding made for item_image_carousel is not an
        // ImageLabelBinding.
        return (ImageLabelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_image_carousel,
                root, attachToRoot, bindingComponent);
    }

}
