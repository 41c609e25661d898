/*
 * Binds an authentication form layout: five text fields with two-way text, five input layouts that
 * show validation errors, an included toolbar fed a FieldConfig, an included loading button, a
 * snackbar on the root and a phone number watcher on emailEdit. Setters and observable callbacks
 * only store values and set bits in dirtyFlags under the instance lock. executeBindings takes a
 * snapshot of those bits and clears them, then re-reads and re-registers only the dirty state
 * fields and writes them to the views. It finishes by running both included bindings. Text the
 * user types flows back through the inverse listeners into the same FieldValidationViewModel text
 * fields that feed each view.
 */
package com.torvolio.android.auth.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torvolio.android.auth.AuthBR;
import com.torvolio.android.auth.R;
import com.torvolio.android.auth.config.FieldConfig;
import com.torvolio.android.base.utils.UsPhoneNumberWatcher;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.layout.ButtonBaseBinding;
import com.torvolio.android.databinding.model.FieldValidationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.prolificinteractive.heimdall.PasswordValidationView;

public class AuthFormBinding extends ResetPasswordBinding {

	/**
	 * Slot 0 (the root) includes the toolbar layout, stored at binding slot 12, and slot 1
	 * (buttonContainer) includes the loading button layout, stored at slot 13; 19 matches the slot
	 * count passed to mapBindings.
	 */
	private static final ViewDataBinding.IncludedLayouts INCLUDES;
	private static final SparseIntArray VIEW_ID_MAP;

	static {
		INCLUDES = new ViewDataBinding.IncludedLayouts(19);
		INCLUDES.setIncludes(0, new String[]{"include_toolbar_auth"},
				new int[]{12}, new int[]{R.layout.include_toolbar_auth});
		INCLUDES.setIncludes(1, new String[]{"include_button_with_loading"},
				new int[]{13}, new int[]{com.torvolio.android.databinding.R.layout.include_button_with_loading});
		// Views that are found by resource id rather than by binding tag take slots 14 to 18,
		// which the constructor casts to the FrameLayout, NestedScrollView, CheckBox,
		// PasswordValidationView and TextView.
		VIEW_ID_MAP = new SparseIntArray();
		VIEW_ID_MAP.put(R.id.form_rewards, 14);
		VIEW_ID_MAP.put(R.id.layout_scrollable, 15);
		VIEW_ID_MAP.put(R.id.cb_terms, 16);
		VIEW_ID_MAP.put(R.id.passwordValidationView, 17);
		VIEW_ID_MAP.put(R.id.headerView, 18);
	}

