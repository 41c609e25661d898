/*
 * Binds one ImageView to three variables: the selected flag sets its selected state, the ColorItem
 * supplies its content description and activated state, and the label goes to the image loader.
 * Each setter stores its value, ORs one bit into dirtyFlags under the object lock and requests a
 * rebind. executeBindings then takes and clears those bits in one step and updates only the view
 * properties whose bits are set.
 */
package com.torvolio.android.product.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.ImageBindingAdapter;
import com.torvolio.android.databinding.scale.ScaleType;
import com.torvolio.android.pcf.core.models.PCFColor;
import com.torvolio.android.product.ProductBr;
import com.torvolio.android.product.a.ColorItem;

public class ColorSwatchBinding extends ColorSwatchBindingBase {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;

	/**
	 * Bits: 0x1 selected, 0x2 colorModel, 0x4 label, 0x8 full refresh; the constructor replaces
	 * this start value through invalidateAll.
	 */
	private long dirtyFlags = -1;
	private final ImageView swatchImage;

	public ColorSwatchBinding(DataBindingComponent component, View root) {
		this(component, root, mapBindings(component, root, 1, sIncludes, sViewsWithIds));
	}

	private ColorSwatchBinding(DataBindingComponent component, View root, Object[] bindings) {
		super(component, root, 0);
		this.swatchImage = (ImageView
		) bindings[0];
		this.swatchImage.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x8L;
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
	public void setSelected(boolean selected) {
		this.selected = selected;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(ProductBr.selected);
		super.requestRebind();
	}

	@Override
	public void setColorModel(ColorItem colorModel) {
		this.colorModel = colorModel;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(ProductBr.colorModel);
		super.requestRebind();
	}

	@Override
	public void setLabel(String label) {
		this.label = label;
		synchronized (this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(ProductBr.label);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Copying and clearing under the lock means a setter that runs during this pass marks bits
		// for the next pass instead of losing them.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		boolean selected = this.selected;
		ColorItem colorModel = this.colorModel;
		String label = this.label;
		String pCFColorLabel = null;
		boolean colorModelActivated = false;

		// Mask 0xa is colorModel or full refresh; a null ColorItem gives a null description and
		// activated false, while a null color only nulls the description.
		if ((dirtyFlags & 0xaL) != 0) {

			PCFColor pCFColor = null;
			if (colorModel != null) {
				pCFColor = colorModel.getColor();
				colorModelActivated = colorModel.isSelected();
			}
			if (pCFColor != null) {
				pCFColorLabel = pCFColor.getLabel();
			}
		}

		if ((dirtyFlags & 0xaL) != 0) {
			// Content description is set only when the build SDK is at least 4, and activated
			// state only when it is at least 11.
			if(getBuildSdkInt()>=4) {
				this.swatchImage.setContentDescription(pCFColorLabel);
			}
			if(getBuildSdkInt()>=11) {
				this.swatchImage.setActivated(colorModelActivated);
			}
		}
		if ((dirtyFlags & 0x9L) != 0) {
			this.swatchImage.setSelected(selected);
		}
		// Mask 0xc: after setLabel alone, 0x4 & 0xc is nonzero while 0x4 & 0xa and 0x4 & 0x9 are
		// zero, so only the image is reloaded.
		if ((dirtyFlags & 0xcL) != 0) {

			ImageBindingAdapter.loadImage(this.swatchImage, label,
					(Drawable) null,
					(Drawable) null,
					(ScaleType) null,
					(com.squareup.picasso.Transformation) null,
					(com.squareup.picasso.Callback) null);
		}
	}

	@Override
	protected boolean onFieldChange(int fieldId, Object object, int localFieldId) {
		return false;
	}
}
