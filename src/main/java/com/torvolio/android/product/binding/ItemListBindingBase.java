/*
 * Abstract binding base holding the RecyclerViewModel and visibility flag that the concrete list
 * binding writes through the two abstract setters and reads when binding.
 */
package com.torvolio.android.product.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemListBindingBase extends ViewDataBinding {

	protected com.torvolio.android.databinding.model.RecyclerViewModel items;
	protected boolean visible;

	protected ItemListBindingBase(Object bindingComponent, View root, int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}

	public abstract void setITEMS(com.torvolio.android.databinding.model.RecyclerViewModel items);

	public abstract void setVisible(boolean visible);

}
