/*
 * Declares the shared form of the product details binding: the web view it hands out plus the view
 * model, product and SKU inputs. Subclasses implement the three setters so that each assignment
 * also marks the matching dirty bit and schedules a rebind.
 */
package com.torvolio.android.product.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.product.TorvolioProduct;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.pcf.core.models.PCFSku;

public abstract class ProductDetailBindingBase extends ViewDataBinding {

  public final WebView webView;

  /**
   * Meant to be written through the setters, because direct assignment marks no dirty bit and so
   * causes no rebind.
   */
  protected NavigationViewModel viewModel;

  protected TorvolioProduct product;

  protected PCFSku sku;

  protected ProductDetailBindingBase(Object bindingComponent, View root, int localFieldCount,
      WebView webView) {
    super(bindingComponent, root, localFieldCount);
    this.webView = webView;
  }

  public abstract void setViewModel(NavigationViewModel viewModel);

  public abstract void setProduct(TorvolioProduct product);

  public abstract void setSku(PCFSku sku);

}
