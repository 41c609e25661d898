/*
 * Abstract binding base that exposes the toggle, label layout and root frame as public final views
 * taken from the constructor, and holds the checked state, two texts and two click listeners that
 * a subclass writes in its abstract setters and reads when binding.
 */
package com.torvolio.android.product.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.varunest.sparkbutton.SparkButton;

public abstract class FavoriteButtonBindingBase extends ViewDataBinding {

	public final SparkButton favoriteButton;
	public final LinearLayout labelLayout;
	public final FrameLayout rootFrame;
	protected boolean checked;
	protected String primaryText;
	protected String secondaryText;
	protected View.OnClickListener clickListener;
	protected View.OnClickListener secondaryClickListener;

	/**
	 * The three views come from the subclass's mapBindings array, so they are assigned before the
	 * subclass constructor requests its first binding pass.
	 */
	protected FavoriteButtonBindingBase(Object bindingComponent, View root, int localFieldCount,
										SparkButton favoriteButton, LinearLayout labelLayout, FrameLayout rootFrame) {
		super(bindingComponent, root, localFieldCount);
		this.favoriteButton = favoriteButton;
		this.labelLayout = labelLayout;
		this.rootFrame = rootFrame;
	}

	public abstract void setChecked(boolean checked);

	public abstract void setClickListener(View.OnClickListener clickListener);

	public abstract void setPrimaryText(String primaryText);

	public abstract void setSecondaryClickListener(View.OnClickListener secondaryClickListener);

	public abstract void setSecondaryText(String secondaryText);

}
