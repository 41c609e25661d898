/*
 * Declares the state an address row binds to: click handlers for selecting and editing, the
 * address shown and a selected flag, with abstract setters that a concrete binding implements to
 * store each value and schedule a rebind.
 */
package com.torvolio.android.checkout.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.user.TorvolioAddress;

public abstract class AbstractAddressItemBinding extends ViewDataBinding {

	protected View.OnClickListener selectListener;
	protected View.OnClickListener editListener;
	protected TorvolioAddress address;
	protected boolean isSelected;

	protected AbstractAddressItemBinding(Object bindingComponent, View root, int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}
	public abstract void setSelectListener(View.OnClickListener SelectListener);
	public abstract void setAddress(TorvolioAddress Address);
	public abstract void setSelected(boolean Selected);
	public abstract void setEditListener(View.OnClickListener EditListener);
}
