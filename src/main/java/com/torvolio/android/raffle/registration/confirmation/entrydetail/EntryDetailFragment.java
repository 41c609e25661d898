/*
 * Shows a dialog that asks for a phone number for text updates on a raffle entry, prefilled from
 * the product's registration and checked by the injected FormValidator. Callers set the launch
 * product and the listener before the view is created. onViewCreated then binds the registration
 * state, the four view listeners and the linked title texts, in that order. Back, submit and skip
 * each report to the listener; submit goes ahead only when validatePhone passes, and both submit
 * and skip pass the form value after StringUtils.stripNonDigits. Link taps in the labels reach the
 * navigator through performAction.
 */
package com.torvolio.android.raffle.registration.confirmation.entrydetail;

import android.os.Bundle;
import android.view.View;

import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.api.entities.releases.RaffleRegistration;
import com.torvolio.android.base.BaseDialogFragment;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.utils.HtmlLinkUtils;
import com.torvolio.android.core.StringUtils;
import com.torvolio.android.raffle.R;

import com.torvolio.android.raffle.binding.AbstractRaffleBinding;
import com.prolificinteractive.user.form.FormValidator;

import dagger.android.support.AndroidSupportInjection;

import kotlin.jvm.internal.Intrinsics;

/**
 * Binds AbstractRaffleBinding and receives link taps from its HTML labels through
 * LinkActionListener.
 */
