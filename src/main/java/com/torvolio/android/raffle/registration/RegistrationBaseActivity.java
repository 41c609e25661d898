/*
 * Runs the raffle sign-up screen. The user picks a size, enters a phone number, may switch on text
 * opt-in, and then submits. Submission checks the size and phone, may show a confirmation dialog,
 * and asks the view model to verify the phone. A verified entry goes to the shop navigator and the
 * screen finishes, while an unverified phone goes to a verification screen whose result returns
 * through onActivityResult. The product and request code come from RegistrationActivity_'s extras,
 * and setupDependencies runs injection before this onCreate.
 */
package com.torvolio.android.raffle.registration;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.analytics.AnalyticsEventsKt;
import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.api.entities.exceptions.ApiError;
import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.api.entities.user.PhoneVerified;
import com.torvolio.android.api.entities.user.UserInfo;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.utils.DialogUtils;
import com.torvolio.android.base.utils.HtmlLinkUtils;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.base.utils.KeyboardUtils;
import com.torvolio.android.base.utils.VisibilityListener;
import com.torvolio.android.base.utils.decoration.SpacingDecoration;
import com.torvolio.android.core.StringUtils;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.experian.dialog.DialogListener;
import com.torvolio.android.experian.dialog.DialogType;
import com.torvolio.android.experian.dialog.ExperianDialogFragment;
import com.torvolio.android.experian.errors.ApiErrorMapper;
import com.torvolio.android.raffle.R;

import com.torvolio.android.raffle.adapter.SelectableStringAdapter;
import com.torvolio.android.raffle.binding.RaffleRegistrationBinding;
import com.torvolio.android.raffle.registration.confirmation.RaffleConfirmationDialog;
import com.torvolio.android.raffle.registration.phoneverification.PhoneVerificationActivity;
import com.torvolio.android.raffle.rules.RaffleEntryRulesBaseActivity;
import com.prolificinteractive.user.form.FormValidator;
import com.squareup.picasso.Picasso;

import dagger.android.AndroidInjection;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.HttpException;

/**
 * The raffle registration screen base activity.
 *
 */

public class RegistrationBaseActivity extends BaseActivity<RaffleRegistrationBinding> implements HtmlLinkUtils.LinkActionListener, ItemClickListener2 {
    /**
     * Read from the intent extras; the value 2004 makes onCreate prefill from the product's saved
     * registration instead of refreshing.
     */
    int requestCode;

    Picasso picasso;
    SelectableStringAdapter sizeHelper;
    LinearLayoutManager layoutManager;
    LaunchProduct product;
    SpacingDecoration itemDecoration;
    RecyclerViewModel recyclerBinder;
    RegistrationStatus controller;
    MessageViewModel sizePicker;
    NavigationViewModel sizeAdapter;
    FormValidator userSession;
    ViewModelProvider.Factory viewModelFactory;
    Converter<ResponseBody, ApiError> errorConverter;

    ShopNavigator checkoutLauncher;

    /**
     * -1 means no size is chosen; onSizeSelected sets it and sendRegistration uses it to index
     * product sizes.
     */
    int selectedIndex = -1;
    ArrayList<TorvolioStore> stores = new ArrayList<>();

    private RegistrationViewModel viewModel;
    /**
     * Captures the toggle state at submit time and is reused for verification and checkout.
     */
    private boolean textOptIn;
    private RaffleConfirmationDialog confirmationDialog;

    @Override
    public void onItemClick(View view, int position, Object item) {
        // Items from the size list are strings, so the item is cast before being treated as a
        // size.
        onSizeSelected(view, position, (String) item);
    }

