/*
 * Abstract data-binding base for the item_color_text layout: it holds the selected flag and
 * ColorItem variables that a concrete subclass writes through its setters and reads when binding,
 * and its static inflate methods build the binding from that layout.
 */
package com.torvolio.android.product.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.product.R;
import com.torvolio.android.product.a.ColorItem;

public abstract class ColorSelectorBindingBase extends ViewDataBinding {

	protected boolean selected;
	protected ColorItem colorModel;

	protected ColorSelectorBindingBase(Object bindingComponent, View root, int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}

	public abstract void setSelected(boolean selected);

	public abstract void setColorModel(ColorItem colorModel);

	/**
	 * Delegates to the four-argument overload with DataBindingUtil's default component, so callers
	 * need not supply one.
	 */
	public static ColorSelectorBindingBase inflate(LayoutInflater inflater,
												   ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ColorSelectorBindingBase inflate(LayoutInflater inflater,
												   ViewGroup root, boolean attachToRoot, Object bindingComponent) {
		return (ColorSelectorBindingBase) inflateInternal(inflater, R.layout.item_color_text, root, attachToRoot, bindingComponent);
	}

}
