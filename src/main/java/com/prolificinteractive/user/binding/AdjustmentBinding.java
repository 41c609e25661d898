/*
 * Abstract binding base for an adjustment row that exposes an image view, a description text view
 * and an amount text view as public fields. It also carries protected adjustment and
 * click-listener slots that a subclass reads when it binds. The constructor only stores the views
 * it is given, and the super call registers the root view and the count of observed local fields.
 */
package com.prolificinteractive.user.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.commerce.TorvolioAdjustment;

public abstract class AdjustmentBinding extends ViewDataBinding {
    public final ImageView image;
    public final TextView description;
    public final TextView amount;
    /**
     * Read by a subclass's executeBindings; a null value is allowed and is bound as empty text and
     * a zero amount.
     */
    protected TorvolioAdjustment adjustment;
    protected android.view.View.OnClickListener clickListener;

    protected AdjustmentBinding(Object _bindingComponent, View _root,
                                int _localFieldCount, ImageView image, TextView description,
                                TextView amount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.description = description;
        this.amount = amount;
    }

}
