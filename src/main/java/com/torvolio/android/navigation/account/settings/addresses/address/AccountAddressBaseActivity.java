/*
 * Screen for adding or editing one address. The address form model validates input and builds the
 * request, and AccountAddressViewModel sends it; that ViewModel's saved, loading, error and
 * user-info LiveData drive the screen's result, its enabled flag, error display and the phone
 * field. A null address means a new entry: the user's info is loaded to prefill the phone, and the
 * request is built as primary. HTTP errors that map to a dialog type open a non-cancelable dialog,
 * and the primary button of a soft-type dialog resubmits with the soft-warning flag set.
 */
package com.torvolio.android.navigation.account.settings.addresses.address;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.api.entities.exceptions.ApiError;
import com.torvolio.android.api.entities.user.TorvolioAddress;
import com.torvolio.android.api.entities.user.UserInfo;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.utils.HtmlLinkUtils;
import com.torvolio.android.base.utils.views.selectiondialog.CodeSelectionAdapter;
import com.torvolio.android.base.utils.views.selectiondialog.SelectionDialogEditText;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.experian.dialog.DialogListener;
import com.torvolio.android.experian.dialog.DialogType;
import com.torvolio.android.experian.dialog.ExperianDialogFragment;
import com.torvolio.android.experian.errors.ApiErrorMapper;
import com.torvolio.android.navigation.R;
import com.torvolio.android.navigation.binding.AccountBinding;
import com.prolificinteractive.user.addressform.AddressForm;

import dagger.android.AndroidInjection;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.HttpException;

public class AccountAddressBaseActivity extends BaseActivity<AccountBinding> implements HtmlLinkUtils.LinkActionListener, DialogListener {

    /**
     * Assigned from the layout's state view through onViewChanged in the subclass; onCreate needs
     * it set before attachDialog.
     */
    SelectionDialogEditText selectionField;

    NavigationViewModel navigationModel;
    AddressForm addressManager;
    MessageViewModel presenter;

    Converter<ResponseBody, ApiError> errorConverter;
    ViewModelProvider.Factory viewModelFactory;
    ShopNavigator actionHandler;

    private AccountAddressViewModel viewModel;

    private ExperianDialogFragment experianDialog;

    /**
     * The address being edited, read from the intent extra; null when adding a new one.
     */
    TorvolioAddress address;

    public static void start(Context context, TorvolioAddress address) {
        // Request code 3002 lets the caller match the RESULT_OK that onSaved sets.
        AccountAddressActivity_.createIntentBuilder(context)
                .setAddress(address)
                .startForResult(3002);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_address;
    }

    @Override
    protected void setupDependencies() {
        AndroidInjection.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SdkInitializer.trackScreen("Add_An_Address");
        ContentsquareTracker.sendScreenView("Add_An_Address");

        // Built through the injected factory; ViewModelProviders returns the same instance across
        // configuration changes, so a running request survives rotation.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AccountAddressViewModel.class);

        selectionField.attachDialog(this, CodeSelectionAdapter.create(this));

        navigationModel.builder()
                .setIcon(R.drawable.ic_back)
                .setTitle(getString(R.string.address_title))
                .setNavigationClickListener(this::onBackClicked)
                .apply();

        binding.setAccountModel(navigationModel);
        binding.setUserModel(addressManager);
        binding.setClickHandler(this::onClick);
        binding.setItemModel(presenter);
        binding.setEnabled(false);

        viewModel.getSaved().observe(this, this::onSaved);
        viewModel.getLoading().observe(this, this::setLoading);
        viewModel.getError().observe(this, this::onError);
        viewModel.getUserInfo().observe(this, this::updatePhone);

        addressManager.fillFrom(address);

        // an existing address starts with the form field focused
        if (address != null && address.getId() != null) {
            binding.userState.firstNameInput.requestFocus();
        }

        // a new address is prefilled from the user's info
        if (address == null) {
            viewModel.load();
        }

        HtmlLinkUtils.setHtmlWithLinks(this, binding.baseState.text, getString(R.string.address_link_text));
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void setLoading(Boolean loading) {
        binding.setEnabled(loading);
    }

    /**
     * Only a true value finishes the screen; null or false leaves it open.
     */
    public void onSaved(Boolean saved) {
        if (saved != null && saved) {
            setResult(RESULT_OK);
            finish();
        }
    }

    public void onError(Throwable error) {
        if (error instanceof HttpException) {
            // The mapper reads the error body through errorConverter; a null result means no
            // dialog type matches, and the generic message is shown instead.
            DialogType dialogType = ApiErrorMapper.fromHttpException((HttpException) error, errorConverter);

            if (dialogType != null) {
                showExperianDialog(dialogType);
            } else {
                presenter.showErrorWithAction(presenter, getErrorMessage(error), this);
            }
        } else {
            presenter.showErrorWithAction(presenter, getErrorMessage(error), this);
        }
    }

    public void onClick(View view) {
        submit(false);
    }

    private void submit(boolean softDialogShown) {
        // Nothing is sent when the form fails validation.
        if (addressManager.validate()) {
            if (address == null) {
                viewModel.saveAddress(addressManager.buildRequest(true), softDialogShown);
            } else {
                // An existing address keeps its current primary flag, while a new one above is
                // always sent as primary.
                viewModel.updateAddress(address.getId(), addressManager.buildRequest(address.isPrimary()), softDialogShown);
            }
        }
    }

    @Override
    public void performAction(String title, String action) {
        actionHandler.withContext(this).updateTitle(title, action);
    }

    private void updatePhone(UserInfo userInfo) {
        // Fed by the user info that load fetches, which happens only for a new address.
        addressManager.setPhone2(userInfo.getPhone());
    }

    private void showExperianDialog(DialogType dialogType) {
        // The dialog receives the phone field's current text; because it is non-cancelable, it
        // closes only through its buttons.
        experianDialog = ExperianDialogFragment.newInstance(dialogType, binding.userState.phoneInput.getText().toString());

        experianDialog.setCancelable(false);
        experianDialog.setListener(this);
        experianDialog.show(getSupportFragmentManager(), ExperianDialogFragment.class.getCanonicalName());
    }

    @Override
    public void onPrimaryClick(DialogType dialogType) {
        // soft warnings let the user resubmit anyway
        if (dialogType == DialogType.EMAIL_SOFT || dialogType == DialogType.NUMBER_SOFT) {
            if (experianDialog != null) {
                experianDialog.dismiss();
            }

            // Resubmits with softDialogShown true, which reaches the ViewModel as its validate
            // argument.
            submit(true);
        }
    }

    @Override
    public void onDismissClick(DialogType dialogType) {
        // nothing to do on dismiss
    }
}
