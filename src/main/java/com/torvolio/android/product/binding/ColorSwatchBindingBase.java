/*
 * Abstract data-binding base for the item_color layout, holding the selected flag, ColorItem and
 * label variables that the concrete binding writes in its setters and reads in executeBindings;
 * the static inflate methods create it from that layout.
 */
package com.torvolio.android.product.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.product.R;
import com.torvolio.android.product.a.ColorItem;

public abstract class ColorSwatchBindingBase extends ViewDataBinding {

	protected boolean selected;
	protected ColorItem colorModel;
	protected String label;

	protected ColorSwatchBindingBase(Object bindingComponent, View root, int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}

	public abstract void setSelected(boolean selected);

	public abstract void setColorModel(ColorItem colorModel);

	public abstract void setLabel(String label);

	public static ColorSwatchBindingBase inflate(LayoutInflater inflater,
												 ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Casts whatever inflateInternal returns for item_color, so a binding of another type fails
	 * here with ClassCastException.
	 */
	@Deprecated
	public static ColorSwatchBindingBase inflate(LayoutInflater inflater,
												 ViewGroup root, boolean attachToRoot, Object bindingComponent) {
		return (ColorSwatchBindingBase) inflateInternal(inflater, R.layout.item_color, root, attachToRoot, bindingComponent);
	}

}
