/*
 * Shows a lightbox of outfit pages, with a horizontal strip of outfit thumbnails kept in step, and
 * lets the user add an outfit's products to the bag. onCreate flattens the outfits into pageItems:
 * one image page per outfit, followed by one page per product. It feeds these to the pager
 * adapter, and both pager and strip move together through indexOfTheOutFit. An add-to-bag tap
 * stores the product, color and outfit ids and asks the view model to load the product; on arrival
 * a size or attribute picker opens and the choice goes to vm.addToBag. The view model's success
 * and error LiveData then clear the loading flag and either flash the product or show a snackbar,
 * so the added ids must be set before any of these callbacks run.
 */
package com.torvolio.android.stylitics.lightbox

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.torvolio.android.analytics.ContentsquareTracker
import com.torvolio.android.analytics.AnalyticsEventsKt.trackAddToBagOutOfStock
import com.torvolio.android.analytics.AnalyticsEventsKt.trackAddToBagSuccess
import com.torvolio.android.analytics.AnalyticsEventsKt.trackAddToBagTap
import com.torvolio.android.analytics.AnalyticsEventsKt.trackLightboxAdditionalTap
import com.torvolio.android.analytics.AnalyticsEventsKt.trackLightboxEvent
import com.torvolio.android.analytics.AnalyticsEventsKt.trackStylisticsLightboxDetail
import com.torvolio.android.api.FulfillmentType
import com.torvolio.android.api.entities.commerce.OutFit
import com.torvolio.android.api.entities.commerce.OutFitForTag
import com.torvolio.android.api.entities.product.TorvolioProduct
import com.torvolio.android.base.BaseActivity
import com.torvolio.android.base.navigation.ShopNavigator
import com.torvolio.android.base.utils.ProductAttributeHelper
import com.torvolio.android.databinding.model.MessageViewModel
import com.torvolio.android.pcf.base.models.Product
import com.torvolio.android.pcf.formatting.findBestSku
import com.torvolio.android.pcf.formatting.findColorById
import com.torvolio.android.pcf.formatting.getAvailableSizesForColor
import com.torvolio.android.pcf.formatting.hasColorWithId
import com.torvolio.android.pcf.formatting.isAllUnavailable
import com.torvolio.android.stylitics.R
import com.torvolio.android.stylitics.databinding.LightBoxPagerBinding
import com.torvolio.android.stylitics.event.AddToBagEvent
import com.torvolio.android.stylitics.event.CloseClickEvent
import com.torvolio.android.stylitics.event.LightBoxEvent
import com.torvolio.android.stylitics.event.OutfitAdapter
import com.torvolio.android.stylitics.event.OutfitCollageAdapter
import com.torvolio.android.stylitics.event.ProductClickEvent
import com.prolificinteractive.user.product.attributes.ProductAttributesFragment
import com.prolificinteractive.user.sizepicker.SizePickerFragment
import com.prolificinteractive.user.sizepicker.SizeSelectionListener
import com.prolificinteractive.user.sizepicker.adapter.SizeItem
import dagger.android.AndroidInjection
import javax.inject.Inject
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.Extra

@EActivity
open class LightBoxActivity : BaseActivity<LightBoxPagerBinding>(), SizeSelectionListener {

    /**
     * When present, takes precedence over outFits, and its tag labels every page.
     */
    @Extra
    lateinit var outFitsForTag: OutFitForTag

    @Extra
    lateinit var outFits: ArrayList<OutFit>

    /**
     * Index into the shown outfit list, not into pageItems; it picks the first pager page and the
     * highlighted thumbnail.
     */
    @JvmField
    @Extra
    var selectedIndex = 0

    /**
     * onCreate declares a local of the same name, so page tags come from outFitsForTag or from
     * each outfit's own tags, not from this extra.
     */
    @JvmField
    @Extra
    var tagName: String? = null

    @Inject
    lateinit var lightPagerAdapter: OutfitAdapter

    @Inject
    lateinit var outFitsAdapter: OutfitCollageAdapter

    @Inject
    lateinit var launcher: ShopNavigator

    @Inject
    lateinit var vm: LightBoxViewModel

