/*
 * Abstract base for the create-wishlist dialog binding. It holds the dialog's views as public
 * final fields, and the four bindable values as protected fields that subclass setters write
 * before requesting a rebind.
 */
package com.torvolio.android.wishlist.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torvolio.android.base.utils.views.SquareImageView;
import com.torvolio.android.databinding.layout.TextBaseBinding;
import com.torvolio.android.databinding.model.MessageViewModel;

public abstract class WishListDialogBinding extends ViewDataBinding {

    /**
     * The typed name text; DialogCreateWishlistBinding derives the character counter from it.
     */
    protected String text;

    protected boolean isLoading;

    protected MessageViewModel messageModel;

    protected View.OnClickListener clickListener;

    public final SquareImageView imageView;

    public final TextBaseBinding submitButton;

    public final TextInputLayout nameLayout;

    public final TextInputEditText nameInput;

    public final TextView counterText;

    public final TextView subtitleText;

    /**
     * localFieldCount is the number of observable slots the subclass can register; the views come
     * from the subclass's mapped binding array.
     */
    protected WishListDialogBinding(Object obj, View v, int localFieldCount,
                                    SquareImageView imageView,
                                    TextBaseBinding submitButton,
                                    TextInputLayout nameLayout,
                                    TextInputEditText nameInput,
                                    TextView counterText,
                                    TextView subtitleText) {
        super(obj, v, localFieldCount);

        this.imageView = imageView;
        this.submitButton = submitButton;
        this.nameLayout = nameLayout;
        this.nameInput = nameInput;
        this.counterText = counterText;
        this.subtitleText = subtitleText;
    }

    /**
     * Each implementation must store the value and mark it dirty so that the next binding pass
     * applies it.
     */
    public abstract void setClickListener(View.OnClickListener listener);
    public abstract void setMessageModel(MessageViewModel messageModel);
    public abstract void setText(String text);
    public abstract void setLoading(boolean isLoading);
}
