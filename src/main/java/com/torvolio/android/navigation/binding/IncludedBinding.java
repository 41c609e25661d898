/*
 * Declares the abstract data-binding base that holds nine final view references and two nullable
 * click listeners for a card layout. A subclass passes the views to the constructor and implements
 * the two setters that receive the listeners. The views are fixed once constructed, while the
 * listeners can change afterwards through those setters.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the four-row card with an action button and an action text (CardActionsBinding). The
 * primary listener drives the button, the secondary one the action text.
 */
public abstract class IncludedBinding extends ViewDataBinding {
    @NonNull public final ImageView firstIcon;
    @NonNull public final ImageView secondIcon;
    @NonNull public final ImageView thirdIcon;
    @NonNull public final ImageView fourthIcon;
    @NonNull public final TextView firstText;
    @NonNull public final TextView secondText;
    @NonNull public final TextView thirdText;
    @NonNull public final TextView fourthText;
    @NonNull public final TextView actionText;

    /**
     * Both listener fields start null until a subclass setter assigns them.
     */
    @Nullable protected View.OnClickListener primaryClickListener;
    @Nullable protected View.OnClickListener secondaryClickListener;

    /**
     * The views arrive as positional arguments of matching types, so passing two of them in the
     * wrong order compiles and binds the wrong views without any error.
     */
    protected IncludedBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon,
            TextView firstText, TextView secondText, TextView thirdText, TextView fourthText,
            TextView actionText) {
        // The component, root and local field count go to ViewDataBinding before any field is
        // assigned.
        super(bindingComponent, root, localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.actionText = actionText;
    }

    public abstract void setPrimaryClickListener(@Nullable View.OnClickListener primaryClickListener);

    public abstract void setSecondaryClickListener(@Nullable View.OnClickListener secondaryClickListener);
}
