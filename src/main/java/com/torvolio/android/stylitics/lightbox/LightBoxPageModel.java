/*
 * Holds the data for one light box page. Type, ids, image URL, tag, product and outfit index are
 * fixed at construction, while the bag status pair and the added-to-bag flag can change later. The
 * shorter constructors pass defaults through a bit mask. equals and hashCode cover all eight
 * fields, including the two mutable ones, so changing bag status changes equality and hash; avoid
 * mutating an instance while it sits in a hash-based collection.
 */
package com.torvolio.android.stylitics.lightbox;

import com.torvolio.android.api.entities.commerce.OutFitProduct;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

/*
 * Page model shown by the light box.
 */
public final class LightBoxPageModel {

  private final int type;
  private final String outFitId;
  private final String outFitImageUrl;
  private final String outFitTag;
  private final OutFitProduct outFitProduct;
  private final int indexOfTheOutFit;
  /**
   * Mutable; starts null when built through either shorter constructor.
   */
  private Pair<String, Integer> inBagStatusOfTheProduct;
  /**
   * Boxed, so it can be null when passed so to the full constructor.
   */
  private Boolean isAddedToBag;

  public LightBoxPageModel(int type, String outFitId, String outFitImageUrl, String outFitTag,
                           OutFitProduct outFitProduct, int indexOfTheOutFit,
                           Pair<String, Integer> inBagStatusOfTheProduct, Boolean isAddedToBag) {
    this.type = type;
    this.outFitId = outFitId;
    this.outFitImageUrl = outFitImageUrl;
    this.outFitTag = outFitTag;
    this.outFitProduct = outFitProduct;
    this.indexOfTheOutFit = indexOfTheOutFit;
    this.inBagStatusOfTheProduct = inBagStatusOfTheProduct;
    this.isAddedToBag = isAddedToBag;
  }

  /** An outfit image page: no bag status yet, not just added to the bag (the Kotlin defaults). */
  public LightBoxPageModel(int type, String outFitId, String outFitImageUrl, String outFitTag,
                           OutFitProduct outFitProduct, int indexOfTheOutFit) {
    // The mask 192 is 64 + 128, so the defaults constructor forces inBagStatusOfTheProduct to null
    // and isAddedToBag to false; the other arguments pass through as given.
    this(type, outFitId, outFitImageUrl, outFitTag, outFitProduct, indexOfTheOutFit, null, false, 192, null);
  }

  // Defaults constructor: each set bit in the mask replaces the matching argument with its default.
  public LightBoxPageModel(int type, String outFitId, String outFitImageUrl, String outFitTag,
                           OutFitProduct outFitProduct, int indexOfTheOutFit,
                           Pair inBagStatusOfTheProduct, Boolean isAddedToBag,
                           int defaultsMask, DefaultConstructorMarker marker) {
    // Bits 4, 8 and 16 null out image URL, tag and product, bit 64 nulls bag status and bit 128
    // gives false. Type, id and index have no bit and always pass through. Example: mask 12 (4 +
    // 8) keeps everything except image URL and tag, which become null.
    this(type, outFitId, (defaultsMask & 4) != 0 ? null : outFitImageUrl, (defaultsMask & 8) != 0 ? null : outFitTag, (defaultsMask & 16) != 0 ? null : outFitProduct,
            indexOfTheOutFit, (defaultsMask & 64) != 0 ? null : inBagStatusOfTheProduct, (defaultsMask & 128) != 0 ? Boolean.valueOf(false) : isAddedToBag);
  }

  public final int getType() {
    return type;
  }

  public final String getOutFitId() {
    return outFitId;
  }

  public final String getOutFitImageUrl() {
    return outFitImageUrl;
  }

  public final String getOutFitTag() {
    return outFitTag;
  }

  public final OutFitProduct getOutFitProduct() {
    return outFitProduct;
  }

  public final int getIndexOfTheOutFit() {
    return indexOfTheOutFit;
  }

  /**
   * Changes the result of equals and hashCode for this instance.
   */
  public final void setInBagStatusOfTheProduct(Pair<String, Integer> inBagStatusOfTheProduct) {
    this.inBagStatusOfTheProduct = inBagStatusOfTheProduct;
  }

  public final Pair<String, Integer> getInBagStatusOfTheProduct() {
    return inBagStatusOfTheProduct;
  }

  public final void setAddedToBag(Boolean addedToBag) {
    isAddedToBag = addedToBag;
  }

  /**
   * Can be null only when null was passed to the full constructor or to setAddedToBag.
   */
  public final Boolean getAddedToBag() {
    return isAddedToBag;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof LightBoxPageModel)) {
      return false;
    }
    LightBoxPageModel other = (LightBoxPageModel) obj;
    if (type != other.type) {
      return false;
    }
    // Intrinsics.areEqual is null-safe: two nulls compare equal, and null never equals a non-null
    // value.
    if (!Intrinsics.areEqual((Object) outFitId, (Object) other.outFitId)) {
      return false;
    }
    if (!Intrinsics.areEqual((Object) outFitImageUrl, (Object) other.outFitImageUrl)) {
      return false;
    }
    if (!Intrinsics.areEqual((Object) outFitTag, (Object) other.outFitTag)) {
      return false;
    }
    if (!Intrinsics.areEqual(outFitProduct, other.outFitProduct)) {
      return false;
    }
    if (indexOfTheOutFit != other.indexOfTheOutFit) {
      return false;
    }
    if (!Intrinsics.areEqual(inBagStatusOfTheProduct, other.inBagStatusOfTheProduct)) {
      return false;
    }
    return Intrinsics.areEqual(isAddedToBag, other.isAddedToBag);
  }

  @Override
  public int hashCode() {
    // Standard 31-multiplier hash over the same fields equals compares, in the same order. Nulls
    // add 0, so equal models always hash alike.
    int result = type;
    result = 31 * result + (outFitId != null ? outFitId.hashCode() : 0);
    result = 31 * result + (outFitImageUrl != null ? outFitImageUrl.hashCode() : 0);
    result = 31 * result + (outFitTag != null ? outFitTag.hashCode() : 0);
    result = 31 * result + (outFitProduct != null ? outFitProduct.hashCode() : 0);
    result = 31 * result + indexOfTheOutFit;
    result = 31 * result + (inBagStatusOfTheProduct != null ? inBagStatusOfTheProduct.hashCode() : 0);
    result = 31 * result + (isAddedToBag != null ? isAddedToBag.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists all eight fields in declaration order for logging.
    return "LightBoxPageModel(type=" + type + ", outFitId=" + outFitId + ", outFitImageUrl=" + outFitImageUrl + ", outFitTag=" + outFitTag + ", outFitProduct=" + outFitProduct +
            ", indexOfTheOutFit=" + indexOfTheOutFit + ", inBagStatusOfTheProduct=" + inBagStatusOfTheProduct + ", isAddedToBag=" + isAddedToBag + ")";
  }
}
