/*
 * Abstract binding for an option row. It stores a store model and four booleans (selected,
 * enabled, visible, highlighted) and declares one setter for each, leaving the setter bodies to a
 * subclass. It holds no view references.
 */
package com.torvolio.android.product.binding;

public abstract class ProductOptionsBinding extends androidx.databinding.ViewDataBinding {

    protected ProductOptionsBinding(Object bindingComponent, android.view.View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
  protected com.torvolio.android.databinding.model.StoreViewModel optionModel;
  protected boolean isSelected;
  protected boolean isEnabled;
  protected boolean isVisible;
  protected boolean isHighlighted;

    public abstract void setOptionModel(com.torvolio.android.databinding.model.StoreViewModel optionModel);
    public abstract void setSelected(boolean isSelected);
    public abstract void setEnabled(boolean isEnabled);
    public abstract void setVisible(boolean isVisible);
    public abstract void setHighlighted(boolean isHighlighted);
}
