/*
 * Abstract base for an order totals binding. It keeps the four amounts and the collapsed flag as
 * protected fields for the subclass to read while binding, and exposes the summary and total
 * labels, which the subclass takes from the layout and passes to the constructor.
 */
package com.prolificinteractive.user.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TotalsBinding extends ViewDataBinding {
    protected double subtotal;
    protected double shipping;
    protected double tax;
    protected double total;
    protected boolean collapsed;
    public final TextView summaryLabel;
    public final TextView totalLabel;

    protected TotalsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView summaryLabel,
                            TextView totalLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.summaryLabel = summaryLabel;
        this.totalLabel = totalLabel;
    }

    public abstract void setSubtotal(double subtotal);

    public abstract void setShipping(double shipping);

    public abstract void setTax(double tax);

    public abstract void setTotal(double total);

    public abstract void setCollapsed(boolean collapsed);
}
