/*
 * Holds typed references to the views of a data-binding layout, so callers reach them without
 * looking up ids. A subclass constructor passes each view in, and this constructor hands the root
 * and field count to ViewDataBinding, then stores the fourteen views in final fields. It declares
 * no variables or setters, so it binds no data itself.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the partner-account reconnect prompt (GuidelineBinding): four images between
 * guidelines, a title and subtitle, a close button and the reconnect and decline buttons.
 */
public abstract class ReconnectDialogBinding extends ViewDataBinding {
    @NonNull public final ImageButton closeButton;
    @NonNull public final AppCompatTextView title;
    /**
     * The Guideline fields are invisible ConstraintLayout anchors, exposed like the visible views.
     */
    @NonNull public final Guideline guidelineBottom;
    @NonNull public final Guideline guidelineEnd;
    @NonNull public final Guideline guidelineMiddle;
    @NonNull public final Guideline guidelineStart;
    @NonNull public final Guideline guidelineTop;
    @NonNull public final ImageView firstImage;
    @NonNull public final ImageView secondImage;
    @NonNull public final ImageView thirdImage;
    @NonNull public final ImageView fourthImage;
    @NonNull public final Button reconnectButton;
    @NonNull public final Button declineButton;
    @NonNull public final AppCompatTextView subtitle;

    protected ReconnectDialogBinding(Object bindingComponent, View root, int localFieldCount,
            ImageButton closeButton, AppCompatTextView title, Guideline guidelineBottom,
            Guideline guidelineEnd, Guideline guidelineMiddle, Guideline guidelineStart,
            Guideline guidelineTop, ImageView firstImage, ImageView secondImage,
            ImageView thirdImage, ImageView fourthImage, Button reconnectButton,
            Button declineButton, AppCompatTextView subtitle) {
        // Java requires the superclass call first; localFieldCount tells ViewDataBinding how many
        // observable fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.title = title;
        this.guidelineBottom = guidelineBottom;
        this.guidelineEnd = guidelineEnd;
        this.guidelineMiddle = guidelineMiddle;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.reconnectButton = reconnectButton;
        this.declineButton = declineButton;
        this.subtitle = subtitle;
    }
}
