/*
 * Abstract binding for a product detail screen with a raffle button, status text, share image and
 * content layout, plus four included sections held as nested bindings. It declares thirteen
 * bindable variables covering the product, the registered store, loyalty and login state, several
 * text values, a loading flag and toolbar and list models. Subclasses implement each setter. Only
 * loyalty has a getter in this class; the other variables have no accessor here.
 */
package com.torvolio.android.mylaunches.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.api.entities.stores.TorvolioRaffleRegisteredStore;
import com.torvolio.android.api.entities.user.Loyalty;
import com.torvolio.android.databinding.model.CloseNavigationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;

public abstract class ReRaffleDetailBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton raffleButton;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * Included sections are held as their bindings, so a subclass can forward variables to them
     * and run their binding passes.
     */
    @NonNull
    public final LaunchProductItemBinding storeInfo;
    @NonNull
    public final LaunchProductCardBinding itemDetails;
    @NonNull
    public final RaffleRegistrationBinding youMayLike;
    @NonNull
    public final TabbedContentBinding productHeader;
    @NonNull
    public final AppCompatImageView shareImage;
    @NonNull
    public final AppCompatTextView statusText;
    @Bindable
    protected TorvolioRaffleRegisteredStore registeredStore;
    @Bindable
    protected String title;
    @Bindable
    protected CloseNavigationViewModel productInfo;
    @Bindable
    protected String subtitle;
    /**
     * Boxed Boolean allows null as a third state, as does loggedIn, unlike the primitive loading
     * flag, which defaults to false.
     */
    @Bindable
    protected Boolean raffleEnabled;
    @Bindable
    protected RecyclerViewModel productDetails;
    @Bindable
    protected String productCode;
    @Bindable
    protected Loyalty loyalty;
    @Bindable
    protected Boolean loggedIn;
    @Bindable
    protected LaunchProduct launchProduct;
    @Bindable
    protected String shareLink;
    @Bindable
    protected boolean loading;
    @Bindable
    protected MessageViewModel toolbarState;

    protected ReRaffleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton raffleButton, ConstraintLayout contentLayout, LaunchProductItemBinding storeInfo,
        LaunchProductCardBinding itemDetails, RaffleRegistrationBinding youMayLike,
        TabbedContentBinding productHeader, AppCompatImageView shareImage, AppCompatTextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.raffleButton = raffleButton;
        this.contentLayout = contentLayout;
        this.storeInfo = storeInfo;
        this.itemDetails = itemDetails;
        this.youMayLike = youMayLike;
        this.productHeader = productHeader;
        this.shareImage = shareImage;
        this.statusText = statusText;
    }

    public abstract void setRegisteredStore(@Nullable TorvolioRaffleRegisteredStore registeredStore);

    public abstract void setTitle(@Nullable String title);

    public abstract void setProductInfo(@Nullable CloseNavigationViewModel productInfo);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setRaffleEnabled(@Nullable Boolean raffleEnabled);

    public abstract void setProductDetails(@Nullable RecyclerViewModel productDetails);

    public abstract void setProductCode(@Nullable String productCode);

    public abstract void setLoyalty(@Nullable Loyalty loyalty);

    /**
     * Returns the stored field as it is; it stays null until setLoyalty is called with a value.
     */
    @Nullable
    public Loyalty getLoyalty() {
        return loyalty;

    }
    public abstract void setLoggedIn(@Nullable Boolean loggedIn);

    public abstract void setLaunchProduct(@Nullable LaunchProduct launchProduct);

    public abstract void setShareLink(@Nullable String shareLink);

    public abstract void setLoading(boolean loading);

    public abstract void setToolbarState(@Nullable MessageViewModel toolbarState);
}
