/*
 * Observable holder of display fields for one product, filled from one of four product types. Each
 * setter overwrites the fields that type supplies and then calls notifyChange once, so every bound
 * view refreshes together. Fields a type does not supply are left as they were, so values carry
 * over from an earlier product.
 */
package com.torvolio.android.raffle.state;

import androidx.databinding.BaseObservable;

import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.api.entities.releases.ShortLaunchProduct;
import com.torvolio.android.api.entities.releases.ShortMyLaunchProduct;
import com.prolificinteractive.user.pcf.ProductImages;

import org.threeten.bp.ZonedDateTime;

public class ProductViewModel extends BaseObservable {
    private String id;
    private String name;
    private double price;
    private String imageUrl;
    private String secondImageUrl;
    private ZonedDateTime launchDate;
    private String promotionDescription;

    /**
     * Package-private, so instances come from ProductViewModelFactory in this package.
     */
    ProductViewModel() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSecondImageUrl() {
        return secondImageUrl;
    }

    public ZonedDateTime getLaunchDate() {
        return launchDate;
    }

    public String getPromotionDescription() {
        return promotionDescription;
    }

    public void setShortProduct(ShortLaunchProduct product) {
        this.id = product.getId();
        this.name = product.getName();
        this.price = product.getPrice();
        // Index 0 feeds imageUrl and index 1 feeds secondImageUrl, both in the "large" size.
        this.imageUrl = ProductImages.imageUrlAt(product, 0, "large");
        this.secondImageUrl = ProductImages.imageUrlAt(product, 1, "large");
        this.launchDate = product.getLaunchDate();

        notifyChange();
    }

    public void setMyProduct(ShortMyLaunchProduct product) {
        // Uses the raffle id rather than a product id, and sets no price, second image or
        // promotion description; after setProduct and then setMyProduct, the old price and
        // promotion text remain.
        this.id = product.getRaffleId();
        this.name = product.getName();
        this.imageUrl = product.getImageResource().getUrl();
        this.launchDate = product.getLaunchDate();

        notifyChange();
    }

    public void setTorvolioProduct(TorvolioShortProduct product) {
        this.id = product.getId();
        this.name = product.getName();
        this.price = product.getPrice();
        this.imageUrl = ProductImages.imageUrlAt(product, 0, "large");
        this.secondImageUrl = ProductImages.imageUrlAt(product, 1, "large");
        this.launchDate = product.getLaunchDate();

        notifyChange();
    }

    public void setProduct(LaunchProduct product) {
        this.id = product.getId();
        this.name = product.getName();
        this.price = product.getPrice();
        this.imageUrl = ProductImages.imageUrlAt(product, 0, "large");
        this.secondImageUrl = ProductImages.imageUrlAt(product, 1, "large");
        this.launchDate = product.getLaunchDate();
        // Only this setter writes promotionDescription, so after setProduct followed by
        // setShortProduct the earlier promotion text is still returned.
        this.promotionDescription = product.getPromotionDescription();

        notifyChange();
    }

    public void setId(String id) {
        this.id = id;
        notifyChange();
    }
}
