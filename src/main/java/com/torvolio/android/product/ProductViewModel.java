/*
 * Holds observable product fields for data binding. Three bind overloads fill them from a full
 * product, a short product or a short launch product. Each overload sets only some of the fields,
 * and any field it skips keeps its previous value. So binding one instance to another product type
 * can leave older values in place. For example, thumbnailUrl is set only by the short and launch
 * overloads, and productLabel only by the full product overload.
 */
package com.torvolio.android.product;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableField;

import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.api.entities.product.TorvolioProduct;
import com.torvolio.android.api.entities.releases.ShortLaunchProduct;
import com.prolificinteractive.user.pcf.ProductImages;

import org.threeten.bp.ZonedDateTime;

public class ProductViewModel {
    /**
     * Set by every bind overload and also directly by setProductId.
     */
    public final ObservableField<String> productId = new ObservableField<>();
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableDouble price = new ObservableDouble();
    public final ObservableDouble discountedPrice = new ObservableDouble();
    public final ObservableDouble minPrice = new ObservableDouble();
    public final ObservableDouble maxPrice = new ObservableDouble();
    /**
     * As an ObservableBoolean, seePriceInBag starts as false. The Boolean fields below start as
     * null.
     */
    public final ObservableBoolean seePriceInBag = new ObservableBoolean();
    public final ObservableField<String> imageUrl = new ObservableField<>();
    public final ObservableField<String> thumbnailUrl = new ObservableField<>();
    public final ObservableField<String> promotionDescription = new ObservableField<>();
    public final ObservableField<ZonedDateTime> launchDate = new ObservableField<>();
    /**
     * launchProduct, otcEligible and memberGated are ObservableField<Boolean>, so they can hold
     * null.
     */
    public final ObservableField<Boolean> launchProduct = new ObservableField<>();
    public final ObservableField<String> productLabel = new ObservableField<>();
    public final ObservableField<String> masterId = new ObservableField<>();
    public final ObservableField<Boolean> otcEligible = new ObservableField<>();
    public final ObservableField<Boolean> memberGated = new ObservableField<>();

    /**
     * Package-private, so code outside this package gets instances through
     * ProductViewModelFactory.
     */
    ProductViewModel() {
        super();
    }

    public void bind(TorvolioProduct product) {
        productId.set(product.getId());
        name.set(product.getName());
        price.set(product.getPrice());
        discountedPrice.set(product.getDiscountedPrice());
        // A null minimum price is stored as 0. So minPrice 0.0 can mean either no value or a real
        // zero price, and maxPrice works the same way.
        minPrice.set(product.getMinPrice() != null ? product.getMinPrice().doubleValue() : 0);
        maxPrice.set(product.getMaxPrice() != null ? product.getMaxPrice().doubleValue() : 0);
        seePriceInBag.set(product.isSeePriceInBag());
        // Only the first image, at index 0 with the "large" key, is used. This overload leaves
        // thumbnailUrl unchanged.
        imageUrl.set(ProductImages.imageUrlAt(product, 0, "large"));
        promotionDescription.set(product.getPromotionDescription());
        launchDate.set(product.getLaunchDate());
        launchProduct.set(product.isLaunchProduct());
        productLabel.set(product.getProductLabel());
        masterId.set(product.getMasterId());
        // A null otcEligible is stored as false, so after this bind the field is never null.
        otcEligible.set(product.getOtcEligible() != null ? product.getOtcEligible() : false);
    }

    public void setProductId(String productId) {
        this.productId.set(productId);
    }

    public void bind(TorvolioShortProduct product) {
        productId.set(product.getId());
        name.set(product.getName());
        price.set(product.getPrice());
        discountedPrice.set(product.getDiscountedPrice());
        minPrice.set(product.getMinPrice() != null ? product.getMinPrice().doubleValue() : 0);
        maxPrice.set(product.getMaxPrice() != null ? product.getMaxPrice().doubleValue() : 0);
        seePriceInBag.set(product.isSeePriceInBag());
        imageUrl.set(ProductImages.imageUrlAt(product, 0, "large"));
        // The second image, at index 1, is used as the thumbnail.
        thumbnailUrl.set(ProductImages.imageUrlAt(product, 1, "large"));
        promotionDescription.set(product.getPromotionDescription());
        launchDate.set(product.getLaunchDate());
        launchProduct.set(product.isLaunchProduct());
        masterId.set(product.getMasterId());
        // Stored as returned, so memberGated can be null after this bind.
        memberGated.set(product.getMemberGated());
    }

    /**
     * Sets only the id, name, prices, images and launch data. The minimum and maximum price,
     * seePriceInBag, promotion text and masterId keep their earlier values.
     */
    public void bind(ShortLaunchProduct product) {
        productId.set(product.getId());
        name.set(product.getName());
        price.set(product.getPrice());
        discountedPrice.set(product.getDiscountedPrice());
        imageUrl.set(ProductImages.imageUrlAt(product, 0, "large"));
        thumbnailUrl.set(ProductImages.imageUrlAt(product, 1, "large"));
        launchDate.set(product.getLaunchDate());
        launchProduct.set(product.isLaunchProduct());
    }
}
