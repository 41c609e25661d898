/*
 * Spreads up to five products from a trending product's list across five included item bindings.
 * Each item gets its 1-based position and the product at the matching index, or null when the list
 * is too short. The first layout is shown only when both the trending product and its list are
 * non-null. Dirty bits 0x1–0x10 mark item changes, 0x20 a new product and 0x40 a full refresh;
 * executeBindings reapplies products on 0x20 or 0x40, sets positions only on 0x40, and ends by
 * running each item's pending bindings.
 */
package com.torvolio.android.navigation.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.shop.TorvolioTrendingProduct;
import com.torvolio.android.api.entities.shop.TrendingProduct;
import com.torvolio.android.databinding.BindingConversions;
import com.torvolio.android.navigation.BindingIds;
import com.torvolio.android.navigation.R;

import java.util.List;

public class TrendingProductListBindingImpl extends TrendingProductListBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are seven mapped slots: the five item_trending includes sit inside view 1 and fill
    // binding indices 2 to 6, while indices 0 and 1 are the two LinearLayouts.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(1, new String[] {"item_trending", "item_trending", "item_trending", "item_trending", "item_trending"}, new int[] {2, 3, 4, 5, 6}, new int[] {R.layout.item_trending, R.layout.item_trending, R.layout.item_trending, R.layout.item_trending, R.layout.item_trending});
    sViewsWithIds = null;
  }
  // dirty flags of the bindings that still have to be refreshed
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final LinearLayout firstLayout;
  @NonNull
  private final LinearLayout secondLayout;

  public TrendingProductListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private TrendingProductListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 5 matches the five item cases handled in onFieldChange.
    super(bindingComponent, root, 5
        , (com.torvolio.android.navigation.binding.TrendingProductBinding) bindings[2]
        , (com.torvolio.android.navigation.binding.TrendingProductBinding) bindings[3]
        , (com.torvolio.android.navigation.binding.TrendingProductBinding) bindings[4]
        , (com.torvolio.android.navigation.binding.TrendingProductBinding) bindings[5]
        , (com.torvolio.android.navigation.binding.TrendingProductBinding) bindings[6]
        );
    // Making this binding the container of each item routes the items' rebind requests through
    // this binding.
    setContainedBinding(this.firstItem);
    setContainedBinding(this.secondItem);
    setContainedBinding(this.thirdItem);
    setContainedBinding(this.fourthItem);
    setContainedBinding(this.fifthItem);
    this.firstLayout = (LinearLayout) bindings[0];
    this.firstLayout.setTag(null);
    this.secondLayout = (LinearLayout) bindings[1];
    this.secondLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // A full refresh also invalidates every item, so their views are rebuilt in the same pass,
    // which ends with executeBindingsOn.
    synchronized(this) {
        mDirtyFlags = 0x40L;
    }
    firstItem.invalidateAll();
    secondItem.invalidateAll();
    thirdItem.invalidateAll();
    fourthItem.invalidateAll();
    fifthItem.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Work counts as pending if this binding or any of the five items still has bits set.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (firstItem.hasPendingBindings()) {
        return true;
    }
    if (secondItem.hasPendingBindings()) {
        return true;
    }
    if (thirdItem.hasPendingBindings()) {
        return true;
    }
    if (fourthItem.hasPendingBindings()) {
        return true;
    }
    if (fifthItem.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setProduct(@Nullable TorvolioTrendingProduct product) {
    this.mProduct = product;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BindingIds.product);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each item reports only whole-object changes, and returning true makes this binding schedule
    // a rebind whose pass runs the items' bindings at its end. Item bits lie outside masks 0x40
    // and 0x60, so they reapply neither products nor positions.
    switch (localFieldId) {
      case 0 :
        return onChangeFirstItem((com.torvolio.android.navigation.binding.TrendingProductBinding) object, fieldId);
      case 1 :
        return onChangeSecondItem((com.torvolio.android.navigation.binding.TrendingProductBinding) object, fieldId);
      case 2 :
        return onChangeThirdItem((com.torvolio.android.navigation.binding.TrendingProductBinding) object, fieldId);
      case 3 :
        return onChangeFourthItem((com.torvolio.android.navigation.binding.TrendingProductBinding) object, fieldId);
      case 4 :
        return onChangeFifthItem((com.torvolio.android.navigation.binding.TrendingProductBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFirstItem(com.torvolio.android.navigation.binding.TrendingProductBinding firstItem, int fieldId) {
    if (fieldId == BindingIds._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSecondItem(com.torvolio.android.navigation.binding.TrendingProductBinding secondItem, int fieldId) {
    if (fieldId == BindingIds._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeThirdItem(com.torvolio.android.navigation.binding.TrendingProductBinding thirdItem, int fieldId) {
    if (fieldId == BindingIds._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFourthItem(com.torvolio.android.navigation.binding.TrendingProductBinding fourthItem, int fieldId) {
    if (fieldId == BindingIds._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFifthItem(com.torvolio.android.navigation.binding.TrendingProductBinding fifthItem, int fieldId) {
    if (fieldId == BindingIds._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The bits are copied and cleared under the lock; the branch bits added below live only in
    // this local copy and never reach mDirtyFlags.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TorvolioTrendingProduct product = mProduct;
    List<TrendingProduct> productsJavaUtilList = null;
    int productsSize = 0;
    boolean productJavaLangObjectNull = false;
    boolean productsNullProductsJavaLangObjectNull = false;
    boolean productsVisible = false;
    boolean productsInt4 = false;
    boolean productsInt0 = false;
    boolean productsInt2 = false;
    boolean productsInt1 = false;
    boolean productsInt3 = false;
    TrendingProduct productsGetInt0 = null;
    TrendingProduct productsGetInt1 = null;
    TrendingProduct productsGetInt2 = null;
    TrendingProduct productsGetInt3 = null;
    TrendingProduct productsGetInt4 = null;

    // Mask 0x60 means a new product or a full refresh. A null product or a null list gives size 0,
    // so every size test is false.
    if ((dirtyFlags & 0x60L) != 0) {
        // read product != null
        productJavaLangObjectNull = (product) != (null);
        if((dirtyFlags & 0x60L) != 0) {
            if(productJavaLangObjectNull) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }

            if (product != null) {
                // read product.products
                productsJavaUtilList = product.getProducts();
            }

            if (productsJavaUtilList != null) {
                // read product.products.size()
                productsSize = productsJavaUtilList.size();
            }
        // read product.products.size() > 4
        productsInt4 = (productsSize) > (4);
        // read product.products.size() > 0
        productsInt0 = (productsSize) > (0);
        // read product.products.size() > 2
        productsInt2 = (productsSize) > (2);
        // read product.products.size() > 1
        productsInt1 = (productsSize) > (1);
        // read product.products.size() > 3
        productsInt3 = (productsSize) > (3);
        // Each size test sets one of two branch bits. Size > 0 gives 0x100 (else 0x80), > 1 gives
        // 0x10000 (else 0x8000), > 2 gives 0x400 (else 0x200), > 3 gives 0x40000 (else 0x20000)
        // and > 4 gives 0x4000 (else 0x2000); product presence gives 0x1000 (else 0x800).
        if((dirtyFlags & 0x60L) != 0) {
            if(productsInt4) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }
        if((dirtyFlags & 0x60L) != 0) {
            if(productsInt0) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        if((dirtyFlags & 0x60L) != 0) {
            if(productsInt2) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        if((dirtyFlags & 0x60L) != 0) {
            if(productsInt1) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
        }
        if((dirtyFlags & 0x60L) != 0) {
            if(productsInt3) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
        }
    }
      // get(i) runs only when the branch bit for size > i is set, so no index past the end is
      // read. For example, with three products bits 0x100, 0x10000 and 0x400 are set, so indices 0
      // to 2 are fetched and indices 3 and 4 are not.
      if ((dirtyFlags & 0x10000L) != 0 && productsJavaUtilList != null) {
            // read product.products.get(1)
            productsGetInt1 = productsJavaUtilList.get(1);
      }
      if ((dirtyFlags & 0x400L) != 0 && productsJavaUtilList != null) {
            // read product.products.get(2)
            productsGetInt2 = productsJavaUtilList.get(2);
      }
      if ((dirtyFlags & 0x40000L) != 0 && productsJavaUtilList != null) {
            // read product.products.get(3)
            productsGetInt3 = productsJavaUtilList.get(3);
      }
      // read product.products != null
      productsNullProductsJavaLangObjectNull = (dirtyFlags & 0x1000L) != 0 && ((product != null) ? (product.getProducts()) : (null)) != (null);
      if ((dirtyFlags & 0x4000L) != 0 && productsJavaUtilList != null) {
            // read product.products.get(4)
            productsGetInt4 = productsJavaUtilList.get(4);
      }
      if ((dirtyFlags & 0x100L) != 0 && productsJavaUtilList != null) {
            // read product.products.get(0)
            productsGetInt0 = productsJavaUtilList.get(0);
      }

    // The ternaries null out any item whose index is beyond the list size. productsVisible is true
    // only for a non-null product whose getProducts() is also non-null, so a product with an empty
    // list still shows the layout, with all five items given null.
    if ((dirtyFlags & 0x60L) != 0) {
        // read (product.products.size() > 0) ? product.products.get(0) : null
        productsGetInt0 = productsInt0 ? (productsGetInt0) : (null);
        // read (product.products.size() > 2) ? product.products.get(2) : null
        productsGetInt2 = productsInt2 ? (productsGetInt2) : (null);
        // read (product != null) ? product.products != null : false
        productsVisible = productJavaLangObjectNull ? (productsNullProductsJavaLangObjectNull) : (false);
        // read (product.products.size() > 4) ? product.products.get(4) : null
        productsGetInt4 = productsInt4 ? (productsGetInt4) : (null);
        // read (product.products.size() > 1) ? product.products.get(1) : null
        productsGetInt1 = productsInt1 ? (productsGetInt1) : (null);
        // read (product.products.size() > 3) ? product.products.get(3) : null
        productsGetInt3 = productsInt3 ? (productsGetInt3) : (null);
    }
    // Positions are 1-based and fixed, so they are set only on a full refresh (construction or
    // invalidateAll), never when just the product changes.
    if ((dirtyFlags & 0x40L) != 0) {
        this.firstItem.setPosition(1);
        this.secondItem.setPosition(2);
        this.thirdItem.setPosition(3);
        this.fourthItem.setPosition(4);
        this.fifthItem.setPosition(5);
    }
    if ((dirtyFlags & 0x60L) != 0) {
        // Item n receives list index n - 1, so with three products the fourth and fifth items get
        // null. Visibility is applied to firstLayout, which is separate from view 1, the view that
        // holds the items.
        this.firstItem.setProduct(productsGetInt0);
        this.secondItem.setProduct(productsGetInt1);
        this.thirdItem.setProduct(productsGetInt2);
        this.fourthItem.setProduct(productsGetInt3);
        this.fifthItem.setProduct(productsGetInt4);
        this.firstLayout.setVisibility(BindingConversions.toVisibility(productsVisible));
    }
    // Runs any pending bindings of each item now, so the products handed over above take effect in
    // this same pass.
    executeBindingsOn(firstItem);
    executeBindingsOn(secondItem);
    executeBindingsOn(thirdItem);
    executeBindingsOn(fourthItem);
    executeBindingsOn(fifthItem);
  }
}
