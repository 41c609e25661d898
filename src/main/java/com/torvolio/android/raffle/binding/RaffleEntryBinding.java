/*
 * Concrete binding for the raffle entry screen: an input field, an icon shown while loading, two
 * tappable text views and an included layout held as appBar. Values come in through setters and
 * through a form model whose input text, error flag and error message are observable fields;
 * changes to either set bits in dirtyFlags and request a rebind, and executeBindings pushes only
 * the affected values to the views. Edits typed into the field flow back into the model's input
 * text through textListener, and the model's formatter is attached as a text watcher. Click
 * handlers go through the binding component's ClickBinder.
 */
package com.torvolio.android.raffle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.torvolio.android.base.databinding.TextSpansBinding;
import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.base.utils.UsPhoneNumberWatcher;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.model.FieldValidationViewModel;
import com.torvolio.android.raffle.BR;
import com.torvolio.android.raffle.R;

import com.prolificinteractive.user.form.FormValidator;

public class RaffleEntryBinding extends AbstractRaffleBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the included layout is placed inside view 3 (the frame) and its binding
        // lands in slot 6; entry_label, found only by id, lands in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(
                3
                , new String[] {"include_ccpa_privacy_policy"}
                , new int[] {6}
                , new int[] {R.layout.include_ccpa_privacy_policy});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.entry_label, 7);
    }
    // views
    private final android.widget.LinearLayout containerLayout;
    private final com.google.android.material.textfield.TextInputEditText inputField;
    private final android.widget.ImageView iconView;
    private final android.widget.FrameLayout frameContainer;
    private final android.widget.TextView titleView2;
    private final android.widget.TextView submitView;
    // variables
    private android.view.View.OnClickListener backClickListener;
    private android.view.View.OnClickListener clickHandler;
    private boolean isLoading;
    private boolean isEnabled;
    /**
     * Bits: 0x1 input text, 0x2 appBar, 0x4 showError, 0x8 error text, 0x10 and 0x20 the two
     * listener setters, 0x40 click listener, 0x80 loading, 0x200 userModel, 0x400 focus listener,
     * 0x800 full rebind.
     */
    private long dirtyFlags = -1L;
    /**
     * Watcher attached by the last pass, kept so it can be removed before a new one is added;
     * without this each model change would stack another formatter on the field.
     */
    private UsPhoneNumberWatcher oldCountryFormatter;
    // Inverse Binding Event Handlers
    private InverseBindingListener textListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // pushes the edited text back into userModel.input.text
            String textListenerbcountryCodeFormatterinputText = TextViewBindingAdapter.getTextString(inputField);
            // localize variables for thread safety
            FormValidator bcountryCodeFormatter = userModel;
            boolean bcountryCodeFormatterinputJavaLangObjectNull = false;
            FieldValidationViewModel bcountryCodeFormatterinput = null;
            boolean bcountryCodeFormatterJavaLangObjectNull = false;
            boolean bcountryCodeFormatterinputtextJavaLangObjectNull = false;

            bcountryCodeFormatterJavaLangObjectNull = (bcountryCodeFormatter) != (null);
            if (bcountryCodeFormatterJavaLangObjectNull) {

                bcountryCodeFormatterinputJavaLangObjectNull = (bcountryCodeFormatter.input) != (null);
                if (bcountryCodeFormatterinputJavaLangObjectNull) {

                    bcountryCodeFormatterinput = bcountryCodeFormatter.input;

                    bcountryCodeFormatterinputtextJavaLangObjectNull = (bcountryCodeFormatterinput.text) != (null);
                    if (bcountryCodeFormatterinputtextJavaLangObjectNull) {

                        bcountryCodeFormatterinput.text.set(textListenerbcountryCodeFormatterinputText);
                    }
                }
            }
        }
    };

    public RaffleEntryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RaffleEntryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed local fields: 0 input text, 1 appBar, 2 showError, 3 error text, matching
        // onFieldChange.
        super(bindingComponent, root, 4
            , (TextSpansBinding) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.ensureBindingComponentIsNotNull(ClickBinder.class);
        // Links the included binding to this one so its rebind requests run through the parent.
        this.setContainedBinding(appBar);
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.inputField = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.inputField.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[2];
        this.iconView.setTag(null);
        this.frameContainer = (android.widget.FrameLayout) bindings[3];
        this.frameContainer.setTag(null);
        this.titleView2 = (android.widget.TextView) bindings[4];
        this.titleView2.setTag(null);
        this.submitView = (android.widget.TextView) bindings[5];
        this.submitView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind also invalidates the included appBar, whose pending work is
                // flushed at the end of executeBindings.
                dirtyFlags = 0x800L;
        }
        appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in appBar counts too, since it is only executed from this binding's
        // executeBindings.
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setRefreshListener(android.view.View.OnClickListener RefreshListener) {
        // The value is stored in backClickListener under bit 0x10, which executeBindings binds as
        // titleView2's click handler.
        this.backClickListener = RefreshListener;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.refreshListener);
        super.requestRebind();
    }
    @Override
    public void setBackListener(android.view.View.OnClickListener BackListener) {
        // The value is stored in refreshListener under bit 0x20, which executeBindings binds as
        // iconView's click handler.
        this.refreshListener = BackListener;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.backListener);
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickHandler = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean Loading) {
        this.isLoading = Loading;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }
    @Override
    public void setEnabled(boolean Enabled) {
        this.isEnabled = Enabled;
    }
    @Override
    public void setUserModel(com.prolificinteractive.user.form.FormValidator UserModel) {
        // Replacing the model sets 0x200, which every model mask (0xa0d, 0xa00, 0xa01, 0xa04,
        // 0xa08) contains, so the formatter and all three observables are read again and
        // re-registered.
        this.userModel = UserModel;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.userModel);
        super.requestRebind();
    }
    @Override
    public void setFocusListener(android.view.View.OnFocusChangeListener FocusListener) {
        this.focusListener = FocusListener;
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.focusListener);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the ones given to updateRegistration and to the constructor's count;
        // an id outside 0 to 3 is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeInputText((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((TextSpansBinding) object, fieldId);
            case 2 :
                return onChangeEnabled((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeErrorText((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInputText(ObservableField<java.lang.String> UserModelInputText, int fieldId) {
        // Only BR._all, sent when the observable's whole value changes, marks the bit; any other
        // property id is reported as not handled.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(TextSpansBinding AppBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeEnabled(ObservableBoolean UserModelShowError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeErrorText(ObservableField<java.lang.String> UserModelErrorText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener backClickListener = this.backClickListener;
        android.view.View.OnClickListener refreshListener = this.refreshListener;
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        boolean isLoading = this.isLoading;
        com.prolificinteractive.user.form.FormValidator userModel = this.userModel;
        android.view.View.OnFocusChangeListener focusListener = this.focusListener;
        // !isLoading
        boolean bIsLoadingBooleanFalseBooleanTrue = false;
        // userModel.countryFormatter
        UsPhoneNumberWatcher bcountryFormatterphoneNumberUSFormatter = null;
        // userModel.input
        FieldValidationViewModel bcountryCodeFormatterinput2 = null;
        // userModel.input.text
        ObservableField<java.lang.String> bcountryCodeFormatterinputtext = null;
        // userModel.input.text.get()
        java.lang.String bcountryCodeFormatterinputtextgetValue = null;
        // userModel.input.showError
        ObservableBoolean bcountryCodeFormatterinputShowError = null;
        // userModel.input.showError.get()
        boolean bShowError = false;
        // userModel.input.error
        ObservableField<java.lang.String> bcountryCodeFormatterinputErrorTextcountryCodeFormatterinputerror = null;
        // userModel.input.error.get()
        java.lang.String bcountryCodeFormatterinputtextgetValue1 = null;

        if ((dirtyFlags & 0x880L) != 0) {
                bIsLoadingBooleanFalseBooleanTrue = !(isLoading);
        }
        // 0xa0d is the union of every model-driven bit; input is read whenever this block runs and
        // the model is non-null, even when only one sub-field changed.
        if ((dirtyFlags & 0xa0dL) != 0) {
            // The formatter is only fetched when the model itself changed or on full rebind,
            // matching the 0xa00 block that swaps watchers.
            if ((dirtyFlags & 0xa00L) != 0 && userModel != null) {
                    bcountryFormatterphoneNumberUSFormatter = userModel.countryFormatter;
            }
            if (userModel != null) {
                    bcountryCodeFormatterinput2 = userModel.input;
            }
            if ((dirtyFlags & 0xa01L) != 0) {
                    bcountryCodeFormatterinputtext = (bcountryCodeFormatterinput2 != null) ? bcountryCodeFormatterinput2.text : null;

                    // Moves observation of local field 0 to the current text field; with null it
                    // stops observing, so a replaced model no longer drives this view.
                    updateRegistration(0, bcountryCodeFormatterinputtext);

                if (bcountryCodeFormatterinputtext != null) {
                    bcountryCodeFormatterinputtextgetValue = bcountryCodeFormatterinputtext.get();
                }
            }
            if ((dirtyFlags & 0xa04L) != 0) {
                    bcountryCodeFormatterinputShowError = (bcountryCodeFormatterinput2 != null) ? bcountryCodeFormatterinput2.showError : null;

                    updateRegistration(2, bcountryCodeFormatterinputShowError);

                if (bcountryCodeFormatterinputShowError != null) {
                    bShowError = bcountryCodeFormatterinputShowError.get();
                }
            }
            if ((dirtyFlags & 0xa08L) != 0) {
                    bcountryCodeFormatterinputErrorTextcountryCodeFormatterinputerror = (bcountryCodeFormatterinput2 != null) ? bcountryCodeFormatterinput2.error : null;

                    updateRegistration(3, bcountryCodeFormatterinputErrorTextcountryCodeFormatterinputerror);

                if (bcountryCodeFormatterinputErrorTextcountryCodeFormatterinputerror != null) {
                    bcountryCodeFormatterinputtextgetValue1 = bcountryCodeFormatterinputErrorTextcountryCodeFormatterinputerror.get();
                }
            }
        }

        if ((dirtyFlags & 0xa04L) != 0) {
            this.inputField.setCursorVisible(bShowError);
        }
        // 0x880 is loading or full rebind: the field is enabled only while not loading, and the
        // icon's visibility follows the same flag.
        if ((dirtyFlags & 0x880L) != 0) {
            this.inputField.setEnabled(bIsLoadingBooleanFalseBooleanTrue);
            this.iconView.setVisibility(ViewBindingAdapter.toVisibility(isLoading));
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            TextViewBindingAdapter.setText(this.inputField, bcountryCodeFormatterinputtextgetValue);
        }
        // Remove the previous formatter before adding the new one; if the model or its formatter
        // is null, the field ends with no formatter.
        if ((dirtyFlags & 0xa00L) != 0) {
            if (this.oldCountryFormatter != null) {
                this.inputField.removeTextChangedListener(this.oldCountryFormatter);
            }
            if (bcountryFormatterphoneNumberUSFormatter != null) {
                this.inputField.addTextChangedListener(bcountryFormatterphoneNumberUSFormatter);
            }
            this.oldCountryFormatter = bcountryFormatterphoneNumberUSFormatter;
        }
        if ((dirtyFlags & 0xa08L) != 0) {
            this.inputField.setError(bcountryCodeFormatterinputtextgetValue1);
        }
        // 0xc00 is focus listener changed or full rebind; a null listener clears the field's focus
        // listener.
        if ((dirtyFlags & 0xc00L) != 0) {
            this.inputField.setOnFocusChangeListener(focusListener);
        }
        // Only on full rebind: the inverse listener is installed once, since it reads the model
        // when it fires rather than capturing it.
        if ((dirtyFlags & 0x800L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textListener);
        }
        // Each click binding fires on its own setter bit or on full rebind, e.g. 0x820 for the
        // value set through setBackListener.
        if ((dirtyFlags & 0x820L) != 0) {
            mBindingComponent.getClickBinder().bindClick(this.iconView, refreshListener);
        }
        if ((dirtyFlags & 0x810L) != 0) {
            mBindingComponent.getClickBinder().bindClick(this.titleView2, backClickListener);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            mBindingComponent.getClickBinder().bindClick(this.submitView, clickHandler);
        }
        // Flushes the included appBar's pending bindings in the same pass, after this binding's
        // own views.
        executeBindingsOn(appBar);
    }
}
