/*
 * Abstract binding for an image-and-text layout. It exposes the image and text views, and it holds
 * the values that a subclass's setters store and its executeBindings reads. The abstract setters
 * are the only way callers change these values.
 */
package com.torvolio.android.info.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.model.NavigationViewModel;

public abstract class ImageTextBinding extends ViewDataBinding {

    public final android.widget.ImageView imageView;
    public final android.widget.TextView textView;
    /**
     * Unlike the other protected fields, this one has no abstract setter, so only subclass code
     * can assign it.
     */
    protected android.view.View.OnClickListener textClickListener;
    protected NavigationViewModel viewModel;
    protected String subtitle;
    protected android.view.View.OnClickListener buttonClickListener;
    protected String caption;
    protected String title;

    protected ImageTextBinding(Object obj, View view, int i, android.widget.ImageView imageView, android.widget.TextView textView) {
        super(obj, view, i);
        this.imageView = imageView;
        this.textView = textView;
    }


    public abstract void setButtonClickListener(android.view.View.OnClickListener buttonClickListener);

    public abstract void setViewModel(NavigationViewModel navigationViewModel);

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    public abstract void setCaption(String caption);

}
