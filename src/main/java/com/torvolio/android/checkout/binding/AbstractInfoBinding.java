/*
 * Holds the values for an info block, four optional strings and a primary flag, each set through
 * an abstract setter that the concrete binding overrides to store the value, mark it dirty and
 * request a rebind.
 */
package com.torvolio.android.checkout.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractInfoBinding extends ViewDataBinding {

    protected boolean isPrimaryInfo;
    protected String titleText;
    protected String subtitleText;
    protected String detailText;
    protected String footerText;
    protected AbstractInfoBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount
           );
    }
    public abstract void setTitle(String Title);
    public abstract void setPrimary(boolean Primary);
    public abstract void setSubtitle(String Subtitle);
    public abstract void setDetail(String Detail);
    public abstract void setFooter(String Footer);
}
