/*
 * Binds a sign-in style form to its models: email and password inputs with error display, a submit
 * button with a loading state, a forgot-password text, a session message shown as a snackbar, and
 * three included layouts. Setters and observable-change callbacks only set bits in dirtyFlags and
 * request a rebind. executeBindings snapshots and clears the bits, re-reads only the values whose
 * masks match, writes them to the views, and finally runs the included bindings. Email and
 * password text flows both ways. Observable text is pushed into the inputs, and TextWatchers
 * installed on the full pass write user edits back through the two InverseBindingListeners.
 */
package com.torvolio.android.auth.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torvolio.android.auth.BR;
import com.torvolio.android.auth.R;
import com.torvolio.android.auth.config.FieldConfig;
import com.torvolio.android.base.databinding.TextSpansBinding;
import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.layout.ButtonBaseBinding;
import com.torvolio.android.databinding.model.FieldValidationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;

public class ActivitySyncRewardsBindingImpl extends ActivitySyncRewardsBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
  private static final SparseIntArray sViewsWithIds;
  static {
    // The root in slot 0 includes the layout in slot 7, and the LinearLayout in slot 1 includes
    // the layouts in slots 8 and 9. These become the ModelBinding, ButtonBaseBinding and
    // privacyPolicy child bindings.
    sIncludes.setIncludes(0, new String[] {"include_toolbar_auth"}, new int[] {7},
        new int[] {R.layout.include_toolbar_auth});
    sIncludes.setIncludes(1, new String[] {"include_button_with_loading", "include_ccpa_privacy_policy"},
        new int[] {8, 9},
        new int[] {com.torvolio.android.databinding.R.layout.include_button_with_loading,
            com.torvolio.android.base.R.layout.include_ccpa_privacy_policy});
    sViewsWithIds = null;
  }
  // Writes the email field's text back into emailState.text
  private InverseBindingListener emailInputandroidTextAttrComhibbettandroidauthmodelFieldValidationViewModelEmailAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg_0 = TextViewBindingAdapter.getTextString(emailInput);
      FieldValidationViewModel emailStateJavaLangObjectNull = emailState;
      boolean emailStateJavaLangObjectNullJavaLangObjectNull = (emailStateJavaLangObjectNull) != (null);
      // The edit is dropped when emailState or its text field is null, for example before
      // setEmailState has been called.
      if (emailStateJavaLangObjectNullJavaLangObjectNull) {
        ObservableField<String> text = emailStateJavaLangObjectNull.text;
        boolean textJavaLangObjectNull = (text) != (null);
        if (textJavaLangObjectNull) {
          text.set(callbackArg_0);
        }
      }
    }
  };
  // Writes the password field's text back into passwordState.text
  private InverseBindingListener passwordInputandroidTextAttrComhibbettandroidauthmodelFieldValidationViewModelPasswordAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordInput);
      FieldValidationViewModel passwordStateJavaLangObjectNull = passwordState;
      // The null guards match the email listener. Setting the text notifies local field 1, which
      // marks 0x2 and re-applies the text to passwordInput.
      boolean passwordStateJavaLangObjectNullJavaLangObjectNull = (passwordStateJavaLangObjectNull) != (null);
      if (passwordStateJavaLangObjectNullJavaLangObjectNull) {
        ObservableField<String> text = passwordStateJavaLangObjectNull.text;
        boolean textJavaLangObjectNull = (text) != (null);
        if (textJavaLangObjectNull) {
          text.set(callbackArg_0);
        }
      }
    }
  };
  private final CoordinatorLayout mboundView0;
  /**
   * Binding of the layout included into the root; it receives model during executeBindings.
   */
  private final ModelBinding mboundView1;
  /**
   * Binding of the included button layout; it receives the button label, the loading flag and the
   * submit listener.
   */
  private final ButtonBaseBinding mboundView10;
  /**
   * Receives emailError and emailErrorEnabled.
   */
  private final TextInputLayout mboundView2;
  /**
   * Receives passwordError and passwordErrorEnabled.
   */
  private final TextInputLayout mboundView4;
  /**
   * Its clicks go to forgotListener through ClickBinder.
   */
  private final TextView mboundView6;

  public ActivitySyncRewardsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivitySyncRewardsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Nine observable slots, ids 0 to 8, are reserved for the registrations that onFieldChange
    // dispatches.
    super(bindingComponent, root, 9
        , (TextInputEditText) bindings[3]
        , (TextInputEditText) bindings[5]
        , (LinearLayout) bindings[1]
        , (TextSpansBinding) bindings[9]
        );
    this.ensureBindingComponentIsNotNull(ClickBinder.class);
    this.emailInput.setTag(null);
    this.passwordInput.setTag(null);
    this.formContainer.setTag(null);
    // setContainedBinding makes a child's rebind request forward to this binding, which then runs
    // the child through executeBindingsOn.
    this.setContainedBinding(privacyPolicy);
    this.mboundView1 = (ModelBinding) bindings[7];
    this.setContainedBinding(this.mboundView1);
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView10 = (ButtonBaseBinding) bindings[8];
    this.setContainedBinding(this.mboundView10);
    this.mboundView2 = (TextInputLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (TextInputLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only the full-pass bit 0x4000 is set, and every mask in executeBindings includes it. The
      // three included bindings are invalidated as well, so the whole tree redraws.
      dirtyFlags = 0x4000L;
    }
    mboundView1.invalidateAll();
    mboundView10.invalidateAll();
    privacyPolicy.invalidateAll();
    requestRebind();
  }

  /**
   * Bindings count as pending while this binding has any dirty bit or any included binding reports
   * pending work.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (mboundView1.hasPendingBindings()) {
      return true;
    }
    if (mboundView10.hasPendingBindings()) {
      return true;
    }
    if (privacyPolicy.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setModel(FieldConfig model) {
    // Registering FieldConfig as local field 0 lets later whole-object notifications set 0x1
    // through onChangeModel. updateRegistration also drops the listener from the previous model.
    updateRegistration(0, model);
    this.model = model;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }
  @Override
  public void setSession(MessageViewModel session) {
    // The session is registered as local field 3, so a whole-object notification from it sets 0x8
    // again and calls showSnackbar again.
    updateRegistration(3, session);
    this.session = session;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.session);
    super.requestRebind();
  }
  /**
   * The state object itself is not registered. executeBindings registers its text, error and
   * hasError fields instead, so a new state (bit 0x1000) makes it re-read and re-register all
   * three.
   */
  @Override
  public void setEmailState(FieldValidationViewModel emailState) {
    this.emailState = emailState;
    synchronized(this) {
      dirtyFlags |= 0x1000L;
    }
    notifyPropertyChanged(BR.emailState);
    super.requestRebind();
  }
  /**
   * Bit 0x400 makes executeBindings re-read and re-register passwordState's text, hasError and
   * error fields, and reinstall its focus listener.
   */
  @Override
  public void setPasswordState(FieldValidationViewModel passwordState) {
    this.passwordState = passwordState;
    synchronized(this) {
      dirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(BR.passwordState);
    super.requestRebind();
  }
  @Override
  public void setLoading(boolean loading) {
    this.loading = loading;
    synchronized(this) {
      dirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(BR.loading);
    super.requestRebind();
  }
  @Override
  public void setOnSubmitClick(View.OnClickListener submitListener) {
    this.submitListener = submitListener;
    synchronized(this) {
      dirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(BR.submitListener);
    super.requestRebind();
  }
  @Override
  public void setOnForgotClick(View.OnClickListener forgotListener) {
    this.forgotListener = forgotListener;
    synchronized(this) {
      dirtyFlags |= 0x2000L;
    }
    notifyPropertyChanged(BR.forgotListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Dispatches on the local field id that was given to updateRegistration. Returning true asks
    // the base class to schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeModel((FieldConfig) object, fieldId);
      case 1 :
        return onChangePasswordStateText((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeEmailStateError((ObservableField<String>) object, fieldId);
      case 3 :
        return onChangeSession((MessageViewModel) object, fieldId);
      case 4 :
        return onChangeEmailStateText((ObservableField<String>) object, fieldId);
      case 5 :
        return onChangePrivacyPolicy((TextSpansBinding) object, fieldId);
      case 6 :
        return onChangeEmailStateErrorEnabled((ObservableBoolean) object, fieldId);
      case 7 :
        return onChangePasswordStateErrorEnabled((ObservableBoolean) object, fieldId);
      case 8 :
        return onChangePasswordStateError((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  /**
   * Only a notification for BR._all marks the model dirty. A change to a single property returns
   * false and triggers nothing here.
   */
  private boolean onChangeModel(FieldConfig model, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Each remaining handler follows the same rule. BR._all, which ObservableField and
   * ObservableBoolean send from set, marks that field's bit, and any other id is ignored.
   */
  private boolean onChangePasswordStateText(ObservableField<String> passwordStateText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeEmailStateError(ObservableField<String> emailStateError, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSession(MessageViewModel session, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeEmailStateText(ObservableField<String> emailStateText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePrivacyPolicy(TextSpansBinding privacyPolicy, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeEmailStateErrorEnabled(ObservableBoolean emailStateErrorEnabled, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePasswordStateErrorEnabled(ObservableBoolean passwordStateErrorEnabled, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePasswordStateError(ObservableField<String> passwordStateError, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Snapshot and clear the flags under the lock. Anything that changes during this pass sets new
    // bits and schedules another pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Properties are copied to locals once, so the whole pass works on one consistent set of
    // values.
    FieldConfig model = this.model;
    View.OnClickListener submitListener = this.submitListener;
    FieldValidationViewModel passwordState = this.passwordState;
    boolean loading = this.loading;
    MessageViewModel session = this.session;
    FieldValidationViewModel emailState = this.emailState;
    View.OnClickListener forgotListener = this.forgotListener;
    // 0x4001 is the model bit plus the full-pass bit. The other *Changed values below are built
    // the same way.
    long modelChanged = 0x4001L & dirtyFlags;
    long submitListenerChanged = 0x4200L & dirtyFlags;
    View.OnFocusChangeListener passwordFocusListener;
    String passwordText;
    boolean passwordErrorEnabled;
    String passwordError;
    // 0x4582 gathers every password bit (state 0x400, text 0x2, hasError 0x80, error 0x100)
    // together with the full pass, so the block is skipped when no password value changed.
    if ((0x4582L & dirtyFlags) != 0L) {
      // The focus listener is read only when the state object changed or on a full pass. A
      // text-only change leaves it null here, but 0x4400 also guards the write below, so the view
      // keeps its listener.
      passwordFocusListener = (dirtyFlags & 0x4400L) != 0L && passwordState != null ? passwordState.getFocusListener() : null;
      // After setPasswordState the flags are 0x400, so focus, text, hasError and error are all
      // re-read. After passwordState.text.set only 0x2 is set, so only the text is read and
      // applied.
      if ((dirtyFlags & 0x4402L) != 0L) {
        ObservableField<String> passwordStateText;
        if (passwordState != null) {
          passwordStateText = passwordState.text;
        } else {
          passwordStateText = null;
        }
        // Re-registering local field 1 moves the change listener to the current state's text, or
        // removes it when the state or the text is null.
        updateRegistration(1, passwordStateText);
        if (passwordStateText != null) {
          passwordText = passwordStateText.get();
        } else {
          passwordText = null;
        }
      } else {
        // Defaults in these else branches never reach a view, because each view write is guarded
        // by the same mask that chose the branch.
        passwordText = null;
      }
      if ((dirtyFlags & 0x4480L) != 0L) {
        ObservableBoolean passwordStateErrorEnabled;
        if (passwordState != null) {
          passwordStateErrorEnabled = passwordState.hasError;
        } else {
          passwordStateErrorEnabled = null;
        }
        updateRegistration(7, passwordStateErrorEnabled);
        if (passwordStateErrorEnabled != null) {
          passwordErrorEnabled = passwordStateErrorEnabled.get();
        } else {
          passwordErrorEnabled = false;
        }
      } else {
        passwordErrorEnabled = false;
      }
      if ((dirtyFlags & 0x4500L) != 0L) {
        ObservableField<String> passwordStateError;
        if (passwordState != null) {
          passwordStateError = passwordState.error;
        } else {
          passwordStateError = null;
        }
        updateRegistration(8, passwordStateError);
        if (passwordStateError != null) {
          passwordError = passwordStateError.get();
        } else {
          passwordError = null;
        }
      } else {
        passwordError = null;
      }
    } else {
      passwordText = null;
      passwordError = null;
      passwordFocusListener = null;
      passwordErrorEnabled = false;
    }
    long loadingChanged = dirtyFlags & 0x4800L;
    long sessionChanged = dirtyFlags & 0x4008L;
    String emailText;
    View.OnFocusChangeListener emailFocusListener;
    boolean emailErrorEnabled;
    String emailError;
    // 0x5054 is the email counterpart: state 0x1000, error 0x4, text 0x10 and hasError 0x40, plus
    // the full pass. The sub-masks mirror the password block.
    if ((dirtyFlags & 0x5054L) != 0L) {
      if ((dirtyFlags & 0x5000L) != 0L && emailState != null) {
        emailFocusListener = emailState.getFocusListener();
      } else {
        emailFocusListener = null;
      }
      if ((dirtyFlags & 0x5004L) != 0L) {
        ObservableField<String> emailStateError;
        if (emailState != null) {
          emailStateError = emailState.error;
        } else {
          emailStateError = null;
        }
        // Local fields 2, 4 and 6 track the current email error, text and hasError observables.
        updateRegistration(2, emailStateError);
        if (emailStateError != null) {
          emailError = emailStateError.get();
        } else {
          emailError = null;
        }
      } else {
        emailError = null;
      }
      if ((dirtyFlags & 0x5010L) != 0L) {
        ObservableField<String> emailStateText;
        if (emailState != null) {
          emailStateText = emailState.text;
        } else {
          emailStateText = null;
        }
        updateRegistration(4, emailStateText);
        if (emailStateText != null) {
          emailText = emailStateText.get();
        } else {
          emailText = null;
        }
      } else {
        emailText = null;
      }
      if ((dirtyFlags & 0x5040L) != 0L) {
        ObservableBoolean emailStateErrorEnabled;
        if (emailState != null) {
          emailStateErrorEnabled = emailState.hasError;
        } else {
          emailStateErrorEnabled = null;
        }
        updateRegistration(6, emailStateErrorEnabled);
        if (emailStateErrorEnabled != null) {
          emailErrorEnabled = emailStateErrorEnabled.get();
        } else {
          emailErrorEnabled = false;
        }
      } else {
        emailErrorEnabled = false;
      }
    } else {
      emailText = null;
      emailFocusListener = null;
      emailError = null;
      emailErrorEnabled = false;
    }
    long forgotListenerChanged = dirtyFlags & 0x6000L;
    // The text is written only when it or its state changed. TextViewBindingAdapter.setText leaves
    // the input alone when the text is unchanged, so the write-back from the inverse listener does
    // not loop.
    if ((dirtyFlags & 0x5010L) != 0L) {
      TextViewBindingAdapter.setText(emailInput, emailText);
    }
    if ((dirtyFlags & 0x5000L) != 0L) {
      emailInput.setOnFocusChangeListener(emailFocusListener);
    }
    // The text watchers that feed edits to the inverse listeners are installed only on the full
    // pass, and so is the button label. Later passes keep them.
    if ((dirtyFlags & 0x4000L) != 0L) {
      TextInputEditText EmailInput = emailInput;
      TextViewBindingAdapter.BeforeTextChanged beforeTextChanged = (TextViewBindingAdapter.BeforeTextChanged) null;
      TextViewBindingAdapter.OnTextChanged onTextChanged = (TextViewBindingAdapter.OnTextChanged) null;
      TextViewBindingAdapter.AfterTextChanged afterTextChanged = (TextViewBindingAdapter.AfterTextChanged) null;
      TextViewBindingAdapter.setTextWatcher(EmailInput, beforeTextChanged, onTextChanged, afterTextChanged, emailInputandroidTextAttrComhibbettandroidauthmodelFieldValidationViewModelEmailAttrChanged);
      TextViewBindingAdapter.setTextWatcher(passwordInput, beforeTextChanged, onTextChanged, afterTextChanged, passwordInputandroidTextAttrComhibbettandroidauthmodelFieldValidationViewModelPasswordAttrChanged);
      this.mboundView10.setText(getRoot().getResources().getString(R.string.button_text));
    }
    if ((dirtyFlags & 0x4402L) != 0L) {
      TextViewBindingAdapter.setText(passwordInput, passwordText);
    }
    if ((dirtyFlags & 0x4400L) != 0L) {
      passwordInput.setOnFocusChangeListener(passwordFocusListener);
    }
    // The included layouts only receive new values here; they draw them when executeBindingsOn
    // runs at the end.
    if (modelChanged != 0L) {
      mboundView1.setModel(model);
    }
    if (sessionChanged != 0L) {
      // showSnackbar gets the root CoordinatorLayout and the session on a full pass, and again
      // whenever session is set or notifies BR._all.
      ViewBindingAdapter.showSnackbar(this.mboundView0, session);
    }
    if (loadingChanged != 0L) {
      mboundView10.setLoading(loading);
    }
    if (submitListenerChanged != 0L) {
      mboundView10.setClickListener(submitListener);
    }
    // Error text and error-enabled are written separately, each under its own mask, so a change to
    // one does not rewrite the other.
    if ((dirtyFlags & 0x5004L) != 0L) {
      this.mboundView2.setError(emailError);
    }
    if ((dirtyFlags & 0x5040L) != 0L) {
      this.mboundView2.setErrorEnabled(emailErrorEnabled);
    }
    if ((dirtyFlags & 0x4500L) != 0L) {
      mboundView4.setError(passwordError);
    }
    if ((dirtyFlags & 0x4480L) != 0L) {
      mboundView4.setErrorEnabled(passwordErrorEnabled);
    }
    if (forgotListenerChanged != 0L) {
      // The 0x6000 mask covers forgotListener being set or a full pass. The listener goes to the
      // forgot text view through the component's ClickBinder.
      mBindingComponent.getClickBinder().bindClick(this.mboundView6, forgotListener);
    }
    // Included bindings run after this binding has pushed the model, loading flag, click listener
    // and button label into them, so they render this pass's values.
    executeBindingsOn(mboundView1);
    executeBindingsOn(mboundView10);
    executeBindingsOn(privacyPolicy);
  }
  /* dirty flags
      0x1L: model
      0x2L: passwordState.text
      0x4L: emailState.error
      0x8L: session
      0x10L: emailState.text
      0x20L: privacyPolicy
      0x40L: emailState.errorEnabled
      0x80L: passwordState.errorEnabled
      0x100L: passwordState.error
      0x200L: submitListener
      0x400L: passwordState
      0x800L: loading
      0x1000L: emailState
      0x2000L: forgotListener
      0x4000L: everything
  */
  private long dirtyFlags = -1L;
}
