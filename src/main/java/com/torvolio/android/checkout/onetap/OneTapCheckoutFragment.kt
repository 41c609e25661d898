/*
 * Runs a one-tap checkout screen: it injects its view models through the app's checkout component,
 * binds them into the layout, and sends section taps to a host-supplied CheckoutActionListener
 * while logging analytics. observeViewModel registers observers for the cart, loading, error and
 * order LiveData, then asks for a cart refresh; renderCart redraws the summary each time the cart
 * changes. Sliding the control validates the checkout, then either places the order or asks the
 * host for payment. A Lottie view shows a looping loading animation and then a one-shot completion
 * animation before success is reported. setCheckoutActionListener must be called before any tap,
 * slide or order result, because listener is lateinit.
 */
package com.torvolio.android.checkout.onetap

import android.os.Bundle
import android.os.Handler
import android.view.View
import com.airbnb.lottie.LottieDrawable
import com.torvolio.android.analytics.Analytics
import com.torvolio.android.analytics.AnalyticsEventsKt.trackCheckoutEventDefault as trackCheckoutEvent
import com.torvolio.android.analytics.AnalyticsEventsKt.trackPaymentBillingTap
import com.torvolio.android.analytics.AnalyticsEventsKt.trackShippingMethodTap
import com.torvolio.android.api.entities.cart.TorvolioCart
import com.torvolio.android.api.entities.cart.TorvolioOrder
import com.torvolio.android.api.entities.user.TorvolioAddress
import com.torvolio.android.base.BindingFragment
import com.torvolio.android.base.navigation.ShopNavigator
import com.torvolio.android.base.utils.HtmlLinkUtils
import com.ncorti.slidetoact.SlideToActView
import com.torvolio.android.checkout.R
import com.torvolio.android.checkout.binding.OrderSummaryBinding
import com.torvolio.android.checkout.component.CheckoutFlow
import com.torvolio.android.checkout.ui.order.callback.OtcFragmentHolder
import com.torvolio.android.checkout.ui.order.callback.OtcFragmentInterface
import com.torvolio.android.databinding.model.MessageViewModel
import com.torvolio.android.databinding.model.ToggleViewModel
import com.torvolio.android.pcf.formatting.getImageUrl
import javax.inject.Inject

/**
 * Open so it can be subclassed; it receives link taps from the legal text and takes part in the
 * checkout component graph through OtcFragmentHolder.
 */
