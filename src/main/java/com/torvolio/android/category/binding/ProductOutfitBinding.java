/*
 * Binds a product's outfit image into a card. setProduct stores the product, sets bit 0x1 and
 * requests a rebind. executeBindings reads the outfit's image URL and loads it into the square
 * image whenever the product bit or the full-invalidation bit 0x2 is set.
 */
package com.torvolio.android.category.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.api.entities.commerce.OutFit;
import com.torvolio.android.base.utils.views.SquareImageView;
import com.torvolio.android.checkout.BR;
import com.torvolio.android.databinding.ImageBindingAdapter;

public class ProductOutfitBinding extends ProductItemBaseBinding {

  /**
   * No included layouts, so mapBindings gets null.
   */
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
  private static final SparseIntArray VIEW_IDS;
  private long dirtyFlags = -1L;
  private final LinearLayout root;

  static {
    VIEW_IDS = new SparseIntArray();
    // Only the card needs an id mapping, to slot 2. The root in slot 0 and the image in slot 1 are
    // found through their layout tags.
    VIEW_IDS.put(com.torvolio.android.category.R.id.card, 2);
  }

  public ProductOutfitBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
  }

  private ProductOutfitBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observed local fields, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0,
        (CardView) bindings[2], (SquareImageView) bindings[1]);
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    this.image.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 2 is the full-invalidation bit. Mask 0x3 in executeBindings covers it and the product bit
      // 0x1.
      this.dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setProduct(TorvolioShortProduct product) {
    this.product = product;
    synchronized (this) {
      this.dirtyFlags |= 0x1;
    }
    notifyPropertyChanged(BR.product);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String outfitImageUrl = null;
    TorvolioShortProduct product = this.product;

    // A null product or a null outfit leaves the URL null, and that null is still passed to the
    // image loader.
    if ((dirtyFlags & 0x3) != 0) {
      OutFit outfit = null;
      if (product != null) {
        outfit = product.getOutfit();
      }
      if (outfit != null) {
        outfitImageUrl = outfit.getOutfitImageUrl();
      }
    }
    if ((dirtyFlags & 0x3) != 0) {
      ImageBindingAdapter.loadGlideImage(this.image, outfitImageUrl);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
