/*
 * Binds a favorite toggle row: a SparkButton's checked state, a primary and a secondary label, and
 * a close button, with one listener shared by the toggle and the close button. Setters record
 * which variable changed as a bit in dirtyFlags and request a rebind; executeBindings snapshots
 * and clears the bits, then applies only the affected views. Click wiring goes through the binding
 * component's ClickBinder, so a component must be supplied when the binding is built.
 */
package com.torvolio.android.product.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.product.ProductBr;
import com.torvolio.android.product.R;
import com.varunest.sparkbutton.SparkButton;

public class FavoriteButtonBinding extends FavoriteButtonBindingBase {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// labelLayout has an id but no expression, so this map places it at slot 6 of the
		// seven-slot array mapBindings fills; slots 0 to 5 are the root frame, toggle, content
		// layout, two labels and close button.
		sViewsWithIds.put(R.id.labelLayout, 6);
	}

	/**
	 * Bits: 0x1 secondary listener, 0x4 secondary text, 0x8 checked, 0x10 primary text, 0x20 full
	 * refresh; 0x40 and 0x80 are set only in the local copy inside executeBindings.
	 */
	private long dirtyFlags = -1;
	private final LinearLayout contentLayout;
	private final AppCompatTextView primaryLabel;
	private final AppCompatTextView secondaryLabel;
	private final ImageButton closeButton;

	public FavoriteButtonBinding(DataBindingComponent component, View root) {
		this(component, root, mapBindings(component, root, 7, sIncludes, sViewsWithIds));
	}

	private FavoriteButtonBinding(DataBindingComponent component, View root, Object[] bindings) {
		super(component, root, 0, (SparkButton
		) bindings[1]
				, (LinearLayout
		) bindings[6]
				, (FrameLayout
		) bindings[0]
		);
		// Fails at construction when no binding component was given, instead of later when
		// executeBindings calls getClickBinder.
		ensureBindingComponentIsNotNull(ClickBinder.class);
		this.favoriteButton.setTag(null);
		this.contentLayout = (LinearLayout
		) bindings[2];
		this.contentLayout.setTag(null);
		this.primaryLabel = (AppCompatTextView
		) bindings[3];
		this.primaryLabel.setTag(null);
		this.secondaryLabel = (AppCompatTextView
		) bindings[4];
		this.secondaryLabel.setTag(null);
		this.closeButton = (ImageButton
		) bindings[5];
		this.closeButton.setTag(null);
		this.rootFrame.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x20L;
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
	protected boolean onFieldChange(int fieldId,
						  Object object,
						  int localFieldId) {
		// No observable fields are registered (local field count 0), so every change report is
		// declined.
		switch (fieldId) {
		}
		return false;
	}

	@Override
	public void setSecondaryClickListener(View.OnClickListener secondaryClickListener) {
		this.secondaryClickListener = secondaryClickListener;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(ProductBr.secondaryClickListener);
		super.requestRebind();
	}

	@Override
	public void setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void setSecondaryText(String secondaryText) {
		this.secondaryText = secondaryText;
		synchronized (this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(ProductBr.secondaryText);
		super.requestRebind();
	}

	@Override
	public void setChecked(boolean checked) {
		this.checked = checked;
		synchronized (this) {
			dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(ProductBr.checked);
		super.requestRebind();
	}

	@Override
	public void setPrimaryText(String primaryText) {
		this.primaryText = primaryText;
		synchronized (this) {
			dirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(ProductBr.primaryText);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		View.OnClickListener secondaryClickListener = this.secondaryClickListener;
		String secondaryText = this.secondaryText;
		boolean checked = this.checked;
		String primaryText = this.primaryText;
		// 0 is View.VISIBLE, the value kept whenever primaryText is non-null.
		int mboundView1AndroidViewViewINVISIBLEViewGONE = 0;

		// Mask 0x30 is primary text or full refresh; only null counts as missing, so an empty
		// string keeps the content visible.
		if ((dirtyFlags & 0x30L) != 0) {

			boolean hasPrimaryText;
			if (primaryText != null) {
				hasPrimaryText = true;
			} else {
				hasPrimaryText = false;
			}
			if ((dirtyFlags & 0x30L) != 0) {
				if (hasPrimaryText) {
					dirtyFlags |= 0x80L;
				} else {
					dirtyFlags |= 0x40L;
				}
			}

			// without primary text the content keeps its space but is hidden
			if (!hasPrimaryText) {
				mboundView1AndroidViewViewINVISIBLEViewGONE = View.INVISIBLE;
			}
		}
		if ((dirtyFlags & 0x28L) != 0) {

			this.favoriteButton.setChecked(checked);
		}
		// Both the toggle and the close button get secondaryClickListener; a null listener is
		// passed to ClickBinder as is.
		if ((dirtyFlags & 0x21L) != 0) {

				this.mBindingComponent
						.getClickBinder()
						.bindClick(this.favoriteButton, secondaryClickListener);

				this.mBindingComponent
						.getClickBinder()
						.bindClick(this.closeButton, secondaryClickListener);
		}
		// Example: primaryText null under a full refresh makes contentLayout and closeButton
		// INVISIBLE and passes null as primaryLabel's text.
		if ((dirtyFlags & 0x30L) != 0) {

			this.contentLayout.setVisibility(mboundView1AndroidViewViewINVISIBLEViewGONE);
			TextViewBindingAdapter.setText(this.primaryLabel, primaryText);
			this.closeButton.setVisibility(mboundView1AndroidViewViewINVISIBLEViewGONE);
		}
		if ((dirtyFlags & 0x24L) != 0) {

			TextViewBindingAdapter.setText(this.secondaryLabel, secondaryText);
		}
	}

}
