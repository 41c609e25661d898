/*
 * Binds a form input row to a FormValidator: the text field shows and edits viewModel.input.text,
 * its cursor visibility follows viewModel.input.showError, and a phone-number TextWatcher and a
 * focus listener come from the view model. The two observable fields are registered as local
 * fields 0 and 1, so their changes arrive through onFieldChange as dirty bits 0x1 and 0x2, while
 * setters mark bits 0x4 to 0x40 and 0x80 forces everything. executeBindings snapshots the bits,
 * reads only the view-model paths whose bits are set, then applies each view update under its
 * mask. Typed text flows back through textListener into the same observable.
 */
package com.torvolio.android.checkout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.base.utils.UsPhoneNumberWatcher;
import com.torvolio.android.checkout.BR;
import com.torvolio.android.checkout.R;
import com.torvolio.android.databinding.model.FieldValidationViewModel;
import com.prolificinteractive.user.form.FormValidator;

public class FormFieldBinding extends LinkTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Link and label views are found by resource id at indices 4 and 5 and passed to the
        // superclass constructor rather than kept here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.link_text, 4);
        sViewsWithIds.put(R.id.label_text, 5);
    }
    private final LinearLayout rootLayout;
    // views
    private final com.google.android.material.textfield.TextInputEditText inputField;
    private final android.widget.FrameLayout actionFrame;
    private final androidx.appcompat.widget.AppCompatImageView iconView;

    public FormFieldBinding(DataBindingComponent bindingComponent, View view) {
        // Six slots: tagged views 0 to 3 are held by this class, the id-mapped views 4 and 5 by
        // the superclass.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }
    private FormFieldBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // localFieldCount 2 reserves the two observer slots used by updateRegistration(0, …) and
        // updateRegistration(1, …).
        super(bindingComponent, view, 2
            , (android.widget.TextView) bindings[5]
            , (com.torvolio.android.base.utils.views.TextViewWithSpansClickable) bindings[4]
            );
        // Required because click listeners on the input field and action frame are attached
        // through the component's ClickBinder.
        this.ensureBindingComponentIsNotNull(ClickBinder.class);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.inputField = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.inputField.setTag(null);
        this.actionFrame = (android.widget.FrameLayout) bindings[2];
        this.actionFrame.setTag(null);
        this.iconView = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.iconView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-rebind bit; every mask in executeBindings includes it, and two
                // steps, attaching the inverse text watcher and setting the content description,
                // run only under it.
                mDirtyFlags = 0x80L;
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

    @Override
    public void setHighlighted(boolean Highlighted) {
        this.highlighted = Highlighted;
        synchronized(this) {
            // Setter bits: 0x4 highlighted, 0x8 second click listener, 0x10 underlined, 0x20 first
            // click listener, 0x40 view model; each setter stores, marks, notifies and requests a
            // rebind.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.highlighted);
        super.requestRebind();
    }
    @Override
    public void setSecondClickListener(View.OnClickListener SecondClickListener) {
        this.secondClickListener = SecondClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.secondClickListener);
        super.requestRebind();
    }
    @Override
    public void setUnderlined(boolean Underlined) {
        this.underlined = Underlined;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.underlined);
        super.requestRebind();
    }
    @Override
    public void setFirstClickListener(View.OnClickListener FirstClickListener) {
        this.firstClickListener = FirstClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.firstClickListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(FormValidator ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is viewModel.input.text and 1 is viewModel.input.showError, matching the
        // registration slots in executeBindings; other ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowError((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelText(ObservableField<String> ViewModelText, int fieldId) {
        // Only a whole-object change (BR._all), which ObservableField and ObservableBoolean report
        // on set, marks bit 0x1; returning true lets the library schedule the rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowError(ObservableBoolean ViewModelShowError, int fieldId) {
        // Same rule for the showError observable, marking bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes made while this runs set bits for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean highlighted = false;
        android.view.View.OnClickListener secondClickListener = null;
        android.graphics.drawable.Drawable drawableFromRes = null;
        FieldValidationViewModel viewModelInput = null;
        boolean underlined = false;
        boolean showError = false;
        android.view.View.OnClickListener firstClickListener = null;
        java.lang.String viewModelInputText = null;
        android.view.View.OnFocusChangeListener viewModelInputFocusListener = null;
        UsPhoneNumberWatcher viewModelInputCountryFormatter = null;
        FormValidator viewModel = null;

        highlighted = this.highlighted;
        secondClickListener = this.secondClickListener;
        underlined = this.underlined;
        firstClickListener = this.firstClickListener;
        viewModel = this.viewModel;

        // The icon drawable is recomputed only when highlighted (0x4) or the full bit is set; e.g.
        // setHighlighted(true) gives 0x4 & 0x84 = 0x4, so icon_highlighted is loaded from the icon
        // view's context.
        long sevenMask = (dirtyFlags & 0x84L);
        if (sevenMask != 0) {
            if (highlighted) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }

            drawableFromRes = highlighted ? AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.icon_highlighted) : AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.icon_default);
        }

        long eightMask = (dirtyFlags & 0x88L);
        long fiveMask = (dirtyFlags & 0x90L);
        long sixMask = (dirtyFlags & 0xA0L);

        // 0xC3 covers text, showError, view model and full rebind; viewModel.input is read once
        // here and reused by the three sub-blocks.
        long careMaskViewModel = (dirtyFlags & 0xC3L);
        if (careMaskViewModel != 0) {

                if (viewModel != null) {
                    // read viewModel.input
                    viewModelInput = viewModel.input;
                }

                // Reached by a text change, a view model change or a full rebind; a null anywhere
                // in the chain leaves the text null.
                if ((dirtyFlags & 0xC1L) != 0) {

                        ObservableField<String> viewModelInputTextField = null;

                        if (viewModelInput != null) {
                            // read viewModel.input.text
                            viewModelInputTextField = viewModelInput.text;
                        }


                        // Re-registers slot 0 on the current observable so that swapping the view
                        // model moves the observer; passing null just drops the old registration.
                        updateRegistration(0, viewModelInputTextField);


                        if (viewModelInputTextField != null) {
                            // read viewModel.input.text.get()
                            viewModelInputText = viewModelInputTextField.get();
                        }
                }


                if ((dirtyFlags & 0xC2L) != 0) {

                        ObservableBoolean viewModelInputShowError = null;

                        if (viewModelInput != null) {
                            // read viewModel.input.showError
                            viewModelInputShowError = viewModelInput.showError;
                        }


                        // Same re-registration for slot 1; with no view model showError stays
                        // false.
                        updateRegistration(1, viewModelInputShowError);


                        if (viewModelInputShowError != null) {
                            // read viewModel.input.showError.get()
                            showError = viewModelInputShowError.get();
                        }
                }


                // Listener and formatter depend only on the view model itself, so only bits 0x40
                // and 0x80 refresh them.
                if ((dirtyFlags & 0xC0L) != 0) {

                        if (viewModelInput != null) {
                            // read viewModel.input.getFocusListener()
                            viewModelInputFocusListener = viewModelInput.getFocusListener();
                        }

                        if (viewModel != null) {
                            // read viewModel.countryFormatter
                            viewModelInputCountryFormatter = viewModel.countryFormatter;
                        }
                }
        }

        if (fiveMask != 0) {
            // Root visibility follows the underlined flag (bit 0x10).
            this.rootLayout.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(underlined));
        }
        if ((dirtyFlags & 0xC2L) != 0) {
            // Cursor visibility follows showError and is applied on bit 0x2 even when the text did
            // not change.
            this.inputField.setCursorVisible(showError);
        }
        if ((dirtyFlags & 0xC1L) != 0) {
            // The binding adapter's setText skips the update when the content is unchanged, so
            // text pushed into the observable by textListener is not written back into the field.
            TextViewBindingAdapter.setText(this.inputField, viewModelInputText);
        }
        if (eightMask != 0) {
            // The second click listener (bit 0x8) goes on the input field, while the first (0x20)
            // goes on the action frame below.
            this.mBindingComponent.getClickBinder().bindClick(this.inputField, secondClickListener);
        }
        if ((dirtyFlags & 0xC0L) != 0) {
            // The previous formatter is removed before the new one is added and remembered in
            // boundCountryFormatter, so replacing the view model does not leave two of these
            // watchers formatting the same field.
            if (boundCountryFormatter != null) {
                this.inputField.removeTextChangedListener(boundCountryFormatter);
            }
            boundCountryFormatter = viewModelInputCountryFormatter;
            if (viewModelInputCountryFormatter != null) {
                this.inputField.addTextChangedListener(viewModelInputCountryFormatter);
            }
            // Set unconditionally in this block, so a null view model also clears the focus
            // listener.
            this.inputField.setOnFocusChangeListener(viewModelInputFocusListener);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // textListener is passed as the attribute-changed listener, with the before, during
            // and after callbacks null.
            TextViewBindingAdapter.setTextWatcher(this.inputField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textListener);
            if (getBuildSdkInt() >= 4) {
            // The content description is built from two string resources on the frame and is set
            // only on the full rebind.
            this.actionFrame.setContentDescription(this.actionFrame.getResources().getString(R.string.content_description_format, this.actionFrame.getResources().getString(R.string.action_label)));
            }
        }
        if (sixMask != 0) {
            this.mBindingComponent.getClickBinder().bindClick(this.actionFrame, firstClickListener);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // Uses the drawable chosen above; on a pass without 0x4 or 0x80 the icon is not
            // touched.
            ImageViewBindingAdapter.setImageDrawable(this.iconView, drawableFromRes);
        }
    }
    // callback impls
    private InverseBindingListener textListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.input.text
            String inputFieldTextString = TextViewBindingAdapter.getTextString(inputField);
            // Pushes edited text into viewModel.input.text; if the view model, its input or the
            // observable is null at that moment, the edit is dropped without error.
            boolean viewModelNotNull = viewModel != null;
            if (viewModelNotNull) {
                FieldValidationViewModel viewModelInput = viewModel.input;
                boolean viewModelInputNotNull = viewModelInput != null;
                if (viewModelInputNotNull) {
                    ObservableField<String> viewModelInputTextSet = viewModelInput.text;
                    boolean viewModelInputTextSetNotNull = viewModelInputTextSet != null;
                    if (viewModelInputTextSetNotNull) {


                        // Setting the observable reports BR._all, so onChangeViewModelText marks
                        // 0x1 and the next pass reads the text back.
                        viewModelInputTextSet.set(inputFieldTextString);
                    }
                }
            }
        }
    };
    // formatter currently attached to inputField
    private UsPhoneNumberWatcher boundCountryFormatter;
    // dirty flag
    private  long mDirtyFlags = -1L;
}
