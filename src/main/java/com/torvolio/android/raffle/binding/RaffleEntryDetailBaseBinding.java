/*
 * Abstract data-binding base for a raffle entry detail row. It exposes the product image and name
 * views and holds bindable values for the product, texts, image URL, two RaffleButtonState items
 * and the visibility flags.
 */
package com.torvolio.android.raffle.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.base.utils.views.RDPSecondaryImageView;
import com.torvolio.android.raffle.state.RaffleButtonState;

public abstract class RaffleEntryDetailBaseBinding extends ViewDataBinding {
    public final RDPSecondaryImageView image;
    public final TextView nameText;

    /**
     * The concrete binding supplies the image and name views from its mapped view array, and they
     * are kept as public finals for callers.
     */
    protected RaffleEntryDetailBaseBinding(Object bindingComponent, View root, int localFieldCount, RDPSecondaryImageView image, TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.nameText = nameText;
    }

    // fields
    protected RaffleButtonState raffleItem;
    /**
     * No setters are declared here for raffleItem or pendingRaffleItem; RaffleEntryDetailBinding
     * reads both fields when it rebinds.
     */
    protected RaffleButtonState pendingRaffleItem;
    protected String tagline;
    protected boolean showSize;
    protected LaunchProduct launchProduct;
    protected String imageUrl;
    protected String subtitle;
    protected boolean soldOut;
    protected boolean hideDetails;
    protected boolean hideStatus;

    public abstract void setLaunchProduct(LaunchProduct launchProduct);

    public abstract void setTagline(String tagline);

    public abstract void setShowSize(boolean showSize);

    public abstract void setImageUrl(String imageUrl);

    public abstract void setSoldOut(boolean soldOut);

    public abstract void setSubtitle(String subtitle);

    public abstract void setHideDetails(boolean hideDetails);

    public abstract void setHideStatus(boolean hideStatus);
}
