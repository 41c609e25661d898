/*
 * Runs the personal info editing screen. Its injected view models, form state, error converter,
 * tracker and factory must be set before onCreate. onCreate wires them into the binding and
 * observes the view model's user info, progress, success, saved and error streams. When the form
 * is valid, a click sends it to the view model, and a successful save sets result 3003 and closes
 * the screen. HTTP errors that the mapper recognises open a non-cancelable dialog; other errors
 * show as a message with an action.
 */
package com.torvolio.android.navigation.account.settings.personalinfo;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.api.entities.exceptions.ApiError;
import com.torvolio.android.api.entities.user.UserInfo;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.utils.HtmlLinkUtils;
import com.torvolio.android.base.utils.KeyboardUtils;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.experian.dialog.DialogListener;
import com.torvolio.android.experian.dialog.DialogType;
import com.torvolio.android.experian.dialog.ExperianDialogFragment;
import com.torvolio.android.experian.errors.ApiErrorMapper;
import com.torvolio.android.navigation.R;
import com.torvolio.android.navigation.binding.PersonalInfoBaseBinding;

import dagger.android.AndroidInjection;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Converter;

public class PersonalInfoBaseActivity extends BaseActivity<PersonalInfoBaseBinding>
        implements HtmlLinkUtils.LinkActionListener, DialogListener {

    /**
     * Filled by the subclass's onViewChanged once a view exists. onCreate reads it to render the
     * header text with links.
     */
    TextView titleView;

    MessageViewModel contentBinding;
    NavigationViewModel formBinding;

    PersonalInfoFormState formFields;

    Converter<ResponseBody, ApiError> errorResponse;

    ShopNavigator tracker;
    androidx.lifecycle.ViewModelProvider.Factory viewModelFactory;

    private ExperianDialogFragment experianDialog;
    private PersonalInfoViewModel viewModel;

    public static void start(Context context) {
        // 3003 is used as both the request code and the result code of this screen
        PersonalInfoActivity_.createBuilder(context)
                .startForResult(3003);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected void setupDependencies() {
        AndroidInjection.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SdkInitializer.trackScreen("My_Personal_Info");
        ContentsquareTracker.sendScreenView("My_Personal_Info");
        // The view model is scoped to this activity, so the same instance, and the user info load
        // it started, survives a configuration change.
        viewModel = androidx.lifecycle.ViewModelProviders.of(this, viewModelFactory)
                .get(PersonalInfoViewModel.class);

        formBinding.builder()
                .setTitle(getString(R.string.personal_info_title))
                .setIcon(R.drawable.ic_back)
                .setIconClickListener(this::onBackClicked)
                .build();

        binding.setItemInfo(formBinding);
        binding.setItem(contentBinding);
        binding.setPersonalInfo(formFields);
        binding.setClickHandler(this::onClick);

        // These observers follow this activity's lifecycle. Note the crossed names: progress
        // drives the saving flag, and success drives the loading flag.
        viewModel.getUserInfo().observe(this, this::populateFields);
        viewModel.getProgress().observe(this, binding::setSaving);
        viewModel.getSuccess().observe(this, binding::setLoading);
        viewModel.getSaved().observe(this, this::onSaveResult);
        viewModel.getError().observe(this, this::handleError);

        HtmlLinkUtils.setHtmlWithLinks(this, titleView, getString(R.string.personal_info_header));
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    public void onSaveResult(boolean saved) {
        // Only a true value closes the screen. reset clears the repository's user update state
        // before finish is called.
        if (saved) {
            setResult(3003);
            viewModel.reset();
            finish();
        }
    }

    @Override
    public void performAction(String action, String label) {
        // Link taps in the header go to the tracker, with this activity as its context.
        tracker.withContext(this).updateTitle(action, label);
    }

    public void populateFields(UserInfo userInfo) {
        formFields.populate(userInfo.getFirstName(), userInfo.getLastName(),
                userInfo.getEmail(), userInfo.getPhone());
    }

    public void handleError(Throwable err) {
        // A null dialog type means the mapper has no dialog for this HTTP error, so it falls back
        // to the same message path as non-HTTP errors.
        if (err instanceof HttpException) {
            DialogType dialogType = ApiErrorMapper.fromHttpException((HttpException) err, errorResponse);
            if (dialogType != null) {
                showExperianDialog(dialogType);
            } else {
                contentBinding.showErrorWithAction(contentBinding,
                        getErrorMessage(err), this);
            }
        } else {
            contentBinding.showErrorWithAction(contentBinding,
                    getErrorMessage(err), this);
        }
    }

    /**
     * When validation fails, nothing is sent and the keyboard stays open; the errors set by
     * validate stay on the fields.
     */
    public void onClick(View view) {
        if (this.formFields.validate()) {
            viewModel.save(this.formFields.toUpdateRequest(), false);
            KeyboardUtils.hideKeyboard(view);
        }
    }

    private void showExperianDialog(DialogType type) {
        // The dialog receives the email as it is currently typed in the form.
        this.experianDialog = ExperianDialogFragment.newInstance(type,
                binding.personalInfoBinding.emailInput.getText().toString());
        this.experianDialog.setCancelable(false);
        this.experianDialog.setListener(this);
        this.experianDialog.show(getSupportFragmentManager(),
                ExperianDialogFragment.class.getCanonicalName());
    }

    @Override
    public void onPrimaryClick(DialogType dismissType) {
        // Only the two soft types resubmit, this time with skipValidation set to true; any other
        // type does nothing here.
        if (dismissType == DialogType.EMAIL_SOFT ||
                dismissType == DialogType.NUMBER_SOFT) {
            if (this.experianDialog != null) {
                this.experianDialog.dismiss();
            }
            viewModel.save(this.formFields.toUpdateRequest(), true);
        }
    }

    @Override
    public void onDismissClick(final DialogType dismissType) { }
}
