/*
 * Abstract base for a price summary. It holds the included button binding and the total, discount,
 * quantity, click listener and visible values, which a subclass's setters store and its
 * executeBindings reads. Subclasses implement the setters and decide when each value reaches the
 * views.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class PriceSummaryBinding extends ViewDataBinding {
	@Nullable
	// views
	public final com.torvolio.android.databinding.layout.TextBaseBinding includedButton;
	public abstract void setTotal(double resource);
	public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

	protected double total;
	protected View.OnClickListener clickListener;
	protected boolean visible;

	public abstract void setVisible(boolean visible);
	public abstract void setDiscount(double resource);
	public abstract void setQuantity(int resource);

	protected double discount;
	protected int quantity;

	protected PriceSummaryBinding(Object bindingComponent, View root, int localFieldCount, com.torvolio.android.databinding.layout.TextBaseBinding IncludedButton) {
		super(bindingComponent, root, localFieldCount);
		this.includedButton = IncludedButton;
	}
}
