/*
 * Builds image URLs for short and full product models. Each method picks an image id by index and
 * hands it, with a size, to that model's URL formatter. When there is no image to pick, the
 * methods return the string "-" instead of null.
 */
package com.prolificinteractive.user.pcf;

import com.torvolio.android.pcf.base.models.Product;
import com.torvolio.android.pcf.base.models.ShortProduct;
import com.torvolio.android.pcf.formatting.ProductSkusKt;
import com.torvolio.android.pcf.formatting.ShortProductImagesKt;

import java.util.List;

public final class ProductImages {
  public static String imageUrlAt(ShortProduct product, int position, String size) {
    List imageIds = product.getImageIds();
    if (imageIds.isEmpty()) {
      return "-";
    }
    // For example, with 2 image ids, positions 0 and 1 give a URL, while 2 or -1 give "-".
    if (position < 0 || position >= imageIds.size()) {
      return "-";
    }
    // The id list is read again here and the entry is cast to String, because the list is raw.
    return ShortProductImagesKt.getImageUrl(product, (String) product.getImageIds().get(position), size);
  }

  public static String imageUrlAt(Product product, int position, String size) {
    List imageIds = product.getImageIds();
    if (imageIds.isEmpty()) {
      return "-";
    }
    if (position < 0 || position >= imageIds.size()) {
      return "-";
    }
    // A full Product goes through the SKU formatter rather than the short-product formatter, with
    // the same bounds rules as above.
    return ProductSkusKt.getImageUrl(product, (String) product.getImageIds().get(position), size);
  }

  /** Uses the second image when there is one, else the first. */
  public static String primaryImageUrl(ShortProduct product, String size) {
    List imageIds = product.getImageIds();
    String url = null;
    if (imageIds.size() > 1) {
      url = ShortProductImagesKt.getImageUrl(product, (String) imageIds.get(1), size);
    } else if (!imageIds.isEmpty()) {
      url = ShortProductImagesKt.getImageUrl(product, (String) imageIds.get(0), size);
    }
    // The result is null when there are no ids or when the formatter returned null. Both cases
    // become "-".
    return url == null ? "-" : url;
  }
}
