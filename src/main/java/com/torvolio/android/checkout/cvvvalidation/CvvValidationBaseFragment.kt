/*
 * Runs the CVV entry screen. It binds injected view models to the layout and observes cart,
 * loading and error streams. From the cart's first payment method it sets how many digits the CVV
 * must have. When requestCode is "9008", submitted CVVs, address selection and back presses go to
 * a CvvActionListener; otherwise back goes to the host activity. onViewCreated sets up the
 * bindings, toolbar and observers before reloadCart fires, so the first cart result reaches the
 * observers.
 */
package com.torvolio.android.checkout.cvvvalidation

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.Observer
import com.google.android.material.appbar.AppBarLayout
import com.torvolio.android.analytics.Analytics
import com.torvolio.android.analytics.AnalyticsEventsKt.trackCheckoutEventDefault as trackCheckoutEvent
import com.torvolio.android.api.entities.TorvolioCardType
import com.torvolio.android.api.entities.user.TorvolioAddress
import com.torvolio.android.base.BindingFragment
import com.torvolio.android.base.navigation.ShopNavigator
import com.torvolio.android.base.repository.AddressViewModel
import com.torvolio.android.checkout.R
import com.torvolio.android.checkout.binding.CvvFragmentBinding
import com.torvolio.android.checkout.component.CheckoutFlow
import com.torvolio.android.checkout.cvvvalidation.di.CvvValidationDependencies
import com.torvolio.android.checkout.cvvvalidation.di.CvvValidationModule
import com.torvolio.android.checkout.payment.CheckoutViewModel
import com.torvolio.android.checkout.sheet.CheckoutSheetFragment.ScreenState
import com.torvolio.android.core.StringUtils
import com.torvolio.android.databinding.model.FieldValidationViewModel
import com.torvolio.android.databinding.model.MessageViewModel
import com.torvolio.android.databinding.model.NavigationViewModel
import javax.inject.Inject

open class CvvValidationBaseFragment : BindingFragment<CvvFragmentBinding>(), CvvValidationDependencies {
    /**
     * requestCode, address and from are supplied through Factory.create and read throughout; each
     * is lateinit and must be set before onViewCreated.
     */
    lateinit var requestCode: String

    lateinit var address: TorvolioAddress

    lateinit var from: ScreenState

    @Inject
    lateinit var shopNavigator: ShopNavigator

    @Inject
    lateinit var viewModel: CvvValidationViewModel

    @Inject
    @Suppress("LateinitUsage")
    lateinit var oneTapInteractor: AddressViewModel

    @Inject
    @Suppress("LateinitUsage")
    lateinit var toolbarConfig: NavigationViewModel

    @Inject
    @Suppress("LateinitUsage")
    lateinit var cvvConfig: FieldValidationViewModel

    @Inject
    @Suppress("LateinitUsage")
    lateinit var snackbarConfig: MessageViewModel

    @Inject
    @Suppress("LateinitUsage")
    lateinit var interactor: CheckoutViewModel

    /**
     * Must be set through setListener before any listener call on the "9008" path runs (CVV
     * submission, cart result or back press), otherwise the read throws.
     */
    private lateinit var listener: CvvActionListener

    /**
     * Expected CVV digit count: 3 until cartData delivers a payment method, then 4 for AMEX and 3
     * for every other card type.
     */
    private var cardLength: Int = 3

    @LayoutRes
    override fun getLayoutId() = R.layout.fragment_cvv_validation

    /**
     * Uses the module with the fragment in the first slot and null in the second, the reverse of
     * the activity's setup.
     */
    override fun initViews() {
        (requireActivity().applicationContext as CheckoutFlow)
                .checkoutComponent()
                .plus(CvvValidationModule(this, null))
                .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindConfigs()
        adjustAppBarLayout()
        setupToolbar()
        observeViewModel()
    }

    private fun setupToolbar() {
        toolbarConfig.builder()
                .title(getString(R.string.cvvValidationTitle))
                .withClickListener { handleBackPress() }.build()
    }

    private fun bindConfigs() {
        binding.setAddressViewModel(snackbarConfig)
        binding.setPaymentViewModel(toolbarConfig)
        binding.setFormState(cvvConfig)

        // In the order flow no address is pushed to oneTapInteractor, which matches the same check
        // in the cart observer and in handleBackPress.
        if (from != ScreenState.CVV_VALIDATION_FROM_ORDER) {
            oneTapInteractor.setAddress(address)
        }

        binding.setClickHandler(View.OnClickListener {
            // "9008" is the one-tap checkout request code
            if (validateCvv() && requestCode == "9008") {
                // A null CVV text skips the listener call, but the two tracking calls below still
                // run.
                cvvConfig.text.get()?.let { listener.onCvvSubmitted(it) }
                trackCheckoutEvent("enter_cvv", hashMapOf("checkout_type" to "one_tap"))
                Analytics.logCheckoutStep(
                        "enter_cvv",
                        "one_tap",
                        interactor.cart?.value)
            }
        })
    }