	/* Two-way text bindings: push the edited text back into the matching state */
	private InverseBindingListener codeEditTextAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			// codeEdit's text goes into toggleState.text; ObservableField.set notifies under local
			// id 6, which sets bit 0x40 and rebinds codeEdit from that same value. With no holder
			// or no text field attached, typing changes only the view.
			String text = TextViewBindingAdapter.getTextString(AuthFormBinding.this.codeEdit);
			FieldValidationViewModel toggleState = AuthFormBinding.this.toggleState;
			if (toggleState != null) {
				ObservableField<String> toggleStateText = toggleState.text;
				if (toggleStateText != null) {
					toggleStateText.set(text);
				}
			}
		}
	};
	private InverseBindingListener confirmPasswordEditTextAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			// confirmPasswordEdit writes into buttonState.text, the field that executeBindings
			// reads back into this view under bit 0x10000.
			String text = TextViewBindingAdapter.getTextString(AuthFormBinding.this.confirmPasswordEdit);
			FieldValidationViewModel buttonState = AuthFormBinding.this.buttonState;
			if (buttonState != null) {
				ObservableField<String> buttonStateText = buttonState.text;
				if (buttonStateText != null) {
					buttonStateText.set(text);
				}
			}
		}
	};
	private InverseBindingListener emailEditTextAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			// emailEdit writes into termsState.text, which is read back into emailEdit under bit
			// 0x400.
			String text = TextViewBindingAdapter.getTextString(AuthFormBinding.this.emailEdit);
			FieldValidationViewModel termsState = AuthFormBinding.this.termsState;
			if (termsState != null) {
				ObservableField<String> termsStateText = termsState.text;
				if (termsStateText != null) {
					termsStateText.set(text);
				}
			}
		}
	};
	private InverseBindingListener nameEditTextAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			// nameEdit writes into passwordState.text, which is read back into nameEdit under bit
			// 0x2000.
			String text = TextViewBindingAdapter.getTextString(AuthFormBinding.this.nameEdit);
			FieldValidationViewModel passwordState = AuthFormBinding.this.passwordState;
			if (passwordState != null) {
				ObservableField<String> passwordStateText = passwordState.text;
				if (passwordStateText != null) {
					passwordStateText.set(text);
				}
			}
		}
	};
	private InverseBindingListener passwordEditTextAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			// passwordEdit writes into confirmPasswordState.text, which is read back into
			// passwordEdit under bit 0x8.
			String text = TextViewBindingAdapter.getTextString(AuthFormBinding.this.passwordEdit);
			FieldValidationViewModel confirmPasswordState = AuthFormBinding.this.confirmPasswordState;
			if (confirmPasswordState != null) {
				ObservableField<String> confirmPasswordStateText = confirmPasswordState.text;
				if (confirmPasswordStateText != null) {
					confirmPasswordStateText.set(text);
				}
			}
		}
	};

	/**
	 * One bit per pending change. Bits 0x1 to 0x10000 are the 17 observed fields, with bit = 1 <<
	 * local id. Eight setters use 0x20000 to 0x1000000, and 0x2000000 means rebind everything. The
	 * initial value of all ones counts as pending until the constructor's invalidateAll narrows it
	 * to 0x2000000.
	 */
	private long dirtyFlags = -1L;
	/* The phone number watcher currently attached to emailEdit */
	private UsPhoneNumberWatcher oldAuthHelper;

	/* Views */
	private final ModelBinding toolbarAuthBinding;
	/**
	 * Root CoordinatorLayout from slot 0, used as the host for the rewards snackbar.
	 */
	private final CoordinatorLayout rootLayout;
	private final ButtonBaseBinding buttonWithLoadingBinding;
	/**
	 * The layouts at slots 2, 4, 6 and 8 show errors from passwordState, confirmPasswordState,
	 * termsState and toggleState in that order; passwordLayout in the superclass shows
	 * buttonState's.
	 */
	private final TextInputLayout firstInputLayout;
	private final TextInputLayout secondInputLayout;
	private final TextInputLayout thirdInputLayout;
	private final TextInputLayout fourthInputLayout;

	/**
	 * Slots 0 to 11 are tagged views, 12 and 13 the includes and 14 to 18 the id-mapped views; 17
	 * is the number of local observable ids (0 to 16) that onFieldChange handles.
	 */
	private AuthFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 17,
				(TextInputEditText) bindings[9],
				(TextInputEditText) bindings[11],
				(TextInputEditText) bindings[7],
				(TextInputEditText) bindings[3],
				(TextInputEditText) bindings[5],
				(LinearLayout) bindings[1],
				(TextInputLayout) bindings[10],
				(PasswordValidationView) bindings[17],
				(FrameLayout) bindings[14],
				(NestedScrollView) bindings[15],
				(CheckBox) bindings[16],
				(TextView) bindings[18]);
		// The layout tags on these views served only so mapBindings could find them; they are
		// cleared once the views are held in fields.
		this.codeEdit.setTag(null);
		this.confirmPasswordEdit.setTag(null);
		this.emailEdit.setTag(null);
		this.nameEdit.setTag(null);
		this.passwordEdit.setTag(null);
		this.buttonContainer.setTag(null);
		// Marks the toolbar include as contained in this binding, as is done for the button
		// include below.
		this.toolbarAuthBinding = (ModelBinding) bindings[12];
		setContainedBinding(this.toolbarAuthBinding);
		this.rootLayout = (CoordinatorLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.buttonWithLoadingBinding = (ButtonBaseBinding) bindings[13];
		setContainedBinding(this.buttonWithLoadingBinding);
		this.firstInputLayout = (TextInputLayout) bindings[2];
		this.firstInputLayout.setTag(null);
		this.secondInputLayout = (TextInputLayout) bindings[4];
		this.secondInputLayout.setTag(null);
		this.thirdInputLayout = (TextInputLayout) bindings[6];
		this.thirdInputLayout.setTag(null);
		this.fourthInputLayout = (TextInputLayout) bindings[8];
		this.fourthInputLayout.setTag(null);
		this.passwordLayout.setTag(null);

		// Associates this binding with the root view so DataBindingUtil.getBinding(root) can
		// return it.
		setRootTag(root);

		// Must come last, because it calls into both includes and requests the first full bind,
		// which needs every field above to be assigned.
		invalidateAll();
	}

	public AuthFormBinding(DataBindingComponent bindingComponent, View root) {
		// mapBindings walks the root view and fills a 19-slot array using the tag layout, INCLUDES
		// and VIEW_ID_MAP; the private constructor then reads views out of it by index.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 19, INCLUDES, VIEW_ID_MAP));
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Replaces the flags rather than OR-ing them, since every mask in executeBindings
			// contains 0x2000000, so each view and listener is refreshed anyway.
			this.dirtyFlags = 0x2000000L;
		}
		// Both includes are invalidated too, so they redraw in the same pass that ends this
		// binding's executeBindings.
		this.toolbarAuthBinding.invalidateAll();
		this.buttonWithLoadingBinding.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		// Reports pending work if this binding's own flags or either include still have something
		// to bind; its own flags are checked first, under the lock.
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		if (this.toolbarAuthBinding.hasPendingBindings()) {
			return true;
		}
		if (this.buttonWithLoadingBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void setSubmitClickListener(View.OnClickListener submitClickListener) {
		// Each setter stores its value, sets its bit under the lock, notifies observers under the
		// AuthBR id and requests a rebind; views change only in executeBindings. Bit 0x20000 leads
		// only to buttonWithLoadingBinding.setClickListener.
		this.submitClickListener = submitClickListener;
		synchronized (this) {
			this.dirtyFlags |= 0x20000;
		}
		notifyPropertyChanged(AuthBR.submitClickListener);
		super.requestRebind();
	}

	@Override
	public void setLoading(boolean passwordVisible) {
		// Bit 0x40000 hands this value to buttonWithLoadingBinding.setLoading.
		this.passwordVisible = passwordVisible;
		synchronized (this) {
			this.dirtyFlags |= 0x40000;
		}
		notifyPropertyChanged(AuthBR.loading);
		super.requestRebind();
	}

	@Override
	public void setToggleState(FieldValidationViewModel buttonState) {
		// The value lands in buttonState. Bit 0x80000 lies in all three buttonState masks, so
		// error, hasError and text are re-read and re-registered, then passwordLayout and
		// confirmPasswordEdit are updated.
		this.buttonState = buttonState;
		synchronized (this) {
			this.dirtyFlags |= 0x80000;
		}
		notifyPropertyChanged(AuthBR.toggleState);
		super.requestRebind();
	}

	@Override
	public void setTermsState(FieldValidationViewModel termsState) {
		// Bit 0x100000 drives emailEdit's text and focus listener and thirdInputLayout's error.
		this.termsState = termsState;
		synchronized (this) {
			this.dirtyFlags |= 0x100000;
		}
		notifyPropertyChanged(AuthBR.termsState);
		super.requestRebind();
	}

	@Override
	public void setConfirmPasswordState(FieldValidationViewModel confirmPasswordState) {
		// Bit 0x200000 drives passwordEdit's text and focus listener and secondInputLayout's
		// error.
		this.confirmPasswordState = confirmPasswordState;
		synchronized (this) {
			this.dirtyFlags |= 0x200000;
		}
		notifyPropertyChanged(AuthBR.confirmPasswordState);
		super.requestRebind();
	}

	@Override
	public void setViewModel(FieldConfig viewModel) {
		// The FieldConfig itself is observed under id 11, and the registration moves to the new
		// object before it is stored. A later whole-object change sets the same bit 0x800 as this
		// setter, and that bit reaches toolbarAuthBinding.setModel.
		updateRegistration(11, viewModel);
		super.viewModel = viewModel;
		synchronized (this) {
			this.dirtyFlags |= 0x800;
		}
		notifyPropertyChanged(AuthBR.viewModel);
		super.requestRebind();
	}

	@Override
	public void setButtonState(FieldValidationViewModel toggleState) {
		// The value lands in toggleState. Bit 0x400000 drives codeEdit's text and focus listener
		// and fourthInputLayout's error.
		this.toggleState = toggleState;
		synchronized (this) {
			this.dirtyFlags |= 0x400000;
		}
		notifyPropertyChanged(AuthBR.buttonState);
		super.requestRebind();
	}

	@Override
	public void setRewards(MessageViewModel rewardsState) {
		// Observed under id 15; both this setter and a later change of the object set 0x8000,
		// which passes it to showSnackbar.
		updateRegistration(15, rewardsState);
		this.rewardsState = rewardsState;
		synchronized (this) {
			this.dirtyFlags |= 0x8000;
		}
		notifyPropertyChanged(AuthBR.rewards);
		super.requestRebind();
	}

	@Override
	public void setPasswordState(FieldValidationViewModel passwordState) {
		// Bit 0x800000 drives nameEdit's text and focus listener and firstInputLayout's error.
		this.passwordState = passwordState;
		synchronized (this) {
			this.dirtyFlags |= 0x800000;
		}
		notifyPropertyChanged(AuthBR.passwordState);
		super.requestRebind();
	}

	@Override
	public void setAuthHelper(UsPhoneNumberWatcher authHelper) {
		// Not observed; only this setter or a full rebind (mask 0x3000000) swaps the watcher on
		// emailEdit.
		this.authHelper = authHelper;
		synchronized (this) {
			this.dirtyFlags |= 0x1000000;
		}
		notifyPropertyChanged(AuthBR.authHelper);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Routes by the local id given to updateRegistration, so id 13 (passwordState.text) goes
		// to a handler that sets 0x2000. A true result makes the base class request a rebind; an
		// unknown id returns false.
		switch (localFieldId) {
			case 0: {
				return onButtonErrorChanged((ObservableField<String>) object, fieldId);
			}
			case 1: {
				return onPasswordErrorChanged((ObservableField<String>) object, fieldId);
			}
			case 2: {
				return onConfirmHasErrorChanged((ObservableBoolean) object, fieldId);
			}
			case 3: {
				return onConfirmTextChanged((ObservableField<String>) object, fieldId);
			}
			case 4: {
				return onPasswordHasErrorChanged((ObservableBoolean) object, fieldId);
			}
			case 5: {
				return onTermsHasErrorChanged((ObservableBoolean) object, fieldId);
			}
			case 6: {
				return onToggleTextChanged((ObservableField<String>) object, fieldId);
			}
			case 7: {
				return onConfirmErrorChanged((ObservableField<String>) object, fieldId);
			}
			case 8: {
				return onToggleErrorChanged((ObservableField<String>) object, fieldId);
			}
			case 9: {
				return onTermsErrorChanged((ObservableField<String>) object, fieldId);
			}
			case 10: {
				return onTermsTextChanged((ObservableField<String>) object, fieldId);
			}
			case 11: {
				return onViewModelChanged((FieldConfig) object, fieldId);
			}
			case 12: {
				return onButtonHasErrorChanged((ObservableBoolean) object, fieldId);
			}
			case 13: {
				return onPasswordTextChanged((ObservableField<String>) object, fieldId);
			}
			case 14: {
				return onToggleHasErrorChanged((ObservableBoolean) object, fieldId);
			}
			case 15: {
				return onRewardsChanged((MessageViewModel) object, fieldId);
			}
			case 16: {
				return onButtonTextChanged((ObservableField<String>) object, fieldId);
			}
		}
		return false;
	}

	private boolean onButtonErrorChanged(ObservableField<String> error, int fieldId) {
		// Every handler here marks its bit only for a whole-object notification, AuthBR._all,
		// which ObservableField.set and ObservableBoolean.set send. A notification naming one
		// property id returns false, so property-level changes on FieldConfig or MessageViewModel
		// trigger nothing.
		if (fieldId == AuthBR._all) {
			synchronized (this) {
				this.dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onPasswordErrorChanged(ObservableField<String> error, int fieldId) {
		if (fieldId == AuthBR._all) {
			synchronized (this) {
				this.dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onConfirmHasErrorChanged(ObservableBoolean hasError, int fieldId) {
		if (fieldId == AuthBR._all) {
			synchronized (this) {
				this.dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onConfirmTextChanged(ObservableField<String> text, int fieldId) {
		if (fieldId == AuthBR._all) {
			synchronized (this) {
				this.dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	private boolean onPasswordHasErrorChanged(ObservableBoolean hasError, int fieldId) {
		if (fieldId == AuthBR._all) {
			synchronized (this) {
				this.dirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	private boolean onTermsHasErrorChanged(ObservableBoolean hasError, int fieldId) {
		if (fieldId == AuthBR._all) {
			synchronized (this) {
				this.dirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	private boolean onToggleTextChanged(ObservableField<String> text, int fieldId) {
		if (fieldId == AuthBR._all) {
			synchronized (this) {
				this.dirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}

	private boolean onConfirmErrorChanged(ObservableField<String> error, int fieldId) {
		if (fieldId == AuthBR._all) {
			synchronized (this) {
				this.dirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}

	private boolean onToggleErrorChanged(ObservableField<String> error, int fieldId) {
		if (fieldId == AuthBR._all) {
			synchronized (this) {
				this.dirtyFlags |= 0x100L;
			}
			return true;
		}
		return false;
	}

	private boolean onTermsErrorChanged(ObservableField<String> error, int fieldId) {
		if (fieldId == AuthBR._all) {
			synchronized (this) {
				this.dirtyFlags |= 0x200L;
			}
			return true;
		}
		return false;
	}

	private boolean onTermsTextChanged(ObservableField<String> text, int fieldId) {
		if (fieldId == AuthBR._all) {
			synchronized (this) {
				this.dirtyFlags |= 0x400L;
			}
			return true;
		}
		return false;
	}

	private boolean onViewModelChanged(FieldConfig viewModel, int fieldId) {
		if (fieldId == AuthBR._all) {
			synchronized (this) {
				// Same bit as setViewModel, so a change inside the config and replacing it behave
				// alike.
				this.dirtyFlags |= 0x800L;
			}
			return true;
		}
		return false;
	}

	private boolean onButtonHasErrorChanged(ObservableBoolean hasError, int fieldId) {
		if (fieldId == AuthBR._all) {
			synchronized (this) {
				this.dirtyFlags |= 0x1000L;
			}
			return true;
		}
		return false;
	}

	private boolean onPasswordTextChanged(ObservableField<String> text, int fieldId) {
		if (fieldId == AuthBR._all) {
			synchronized (this) {
				this.dirtyFlags |= 0x2000L;
			}
			return true;
		}
		return false;
	}

	private boolean onToggleHasErrorChanged(ObservableBoolean hasError, int fieldId) {
		if (fieldId == AuthBR._all) {
			synchronized (this) {
				this.dirtyFlags |= 0x4000L;
			}
			return true;
		}
		return false;
	}

	private boolean onRewardsChanged(MessageViewModel rewards, int fieldId) {
		if (fieldId == AuthBR._all) {
			synchronized (this) {
				// Same bit as setRewards, so each whole-object change of the message shows the
				// snackbar again.
				this.dirtyFlags |= 0x8000L;
			}
			return true;
		}
		return false;
	}

	private boolean onButtonTextChanged(ObservableField<String> text, int fieldId) {
		if (fieldId == AuthBR._all) {
			synchronized (this) {
				this.dirtyFlags |= 0x10000L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Snapshot and clear happen under the lock; a change arriving while this method runs
			// sets fresh bits and causes another pass instead of being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// Locals give the whole pass one consistent set of values even if a setter runs on another
		// thread meanwhile.
		View.OnClickListener submitClickListener = this.submitClickListener;
		boolean passwordVisible = this.passwordVisible;
		FieldValidationViewModel buttonState = this.buttonState;
		FieldValidationViewModel termsState = this.termsState;
		FieldValidationViewModel confirmPasswordState = this.confirmPasswordState;
		FieldConfig viewModel = this.viewModel;
		FieldValidationViewModel toggleState = this.toggleState;
		MessageViewModel rewards = this.rewardsState;
		FieldValidationViewModel passwordState = this.passwordState;
		UsPhoneNumberWatcher authHelper = this.authHelper;
		// Each of these masks is the rebind-all bit plus one setter bit, so 0x2020000 means "full
		// rebind or setSubmitClickListener".
		long submitClickListenerDirty = dirtyFlags & 0x2020000L;
		long loadingDirty = dirtyFlags & 0x2040000L;

		String buttonStateErrorB = null;
		boolean buttonStateHasErrorB = false;
		String buttonStateTextB = null;
		// The outer mask is the union of the three inner ones. When buttonState.text alone
		// changes, only 0x10000 is set, so error and hasError are skipped and only
		// confirmPasswordEdit gets new text.
		if ((dirtyFlags & 0x2091001L) != 0) {
			if ((dirtyFlags & 0x2080001L) != 0) {
				ObservableField<String> buttonStateError = null;
				if (buttonState != null) {
					// read buttonState.error
					buttonStateError = buttonState.error;
				}
				// Registering null drops the listener for id 0, so replacing or clearing
				// buttonState moves observation to the new holder's field. Without a holder the
				// value stays null and the error is cleared.
				updateRegistration(0, buttonStateError);
				if (buttonStateError != null) {
					buttonStateErrorB = buttonStateError.get();
				}
			}
			if ((dirtyFlags & 0x2081000L) != 0) {
				ObservableBoolean buttonStateHasError = null;
				if (buttonState != null) {
					// read buttonState.hasError
					buttonStateHasError = buttonState.hasError;
				}
				updateRegistration(12, buttonStateHasError);
				if (buttonStateHasError != null) {
					buttonStateHasErrorB = buttonStateHasError.get();
				}
			}
			if ((dirtyFlags & 0x2090000L) != 0) {
				ObservableField<String> buttonStateText = null;
				if (buttonState != null) {
					// read buttonState.text
					buttonStateText = buttonState.text;
				}
				updateRegistration(16, buttonStateText);
				if (buttonStateText != null) {
					buttonStateTextB = buttonStateText.get();
				}
			}
		}

		boolean termsStateHasErrorB = false;
		String termsStateErrorB = null;
		String termsStateTextB = null;
		View.OnFocusChangeListener termsStateGetFocusListener = null;
		// 0x2100620 is the rebind-all bit plus termsState's setter bit and its hasError (0x20),
		// error (0x200) and text (0x400) bits.
		if ((dirtyFlags & 0x2100620L) != 0) {
			if ((dirtyFlags & 0x2100020L) != 0) {
				ObservableBoolean termsStateHasError = null;
				if (termsState != null) {
					// read termsState.hasError
					termsStateHasError = termsState.hasError;
				}
				updateRegistration(5, termsStateHasError);
				if (termsStateHasError != null) {
					termsStateHasErrorB = termsStateHasError.get();
				}
			}
			if ((dirtyFlags & 0x2100200L) != 0) {
				ObservableField<String> termsStateError = null;
				if (termsState != null) {
					// read termsState.error
					termsStateError = termsState.error;
				}
				updateRegistration(9, termsStateError);
				if (termsStateError != null) {
					termsStateErrorB = termsStateError.get();
				}
			}
			if ((dirtyFlags & 0x2100400L) != 0) {
				ObservableField<String> termsStateText = null;
				if (termsState != null) {
					// read termsState.text
					termsStateText = termsState.text;
				}
				updateRegistration(10, termsStateText);
				if (termsStateText != null) {
					termsStateTextB = termsStateText.get();
				}
			}
			// The focus listener is not observed, so it is fetched only when the holder is
			// replaced or everything is rebound.
			if ((dirtyFlags & 0x2100000L) != 0 && termsState != null) {
				// read termsState.getFocusListener()
				termsStateGetFocusListener = termsState.getFocusListener();
			}
		}

		boolean confirmPasswordStateHasErrorB = false;
		String confirmPasswordStateTextB = null;
		String confirmPasswordStateErrorB = null;
		View.OnFocusChangeListener confirmPasswordStateGetFocusListener = null;
		// 0x220008c combines confirmPasswordState's setter bit with hasError 0x4, text 0x8 and
		// error 0x80.
		if ((dirtyFlags & 0x220008cL) != 0) {
			if ((dirtyFlags & 0x2200004L) != 0) {
				ObservableBoolean confirmPasswordStateHasError = null;
				if (confirmPasswordState != null) {
					// read confirmPasswordState.hasError
					confirmPasswordStateHasError = confirmPasswordState.hasError;
				}
				updateRegistration(2, confirmPasswordStateHasError);
				if (confirmPasswordStateHasError != null) {
					confirmPasswordStateHasErrorB = confirmPasswordStateHasError.get();
				}
			}
			if ((dirtyFlags & 0x2200008L) != 0) {
				ObservableField<String> confirmPasswordStateText = null;
				if (confirmPasswordState != null) {
					// read confirmPasswordState.text
					confirmPasswordStateText = confirmPasswordState.text;
				}
				updateRegistration(3, confirmPasswordStateText);
				if (confirmPasswordStateText != null) {
					confirmPasswordStateTextB = confirmPasswordStateText.get();
				}
			}
			if ((dirtyFlags & 0x2200080L) != 0) {
				ObservableField<String> confirmPasswordStateError = null;
				if (confirmPasswordState != null) {
					// read confirmPasswordState.error
					confirmPasswordStateError = confirmPasswordState.error;
				}
				updateRegistration(7, confirmPasswordStateError);
				if (confirmPasswordStateError != null) {
					confirmPasswordStateErrorB = confirmPasswordStateError.get();
				}
			}
			if ((dirtyFlags & 0x2200000L) != 0 && confirmPasswordState != null) {
				// read confirmPasswordState.getFocusListener()
				confirmPasswordStateGetFocusListener = confirmPasswordState.getFocusListener();
			}
		}

		long viewModelDirty = dirtyFlags & 0x2000800L;

		String toggleStateTextB = null;
		String toggleStateErrorB = null;
		boolean toggleStateHasErrorB = false;
		View.OnFocusChangeListener toggleStateGetFocusListener = null;
		// 0x2404140 combines toggleState's setter bit with text 0x40, error 0x100 and hasError
		// 0x4000.
		if ((dirtyFlags & 0x2404140L) != 0) {
			if ((dirtyFlags & 0x2400040L) != 0) {
				ObservableField<String> toggleStateText = null;
				if (toggleState != null) {
					// read toggleState.text
					toggleStateText = toggleState.text;
				}
				updateRegistration(6, toggleStateText);
				if (toggleStateText != null) {
					toggleStateTextB = toggleStateText.get();
				}
			}
			if ((dirtyFlags & 0x2400100L) != 0) {
				ObservableField<String> toggleStateError = null;
				if (toggleState != null) {
					// read toggleState.error
					toggleStateError = toggleState.error;
				}
				updateRegistration(8, toggleStateError);
				if (toggleStateError != null) {
					toggleStateErrorB = toggleStateError.get();
				}
			}
			if ((dirtyFlags & 0x2404000L) != 0) {
				ObservableBoolean toggleStateHasError = null;
				if (toggleState != null) {
					// read toggleState.hasError
					toggleStateHasError = toggleState.hasError;
				}
				updateRegistration(14, toggleStateHasError);
				if (toggleStateHasError != null) {
					toggleStateHasErrorB = toggleStateHasError.get();
				}
			}
			if ((dirtyFlags & 0x2400000L) != 0 && toggleState != null) {
				// read toggleState.getFocusListener()
				toggleStateGetFocusListener = toggleState.getFocusListener();
			}
		}

		// This mask includes the rebind-all bit, so invalidateAll also hands the current rewards
		// to showSnackbar.
		long rewardsDirty = dirtyFlags & 0x2008000L;

		String passwordStateErrorB = null;
		boolean passwordStateHasErrorB = false;
		View.OnFocusChangeListener passwordStateGetFocusListener = null;
		String passwordStateTextB = null;
		// 0x2802012 combines passwordState's setter bit with error 0x2, hasError 0x10 and text
		// 0x2000.
		if ((dirtyFlags & 0x2802012L) != 0) {
			if ((dirtyFlags & 0x2800002L) != 0) {
				ObservableField<String> passwordStateError = null;
				if (passwordState != null) {
					// read passwordState.error
					passwordStateError = passwordState.error;
				}
				updateRegistration(1, passwordStateError);
				if (passwordStateError != null) {
					passwordStateErrorB = passwordStateError.get();
				}
			}
			if ((dirtyFlags & 0x2800010L) != 0) {
				ObservableBoolean passwordStateHasError = null;
				if (passwordState != null) {
					// read passwordState.hasError
					passwordStateHasError = passwordState.hasError;
				}
				updateRegistration(4, passwordStateHasError);
				if (passwordStateHasError != null) {
					passwordStateHasErrorB = passwordStateHasError.get();
				}
			}
			if ((dirtyFlags & 0x2800000L) != 0 && passwordState != null) {
				// read passwordState.getFocusListener()
				passwordStateGetFocusListener = passwordState.getFocusListener();
			}
			if ((dirtyFlags & 0x2802000L) != 0) {
				ObservableField<String> passwordStateText = null;
				if (passwordState != null) {
					// read passwordState.text
					passwordStateText = passwordState.text;
				}
				updateRegistration(13, passwordStateText);
				if (passwordStateText != null) {
					passwordStateTextB = passwordStateText.get();
				}
			}
		}

		long authHelperDirty = dirtyFlags & 0x3000000L;

		if ((dirtyFlags & 0x2400040L) != 0) {
			// TextViewBindingAdapter.setText skips views whose content already matches, so the
			// loop from codeEdit through its inverse listener back to here leaves the text and
			// cursor alone.
			TextViewBindingAdapter.setText(this.codeEdit, toggleStateTextB);
		}
		if ((dirtyFlags & 0x2400000L) != 0) {
			// A null holder yields a null listener, which removes any focus listener set earlier.
			this.codeEdit.setOnFocusChangeListener(toggleStateGetFocusListener);
		}
		// Only a full rebind installs the five text watchers and sets the button label. The
		// before, on and after callbacks are null, so only the inverse listeners react to edits.
		if ((dirtyFlags & 0x2000000L) != 0) {
			TextViewBindingAdapter.BeforeTextChanged beforeTextChanged = null;
			TextViewBindingAdapter.OnTextChanged onTextChanged = null;
			TextViewBindingAdapter.AfterTextChanged afterTextChanged = null;
			TextViewBindingAdapter.setTextWatcher(this.codeEdit, beforeTextChanged, onTextChanged, afterTextChanged, this.codeEditTextAttrChanged);
			TextViewBindingAdapter.setTextWatcher(this.confirmPasswordEdit, beforeTextChanged, onTextChanged, afterTextChanged, this.confirmPasswordEditTextAttrChanged);
			TextViewBindingAdapter.setTextWatcher(this.emailEdit, beforeTextChanged, onTextChanged, afterTextChanged, this.emailEditTextAttrChanged);
			TextViewBindingAdapter.setTextWatcher(this.nameEdit, beforeTextChanged, onTextChanged, afterTextChanged, this.nameEditTextAttrChanged);
			TextViewBindingAdapter.setTextWatcher(this.passwordEdit, beforeTextChanged, onTextChanged, afterTextChanged, this.passwordEditTextAttrChanged);
			this.buttonWithLoadingBinding.setText(getRoot().getResources().getString(R.string.btn_auth_text));
		}
		if ((dirtyFlags & 0x2090000L) != 0) {
			TextViewBindingAdapter.setText(this.confirmPasswordEdit, buttonStateTextB);
		}
		if ((dirtyFlags & 0x2100400L) != 0) {
			TextViewBindingAdapter.setText(this.emailEdit, termsStateTextB);
		}
		if (authHelperDirty != 0) {
			// The previous watcher is removed before the new one is added. Without this, each full
			// rebind or setAuthHelper call would stack one more watcher on emailEdit.
			if (this.oldAuthHelper != null) {
				this.emailEdit.removeTextChangedListener(this.oldAuthHelper);
			}
			this.emailEdit.addTextChangedListener(authHelper);
			this.oldAuthHelper = authHelper;
		}
		if ((dirtyFlags & 0x2100000L) != 0) {
			this.emailEdit.setOnFocusChangeListener(termsStateGetFocusListener);
		}
		if ((dirtyFlags & 0x2802000L) != 0) {
			TextViewBindingAdapter.setText(this.nameEdit, passwordStateTextB);
		}
		if ((dirtyFlags & 0x2800000L) != 0) {
			this.nameEdit.setOnFocusChangeListener(passwordStateGetFocusListener);
		}
		if ((dirtyFlags & 0x2200008L) != 0) {
			TextViewBindingAdapter.setText(this.passwordEdit, confirmPasswordStateTextB);
		}
		if ((dirtyFlags & 0x2200000L) != 0) {
			this.passwordEdit.setOnFocusChangeListener(confirmPasswordStateGetFocusListener);
		}
		if (viewModelDirty != 0) {
			this.toolbarAuthBinding.setModel(viewModel);
		}
		if (rewardsDirty != 0) {
			ViewBindingAdapter.showSnackbar(this.rootLayout, rewards);
		}
		if (loadingDirty != 0) {
			this.buttonWithLoadingBinding.setLoading(passwordVisible);
		}
		if (submitClickListenerDirty != 0) {
			this.buttonWithLoadingBinding.setClickListener(submitClickListener);
		}
		// Error text and errorEnabled are written separately, each under its own bit, so a change
		// in hasError alone does not rewrite the message.
		if ((dirtyFlags & 0x2800002L) != 0) {
			this.firstInputLayout.setError(passwordStateErrorB);
		}
		if ((dirtyFlags & 0x2800010L) != 0) {
			this.firstInputLayout.setErrorEnabled(passwordStateHasErrorB);
		}
		if ((dirtyFlags & 0x2200080L) != 0) {
			this.secondInputLayout.setError(confirmPasswordStateErrorB);
		}
		if ((dirtyFlags & 0x2200004L) != 0) {
			this.secondInputLayout.setErrorEnabled(confirmPasswordStateHasErrorB);
		}
		if ((dirtyFlags & 0x2100200L) != 0) {
			this.thirdInputLayout.setError(termsStateErrorB);
		}
		if ((dirtyFlags & 0x2100020L) != 0) {
			this.thirdInputLayout.setErrorEnabled(termsStateHasErrorB);
		}
		if ((dirtyFlags & 0x2400100L) != 0) {
			this.fourthInputLayout.setError(toggleStateErrorB);
		}
		if ((dirtyFlags & 0x2404000L) != 0) {
			this.fourthInputLayout.setErrorEnabled(toggleStateHasErrorB);
		}
		if ((dirtyFlags & 0x2080001L) != 0) {
			this.passwordLayout.setError(buttonStateErrorB);
		}
		if ((dirtyFlags & 0x2081000L) != 0) {
			this.passwordLayout.setErrorEnabled(buttonStateHasErrorB);
		}
		// The includes run last, after setModel, setLoading, setClickListener and setText above,
		// so they apply those values in this same pass.
		executeBindingsOn(this.toolbarAuthBinding);
		executeBindingsOn(this.buttonWithLoadingBinding);
	}

}
