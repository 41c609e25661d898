/*
 * Abstract binding base that exposes the views of a square card layout as public final fields: the
 * card, two guidelines, a square image view and a divider. The constructor stores the views it is
 * given and holds no bound data.
 */
package com.prolificinteractive.user.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.base.utils.views.SquareImageView;

public abstract class SquareCardBinding extends ViewDataBinding {
    public final CardView cardView;
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    public final SquareImageView squareImage;
    public final View divider;

    protected SquareCardBinding(Object _bindingComponent, View _root,
                                int _localFieldCount, CardView cardView, Guideline startGuideline,
                                Guideline endGuideline, SquareImageView squareImage, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.squareImage = squareImage;
        this.divider = divider;
    }

}
