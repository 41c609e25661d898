/*
 * Binds the product details screen by pushing a navigation view model, a product and a SKU into
 * its views. Each setter stores its input and ORs a bit into dirtyFlags: 0x1 for the view model,
 * 0x2 for the product and 0x4 for the SKU, while 0x8 marks a full refresh. executeBindings takes
 * and clears those bits, then updates only the groups of views whose mask matches. Each mask
 * includes 0x8, so invalidateAll redraws everything. The included toolbar binding receives the
 * view model and is invalidated, checked and executed together with this binding.
 */
package com.torvolio.android.product.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.product.TorvolioProduct;
import com.torvolio.android.databinding.layout.BaseAppBarBinding;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.pcf.core.models.PCFSku;

public class ActivityProductDetailsBinding extends ProductDetailBindingBase {
private static final ViewDataBinding.IncludedLayouts sIncludes;
private static final android.util.SparseIntArray sViewsWithIds;
static {
    // There are 11 binding slots. The toolbar include fills slot 9 inside the root at slot 0, and
    // the web view, found by its id, fills slot 10.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, 
        new String[] {"include_toolbar_binding"},
        new int[] {9},
        new int[] {com.torvolio.android.product.R.layout.include_toolbar_binding});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.torvolio.android.product.R.id.product_web_view, 10);
}
private final BaseAppBarBinding toolbar;
private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
private final android.widget.LinearLayout summaryLayout;
private final android.widget.TextView promotionDescriptionView;
private final android.widget.TextView promotionDetailsView;
private final android.view.View divider;
private final android.widget.TextView resultsText;
private final android.widget.LinearLayout sizeLayout;
private final android.widget.TextView sizeText;
private final android.widget.TextView skuText;

/**
 * Starts with every bit set until the constructor's invalidateAll narrows it to the single
 * full-refresh bit 0x8.
 */
private long dirtyFlags = -1;public ActivityProductDetailsBinding(DataBindingComponent bindingComponent, View root) {
  this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
}
private ActivityProductDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
  // Local field count 1 matches the one observed input, the view model, registered in slot 0.
  super(bindingComponent, root, 1
      , (android.webkit.WebView) bindings[10]
      );
  this.toolbar = (BaseAppBarBinding) bindings[9];
  // Makes the toolbar a child of this binding so it shares this binding's lifecycle.
  setContainedBinding(this.toolbar);
  this.coordinator = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
  // Clears the tag that mapBindings used to locate this view.
  this.coordinator.setTag(null);
  this.summaryLayout = (android.widget.LinearLayout) bindings[1];
  this.summaryLayout.setTag(null);
  this.promotionDescriptionView = (android.widget.TextView) bindings[2];
  this.promotionDescriptionView.setTag(null);
  this.promotionDetailsView = (android.widget.TextView) bindings[3];
  this.promotionDetailsView.setTag(null);
  this.divider = (android.view.View) bindings[4];
  this.divider.setTag(null);
  this.resultsText = (android.widget.TextView) bindings[5];
  this.resultsText.setTag(null);
  this.sizeLayout = (android.widget.LinearLayout) bindings[6];
  this.sizeLayout.setTag(null);
  this.sizeText = (android.widget.TextView) bindings[7];
  this.sizeText.setTag(null);
  this.skuText = (android.widget.TextView) bindings[8];
  this.skuText.setTag(null);
  setRootTag(root);
  // Marks everything dirty so the first executeBindings fills every view.
  invalidateAll();
}

@Override
public void invalidateAll() {
  synchronized(this) {
      // Plain assignment rather than OR, because 0x8 alone already matches every mask used in
      // executeBindings (0x9, 0xa and 0xc).
      dirtyFlags = 0x8L;
  }
  toolbar.invalidateAll();
  requestRebind();
}

@Override
public boolean hasPendingBindings() {
  synchronized(this) {
      if (dirtyFlags != 0) {
          return true;
      }
  }
  if (toolbar.hasPendingBindings()) {
      return true;
  }
  return false;
}

@Override
public void setViewModel(NavigationViewModel viewModel) {
  // Observes the view model in slot 0 so its change notifications reach onFieldChange; product and
  // SKU are not observed, so changes inside them show only after the setter is called again.
  updateRegistration(0, viewModel);
  this.viewModel = viewModel;
  synchronized(this) {
    dirtyFlags |= 0x1L;
  }
  notifyPropertyChanged(com.torvolio.android.product.BR.viewModel);
  super.requestRebind();
}

@Override
public void setProduct(TorvolioProduct product) {
  this.product = product;
  synchronized(this) {
    dirtyFlags |= 0x2L;
  }
  notifyPropertyChanged(com.torvolio.android.product.BR.product);
  super.requestRebind();
}

@Override
public void setSku(PCFSku sku) {
  this.sku = sku;
  synchronized(this) {
    dirtyFlags |= 0x4L;
  }
  notifyPropertyChanged(com.torvolio.android.product.BR.sku);
  super.requestRebind();
}

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  switch (localFieldId) {
    case 0 :
      return onChangeViewModel((NavigationViewModel) object, fieldId);
  }
  return false;
}

