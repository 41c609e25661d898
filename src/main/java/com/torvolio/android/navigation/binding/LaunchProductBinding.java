/*
 * Declares the typed view fields and the bound variables for the big upcoming-launch item layout,
 * and leaves the setters to a concrete subclass. The constructor only stores the views it is
 * handed. The subclass setters write enabled and product, and its binding pass reads them. The
 * deprecated inflate helper inflates R.layout.item_upcoming_big through the data binding runtime
 * and casts the result to this type.
 */
package com.torvolio.android.navigation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.releases.ShortLaunchProduct;
import com.torvolio.android.base.utils.views.SquareImageView;
import com.torvolio.android.navigation.R;

public abstract class LaunchProductBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final SquareImageView image;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    protected boolean enabled;

    protected ShortLaunchProduct product;

    /**
     * step is passed to ViewDataBinding as the number of observable field slots the subclass may
     * register.
     */
    protected LaunchProductBinding(Object component, View root, int step,
                                   Button actionButton,
                                   Guideline startGuideline,
                                   Guideline endGuideline,
                                   SquareImageView image,
                                   LinearLayout container,
                                   TextView titleView,
                                   TextView subtitleView) {

        super(component, root, step);
        this.actionButton = actionButton;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.image = image;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public abstract void setEnabled(boolean enabled);

    public abstract void setProduct(@Nullable ShortLaunchProduct product);

    /**
     * The cast succeeds only if the binding class made for item_upcoming_big extends this type;
     * otherwise it throws ClassCastException. attach decides whether the inflated view is added to
     * parent.
     */
    @Deprecated
    public static LaunchProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attach, @Nullable Object component) {
        return (LaunchProductBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_upcoming_big, parent, attach, component);
    }

}
