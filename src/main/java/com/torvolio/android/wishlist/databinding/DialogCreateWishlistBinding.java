/*
 * Binds the create-wishlist dialog: a name field with a character counter, an included submit
 * button with a loading state, and a snackbar host for messages. Each setter stores a value, sets
 * a bit in dirtyFlags and requests a rebind. executeBindings applies only the parts tied to set
 * bits, and 0x80 forces all of them. The counter text and the submit button's enabled state are
 * both derived from the text value in one branch, so they always update together.
 */
package com.torvolio.android.wishlist.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torvolio.android.base.utils.views.SquareImageView;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.layout.TextBaseBinding;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.wishlist.BR;
import com.torvolio.android.wishlist.R;

public class DialogCreateWishlistBinding extends WishListDialogBinding {
    /**
     * Slot 1 (the constraint layout) includes the full-width loading button at slot 3.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bits: 0x1 change from field slot 0, 0x2 messageModel, 0x4 text, 0x8 clickListener, 0x40
     * isLoading, 0x80 full rebind.
     */
    private long dirtyFlags;
    private final CoordinatorLayout coordinatorLayout;
    private final ConstraintLayout constraintLayout;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(
            1,
            new String[] { "include_button_full_with_loading" },
            new int[] { 3 },
            new int[] { com.torvolio.android.databinding.R.layout.include_button_full_with_loading });

        // The subtitle, image, name layout and name input are found by id and fill slots 4 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subtitle_text, 4);
        sViewsWithIds.put(R.id.image_view, 5);
        sViewsWithIds.put(R.id.name_layout, 6);
        sViewsWithIds.put(R.id.name_input, 7);
    }

    public DialogCreateWishlistBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DialogCreateWishlistBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots. The views go into WishListDialogBinding's
        // public fields in its parameter order: image 5, button 3, name layout 6, name input 7,
        // counter 2, subtitle 4.
        super(bindingComponent, root, 2,
            (SquareImageView) bindings[5],
            (TextBaseBinding) bindings[3],
            (TextInputLayout) bindings[6],
            (TextInputEditText) bindings[7],
            (TextView) bindings[2],
            (TextView) bindings[4]);
        this.dirtyFlags = -1L;

        super.setContainedBinding(this.submitButton);

        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag((Object) null);

        this.constraintLayout = (ConstraintLayout) bindings[1];
        this.constraintLayout.setTag((Object) null);

        // counterText is the tagged slot 2 view that receives the computed counter string.
        this.counterText.setTag((Object) null);

        super.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is part of every mask, so this single bit rebinds everything.
            dirtyFlags = 128L;
        }
        this.submitButton.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.submitButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setMessageModel(MessageViewModel model) {
        // Moves the slot 1 listener to the new model, so its whole-object changes set bit 0x2.
        super.updateRegistration(1, model);
        this.messageModel = model;
        synchronized (this) {
            dirtyFlags |= 0b10;
        }
        super.notifyPropertyChanged(BR.messageModel);
        super.requestRebind();
    }

    @Override
    public void setText(String text) {
        // The text is a plain string and is not observed, so the counter only refreshes when
        // setText is called again.
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 0b100;
        }
        super.notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
        synchronized (this) {
            dirtyFlags |= 0b1000;
        }
        super.notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
        synchronized (this) {
            dirtyFlags |= 0b1000000;
        }
        super.notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return this.onSubmitChange((TextBaseBinding) object, fieldId);
            case 1 :
                return this.onMessageChange((MessageViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onSubmitChange(TextBaseBinding model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0b1;
                return true;
            }
        }
        return false;
    }

    private boolean onMessageChange(MessageViewModel model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0b10;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long locals;
        synchronized (this) {
            locals = dirtyFlags;
            dirtyFlags = 0;
        }

        MessageViewModel viewModel = this.messageModel;
        String textValue = this.text;
        String textString = null;
        View.OnClickListener clickListener = this.clickListener;
        boolean isLoading = this.isLoading;
        boolean isTextEnabled = false;
        int textCount;

        long flags_0082 = locals & 0x82;
        long flags_0088 = locals & 0x88;
        long flags_00c0 = locals & 0xC0;
        long flags_0084 = locals & 0x84;

        // Runs on a text change or a full rebind; a null text counts as zero characters.
        if (flags_0084 != 0) {

            if (textValue != null) {
                isTextEnabled = textValue.isEmpty();
                textCount = textValue.length();
            } else {
                textCount = 0;
            }

            if (flags_0084 != 0) {
                locals |= isTextEnabled ? 0x200L : 0x100L;
            }

            // Formats the counter_format resource with the character count; for example, the text
            // "Books" gives a textCount of 5, which is passed to String.format.
            Resources resources = this.counterText.getResources();
            textString = resources.getString(R.string.counter_format);
            textString = String.format(textString, textCount);
        }

        if (flags_0084 != 0) {
            this.submitButton.setEnabled(isTextEnabled);
            TextViewBindingAdapter.setText(this.counterText, textString);
        }

        if (flags_00c0 != 0) {
            // The loading state is handed to the included button, which renders it in its own
            // pass.
            this.submitButton.setLoading(isLoading);
        }

        if (flags_0088 != 0) {
            this.submitButton.setClickListener(clickListener);
        }

        if (flags_0082 != 0) {
            ViewBindingAdapter.showSnackbar(this.coordinatorLayout, viewModel);
        }

        // Applies the values just set on the included button in this same pass.
        executeBindingsOn(this.submitButton);
    }

}
