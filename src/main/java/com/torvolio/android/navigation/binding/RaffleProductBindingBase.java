/*
 * Declares the four views and four variables of the raffle product row; RaffleProductBinding
 * writes the variables in its setters and reads them in executeBindings. statusView is held here,
 * but nothing in RaffleProductBinding binds data to it.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.releases.ShortMyLaunchProduct;
import com.torvolio.android.base.utils.views.SquareImageView;

public abstract class RaffleProductBindingBase extends ViewDataBinding  {

    // views
    @NonNull
    public final TextView titleView;
    @NonNull
    public final SquareImageView productImage;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView statusView;
    // variables
    @Nullable
    protected ShortMyLaunchProduct product;
    @Nullable
    protected View.OnClickListener titleClickListener;
    @Nullable
    protected View.OnClickListener layoutClickListener;
    /**
     * Defaults to 0, which keeps the entry count hidden until a positive value is set.
     */
    protected int entryCount;

    protected RaffleProductBindingBase(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull TextView titleView
        , @NonNull SquareImageView productImage
        , @NonNull TextView nameView
        , @NonNull TextView statusView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.productImage = productImage;
        this.nameView = nameView;
        this.statusView = statusView;
    }
    /**
     * Each setter's implementation marks its own dirty bit and requests a rebind.
     */
    public abstract void setTitleClickListener(@Nullable View.OnClickListener titleClickListener);
    public abstract void setProduct(@Nullable ShortMyLaunchProduct product);
    public abstract void setLayoutClickListener(@Nullable View.OnClickListener layoutClickListener);
    public abstract void setEntryCount(int entryCount);
}