    /**
     * Starts this activity to receive a result.
     */
    public static void start(Context context, LaunchProduct product, int requestCode) {
        // The same code goes both into the extras and into startForResult, so the started activity
        // can tell how it was launched.
        RegistrationActivity_.intentBuilder(context)
                .withLaunchProduct(product)
                .withRequestCode(requestCode)
                .startForResult(requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_registration;
    }

    @Override
    protected void setupDependencies() {
        // Called from RegistrationActivity_.initialize before super.onCreate, so injected fields
        // exist when onCreate uses them.
        AndroidInjection.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SdkInitializer.trackScreen("Raffle_Registration");
        ContentsquareTracker.sendScreenView("Raffle_Registration");

        // Initialize the viewModel
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(RegistrationViewModel.class);

        // Initialize screen data
        sizeAdapter.builder().title(product.getName())
                .navigationClickListener(this::onBackClicked)
                .navigationIcon(R.drawable.icBack)
                .build();

        // Connects the size adapter, the layout manager and the spacing decoration to the recycler
        // view model.
        recyclerBinder.createBuilder(sizeHelper, layoutManager)
                .withItemDecoration(itemDecoration)
                .build();

        binding.setNavigation(sizeAdapter);
        binding.setRecycler(recyclerBinder);
        binding.setMessage(sizePicker);
        binding.setStatus(controller);
        binding.setType(product.getType());
        binding.setOnSubmitClick(this::onSubmitClicked);
        binding.setOnRulesClick(this::onRulesClicked);

        // On recreation, selectedIndex has already been restored from the saved bundle, so the
        // adapter can re-highlight that row.
        if (savedInstanceState != null) {
            // Restore the selected size when the activity is recreated.
            applySelectedSize();
        }
        binding.setPhoneValidator(userSession);
        binding.setOnToggleClick(this::onToggleClicked);

        String termsMsg = getString(R.string.registrationLinksText);
        HtmlLinkUtils.setHtmlWithLinks(this, binding.progressBinding.titleText, termsMsg);
        String addressMsg = getString(R.string.phoneLinksText);
        HtmlLinkUtils.setHtmlWithLinks(this, binding.toolbarBinding.errorText, addressMsg);

        // Observing before refresh lets a loaded phone number fill the phone field.
        viewModel.getUserInfo().observe(this, this::onUserInfoLoaded);
        // On the 2004 path refresh is not called; size, phone and opt-in come from
        // product.getRegistration() instead.
        if (requestCode == 2004) {
            prefillRegistration();
        } else {
            viewModel.refresh();
        }
        viewModel.getLoading().observe(this, binding::setLoading);
        viewModel.getErrors().observe(this, this::onError);

        AnalyticsEventsKt.trackRaffleEvent("Raffle_Tap View Raffles Results", product);
        // Each verification result decides between sending the registration and opening phone
        // verification.
        viewModel.getPhoneVerified().observe(this, this::onPhoneVerified);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * A missing size or an invalid phone stops submission here.
     */
    private void onSubmitClicked(View view) {
        if (!isSizeSelected()) {
            return;
        }

        if (!isUserValid()) {
            return;
        }

        // isNavigable holds the opt-in toggle that onToggleClicked flips. With it off, the
        // confirmation dialog runs first and verifyPhone is called when the dialog hides.
        textOptIn = binding.isNavigable();
        if (!binding.isNavigable()) {
            showConfirmationDialog();
        } else {
            viewModel.verifyPhone(StringUtils.stripNonDigits(userSession.getValue()));
        }
    }

    private void onRulesClicked(View view) {
        RaffleEntryRulesBaseActivity.start(this);
        AnalyticsEventsKt.trackRaffleNameTap("Raffle_Tap Win Payment Rules");
    }

    private void onToggleClicked(View view) {
        binding.setNavigable(!binding.isNavigable());
    }

    private void onUserInfoLoaded(UserInfo userInfo) {
        if (userInfo != null && userInfo.getPhone() != null) {
            userSession.applyInput(StringUtils.stripNonDigits(userInfo.getPhone()));
        }
    }

    /**
     * An unverified phone starts verification with request code 9003, which onActivityResult
     * handles. The opt-in flag is passed negated.
     */
    private void onPhoneVerified(PhoneVerified phoneVerified) {
        if (phoneVerified.getVerified()) {
            sendRegistration();
        } else {
            PhoneVerificationActivity.start(
                    this, StringUtils.stripNonDigits(userSession.getValue()), 9003, product.getId(), !textOptIn);

        }
    }


    /**
     * Needs a valid selectedIndex because sizes are indexed directly. With showLR set, the first
     * test holds exactly when isRaffle() is true; an online-only raffle takes the flags path with
     * true. Without showLR, the flags path is used with false.
     */
    public void sendRegistration() {
        String firstName = viewModel.getFirstName();
        String lastName = viewModel.getLastName();
        if (firstName != null && lastName != null) {
            if (product.getShowLR()) {
                if (product.isRaffle() && product.isOnlineRaffle() || product.isRaffle()) {
                    checkoutLauncher.withContext(this).showLaunchDetailsWithSource(firstName, lastName, product, product.getSizes().get(selectedIndex), textOptIn, StringUtils.stripNonDigits(userSession.getValue()));
                } else if (product.isOnlineRaffle()) {
                    checkoutLauncher.withContext(this).showLaunchDetailsWithFlags(firstName, lastName, product, product.getSizes().get(selectedIndex), textOptIn, StringUtils.stripNonDigits(userSession.getValue()), true);
                }
            } else {
                checkoutLauncher.withContext(this).showLaunchDetailsWithFlags(firstName, lastName, product, product.getSizes().get(selectedIndex), textOptIn, StringUtils.stripNonDigits(userSession.getValue()),false);
            }
        }
        // The screen finishes even when a name is missing or no branch matched.
        finish();
    }

    @Override
    protected void onDestroy() {
        // dismissAllowingStateLoss avoids failing when the activity's state has already been
        // saved.
        if (confirmationDialog != null && confirmationDialog.isAdded()) {
            confirmationDialog.dismissAllowingStateLoss();
        }
        super.onDestroy();
    }

    @Override
    public void performAction(String actionUrl, String actionMessage) {
        checkoutLauncher.withContext(this).updateTitle(actionUrl, actionMessage);
    }

    private void applySelectedSize() {
        sizeHelper.selectPosition(selectedIndex);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for 9003 are handled. Result code 1 refocuses the phone field, RESULT_OK
        // sends the registration, and any other code does nothing.
        if (requestCode == 9003) {
            if (resultCode == 1) {
                // Focus and the keyboard are applied 100 ms later instead of immediately.
                new Handler().postDelayed(this::focusPhoneField, 100);
            } else if (resultCode == Activity.RESULT_OK) {
                sendRegistration();
            }
        }
    }

    private void focusPhoneField() {
        binding.toolbarBinding.emailInput.requestFocus();
        // Puts the cursor after the last character.
        binding.toolbarBinding.emailInput.setSelection(binding.toolbarBinding.emailInput.getText().length());
        KeyboardUtils.showKeyboard(binding.toolbarBinding.emailInput);
    }

    /**
     * A product with exactly one size selects it automatically, which also updates selectedIndex.
     */
    public void showSizes() {
        sizeHelper.setItems(product.getSizes());
        if (product.getSizes() != null && product.getSizes().size() == 1) {
            sizeHelper.selectPosition(0);
            onSizeSelected(null, 0, product.getSizes().get(0));
        }
    }

    public void onSizeSelected(View view, int position, String size) {
        // Passes the old and new index, for example 2 and 0, so both rows redraw. selectedIndex
        // must only change after this call.
        sizeHelper.refreshItems(selectedIndex, position);
        selectedIndex = position;
        AnalyticsEventsKt.trackRaffleSizeTap(product, size);
        // Clears the missing-size flag that isSizeSelected sets.
        controller.setChecked(false);
    }

    public void onError(Throwable throwable) {
        // HTTP errors the mapper recognises open an Experian dialog. All other errors show a
        // message with an action.
        if (throwable instanceof HttpException) {
            DialogType dialogType = ApiErrorMapper.fromHttpException((HttpException) throwable, errorConverter);
            if (dialogType != null) {
                showExperianDialog(dialogType);
            } else {
                sizePicker.showErrorWithAction(sizePicker, getErrorMessage(throwable), this);
            }
        } else {
            sizePicker.showErrorWithAction(sizePicker, getErrorMessage(throwable), this);
        }
    }

    private boolean isSizeSelected() {
        String size = null;
        // An index of -1 or one past the end of the sizes leaves size null.
        if (selectedIndex > -1 && selectedIndex < product.getSizes().size()) {
            size = product.getSizes().get(selectedIndex);
        }
        if (size == null) {
            // Sets the flag that marks the size as missing until a size is picked.
            controller.setChecked(size == null);
            return false;
        } else {
            return true;
        }
    }

    private boolean isUserValid() {
        if (!userSession.validate()) {
            return false;
        }
        return true;
    }

    private void showConfirmationDialog() {
        confirmationDialog = RaffleConfirmationDialog.create();
        if (product != null){
            // The dialog shows the registration close date and the first-round confirmation end
            // date, each moved one day later. Both dates must be non-null when a timeline exists.
            if (product.getTimeline() != null)
                confirmationDialog.setDates(product.getTimeline().getRegCloseDate().plusDays(1L), product.getTimeline().getFirstRoundConfirmationEndDate().plusDays(1L));
        }


        confirmationDialog.setListener(new VisibilityListener() {
            @Override
            public void onHide() {
                // Hiding the dialog continues submission by starting phone verification.
                viewModel.verifyPhone(StringUtils.stripNonDigits(userSession.getValue()));
            }

            @Override
            public void onShow() {

            }
        });
        confirmationDialog.show(getSupportFragmentManager(), RaffleConfirmationDialog.class.getSimpleName());
    }

    private void prefillRegistration() {
        if (product.getRegistration() != null) {
            if (product.getRegistration().getPhone() != null) {
                // The phone is applied after 100 ms instead of immediately.
                new Handler().postDelayed(this::prefillPhone, 100);
            }
            // Opt-in is restored only when a phone number was saved with it.
            if (product.getRegistration().getPhone() != null && product.getRegistration().getTextOptIn()) {
                binding.setNavigable(true);
            }
            // selectedIndex takes the index that selectValue reports for the saved size.
            selectedIndex = sizeHelper.selectValue(product.getRegistration().getSize());
        }
    }

    private void prefillPhone() {
        userSession.applyInput(StringUtils.stripNonDigits(product.getRegistration().getPhone()));
    }

    private void showExperianDialog(DialogType dialogType) {
        ExperianDialogFragment dialog = ExperianDialogFragment.newInstance(dialogType, StringUtils.stripNonDigits(userSession.getValue()));
        // The dialog cannot be cancelled, so only its primary and dismiss buttons close it.
        dialog.setCancelable(false);
        dialog.setListener(new DialogListener() {
            @Override
            public void onPrimaryClick(DialogType dialogType) {
                dialog.dismiss();
            }

            @Override
            public void onDismissClick(DialogType dialogType) {
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager(), ExperianDialogFragment.class.getCanonicalName());

    }
}
