/*
 * Screen that offers a yes/no choice of a pickup proxy and, when the answer is yes, collects the
 * proxy's first name, last name and phone. On creation it sets up the toolbar, binds the form
 * store, prefills the form from any existing proxy request and checks the matching option.
 * Changing the option clears the form. Confirming either validates the form and returns the filled
 * request under "proxyDetails", or returns RESULT_OK with no data, and then finishes. Callers go
 * through start, which launches the screen for a result with code 9006.
 */
package com.torvolio.android.raffle.lightninground.pickup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.torvolio.android.api.entities.requests.ProxyPickUpRequest;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.raffle.R;

import com.torvolio.android.raffle.binding.RadioChoiceBinding;
import com.torvolio.android.raffle.result.PickUpForm;

import dagger.android.AndroidInjection;

public class PickupDetailsBaseActivity extends BaseActivity<RadioChoiceBinding> {

    /**
     * Request handed in by the caller through the intent extra; null means no proxy had been
     * chosen before.
     */
    ProxyPickUpRequest proxyPickUpRequest;

    /**
     * Form store bound to the layout; it is assigned through PickupDetailsFieldInjector during
     * injection.
     */
    PickUpForm proxyDetailsStore;

    NavigationViewModel toolbarBinding;

    public static void start(Context context, ProxyPickUpRequest proxyPickUpRequest) {

        // 9006 is the request code for the proxy pickup result
        PickupDetailsActivity_.builder(context)
                .withProxyPickUpRequest(proxyPickUpRequest)
                .startForResult(9006);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        final PickupDetailsBaseActivity self = this;

        // toolbarBinding must already be set at this point; the subclass's onCreate runs injection
        // before it calls this method.
        toolbarBinding.builder()
                .title(this.getString(R.string.pickup_details_title))
                .navigationClickListener(self::onBackClicked)
                .build();

        binding.setRaffle(toolbarBinding);
        binding.setResult(proxyDetailsStore);

        // Prefills the form only when a previous request exists, so reopening the screen shows the
        // earlier proxy details.
        if (proxyPickUpRequest != null) {
            proxyDetailsStore.fill(proxyPickUpRequest.getFirstNameProxy(),
                    proxyPickUpRequest.getLastNameProxy(),
                    proxyPickUpRequest.getPhoneProxy());
        }

        // Yes is checked exactly when a request was passed in, and isChecked mirrors that choice;
        // for example, a null request gives No checked and isChecked false.
        binding.optionYes.setChecked(proxyPickUpRequest != null);
        binding.optionNo.setChecked(proxyPickUpRequest == null);
        binding.setIsChecked(proxyPickUpRequest != null);
        binding.optionGroup.setOnCheckedChangeListener(self::onOptionChanged);
        binding.setClickListener(self::onConfirm);
    }

    private void onBackClicked(View v) {

        onBackPressed();
    }

    private void onOptionChanged(RadioGroup group, int checkedId) {

        // Any change of option wipes the form, so switching to No and back to Yes starts from
        // empty fields.
        proxyDetailsStore.fill("", "", "");
        // isChecked becomes true only when the newly checked id is radioButtonFirst.
        binding.setIsChecked(checkedId == R.id.radioButtonFirst);
    }

    private void onConfirm(View v) {

        // When Yes is chosen and the input is invalid, the screen stays open and no result is set.
        if (binding.isChecked() && !proxyDetailsStore.validate()) {

            return;
        }

        if (binding.isChecked()) {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("proxyDetails", proxyDetailsStore.toRequest());
            resultIntent.putExtras(bundle);
            setResult(Activity.RESULT_OK, resultIntent);
        } else {
            // The no-proxy answer is still RESULT_OK but carries null data, so the caller tells
            // the two cases apart by whether the "proxyDetails" extra is present.
            setResult(Activity.RESULT_OK, null);
        }

        finish();
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_pickup_details;
    }

    @Override
    protected void setupDependencies() {

        // Passes this instance, whose runtime type is PickupDetailsActivity_ when it is launched
        // through start, so the injector bound for that class is the one used.
        AndroidInjection.inject(PickupDetailsBaseActivity.this);
    }
}
