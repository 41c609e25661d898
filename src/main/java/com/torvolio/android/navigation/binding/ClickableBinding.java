/*
 * Abstract base holding a click listener and a visible flag; subclass setters store into these
 * protected fields and apply them in their own binding pass.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ClickableBinding extends ViewDataBinding {
	protected ClickableBinding(Object bindingComponent, View root, int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}

	public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

	protected View.OnClickListener clickListener;
	protected boolean visible;

	public abstract void setVisible(boolean visible);
}
