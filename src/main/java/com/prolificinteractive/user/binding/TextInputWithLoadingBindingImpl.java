/*
 * Binds a FieldValidationViewModel to a text input inside a TextInputLayout, with an included
 * button-with-loading layout. Data flows one way from the view model's text, error, hasError and
 * focus listener to the input and layout, and from the enabled flag and click listener to the
 * included binding. A text watcher also copies typed text back into viewModel.text. The three
 * observables are registered as local fields 0 to 2, and each setter or change handler sets one
 * dirty bit. executeBindings reads and clears those bits, writes only what changed, then runs the
 * include's pending work.
 */
package com.prolificinteractive.user.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.databinding.layout.ButtonBaseBinding;
import com.torvolio.android.databinding.model.FieldValidationViewModel;
import com.prolificinteractive.user.BR;
import com.prolificinteractive.user.R;

public class TextInputWithLoadingBindingImpl extends TextInputWithLoadingBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Declares the button layout as included in the view at slot 0, with its binding placed in
    // slot 3, which the constructor casts to ButtonBaseBinding.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[] {"include_button_with_loading"},
        new int[] {3}, new int[] {R.layout.include_button_with_loading});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mRootLayout;
  @NonNull
  private final ButtonBaseBinding includedLoading;
  @NonNull
  private final com.google.android.material.textfield.TextInputLayout textInputLayout;
  // writes the text typed into the input back to viewModel.text
  private InverseBindingListener viewModelTextListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Runs on each text change of the input. If viewModel or its text field is null, the typed
      // value is dropped; otherwise setting it notifies the text field's observers, including this
      // binding through local field 0.
      String callbackArg = TextViewBindingAdapter.getTextString(input);
      FieldValidationViewModel viewModel = TextInputWithLoadingBindingImpl.this.viewModel;
      if (viewModel != null) {
        ObservableField<String> viewModelText = viewModel.text;
        if (viewModelText != null) {
          viewModelText.set(callbackArg);
        }
      }
    }
  };
  private long mDirtyFlags = -1L;

  public TextInputWithLoadingBindingImpl(DataBindingComponent _bindingComponent, @NonNull View root) {
    // Four slots: the root layout is 0, the TextInputLayout 1, the input 2 and the included
    // binding 3.
    this(_bindingComponent, root, mapBindings(_bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private TextInputWithLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local fields, one each for viewModel.text, error and hasError.
    super(bindingComponent, root, 3
        , (com.google.android.material.textfield.TextInputEditText) bindings[2]
        );
    this.mRootLayout = (android.widget.LinearLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.includedLoading = (ButtonBaseBinding) bindings[3];
    // Makes this binding the parent of the included one, so rebinds the include requests are
    // routed through this binding.
    setContainedBinding(this.includedLoading);
    this.textInputLayout = (com.google.android.material.textfield.TextInputLayout) bindings[1];
    this.textInputLayout.setTag(null);
    this.input.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 lies inside every mask tested in executeBindings (0x4f, 0x49, 0x48, 0x4a, 0x4c,
        // 0x60 and 0x50), so a full rebind rewrites everything.
        mDirtyFlags = 0x40L;
    }
    // The include keeps its own dirty flags, so it must be invalidated separately.
    includedLoading.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the include counts too, because executeBindings ends by running it.
    if (includedLoading.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  private boolean onChangeViewModelText(ObservableField<String> ViewModelText, int fieldId) {
    // Each handler reacts only to BR._all, the id an ObservableField or ObservableBoolean reports
    // when its value is set.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else {
      return false;
    }
  }
  private boolean onChangeViewModelError(ObservableField<String> ViewModelError, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else {
      return false;
    }
  }
  private boolean onChangeViewModelHasError(ObservableBoolean ViewModelHasError, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else {
      return false;
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelText((ObservableField<String>) object, fieldId);
      // Example: viewModel.error.set(...) arrives here with local field 1 and sets 0x2. The next
      // pass then matches only the 0x4a tests, re-reading error and calling setError.
      case 1 :
        return onChangeViewModelError((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeViewModelHasError((ObservableBoolean) object, fieldId);
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable FieldValidationViewModel viewModel) {
    // The view model itself is not observed. Its three observable fields are re-read and
    // registered during executeBindings, not here.
    this.viewModel = viewModel;
    synchronized(this) {
      // 0x8 is in every view-model mask (0x49, 0x48, 0x4a, 0x4c), so a new view model refreshes
      // the text, focus listener, error and hasError.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized(this) {
      // 0x10 is tested only by the 0x50 mask, which passes the listener to the include.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  @Override
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
    synchronized(this) {
      // 0x20 is tested only by the 0x60 mask.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.enabled);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FieldValidationViewModel viewModel = this.viewModel;
    String viewModelErrorGetViewModelErrorB = null;
    boolean viewModelHasErrorB = false;
    android.view.View.OnClickListener clickListener = this.clickListener;
    ObservableField<String> viewModelError = null;
    android.view.View.OnFocusChangeListener viewModelFocusListener = null;
    boolean enabled = this.enabled;
    ObservableField<String> viewModelText = null;
    String viewModelTextViewModelTextB = null;
    ObservableBoolean viewModelHasError = null;

    // 0x4f covers a full rebind, a new view model and the three observable changes; click-listener
    // and enabled changes skip this read section.
    if ((dirtyFlags & 0x4fL) != 0) {

            if ((dirtyFlags & 0x49L) != 0) {
                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.text;
                }
                // Called even when viewModelText is null, so a previously watched field stops
                // being observed once the view model or its field is gone.
                updateRegistration(0, viewModelText);

                if (viewModelText != null) {
                    // read viewModel.text.get()
                    viewModelTextViewModelTextB = viewModelText.get();
                }
            }
            // The focus listener is a plain property that is not observed, so it is refreshed only
            // on a new view model or a full rebind.
            if ((dirtyFlags & 0x48L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.focusListener
                        viewModelFocusListener = viewModel.getFocusListener();
                    }
            }
            if ((dirtyFlags & 0x4aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.error
                    viewModelError = viewModel.error;
                }
                updateRegistration(1, viewModelError);

                if (viewModelError != null) {
                    // read viewModel.error.get()
                    viewModelErrorGetViewModelErrorB = viewModelError.get();
                }
            }
            if ((dirtyFlags & 0x4cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.hasError
                    viewModelHasError = viewModel.hasError;
                }
                updateRegistration(2, viewModelHasError);

                if (viewModelHasError != null) {
                    // read viewModel.hasError.get()
                    viewModelHasErrorB = viewModelHasError.get();
                }
            }
    }
    if ((dirtyFlags & 0x40L) != 0) {

        // Runs only on full rebinds: the button text comes from a string resource, and the watcher
        // feeding viewModelTextListener is attached to the input.
        this.includedLoading.setText(getRoot().getResources().getString(R.string.text_input_button));
        TextViewBindingAdapter.setTextWatcher(this.input, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, viewModelTextListener);
    }
    if ((dirtyFlags & 0x60L) != 0) {

        // Runs when enabled changed or on a full rebind, and hands the value to the include's
        // setLoading unchanged.
        this.includedLoading.setLoading(enabled);
    }
    if ((dirtyFlags & 0x50L) != 0) {

        this.includedLoading.setClickListener(clickListener);
    }
    if ((dirtyFlags & 0x4aL) != 0) {

        // A missing view model or error field leaves this string null, and null is passed to
        // setError too.
        this.textInputLayout.setError(viewModelErrorGetViewModelErrorB);
    }
    if ((dirtyFlags & 0x4cL) != 0) {

        // The enabled state follows hasError separately from the error text, so updating only one
        // of the two observables changes only its own view property.
        this.textInputLayout.setErrorEnabled(viewModelHasErrorB);
    }
    if ((dirtyFlags & 0x49L) != 0) {

        // Driven by 0x1, 0x8 or 0x40. A null view model or text field writes null into the input.
        TextViewBindingAdapter.setText(this.input, viewModelTextViewModelTextB);
    }
    if ((dirtyFlags & 0x48L) != 0) {

        this.input.setOnFocusChangeListener(viewModelFocusListener);
    }
    // Runs last, so the include's pending bindings see the text, loading state and listener set
    // above in this same pass.
    executeBindingsOn(includedLoading);
  }

}