    private fun observeViewModel() {
        // Both loading streams pass each non-null value straight to setEditable and ignore nulls;
        // the first stream may itself be null, so it is reached through a safe call.
        viewModel.loading?.observe(viewLifecycleOwner, Observer { loading ->
            loading?.let {
                binding.setEditable(it)
            }
        })

        viewModel.loadingData.observe(viewLifecycleOwner, Observer { loading ->
            loading?.let {
                binding.setEditable(it)
            }
        })

        viewModel.errorStream?.observe(viewLifecycleOwner, Observer { error ->
            binding.setEditable(false)
            error?.let { showError(error) }
        })

        viewModel.errorData.observe(viewLifecycleOwner, Observer { error ->
            binding.setEditable(false)
            error?.let { showError(error) }
        })

        viewModel.cartLiveData.observe(viewLifecycleOwner, Observer { cart ->
            if (requestCode == "9008") {
                oneTapInteractor.setLoading(true)
                // Outside the order flow the address is reported, with isNew true only when from
                // is SHIPPING_ADDRESS_ADD.
                if (from != ScreenState.CVV_VALIDATION_FROM_ORDER) {
                    listener.onAddressSelected(address, from == ScreenState.SHIPPING_ADDRESS_ADD)
                }
            }
        })

        viewModel.cartData.observe(viewLifecycleOwner, Observer { cart ->
            val method = cart.paymentMethods?.firstOrNull()
            if (method != null) {
                binding.setPaymentObject(method.paymentObject)
                cardLength = when (TorvolioCardType.from(method.paymentObject.cardType)) {
                    TorvolioCardType.AMEX -> 4
                    else -> 3
                }
                binding.setPaymentIndex(cardLength)

            } else {
                // With no payment method, cardLength keeps its previous value and the error path
                // disables editing.
                showError(Throwable("No payment method is attached"))
            }
        })

        // Called after every observer is registered so its results are delivered to them.
        viewModel.reloadCart()
    }

    private fun validateCvv(): Boolean {
        // Clears any earlier error so the result reflects only this check; the outcome is then
        // read back from hasError.
        cvvConfig.clearError()
        cvvConfig.validate({ StringUtils.hasLength(it, cardLength) },
                getString(R.string.cvvValidationError))
        return !cvvConfig.hasError.get()
    }

    private fun showError(e: Throwable) {
        // The "9008" flow shows a plain error message; other flows use the variant that takes an
        // action and the host activity.
        if (requestCode == "9008") {
            MessageViewModel.showError(snackbarConfig, getErrorMessage(e))
        } else {
            snackbarConfig.showErrorWithAction(snackbarConfig, getErrorMessage(e), activity)
        }
    }

    private fun adjustAppBarLayout() {
        if (requestCode == "9008") {
            val params = binding.toolbarBinding.toolbar.layoutParams as AppBarLayout.LayoutParams
            params.height = resources.getDimension(R.dimen.oneTapToolbarHeight).toInt()
            params.topMargin = resources.getDimension(R.dimen.oneTapToolbarTopMargin).toInt()
            // The params must be assigned back and a layout requested for the new height and
            // margin to take effect.
            binding.toolbarBinding.toolbar.layoutParams = params
            binding.toolbarBinding.appBar.requestLayout()
        }
    }

    private fun handleBackPress() {
        // Outside "9008" the host activity handles back; inside it, the order flow and the address
        // flows call different listener methods.
        if (requestCode == "9008") {
            if (from != ScreenState.CVV_VALIDATION_FROM_ORDER) {
                listener.onBackRequested(from == ScreenState.SHIPPING_ADDRESS_ADD)
            } else {
                listener.onOrderBackRequested()
            }
        } else {
            activity?.onBackPressed()
        }
    }

    fun setListener(actionListener: CvvActionListener) {
        listener = actionListener
    }

    companion object Factory {
        fun create(requestCode: String, from: ScreenState, address: TorvolioAddress?): CvvValidationBaseFragment
                = CvvValidationFragment.builder().requestCode(requestCode).from(from).address(address).build()
    }

    /**
     * Listener for the actions taken on this screen.
     */
    interface CvvActionListener {
        /**
         * Triggered when the address has been selected.
         */
        fun onAddressSelected(address: TorvolioAddress, isNew: Boolean)

        /**
         * Triggered when cvv is submitted.
         */
        fun onCvvSubmitted(cvv: String)

        /**
         * Triggered back is requested and from is not [ScreenState.CVV_VALIDATION_FROM_ORDER]
         */
        fun onBackRequested(isShippingAdd: Boolean)

        /**
         * Triggered back from order is requested
         */
        fun onOrderBackRequested()
    }
}
