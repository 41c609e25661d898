/*
 * Binds one input field of a user form object in both directions. The input's text and error
 * observables are registered so that their changes mark dirty bits, and the user object's
 * TextWatcher and focus listener are attached to emailInput. Typing runs an InverseBindingListener
 * that writes the text back into user.input.text. Setters and observable callbacks only set bits
 * and request a rebind, and executeBindings takes the bits and updates just the views they affect.
 * The label view reaches the base class by id rather than by binding tag.
 */
package com.torvolio.android.raffle.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.raffle.BR;
import com.torvolio.android.raffle.R;

public class TextFieldBinding extends InputFieldBinding  {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // The label has no binding tag, so mapBindings finds it by R.id.input_label and places it
        // at index 3 of the bindings array passed to the base class.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.input_label, 3);
    }
    // views
    private final android.widget.LinearLayout container;
    private final com.google.android.material.textfield.TextInputLayout errorLayout;
    /**
     * Copies emailInput's text into user.input.text after each change; a null user, input or text
     * drops the value. Setting the ObservableField fires slot 0 and brings the same text back
     * through executeBindings.
     */
    private androidx.databinding.InverseBindingListener textWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.input.text.value = emailInput.textString
            //         is user.input.text.value = emailInput.getTextString
            String emailInputtextValue = TextViewBindingAdapter.getTextString(TextFieldBinding.this.emailInput);
            // user.input != null
            boolean userInputJavaLangObjectNull = false;
            // user != null
            boolean userJavaLangObjectNull = false;
            // user.input.text != null
            boolean userInputTextJavaLangObjectNull = false;
            // user
            com.prolificinteractive.user.form.FormValidator user = TextFieldBinding.this.user;
            // user.input.text
            androidx.databinding.ObservableField<java.lang.String> userInputText = null;
            // user.input
            com.torvolio.android.databinding.model.FieldValidationViewModel userInput = null;

            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {


                userInput = user.input;

                userInputJavaLangObjectNull = (userInput) != (null);
                if (userInputJavaLangObjectNull) {


                    userInputText = userInput.text;

                    userInputTextJavaLangObjectNull = (userInputText) != (null);
                    if (userInputTextJavaLangObjectNull) {




                        userInputText.set((emailInputtextValue));
                    }
                }
            }
        }
    };
    // dirty flags
    private long mDirtyFlags = -1L;
    /**
     * Holds the TextWatcher last added to emailInput so a new user object can remove it before
     * adding its own.
     */
    private com.torvolio.android.base.utils.UsPhoneNumberWatcher oldCountryFormatter;

    public TextFieldBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four views: container at 0, errorLayout at 1, emailInput at 2 and the label at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private TextFieldBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for user.input.text and 1 for user.input.error.
        super(bindingComponent, root, 2
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.errorLayout = (com.google.android.material.textfield.TextInputLayout) bindings[1];
        this.errorLayout.setTag(null);
        this.emailInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 input text, 0x2 input error, 0x4 user, 0x8 full rebind. Every mask in
                // executeBindings contains 0x8, so setting it alone makes all of them match.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * A new user object sets 0x4, which rereads the text, error, focus listener and TextWatcher
     * and moves both slot registrations to its observables.
     */
    @Override
    public void setUser(com.prolificinteractive.user.form.FormValidator User) {
        this.user = User;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }
    /**
     * Only BR._all notifications, as sent by ObservableField.set, dirty a bit, and slot n maps to
     * bit 1 << n.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserInputText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeUserInputError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserInputText(androidx.databinding.ObservableField<java.lang.String> UserInputText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInputError(androidx.databinding.ObservableField<java.lang.String> UserInputError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reads and clears the flags under the lock, so changes that arrive during a pass set new bits
     * for a later pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // user.input.error.value
        java.lang.String userInputErrorGet = null;
        // user.input.text.value
        java.lang.String userInputTextValueGet = null;
        // user.countryFormatter
        com.torvolio.android.base.utils.UsPhoneNumberWatcher userCountryFormatterGet = null;
        // user.input.error
        androidx.databinding.ObservableField<java.lang.String> userInputError = null;
        // user != null
        boolean userJavaLangObjectNull = false;
        // user.input
        com.torvolio.android.databinding.model.FieldValidationViewModel userInput = null;
        // user
        com.prolificinteractive.user.form.FormValidator user = TextFieldBinding.this.user;
        // user.input.focusListener
        android.view.View.OnFocusChangeListener userInputFocusListenerGet = null;
        // user.input.text
        androidx.databinding.ObservableField<java.lang.String> userInputText = null;

        // 0xf matches any bit; inside it, 0xd (text), 0xe (error) and 0xc (user or full rebind)
        // pick which values to reread.
        if ((dirtyFlags & 0xfL) != 0) {



                userJavaLangObjectNull = (user) != (null);

            if ((dirtyFlags & 0xcL) != 0) {

                if (userJavaLangObjectNull) {
                    // read user.countryFormatter
                    userCountryFormatterGet = user.countryFormatter;
                }
            }
            if (userJavaLangObjectNull) {
                // read user.input
                userInput = user.input;
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    // read user.input.text
                    userInputText = ((userInput != null) ? userInput.text : null);
                    // Registering null when the user or input is missing drops the previous
                    // registration, so a replaced object no longer dirties this binding.
                    updateRegistration(0, userInputText);


                if ((userInputText) != null) {

                    userInputTextValueGet = userInputText.get();
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {

                    // read user.input.focusListener
                    userInputFocusListenerGet = ((userInput != null) ? userInput.getFocusListener() : null);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    // read user.input.error
                    userInputError = ((userInput != null) ? userInput.error : null);
                    updateRegistration(1, userInputError);


                if ((userInputError) != null) {

                    userInputErrorGet = userInputError.get();
                }
            }
        }
        // Written when the error observable changes, the user changes or on a full rebind; a null
        // value clears the shown error.
        if ((dirtyFlags & 0xeL) != 0) {

            this.errorLayout.setError(userInputErrorGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.emailInput, userInputTextValueGet);
        }
        // Example: switching from user A to user B removes A's TextWatcher from emailInput, adds
        // B's and records B's for the next swap; a null watcher leaves none attached. The focus
        // listener is replaced the same way, null included.
        if ((dirtyFlags & 0xcL) != 0) {

            if (this.oldCountryFormatter != null) {
                this.emailInput.removeTextChangedListener(this.oldCountryFormatter);
            }
            if (userCountryFormatterGet != null) {
                this.emailInput.addTextChangedListener(userCountryFormatterGet);
            }
            this.oldCountryFormatter = userCountryFormatterGet;
            this.emailInput.setOnFocusChangeListener(userInputFocusListenerGet);
        }
        // The inverse listener is installed only on a full rebind. TextViewBindingAdapter tracks
        // it, so a later full rebind replaces it instead of adding a second one.
        if ((dirtyFlags & 0x8L) != 0) {

                TextViewBindingAdapter.setTextWatcher(emailInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null,
                        (TextViewBindingAdapter.AfterTextChanged)null, textWatcher);
        }
    }
}