    @Inject
    lateinit var snackbar: MessageViewModel

    /**
     * Ids of the product last tapped for add-to-bag, all set together in handleAction; the picker,
     * success and error paths read them, so as lateinit they must be set by a tap first.
     */
    private lateinit var addedId: String
    private lateinit var addedOutFitId: String
    private lateinit var addedColorId: String

    /**
     * The outfit list actually shown: outFitsForTag.outFits or outFits.
     */
    private var currentOutFits: List<OutFit>? = null
    /**
     * Replaced each time a size picker opens so its listener dismisses that same instance.
     */
    private lateinit var sizeDialog: SizePickerFragment

    /**
     * Flattened page list shared by the pager adapter, the page-change callback and
     * scrollToOutFitId; its positions differ from outfit indexes because product pages sit between
     * image pages.
     */
    val pageItems = mutableListOf<LightBoxPageModel>()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // Sums cart quantities per masterId into pairs, e.g. two cart lines for master "A" with
        // quantities 1 and 2 give ("A", 3); the result is null when there is no cart, and product
        // pages then get no count.
        val totalCounts = vm.cart?.cartItems?.fold(
                mutableMapOf<String, Int>(),
                { map, item ->
                    val currentQuantity = map[item.masterId]
                    if (map.containsKey(item.masterId) && currentQuantity != null) {
                        map[item.masterId] = currentQuantity + item.quantity
                    } else {
                        map[item.masterId] = item.quantity
                    }
                    map
                })
                ?.toList()


        var tagName: String? = ""

        when {
            this::outFitsForTag.isInitialized -> {
                currentOutFits = outFitsForTag.outFits
                tagName = outFitsForTag.tag.toString()
            }
            else -> {
                currentOutFits = outFits
                tagName = ""
            }
        }

        //构建数据
        currentOutFits?.forEachIndexed { index, outFit ->
            // main set
            // without a tag, fall back to the outfit's last tag
            var pageTag = tagName
            if (tagName.isNullOrEmpty()) {
                pageTag = if (!outFit.tags.isNullOrEmpty()) {
                    outFit.tags?.last()
                } else {
                    ""
                }
            }
            // Image pages use type 0 and product pages type 1, each carrying its outfit's index;
            // outfits with 2 and 3 products give positions 0 (image A), 1-2 (A's products), 3
            // (image B) and 4-6 (B's products).
            pageItems.add(LightBoxPageModel(0, outFit.id, outFit.outfitImageUrl, pageTag, null, index))

            // products to popup
            outFit.products?.forEach { prod ->
                pageItems += LightBoxPageModel(1, outFit.id, null, null, prod, index, totalCounts?.firstOrNull { it.first == prod.productId }, false)
            }
        }

        // Both setup calls submit pageItems and currentOutFits, so they must run after the lists
        // are filled.
        setupPager()
        setupRecyclerView()

        //查看到哪张搭配
        val indexOfPage = pageItems.indexOfFirst {
            // Maps selectedIndex to a pager position by image URL; in the example above,
            // selectedIndex 1 lands on position 3, and outfits sharing a URL resolve to the first
            // match.
            it.outFitImageUrl == currentOutFits?.get(selectedIndex)?.outfitImageUrl
        }
        findViewById<ViewPager2>(R.id.pager).setCurrentItem(indexOfPage, false)
        outFitsAdapter.setSelectedPosition(selectedIndex)
        findViewById<RecyclerView>(R.id.recycler).scrollToPosition(selectedIndex)

        ContentsquareTracker.sendScreenView("Stylitics_LightBox")
        trackLightboxEvent(selectedIndex)
        trackStylisticsLightboxDetail(outFitsAdapter.itemCount)

        // Observers are registered after the UI is built, and the double-bang calls assume the
        // view model already holds these LiveData.
        vm.getProductData()!!.observe(this, ::onProductLoaded)
        vm.addedToBagLiveData!!.observe(this, ::onAddedChanged)
        vm.errorLiveData.observe(this, ::onAddError)