private boolean onChangeViewModel(NavigationViewModel object, int fieldId) {
  switch (fieldId) {
    // Only a whole-object notification marks the view model dirty; notifications for a single
    // property return false and trigger no rebind.
    case com.torvolio.android.product.BR._all: {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
  }
  return false;
}

@Override
protected void executeBindings() {
  long dirtyFlags = 0;
  synchronized(this) {
      // Copies and clears the bits under the lock, so a setter that runs during this pass sets
      // bits for the next pass instead of losing them.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
  }
  final NavigationViewModel viewModel = this.viewModel;
  final TorvolioProduct product = this.product;
  final PCFSku sku = this.sku;
  boolean productDetailsBoolean0 = false;
  java.lang.String productDetailsId = null;
  java.lang.String productDetailsPromotionDescription = null;
  java.lang.String productDetailsPromotionDetails = null;
  java.lang.String skuSize = null;
  boolean skuBoolean0 = false;
  java.lang.String skuId = null;
  android.content.res.Resources resultsTextResources = null;
  java.lang.String resultsTextAndroidStringProductSpreadResultsProductsId = null;
  boolean viewModelHasPromotionViewVISIBLEViewVISIBLE = false;

  // 0xa means the product bit 0x2 or the full refresh 0x8.
  if ((dirtyFlags & 0xaL) != 0) {



      if (product != null) {
          // read product.promotionDescription
          productDetailsPromotionDescription = product.getPromotionDescription();
          // read product.promotionDetails
          productDetailsPromotionDetails = product.getPromotionDetails();


          // read product.id
          productDetailsId = product.getId();
      }


      // the promotion views are shown only when a description exists
      productDetailsBoolean0 = productDetailsPromotionDescription != null;
      viewModelHasPromotionViewVISIBLEViewVISIBLE = productDetailsBoolean0;
      resultsTextResources = resultsText.getResources();
      // Runs even when product is null, in which case the id passed to the format string is null.
      resultsTextAndroidStringProductSpreadResultsProductsId = resultsTextResources.getString(com.torvolio.android.product.R.string.product_id_format, productDetailsId);
  }
  // 0xc means the SKU bit 0x4 or the full refresh 0x8.
  if ((dirtyFlags & 0xcL) != 0) {



      // read sku != null
      skuBoolean0 = (sku) != (null);
      // record which sku branch the reads below take
      if((dirtyFlags & 0xcL) != 0) {
          // These bits go only into the local copy and decide whether the size and id are read
          // below. A non-null SKU sets 0x20 and 0x80, so both getters are called.
          if(skuBoolean0) {
                  dirtyFlags |= 0x20L;
                  dirtyFlags |= 0x80L;
          }
          else {
                  dirtyFlags |= 0x10L;
                  dirtyFlags |= 0x40L;
          }
      }

  }
      // read sku != null ? sku.size : null
      skuSize = ((dirtyFlags & 0x20L) != 0) ? ((sku != null) ? sku.getSize() : null) : null;
      // read sku != null ? sku.id : null
      skuId = ((dirtyFlags & 0x80L) != 0) ? ((sku != null) ? sku.getId() : null) : null;
  java.lang.String sizeTextTextFromProductUtilsKtToStringSkuBoolean0 = null;
  java.lang.String skuTextTextFromProductUtilsKtToStringSkuBoolean0 = null;

  if ((dirtyFlags & 0xcL) != 0) {



      // With a null SKU both texts become "" rather than null, and the size row is hidden further
      // down. For example, setSku(null) gives skuBoolean0 false, so sizeLayout is hidden and both
      // texts are empty.
      sizeTextTextFromProductUtilsKtToStringSkuBoolean0 = (skuBoolean0) ? skuSize : "";
      skuTextTextFromProductUtilsKtToStringSkuBoolean0 = (skuBoolean0) ? skuId : "";
  }
  if ((dirtyFlags & 0x9L) != 0) {

    // 0x9 means the view model bit or the full refresh.
    this.toolbar.setModel(viewModel);
  }
  if ((dirtyFlags & 0xaL) != 0) {

    // The summary block and the divider share one flag, so both appear only when the product has a
    // promotion description.
    this.summaryLayout.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(viewModelHasPromotionViewVISIBLEViewVISIBLE));
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.promotionDescriptionView, productDetailsPromotionDescription);
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.promotionDetailsView, productDetailsPromotionDetails);
    this.divider.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(viewModelHasPromotionViewVISIBLEViewVISIBLE));
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resultsText, resultsTextAndroidStringProductSpreadResultsProductsId);
  }
  if ((dirtyFlags & 0xcL) != 0) {

    this.sizeLayout.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(skuBoolean0));
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeText, sizeTextTextFromProductUtilsKtToStringSkuBoolean0);
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skuText, skuTextTextFromProductUtilsKtToStringSkuBoolean0);
  }
  // Runs after setModel so the toolbar shows the new model within the same pass.
  executeBindingsOn(toolbar);
}
}
