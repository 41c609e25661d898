/*
 * Abstract binding base that exposes the product image view passed to its constructor and holds
 * the variables a product binding reads: a StoreViewModel, six display flags and four click
 * listeners, all protected so a subclass reads them in its binding pass.
 */
package com.torvolio.android.product.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ProductBindingBase extends ViewDataBinding {

	public final AppCompatImageView productImage;
	protected com.torvolio.android.databinding.model.StoreViewModel viewModel;
	protected boolean showHeader;
	protected boolean showAddButton;
	protected boolean showRemoveButton;
	protected boolean showCartButton;
	protected boolean useAltLabel;
	protected boolean inStock;
	protected View.OnClickListener onPrimaryClick;
	protected View.OnClickListener onCartClick;
	protected View.OnClickListener onAddClick;
	protected View.OnClickListener onRemoveClick;

	protected ProductBindingBase(Object bindingComponent, View root, int localFieldCount, AppCompatImageView productImage) {
		super(bindingComponent, root, localFieldCount);
		this.productImage = productImage;
	}

}
