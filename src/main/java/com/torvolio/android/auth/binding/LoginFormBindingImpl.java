/*
 * Wires a form model to an email field in both directions and shows snackbar messages from a main
 * model. It also hands a FieldConfig to an included toolbar, and a label, a loading flag and a
 * submit listener to an included button. Setters and observed fields set bits in mDirtyFlags.
 * executeBindings takes a snapshot of the bits, re-reads only the form fields whose bits are set
 * and re-registers on them. It then updates the views and finally runs the two included bindings.
 * Typing in the email field flows back into formModel.text through emailTextWatcher.
 */
package com.torvolio.android.auth.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.torvolio.android.auth.BR;
import com.torvolio.android.auth.R;
import com.torvolio.android.auth.config.FieldConfig;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.layout.ButtonBaseBinding;
import com.torvolio.android.databinding.model.FieldValidationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;

public class LoginFormBindingImpl extends LoginFormBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // The six slots match the six views. Slot 0, the root, includes the toolbar layout into slot
    // 4, and slot 1, the content layout, includes the button layout into slot 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
            new String[] {"include_toolbar_auth"},
            new int[] {4},
            new int[] {R.layout.include_toolbar_auth});
    sIncludes.setIncludes(1, 
            new String[] {"include_button_with_loading"},
            new int[] {5},
            new int[] {com.torvolio.android.databinding.R.layout.include_button_with_loading});
    // No view is looked up by id alone; every view comes from a binding tag or an include.
    sViewsWithIds = null;
  }
  // views
  private final ModelBinding toolbarInclude;
  private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
  private final LinearLayout contentLayout;
  private final ButtonBaseBinding buttonInclude;
  private final TextInputLayout emailLayout;
  // Inverse Binding Event Handlers
  private androidx.databinding.InverseBindingListener emailTextWatcher = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(emailField);
      // localize variables for thread safety
      com.torvolio.android.databinding.model.FieldValidationViewModel formModel = mFormModel;
      boolean formModelTextJavaLangObjectNull = false;
      androidx.databinding.ObservableField<java.lang.String> formModelText1 = null;
      boolean formModelJavaLangObjectNull = false;

      formModelJavaLangObjectNull = (formModel) != (null);
      if (formModelJavaLangObjectNull) {

        formModelText1 = formModel.text;

        formModelTextJavaLangObjectNull = (formModelText1) != (null);
        if (formModelTextJavaLangObjectNull) {

          // Setting the field fires onChangeEmailText, which sets bit 0x1 and rebinds;
          // TextViewBindingAdapter.setText then skips the write because the text is unchanged, so
          // the loop ends.
          formModelText1.set(callbackArg_0);
        }
      }
    }
  };
  // End Inverse Binding Event Handlers

  public LoginFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      // 6 is the number of view slots.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private LoginFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Five observable slots: 0 form text, 1 main model, 2 FieldConfig, 3 form error, 4 form
    // hasError, matching the cases in onFieldChange.
    super(bindingComponent, root, 5
        , (com.google.android.material.textfield.TextInputEditText) bindings[3]
        );
    this.emailField.setTag(null);
    this.toolbarInclude = (com.torvolio.android.auth.binding.ModelBinding) bindings[4];
    // Marks the include as a child, so its rebind requests are routed through this binding.
    setContainedBinding(this.toolbarInclude);
    this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout = (android.widget.LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.buttonInclude = (com.torvolio.android.databinding.layout.ButtonBaseBinding) bindings[5];
    setContainedBinding(this.buttonInclude);
    this.emailLayout = (com.google.android.material.textfield.TextInputLayout) bindings[2];
    this.emailLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x100 is the full-rebind bit, and every mask in executeBindings includes it. The
        // includes are invalidated too because they keep their own dirty state.
        mDirtyFlags = 0x100L;
    }
    toolbarInclude.invalidateAll();
    buttonInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in either include also counts, since executeBindings runs them.
    if (toolbarInclude.hasPendingBindings()) {
      return true;
    }
    if (buttonInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setMainModel(MessageViewModel MainModel) {
    // Slot 1 now observes this model, and passing a different model replaces the old registration.
    updateRegistration(1, MainModel);
    this.mMainModel = MainModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.mainModel);
    super.requestRebind();
  }
  @Override
  public void setAuthViewModel(FieldConfig AuthViewModel) {
    updateRegistration(2, AuthViewModel);
    this.mAuthViewModel = AuthViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.authViewModel);
    super.requestRebind();
  }
  @Override
  public void setFormModel(FieldValidationViewModel FormModel) {
    // The form model itself is never registered; only its text, error and hasError fields are,
    // inside executeBindings. Swapping models must therefore go through this setter, whose bit
    // 0x20 forces all three to be re-read.
    this.mFormModel = FormModel;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.formModel);
    super.requestRebind();
  }
  @Override
  public void setSubmitClickListener(android.view.View.OnClickListener SubmitClickListener) {
    this.mSubmitClickListener = SubmitClickListener;
    synchronized(this) {
      // Bit map: 0x1 text, 0x2 main model, 0x4 FieldConfig, 0x8 error, 0x10 hasError, 0x20 form
      // model, 0x40 submit listener, 0x80 loading flag, 0x100 full rebind.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.submitClickListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot number is the one passed to updateRegistration, so each slot reaches the handler
    // for what it observes.
    switch (localFieldId) {
      case 0 :
        return onChangeEmailText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeMainModel((com.torvolio.android.databinding.model.MessageViewModel) object, fieldId);
      case 2 :
        return onChangeAuthViewModel((com.torvolio.android.auth.config.FieldConfig) object, fieldId);
      case 3 :
        return onChangeErrorText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeHasError((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeEmailText(androidx.databinding.ObservableField<java.lang.String> EmailText, int fieldId) {
    // In all five handlers only a whole-value notification (BR._all, which ObservableField.set
    // sends) marks the bit. A notification that names a specific property is ignored and returns
    // false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMainModel(MessageViewModel MainModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAuthViewModel(FieldConfig AuthViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeErrorText(androidx.databinding.ObservableField<java.lang.String> ErrorText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHasError(androidx.databinding.ObservableBoolean HasError, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are cleared under the lock before the models are read, so a change during this
    // pass schedules another one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.torvolio.android.databinding.model.MessageViewModel mainModel = mMainModel;
    com.torvolio.android.auth.config.FieldConfig authViewModel = mAuthViewModel;
    com.torvolio.android.databinding.model.FieldValidationViewModel formModel = mFormModel;
    android.view.View.OnClickListener submitClickListener = mSubmitClickListener;
    boolean loadingEnabled = mLoadingEnabled;
    java.lang.String formModelTextValue = null;
    java.lang.String formModelErrorValue = null;
    boolean formModelHasErrorValue = false;

    // 0x139 is the union of every bit that needs a form field read: 0x100, 0x20, 0x10, 0x8 and
    // 0x1.
    if ((dirtyFlags & 0x139L) != 0) {

        // Worked case: formModel.error.set gives 0x8. 0x8 & 0x121 and 0x8 & 0x130 are 0, but 0x8 &
        // 0x128 is 0x8, so only the error is re-read and shown.
        if ((dirtyFlags & 0x121L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> formModelText = null;
            if (formModel != null) {
                // read formModel.text
                formModelText = formModel.text;
            }
            // Registering on each pass points slot 0 at the current model's field. A null argument
            // drops the old listener, and the value then stays null.
            updateRegistration(0, formModelText);
            if (formModelText != null) {
                formModelTextValue = formModelText.get();
            }
        }
        if ((dirtyFlags & 0x128L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> formModelError = null;
            if (formModel != null) {
                // read formModel.error
                formModelError = formModel.error;
            }
            updateRegistration(3, formModelError);
            if (formModelError != null) {
                formModelErrorValue = formModelError.get();
            }
        }
        if ((dirtyFlags & 0x130L) != 0) {
            androidx.databinding.ObservableBoolean formModelHasError = null;
            if (formModel != null) {
                // read formModel.hasError
                formModelHasError = formModel.hasError;
            }
            updateRegistration(4, formModelHasError);
            if (formModelHasError != null) {
                formModelHasErrorValue = formModelHasError.get();
            }
        }
    }
    if ((dirtyFlags & 0x121L) != 0) {

        TextViewBindingAdapter.setText(this.emailField, formModelTextValue);
    }
    // Runs only on a full rebind: the text watcher is attached and the fixed login label is set.
    if ((dirtyFlags & 0x100L) != 0) {

        TextViewBindingAdapter.setTextWatcher(this.emailField, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, emailTextWatcher);
        this.buttonInclude.setText(getRoot().getResources().getString(R.string.form_login_label));
    }
    if ((dirtyFlags & 0x104L) != 0) {

        this.toolbarInclude.setModel(authViewModel);
    }
    if ((dirtyFlags & 0x102L) != 0) {

        ViewBindingAdapter.showSnackbar(this.rootLayout, mainModel);
    }
    // No method here sets 0x80, so after the first pass this step runs only on a full rebind.
    if ((dirtyFlags & 0x180L) != 0) {

        this.buttonInclude.setLoading(loadingEnabled);
    }
    if ((dirtyFlags & 0x140L) != 0) {

        this.buttonInclude.setClickListener(submitClickListener);
    }
    if ((dirtyFlags & 0x128L) != 0) {

        // Error text and errorEnabled come from separate fields with separate bits, so either one
        // can change without the other.
        this.emailLayout.setError(formModelErrorValue);
    }
    if ((dirtyFlags & 0x130L) != 0) {

        this.emailLayout.setErrorEnabled(formModelHasErrorValue);
    }
    // The includes run last, after this pass has pushed the toolbar model and the button label,
    // loading flag and listener into them.
    executeBindingsOn(this.toolbarInclude);
    executeBindingsOn(this.buttonInclude);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
