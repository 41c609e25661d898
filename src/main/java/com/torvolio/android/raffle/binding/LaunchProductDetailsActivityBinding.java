/*
 * Binds a product details screen (root coordinator, two text views and an included toolbar) to a
 * LaunchProduct and a NavigationViewModel. Each setter stores its model, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings then snapshots and clears the bits and
 * updates only the views those bits guard. The toolbar include is a contained binding, so
 * invalidation, pending checks and execution are all forwarded to it.
 */
package com.torvolio.android.raffle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.databinding.R;

import com.torvolio.android.databinding.layout.BaseAppBarBinding;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.raffle.BR;

public class LaunchProductDetailsActivityBinding extends LaunchProductDetailsBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = new ViewDataBinding.IncludedLayouts(4);
		// The root layout at index 0 includes the toolbar layout, whose binding fills slot 3 of
		// the four-slot array that mapBindings returns.
		sIncludes.setIncludes(0, new String[]{"include_toolbar_binding"}, new int[]{3}, new int[]{R.layout.include_toolbar_binding});
		sViewsWithIds = null;
	}
	private final CoordinatorLayout mboundView0;
	private final TextView mboundView1;
	private final TextView mboundView2;
	private final BaseAppBarBinding includedToolbar;
	/**
	 * Bit 0x1 marks the view model, 0x2 the product and 0x4 a full invalidation. The -1 start
	 * value is replaced by invalidateAll during construction.
	 */
	private long mDirtyFlags = -1L;

	public LaunchProductDetailsActivityBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	private LaunchProductDetailsActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1
			);
		this.includedToolbar = (BaseAppBarBinding) bindings[3];
		setContainedBinding(this.includedToolbar);
		this.mboundView0 = (CoordinatorLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (TextView) bindings[1];
		this.mboundView1.setTag(null);
		this.mboundView2 = (TextView) bindings[2];
		this.mboundView2.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x4L;
		}
		// The include keeps its own dirty flags, so it has to be invalidated separately.
		this.includedToolbar.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (this.includedToolbar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void setProduct(LaunchProduct product) {
		// The product is not registered for observation, so later changes inside it reach the
		// views only if this setter runs again.
		this.product = product;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.product);
		super.requestRebind();
	}

	@Override
	public void setViewModel(NavigationViewModel viewModel) {
		// Registering in local slot 0 sends the model's change notifications to onFieldChange; a
		// new model replaces the previous registration.
		updateRegistration(0, viewModel);
		this.viewModel = viewModel;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeToolbar((NavigationViewModel) object, fieldId);
		}
		return false;
	}
	/**
	 * Only a whole-object change (BR._all) marks the view model dirty. Any other property id
	 * returns false and causes no rebind.
	 */
	private boolean onChangeToolbar(NavigationViewModel Toolbar, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		String stringFormatProductId = null;
		String productDescription = null;

		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		LaunchProduct product = this.product;
		NavigationViewModel viewModel = this.viewModel;

		if ((dirtyFlags & 0x6L) != 0) {

				// With a null product both values stay null, but the format string is still
				// resolved with a null argument.
				if (product != null) {
					// read product.description
					productDescription = product.getDescription();
					// read product.id
					stringFormatProductId = product.getId();
				}

				// read @{@string/stringFormat_productId(product.id)}
				stringFormatProductId = mboundView1.getResources().getString(R.string.stringFormat_productId, stringFormatProductId);
		}
		// Mask 0x5 means view model or full invalidation. Handing the model to the include before
		// executeBindingsOn below lets the toolbar bind it in this same pass.
		if ((dirtyFlags & 0x5L) != 0) {

				// includedToolbar.setModel(viewModel)
				includedToolbar.setModel(viewModel);
		}
		if ((dirtyFlags & 0x6L) != 0) {
			// read @{@string/stringFormat_productId(product.id)}
			TextViewBindingAdapter.setText(this.mboundView1, stringFormatProductId);
			// read @{product.description}
			com.torvolio.android.databinding.TextViewBindingAdapter.setHtmlText(this.mboundView2, productDescription);
		}
		// Runs the include's own pending bindings after this binding's views are written.
		executeBindingsOn(includedToolbar);
	}

}