        binding.viewModel = snackbar

    }


    /**
     * Wires the pager to pageItems, sets the page transform, and routes the adapter's events to
     * handleAction.
     */
    private fun setupPager() {
        val pager = findViewById<ViewPager2>(R.id.pager)
        pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        pager.adapter = lightPagerAdapter
        lightPagerAdapter.submitList(pageItems as List<Any?>)
        // Pulls each page toward the centre by its position times (2 * padding + margin), so
        // neighbours peek in at the sides; with padding 16 and margin 8, the page at position 1
        // moves by -40 px, with the sign mirrored under RTL.
        pager.setPageTransformer { page: View, position: Float ->
            val viewPager = page.parent.parent as ViewPager2
            val padding = pager.resources.getDimensionPixelOffset(R.dimen.pageOffset).toFloat()
            val pageMargin = pager.resources.getDimensionPixelOffset(R.dimen.pageSpacing).toFloat()
            val offset = position * -(2 * padding + pageMargin)
            if (viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                if (ViewCompat.getLayoutDirection(viewPager) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                    page.translationX = -offset
                } else {
                    page.translationX = offset
                }
            } else {
                page.translationY = offset
            }
        }
        // Keeps one page built on each side so the peeking neighbours are already laid out.
        pager.offscreenPageLimit = 1

        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Any page, image or product, maps back to its outfit index to highlight and scroll
            // the strip.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val pageItem = pageItems[position]
                outFitsAdapter.setSelectedPosition(pageItem.indexOfTheOutFit)
                findViewById<RecyclerView>(R.id.recycler).scrollToPosition(pageItem.indexOfTheOutFit)
            }
        })

        // OUTFIT ITEM ACTIONS
        lightPagerAdapter.events
                .subscribe(::handleAction)
    }

    /**
     * A thumbnail tap emits its outfit image URL through imageUrlSubject, which scrollToOutFitId
     * turns into a pager position.
     */
    private fun setupRecyclerView() {
        findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.recycler).adapter = outFitsAdapter
        outFitsAdapter.submitList(currentOutFits)
        // OUTFIT ROW ITEM ACTIONS
        outFitsAdapter.imageUrlSubject
                .subscribe(::scrollToOutFitId)
    }

    /**
     * Null values are ignored, leaving the loading flag on.
     */
    private fun onProductLoaded(product: TorvolioProduct?) {
        if (product != null) {
            binding.loading = false
            showSizeOrColorPicker(product)
        }
    }

    private fun showSizeOrColorPicker(product: TorvolioProduct) {
        // Products without an attribute list go through the size picker; the others go through the
        // attribute picker; when nothing can be chosen, both paths track out of stock and show the
        // error snackbar.
        if (product.attributes == null) {
            // Product without attribute list: pick a size for the chosen color
            product as Product<*, *, *, *>
            val color = product.findColorById(addedColorId)
            // Sizes are offered only if some variant is available and the product has the tapped
            // color; addedColorId is "" when the tap carried no color.
            if (!product.isAllUnavailable() && product.hasColorWithId(color?.id)) {

                val sizes = ArrayList(product.getAvailableSizesForColor(color))

                if (sizes.isNotEmpty()) {

                    sizeDialog = SizePickerFragment.newInstance()
                    sizeDialog.setItems(sizes)
                    // Every available size is passed both as the item list and as the selected
                    // set.
                    sizeDialog.setSelectedSizes(sizes)
                    sizeDialog.setSelectable(true)
                    // After forwarding one pick, the listener dismisses the dialog and removes
                    // itself.
                    sizeDialog.setListener { view, position, item ->
                        onSizeSelected(view, position, item)
                        sizeDialog.dismiss()
                        sizeDialog.clearListener()
                    }

                    sizeDialog.show(supportFragmentManager, SizePickerFragment::class.java.simpleName)
                } else {
                    showAddError()
                }
            } else {
                showAddError()
            }
        } else {
            // Product with attributes
            val attributes = if (product.attributes != null) {
                // Values still available for the tapped color; null or empty means there is
                // nothing to offer.
                ProductAttributeHelper.findAvailableAttributeValues(product, addedColorId)
            } else null

            if (!attributes.isNullOrEmpty()) {

                val dialog = ProductAttributesFragment.newInstance(product, addedColorId)
                // The picked attributes go straight to vm.addToBag, with loading shown until the
                // success or error LiveData reply.
                dialog.setWishListAttributeListener { callback ->
                    binding.loading = true
                    vm.addToBag(callback)
                    dialog.dismiss()
                }

                dialog.show(supportFragmentManager, ProductAttributesFragment::class.java.simpleName)
            } else {
                showAddError()
            }
        }
    }

    /**
     * Jumps to the image page whose URL matches and tracks the tap with that page's outfit id.
     */
    private fun scrollToOutFitId(resId: String) {
        val indexOfPage = pageItems.indexOfFirst {
            it.outFitImageUrl == resId
        }

        findViewById<ViewPager2>(R.id.pager).setCurrentItem(indexOfPage, false)
        trackLightboxAdditionalTap(pageItems[indexOfPage].outFitId)
    }

    override fun onSizeSelected(view: View?, position: Int, item: SizeItem?) {
        binding.loading = true
        // Re-reads the loaded product from the view model, finds the sku matching the picked size
        // name and the tapped color, and adds its id, which is null when no sku matches.
        vm.addToBag(((vm.getProductData()!!.value!! as Product<*, *, *, *>)).findBestSku(item!!.name, (vm.getProductData()!!.value!! as Product<*, *, *, *>).findColorById(addedColorId))?.id)
    }

    private fun onAddedChanged(isAdded: Boolean?) {
        // Only a true value clears loading; flashProduct marks the page of the product just added.
        if (isAdded != null && isAdded) {
            binding.loading = false
            lightPagerAdapter.flashProduct(addedId)
            trackAddToBagSuccess(addedOutFitId, addedId)
        }
    }

    /**
     * Clears loading and shows the error's message with the snackbar action.
     */
    private fun onAddError(error: Throwable) {
        binding.loading = false
        snackbar.showErrorWithAction(snackbar, getErrorMessage(error), this)
    }

    private fun showAddError() {
        // Reached when no size or attribute can be picked, so it is tracked as out of stock.
        trackAddToBagOutOfStock(addedOutFitId, addedId)
        snackbar.showErrorWithAction(snackbar, resources.getString(R.string.addToBagError), this)
    }

    private fun handleAction(event: LightBoxEvent) {
        when (event) {
            is CloseClickEvent -> onBackPressed()
            is ProductClickEvent -> launcher.withContext(this).loadUrl(event.productId, FulfillmentType.ECOMMERCE)
            is AddToBagEvent -> {
                // The event must carry addedId and outFitId, while colorId falls back to "".
                addedId = event.addedId!!
                addedColorId = event.colorId ?: ""
                addedOutFitId = event.outFitId!!
                vm.loadProduct(event.addedId)
                binding.loading = true
                trackAddToBagTap(addedOutFitId, addedId)
            }
        }
    }

    override fun setupDependencies() {
        // Fills the @Inject fields that onCreate reads.
        AndroidInjection.inject(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_light_box

    /**
     * Also reached from CloseClickEvent, so both ways out fade.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * Three entry points that differ only in which extras they set; each starts the activity with
     * a fade.
     */
    companion object {

        /**
         * selectedIndex keeps its default of 0, so the lightbox opens on the first outfit.
         */
        fun startWithOutfits(context: Context, outFits: ArrayList<OutFit>) {
            LightBoxActivity_.intent(context)
                    .outFits(outFits)
                    .start()
                    .withAnimation(android.R.anim.fade_in, android.R.anim.fade_out)
        }

        fun startWithOutfitsAt(context: Context, outFits: ArrayList<OutFit>, selectedIndex: Int) {
            LightBoxActivity_.intent(context)
                    .outFits(outFits)
                    .selectedIndex(selectedIndex)
                    .start()
                    .withAnimation(android.R.anim.fade_in, android.R.anim.fade_out)
        }

        fun startWithTag(context: Context, outFitsForTag: OutFitForTag, selectedIndex: Int) {
            LightBoxActivity_.intent(context)
                    .outFitsForTag(outFitsForTag)
                    .selectedIndex(selectedIndex)
                    .start()
                    .withAnimation(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }
}