public class EntryDetailFragment extends BaseDialogFragment<AbstractRaffleBinding> implements
        HtmlLinkUtils.LinkActionListener {
    private LaunchProduct launchProduct;
    private Listener listener;

    /**
     * Filled together with phoneConfig by EntryDetailFragmentInjector; code here reads both only
     * through their getters, which throw while they are still null.
     */
    public ShopNavigator launcher;

    public FormValidator phoneConfig;

    public static final Companion Companion = new Companion();

    /**
     * Returns the injected navigator or throws an uninitialized-property exception; the trailing
     * return null is never reached because the call before it always throws.
     */
    public final ShopNavigator getLauncher() {
        ShopNavigator launcher = this.launcher;
        if (launcher != null) {
            return launcher;
        }
        Intrinsics.throwUninitializedPropertyAccessException("launcher");
        return null;
    }

    public final FormValidator getPhoneConfig() {
        FormValidator formValidator = this.phoneConfig;
        if (formValidator != null) {
            return formValidator;
        }
        Intrinsics.throwUninitializedPropertyAccessException("phoneConfig");
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_raffle_entry_text_updates;
    }

    // region Fragment Management
    public void setLaunchProduct(LaunchProduct launchProduct) {
        Intrinsics.checkNotNullParameter(launchProduct, "launchProduct");

        this.launchProduct = launchProduct;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindRegistration();
        bindListeners();
        bindLabels();
    }

    /**
     * The loading flag is true exactly when the registration has a phone. Enabled is the inverse
     * of the stored text opt-in, so opt-in false gives enabled true; with no registration, enabled
     * is left as it was.
     */
    private void bindRegistration() {
        binding.setUserModel(getPhoneConfig());

        if (launchProduct == null) {
            Intrinsics.throwUninitializedPropertyAccessException("launchProduct");
        }

        RaffleRegistration registration = launchProduct.getRegistration();
        boolean loading = (registration != null ? registration.getPhone() : null) != null;
        binding.setLoading(loading);

        registration = launchProduct.getRegistration();
        if (registration != null) {
            binding.setEnabled(!registration.getTextOptIn());
        }

        // Input is applied and validated only when a registration exists; a registration without a
        // phone feeds an empty string, so validation still runs on empty input.
        if (launchProduct.getRegistration() != null) {
            registration = launchProduct.getRegistration();
            String cleanPhone;
            if ((registration != null ? registration.getPhone() : null) != null) {
                registration = launchProduct.getRegistration();
                cleanPhone = StringUtils.stripNonDigits(registration != null ? registration.getPhone() : null);
                Intrinsics.checkNotNullExpressionValue(cleanPhone, "cleanPhoneNumber(launchP\u2026duct.registration?.phone)");
            } else {
                cleanPhone = "";
            }

            FormValidator config = getPhoneConfig();
            config.applyInput(cleanPhone);
            config.validate();
        }
    }

    private void bindListeners() {
        // Each lambda hands this fragment to a static handler: focus drives opt-in enabling, the
        // refresh listener submits and the click listener skips.
        binding.setFocusListener((view, hasFocus) -> onPhoneFocusChanged(EntryDetailFragment.this, view, hasFocus));
        binding.setBackListener(view -> onBackClicked(EntryDetailFragment.this, view));
        binding.setRefreshListener(view -> onSubmitClicked(EntryDetailFragment.this, view));
        binding.setClickListener(view -> onSkipClicked(EntryDetailFragment.this, view));
    }

    /**
     * Only gaining focus acts, enabling the opt-in control where allowed and revalidating the
     * current input; losing focus does nothing.
     */
    private static void onPhoneFocusChanged(EntryDetailFragment fragment, View view, boolean hasFocus) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");

        if (hasFocus) {
            fragment.enableTextOptIn();
            fragment.getPhoneConfig().validate();
        }
    }

    /**
     * Throws if setListener was never called.
     */
    private static void onBackClicked(EntryDetailFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");

        Listener listener = fragment.listener;
        if (listener == null) Intrinsics.throwUninitializedPropertyAccessException("listener");
        listener.onCancel();
    }

    /**
     * When validation fails nothing is dismissed or reported, so the dialog stays open with the
     * error set on the input.
     */
    private static void onSubmitClicked(EntryDetailFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");

        if (fragment.validatePhone()) {
            fragment.dismiss();

            Listener listener = fragment.listener;
            if (listener == null) Intrinsics.throwUninitializedPropertyAccessException("listener");

            String phone = StringUtils.stripNonDigits(fragment.getPhoneConfig().getValue());
            Intrinsics.checkNotNullExpressionValue(phone, "cleanPhoneNumber(phoneConfig.collect())");

            listener.onPhoneConfirmed(phone);
        }
    }

    /**
     * Unlike submit, skip runs no validation and passes whatever the form holds after
     * stripNonDigits.
     */
    private static void onSkipClicked(EntryDetailFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");

        fragment.dismiss();

        Listener listener = fragment.listener;
        if (listener == null) Intrinsics.throwUninitializedPropertyAccessException("listener");

        String phone = StringUtils.stripNonDigits(fragment.getPhoneConfig().getValue());
        Intrinsics.checkNotNullExpressionValue(phone, "cleanPhoneNumber(phoneConfig.collect())");

        listener.onPhoneSkipped(phone);
    }

    /**
     * Passing this fragment as the link listener is what routes taps in the title and subtitle to
     * performAction.
     */
    private void bindLabels() {
        HtmlLinkUtils.setHtmlWithLinks(this, binding.titleView, getString(R.string.entry_detail_title));
        HtmlLinkUtils.setHtmlWithLinks(this, binding.appBar.text, getString(R.string.entry_detail_subtitle));
    }

    @Override
    protected void setupDependencies() {
        AndroidSupportInjection.inject(this);
    }
    // endregion

    // region Public API
    public void setListener(Listener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");

        this.listener = listener;
    }
    // endregion

    // region Private API
    private void enableTextOptIn() {
        if (launchProduct == null) {
            Intrinsics.throwUninitializedPropertyAccessException("launchProduct");
        }

        if (launchProduct.getRegistration() == null)
            return;

        RaffleRegistration registration = launchProduct.getRegistration();
        Intrinsics.checkNotNull(registration);

        if (!registration.getTextOptIn())
            binding.setEnabled(true);
    }

    /**
     * Checks presence first and format second, each with its own error message on the input; a
     * null value gets the required error without validate() being called.
     */
    private boolean validatePhone() {
        FormValidator formBean = getPhoneConfig();
        if (formBean.getValue() == null || !StringUtils.isNotEmpty(formBean.getValue())) {
            formBean.input.setError(getString(R.string.error_phone_required));
            return false;
        }

        if (!formBean.validate()) {
            formBean.input.setError(getString(R.string.error_phone_invalid));
            return false;
        }

        return true;
    }
    // endregion

    // region Listener
    public interface Listener {
        void onCancel();
        void onPhoneConfirmed(String value);
        void onPhoneSkipped(String value);
    }
    // endregion

    // region LinkActionListener
    @Override
    public void performAction(String url, String linkText) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(linkText, "linkText");

        getLauncher().withContext(requireContext()).updateTitle(url, linkText);
    }
    // endregion

    // region Companion
    public static final class Companion {
        private Companion() { }

        public final EntryDetailFragment newInstance() {
            EntryDetailFragment fragment = InjectedEntryDetailFragment.builder().build();
            Intrinsics.checkNotNullExpressionValue(fragment, "builder().build()");

            return fragment;
        }
    }
    // endregion
}
