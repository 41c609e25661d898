/*
 * Base type for the product action screen binding. It keeps final references to the icon and label
 * views that the subclass constructor hands in. It also holds protected model, text and
 * click-listener slots that the implementation copies into locals during each binding pass.
 */
package com.torvolio.android.product.binding;

public abstract class ProductActionBinding extends androidx.databinding.ViewDataBinding {

    protected ProductActionBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , android.widget.ImageView iconView
        , android.widget.TextView actionLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.actionLabel = actionLabel;
    }
    public final android.widget.ImageView iconView;
    public final android.widget.TextView actionLabel;
  protected com.torvolio.android.databinding.model.NavigationViewModel mActionModel;
  protected java.lang.String mLabelText;
  protected android.view.View.OnClickListener mOnPrimaryClick;
  protected android.view.View.OnClickListener mOnSecondaryClick;
  protected java.lang.String mTitleText;
  protected java.lang.String mSubtitleText;
}