open class OneTapCheckoutFragment: BindingFragment<OrderSummaryBinding>(), HtmlLinkUtils.LinkActionListener,
    OtcFragmentInterface {

    companion object {

        fun newInstance(): OneTapCheckoutFragment {

            val fragment = OrderFragment.builder().build()

            return fragment
        }
    }

    /**
     * Implemented by the host, which handles navigation for each checkout step and the final order
     * result.
     */
    interface CheckoutActionListener {

        fun onOrderSuccess(order: TorvolioOrder?)

        fun onAddShippingAddress()

        fun onSummaryRequested()

        fun onSummaryDetailsRequested()

        fun onPaymentRequested()
    }

    @Inject
    lateinit var launcher: ShopNavigator

    /**
     * Setter injection is used here; all injected fields are read in onViewCreated, so injection
     * must be complete by then.
     */
    lateinit var viewModel: OrderViewModel
        @Inject set

    @Inject
    lateinit var snackbarConfig: MessageViewModel

    @Inject
    lateinit var addressConfig: ToggleViewModel

    @Inject
    lateinit var methodConfig: ToggleViewModel

    @Inject
    lateinit var billingConfig: ToggleViewModel

    /**
     * Frame and scale settings for the shared animation view; startFrame is 0 and also serves as
     * the completion animation's repeat count.
     */
    private var startFrame = 0
    /**
     * Loading multiplies the view's scale by 2 and onSubmitError divides by 2 to undo it;
     * completeScale 1 leaves the scale unchanged.
     */
    private val loadingScale = 2
    private val completeScale = 1
    private val loadingSpeed = 0.5f
    private val completeSpeed = 1.0f
    private val loadingEndFrame = 46
    private val completeEndFrame = 80

    private lateinit var listener: CheckoutActionListener

    override fun getLayoutId(): Int {
        return R.layout.fragment_one_tap_checkout
    }

    override fun initViews() {
        // Casts the application to CheckoutFlow, so the app class must implement it or this throws
        // ClassCastException.
        val component = (requireActivity().applicationContext as CheckoutFlow).checkoutComponent()

        component.plus(OtcFragmentHolder(this))
            .inject(this)
    }

    override fun onViewCreated(
        view: View,
        bundle: Bundle?
    ) {

        super.onViewCreated(view, bundle)

        setupViews()

        bindActions()

        observeViewModel()
    }

    /**
     * addressConfig starts selected; the other two toggles get their selected state from the cart
     * in renderCart.
     */
    private fun bindActions() {

        addressConfig.setSelected(true)

        addressConfig.setClickListener { _ ->
            listener.onAddShippingAddress()
            trackCheckoutEvent("Checkout_Tap Add Shipping Address Button", hashMapOf("checkout_type" to "one_tap"))
            // Reads the current cart value, which may still be null if no cart has been delivered
            // yet.
            Analytics.logCheckoutStep("Add_Shipping_Address", "one_tap", viewModel.cartData.value)
        }

        methodConfig.setClickListener { _ ->
            listener.onSummaryRequested()
            trackShippingMethodTap(
                "Checkout_Summary",
                hashMapOf("checkout_type" to "one_tap"),
                "one_tap",
                viewModel.cartData.value
            )
        }

        billingConfig.setClickListener { _ ->
            listener.onSummaryDetailsRequested()
            trackPaymentBillingTap("Checkout_Summary",
                hashMapOf("checkout_type" to "one_tap"),
                "one_tap",
                viewModel.cartData.value)
        }
    }

    private fun setupViews() {

        binding.billingAddress = snackbarConfig
        binding.cartItems = addressConfig
        binding.firstOptions = methodConfig
        binding.secondOptions = billingConfig

        // A tap on the control only runs validation, which highlights missing sections; the order
        // is placed only on a completed slide.
        val slideToAct = binding.sizeSelectorBinding.slideToAct
        slideToAct.setOnClickListener {
            validateCheckout()
        }

        slideToAct.onSlideCompleteListener = object : SlideToActView.OnSlideCompleteListener {
            override fun onSlideComplete(view: SlideToActView) {
                // Logs the place-order event whenever validation passes, whether the order was
                // placed directly or payment was requested first.
                if (validateCheckout()) {
                    if (viewModel.canPlaceOrder()) {
                        // A null code skips the slider completion and loading flag in placeOrder,
                        // because the slide has already finished.
                        placeOrder(null)
                    }
                    else {
                        listener.onPaymentRequested()
                    }
                    Analytics.logPlaceOrder(viewModel.cartData.value, "one_tap")
                }
            }
        }

        // Passes this fragment as the link listener for the links in the legal text.
        HtmlLinkUtils.setHtmlWithLinks(this, binding.legalText, getString(R.string.checkout_legal))
    }

    /**
     * Link callback: shows the tapped link's title and subtitle through the navigator.
     */
    override fun performAction(title: String?, subtitle: String?) {
        launcher.withContext(activity).updateTitle(title, subtitle)
    }

    /**
     * Called on every cart emission. It shows only the first shipment, first payment method and
     * first cart item, and any of these may be null.
     */
    private fun renderCart(cart: TorvolioCart) {

        binding.cart = cart
        binding.shipment = cart.shipments.firstOrNull()

        val paymentObject = cart.paymentMethods.firstOrNull()?.paymentObject
        binding.paymentObject = paymentObject

        val cartItem = cart.cartItems?.firstOrNull()
        binding.cartItem = cartItem

        val imageId = binding.cartItem?.product?.imageIds?.firstOrNull()
        val product = binding.cartItem?.product
        // Stays null when there is no item or it has no image ids; otherwise it is the first
        // image's medium-size URL.
        val promoCodeImage :String?
        if (imageId == null || product == null) {

            promoCodeImage = null
        }
        else {
            promoCodeImage = getImageUrl(product, imageId, "medium")
        }

        binding.promoCode = promoCodeImage
        // methodConfig is selected once the first shipment has a shipping address, and
        // billingConfig once it has a shipping option; an empty shipment list deselects both.
        methodConfig.setSelected(cart.shipments
                                .firstOrNull()
                                ?.shippingAddress != null)

        billingConfig.setSelected(cart.shipments
            .firstOrNull()
            ?.shippingOption != null)


        // The slider is enabled only while the view model says checkout is possible.
        binding.sizeSelectorBinding.slideToAct.setEnabled(viewModel.canCheckout())
    }

    fun validateCheckout(): Boolean {

        // When checkout is blocked, each binding flag is set true for a section the interactor
        // reports as missing. For example, with an address but no option or billing:
        // selected=false, expanded=true, checked=true.
        if (viewModel.canCheckout()) {
            return true
        }
        else {
            // Flag each section that is still missing
            binding.selected = viewModel.checkoutInteractor.hasShippingAddress().not()
            binding.expanded = viewModel.checkoutInteractor.hasShippingOption().not()
            binding.checked = viewModel.checkoutInteractor.hasBillingAddress().not()
        }

        return false
    }

    fun placeOrder(code: String?) {

        // A non-null code means the order was started from outside the slider, so the slider is
        // completed and loading is shown here.
        if (code != null) {
            binding.sizeSelectorBinding.slideToAct.completeSlider()
            binding.loading = true
        }

        playLoadingAnimation()

        viewModel.placeOrder(code)
    }

    private fun playLoadingAnimation() {

        val view = binding.sizeSelectorBinding.animationView
        view.visibility = View.VISIBLE

        // Multiplies the current scale, so calling this twice without onSubmitError in between
        // leaves the view at 4x.
        view.scaleX = view.scaleX * loadingScale
        view.scaleY = view.scaleY * loadingScale

        view.speed = loadingSpeed
        // Loops frames 0 to 46 at half speed until playCompleteAnimation cancels it.
        view.setMinAndMaxFrame(startFrame, loadingEndFrame)
        view.repeatCount = LottieDrawable.INFINITE

        view.playAnimation()
    }

    private fun playCompleteAnimation() {

        binding.sizeSelectorBinding.slideToAct.isAnimateCompletion = true

        val view = binding.sizeSelectorBinding.animationView
        // Stops the infinite loading loop before the one-shot completion run over frames 0 to 80.
        view.cancelAnimation()
        view.visibility = View.VISIBLE

        view.scaleX = view.scaleX * completeScale
        view.scaleY = view.scaleY * completeScale

        view.speed = completeSpeed
        view.setMinAndMaxFrame(startFrame, completeEndFrame)
        view.repeatCount = startFrame

        view.playAnimation()
    }

    fun setCheckoutActionListener(checkoutActionListener: CheckoutActionListener) {
        listener = checkoutActionListener
    }

    fun selectAddress(address: TorvolioAddress) {
        viewModel.updateAddress(address)
    }

    private fun observeViewModel() {

        // Observers use the view lifecycle, so they stop when the view is destroyed. Nullable
        // streams are skipped entirely when absent.
        viewModel.loadingState?.observe(viewLifecycleOwner) { loading ->
            onLoadingChanged(loading)
        }

        viewModel.loadingLiveData?.observe(viewLifecycleOwner) { processing ->
            onProcessingChanged(processing)
        }

        viewModel.errorState?.observe(viewLifecycleOwner) { e ->
            onPaymentError(e)
        }

        viewModel.errorLiveData?.observe(viewLifecycleOwner) { e ->
            onSubmitError(e)
        }

        viewModel.cartData.observe(viewLifecycleOwner) { cart ->
            renderCart(cart)
        }

        viewModel.orderLiveData?.observe(viewLifecycleOwner) { order ->
            onOrderPlaced(order)
        }

        // Runs after every observer is registered, so the refreshed cart, loading state and errors
        // reach this fragment.
        viewModel.refreshCart()
    }

    private fun onLoadingChanged(loading: Boolean?) {
        // Null emissions are ignored, so the loading flag keeps its previous value.
        loading?.let { binding.loading = loading }
    }

    private fun onProcessingChanged(processing: Boolean?) {
        processing?.let { binding.loading = processing }
    }

    private fun onPaymentError(e: Throwable?) {

        binding.loading = false

        snackbarConfig.showErrorWithAction(
            snackbarConfig,
            getErrorMessage(e),
            activity
        )
    }

    /**
     * Unlike onPaymentError, this also resets the slider, hides the animation and divides its
     * scale by 2 to undo playLoadingAnimation.
     */
    private fun onSubmitError(e: Throwable?) {

        binding.loading = false

        snackbarConfig.showErrorWithAction(
            snackbarConfig,
            getErrorMessage(e),
            activity
        )

        binding.sizeSelectorBinding.slideToAct.resetSlider()

        val view = binding.sizeSelectorBinding.animationView
        view.visibility = View.GONE
        view.scaleX = view.scaleX / loadingScale
        view.scaleY = view.scaleY / loadingScale
    }

    private fun onOrderPlaced(order: TorvolioOrder?) {
        playCompleteAnimation()
        // Waits 500 ms so the completion animation can play before the host is told; the Handler
        // posts to the main thread's looper.
        Handler().postDelayed( { notifyOrderPlaced(order) }, 500L)
    }

    private fun notifyOrderPlaced(order: TorvolioOrder?) {
        listener.onOrderSuccess(order)
    }
}
