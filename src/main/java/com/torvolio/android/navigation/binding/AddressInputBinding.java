/*
 * Binds a text input row to a FormValidator view model. The input field shows viewModel.input.text
 * and writes edits back through textListener, takes its cursor visibility from input.showError,
 * and gets the view model's country formatter and focus listener. A status icon follows the
 * enabled flag, and two click listeners go through the binding component's ClickBinder. Setters
 * and observable callbacks only OR bits into mDirtyFlags and request a rebind; executeBindings
 * later takes the flags, sets them to zero under the lock, and updates only the views whose bits
 * are set. The two observables of viewModel.input are registered again on every pass that touches
 * them, so replacing the view model moves the change listeners to the new fields.
 */
package com.torvolio.android.navigation.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.base.utils.views.TextViewWithSpansClickable;
import com.torvolio.android.navigation.BR;
import com.torvolio.android.navigation.R;

public class AddressInputBinding extends ClickableTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views that have ids but no expressions still get slots in the mapBindings array:
        // clickable_text lands at index 4 and label_text at 5, and the constructor hands both to
        // the superclass.
        sViewsWithIds.put(R.id.clickable_text, 4);
        sViewsWithIds.put(R.id.label_text, 5);
    }
    // views
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText inputField;
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView iconView;
    /**
     * Pending-update bits: 0x1 input text changed, 0x2 showError changed, 0x4 click listener, 0x8
     * enabled, 0x20 link listener, 0x40 view model, 0x80 full refresh; the field starts as all
     * ones until the constructor's invalidateAll sets it to 0x80.
     */
    private long mDirtyFlags = -1L;
    /**
     * Formatter last added as a text watcher, kept so that the next view model change can remove
     * it before adding the new one.
     */
    private com.torvolio.android.base.utils.UsPhoneNumberWatcher oldCountryFormatter;
    // Writes the edited text back into viewModel.input.text
    private androidx.databinding.InverseBindingListener textListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputField);
            com.prolificinteractive.user.form.FormValidator viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            com.torvolio.android.databinding.model.FieldValidationViewModel viewModelInput = null;
            boolean viewModelInputJavaLangObjectNull = false;
            // Each link of viewModel.input.text may be null; the write happens only when all three
            // exist, otherwise the typed text is dropped without error.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelInput = viewModel.input;
                viewModelInputJavaLangObjectNull = (viewModelInput) != (null);
                if (viewModelInputJavaLangObjectNull) {
                    final androidx.databinding.ObservableField<java.lang.String> viewModelInputText1 = viewModelInput.text;
                    if (viewModelInputText1 != null) {
                        viewModelInputText1.set(text);
                    }
                }
            }
        }
    };

    public AddressInputBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout and fills six slots: tagged views 0 to 3 and the id-only
        // views 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AddressInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots, 0 for input.text and 1 for input.showError, matching the
        // cases handled in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[5]
            , (TextViewWithSpansClickable) bindings[4]
            );
        // Throws at construction when no DataBindingComponent is supplied, because executeBindings
        // calls getClickBinder() on it for both click listeners.
        this.ensureBindingComponentIsNotNull(com.torvolio.android.base.bindings.ClickBinder.class);
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.inputField = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.inputField.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[2];
        this.frameLayout.setTag(null);

        this.iconView = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 stands for every binding, so the next pass rewrites all views, including
                // the text watcher and content description that are set only on a full refresh.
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
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Each setter stores the value, marks its own bit and requests a rebind; the view itself
        // changes only in the next executeBindings.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setEnabled(boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }
    @Override
    public void setLinkClickListener(@Nullable android.view.View.OnClickListener LinkClickListener) {
        this.mLinkClickListener = LinkClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.linkClickListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.prolificinteractive.user.form.FormValidator ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change; the local slot id picks the handler.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeText(androidx.databinding.ObservableField<java.lang.String> TextObservableField, int fieldId) {
        // Only whole-object notifications (BR._all, which ObservableField.set sends) mark the text
        // dirty; any other id is ignored and returns false, so no pass is scheduled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabled(androidx.databinding.ObservableBoolean EnabledObservableBoolean, int fieldId) {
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
            // Flags are copied and cleared together under the lock, so a setter that runs on
            // another thread during this pass marks a fresh bit for the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable iconDrawable = null;
        android.view.View.OnClickListener clickListener = mClickListener;
        boolean enabled = mEnabled;
        android.view.View.OnClickListener linkClickListener = mLinkClickListener;
        com.prolificinteractive.user.form.FormValidator viewModel = mViewModel;
        com.torvolio.android.base.utils.UsPhoneNumberWatcher viewModelCountryFormatter = null;
        java.lang.String viewModelInputTextGet = null;
        boolean viewModelInputShowErrorGet = false;
        android.view.View.OnFocusChangeListener viewModelInputOnFocus = null;

        // 0x88 means enabled changed or full refresh. Example: setEnabled(false) alone gives 0x8,
        // so only the icon is rebound, to icon_disabled.
        if ((dirtyFlags & 0x88L) != 0) {
            if (enabled) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
            iconDrawable = enabled ? AppCompatResources.getDrawable(iconView.getContext(), R.drawable.icon_enabled) : AppCompatResources.getDrawable(iconView.getContext(), R.drawable.icon_disabled);
        }
        if ((dirtyFlags & 0xc3L) != 0) {
            // The formatter and the focus listener are read only when the view model itself
            // changed or on full refresh; an observable-only pass leaves them null here, and the
            // block that applies them (0xc0) is skipped in that case.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                viewModelCountryFormatter = viewModel.countryFormatter;
            }
            com.torvolio.android.databinding.model.FieldValidationViewModel viewModelInput = null;
            if (viewModel != null) {
                viewModelInput = viewModel.input;
            }

            if ((dirtyFlags & 0xc1L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelInputText = null;
                if (viewModelInput != null) {
                    viewModelInputText = viewModelInput.text;
                }
                // Registering slot 0 again drops the listener on any previous text field; passing
                // null when the chain is broken leaves the slot with no registration.
                updateRegistration(0, viewModelInputText);
                if (viewModelInputText != null) {
                    viewModelInputTextGet = viewModelInputText.get();
                }
            }

            if ((dirtyFlags & 0xc2L) != 0) {
                androidx.databinding.ObservableBoolean viewModelInputShowError = null;
                if (viewModelInput != null) {
                    viewModelInputShowError = viewModelInput.showError;
                }
                updateRegistration(1, viewModelInputShowError);
                if (viewModelInputShowError != null) {
                    viewModelInputShowErrorGet = viewModelInputShowError.get();
                }
            }

            if ((dirtyFlags & 0xc0L) != 0 && viewModelInput != null) {
                viewModelInputOnFocus = viewModelInput.getFocusListener();
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // Uses the showError value read above, which stays false when the input or its flag is
            // null.
            this.inputField.setCursorVisible(viewModelInputShowErrorGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, viewModelInputTextGet);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.mBindingComponent.getClickBinder().bindClick(this.inputField, clickListener);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // Removing the previous formatter first keeps at most one formatter on the field;
            // without it, every view model swap would stack another watcher on the same text.
            if (this.oldCountryFormatter != null) {
                this.inputField.removeTextChangedListener(this.oldCountryFormatter);
            }
            if (viewModelCountryFormatter != null) {
                this.inputField.addTextChangedListener(viewModelCountryFormatter);
            }
            this.oldCountryFormatter = viewModelCountryFormatter;
            // A null focus listener replaces any listener set by an earlier view model.
            this.inputField.setOnFocusChangeListener(viewModelInputOnFocus);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The inverse listener is attached only on a full refresh; it reads mViewModel each
            // time it fires, so it follows later view model changes without being attached again.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textListener);
            // The content description is set only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.frameLayout.setContentDescription(this.frameLayout.getResources().getString(R.string.description_format, this.frameLayout.getResources().getString(R.string.frame_label)));
            }
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // Link clicks are bound on frameLayout, while the plain click listener is bound on
            // inputField.
            this.mBindingComponent.getClickBinder().bindClick(this.frameLayout, linkClickListener);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, iconDrawable);
        }
    }

}
