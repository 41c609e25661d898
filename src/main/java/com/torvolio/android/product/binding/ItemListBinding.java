/*
 * Binds a container's visibility and a RecyclerView's configuration to a visible flag and an
 * observable RecyclerViewModel. The model sits in observable slot 0: setITEMS registers it there,
 * so when the model reports a change the base class calls onFieldChange, which marks the items
 * bit. executeBindings then takes and clears the dirty bits and updates the container, the list,
 * or both.
 */
package com.torvolio.android.product.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.databinding.RecyclerViewBindingAdapter;
import com.torvolio.android.databinding.ViewBindingAdapter;

public class ItemListBinding extends ItemListBindingBase {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;

	/**
	 * Bits: 0x1 items, 0x2 visible, 0x4 full refresh; invalidateAll in the constructor replaces
	 * the start value.
	 */
	private long dirtyFlags = -1;
	private final LinearLayout listContainer;
	private final RecyclerView itemsRecycler;

	public ItemListBinding(DataBindingComponent component, View root) {
		this(component, root, mapBindings(component, root, 2, sIncludes, sViewsWithIds));
	}

	private ItemListBinding(DataBindingComponent component, View root, Object[] bindings) {
		super(component, root, 1);
		this.listContainer = (LinearLayout
		) bindings[0];
		this.listContainer.setTag(null);
		this.itemsRecycler = (RecyclerView
		) bindings[1];
		this.itemsRecycler.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void setVisible(boolean visible) {
		this.visible = visible;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(com.torvolio.android.product.ProductBr.visible);
		super.requestRebind();
	}

	@Override
	public void setITEMS(com.torvolio.android.databinding.model.RecyclerViewModel items) {
		// Registering before storing the field moves the listener from the old model to the new
		// one, so the old model's changes stop reaching this binding.
		updateRegistration(0, items);
		this.items = items;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(com.torvolio.android.product.ProductBr.items);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int fieldId,
						  Object object,
						  int localFieldId) {
		switch (fieldId) {
			case 0:
				return onItemsChange((com.torvolio.android.databinding.model.RecyclerViewModel) object
						, localFieldId);
		}
		return false;
	}

	private boolean onItemsChange(com.torvolio.android.databinding.model.RecyclerViewModel oldItems
			, int localFieldId) {
		// Only the all-properties id marks the items bit; any other property id returns false and
		// schedules no rebind.
		if (localFieldId == com.torvolio.android.product.ProductBr.all) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		int VISIBLEViewVISIBLE = 0;
		boolean visible = this.visible;
		com.torvolio.android.databinding.model.RecyclerViewModel items = this.items;

		if ((dirtyFlags & 0x6L) != 0) {
			VISIBLEViewVISIBLE = ViewBindingAdapter.toVisibility(visible);
		}
		if ((dirtyFlags & 0x6L) != 0) {

			this.listContainer.setVisibility(VISIBLEViewVISIBLE);
		}
		// Mask 0x5: a change inside the model or a new model reapplies the recycler config, while
		// a visibility change alone (0x2) leaves the list untouched.
		if ((dirtyFlags & 0x5L) != 0) {

			RecyclerViewBindingAdapter
					.applyRecyclerViewConfig(this.itemsRecycler, items);
		}
	}
}
