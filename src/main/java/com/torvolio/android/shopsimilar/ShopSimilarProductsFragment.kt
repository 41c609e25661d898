/*
 * Shows products that look like a given image, with a row of active filter chips, and sends search
 * tracking events for what the user sees and taps. onViewBound reads the arguments, sets up both
 * lists, binds the views, then attaches observers to the view model before starting the image
 * search. Results arrive as regions of the image: the selected region's products fill the grid,
 * and a region without products starts a search by product id whose results arrive through
 * products instead. Filters chosen on the pushed filter screen come back through onActivityResult,
 * go to the view model, and return as selectedFilters, which starts a filtered image search.
 * selectedIndex and itemCount are shared by the region handling, the region taps and the tracking
 * calls.
 */
package com.torvolio.android.shopsimilar

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.flexbox.FlexboxLayoutManager
import com.torvolio.android.analytics.SyteSearchTracker
import com.torvolio.android.api.FulfillmentType
import com.torvolio.android.api.entities.commerce.TorvolioShortProduct
import com.torvolio.android.api.shopsimilar.ImageBoundItem
import com.torvolio.android.api.shopsimilar.SSFilterValue
import com.torvolio.android.base.BaseLifecycleFragment
import com.torvolio.android.base.navigation.ShopNavigator
import com.torvolio.android.base.utils.ItemClickListener2
import com.torvolio.android.base.utils.decoration.GridSpacingDecoration
import com.torvolio.android.databinding.model.MessageViewModel
import com.torvolio.android.databinding.model.RecyclerViewModel
import com.torvolio.android.di.injector.FragmentInjector
import com.torvolio.android.shopsimilar.adapters.SimilarFilterAdapter
import com.torvolio.android.shopsimilar.adapters.SimilarProductAdapter
import com.torvolio.android.shopsimilar.binding.ShopSimilarDetailBinding
import timber.log.Timber
import javax.inject.Inject
import retrofit2.HttpException

class ShopSimilarProductsFragment(bundle: Bundle) : BaseLifecycleFragment<ShopSimilarDetailBinding>(bundle),
        ItemClickListener2<TorvolioShortProduct>,
        FilterValueListener,
        ImageBoundItemListener {

    /**
     * Index into the latest region list whose products fill the grid and whose bound stays
     * uncoloured; 0 until a region with products is tapped, and onItemsLoaded reads
     * items[selectedIndex] directly.
     */
    private var selectedIndex: Int = 0
    /**
     * Region count of the last non-empty result, sent with every image tracking event; it keeps
     * its old value when an empty list arrives.
     */
    private var itemCount: Int = 0

    /**
     * These are set only by loadArguments, and only when the key is present and not null;
     * newInstance writes all five, and bindViews and loadData read them afterwards.
     */
    private lateinit var imageURL: String
    private lateinit var masterId: String
    private lateinit var productId: String
    private lateinit var size: String
    private lateinit var gender: String

    /**
     * All injected fields are filled by FragmentInjector.inject in initViews.
     */
    @Inject
    lateinit var viewModel: ShopSimilarProductsViewModel

    @Inject
    lateinit var productsByIdConfig: RecyclerViewModel

    @Inject
    lateinit var filtersConfig: RecyclerViewModel

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    @Inject
    lateinit var gridLayoutManager: GridLayoutManager

    @Inject
    lateinit var gridItemDecoration: GridSpacingDecoration

    @Inject
    lateinit var snackBarConfig: MessageViewModel

    @Inject
    lateinit var adapter: SimilarProductAdapter

    @Inject
    lateinit var filtersAdapter: SimilarFilterAdapter

    @Inject
    lateinit var flexboxLayoutManager: FlexboxLayoutManager

    @Inject
    lateinit var launcher: ShopNavigator

    @Inject
    lateinit var syte: SyteSearchTracker

    /**
     * The order matters: the arguments must be loaded before bindViews and loadData read imageURL
     * and productId, and the lists must be configured before they are bound.
     */
    override fun onViewBound() {
        super.onViewBound()
        loadArguments()
        setupRecyclerViews()
        bindViews()
        loadData()
    }

    /**
     * A missing key or a null value leaves the field uninitialized, so a later read would throw.
     */
    private fun loadArguments() {
        with(args) {
            if (containsKey(ARGS_IMAGE_URL)) {
                getString(ARGS_IMAGE_URL)?.also {
                    imageURL = it
                }
            }
            if (containsKey(ARGS_MASTER_ID)) {
                getString(ARGS_MASTER_ID)?.also {
                    masterId = it
                }
            }
            if (containsKey(ARGS_PRODUCT_ID)) {
                getString(ARGS_PRODUCT_ID)?.also {
                    productId = it
                }
            }
            if (containsKey(ARGS_SIZE)) {
                getString(ARGS_SIZE)?.also {
                    this@ShopSimilarProductsFragment.size = it
                }
            }
            if (containsKey(ARGS_GENDER)) {
                getString(ARGS_GENDER)?.also {
                    gender = it
                }
            }
        }
    }

    /**
     * Products use a grid with spacing decoration; filter chips use flexbox, so they wrap onto new
     * lines.
     */
    private fun setupRecyclerViews() {
        productsByIdConfig.createBuilder(adapter, gridLayoutManager)
                .withItemDecoration(gridItemDecoration)
                .build()
        filtersConfig.createBuilder(filtersAdapter, flexboxLayoutManager)
                .build()
    }

    /**
     * The first list is the filter chip row and the second is the product grid; snackBarConfig is
     * the same config handleError uses to show errors.
     */
    private fun bindViews() {
        binding.imageUrl = imageURL
        binding.secondListItems = productsByIdConfig
        binding.firstListItems = filtersConfig
        binding.imageBinding = snackBarConfig
        binding.thumbnail.setOnClickListener {
            onBackClicked(it)
        }
        binding.titleText.setOnClickListener {
            onSimilarClicked(it)
        }
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    private fun onSimilarClicked(view: View) {
        showSimilarDialog()
    }

    /**
     * prepareFilters runs before viewModel.filters is read, so the pushed screen gets the prepared
     * values; RETAIN_DETACH keeps its view while detached, and the target lets it reach this
     * controller.
     */
    private fun showSimilarDialog() {
        viewModel.prepareFilters()
        ShopSimilarFragment.newInstance(viewModel.filters).apply {
            this.retainViewMode = com.bluelinelabs.conductor.Controller.RetainViewMode.RETAIN_DETACH
            this.targetController = this@ShopSimilarProductsFragment
        }.let { controller ->
            router.pushController(com.bluelinelabs.conductor.RouterTransaction.with(controller)
                    .pushChangeHandler(com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler())
                    .popChangeHandler(com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler()))
        }
    }

    /**
     * Observers are attached before the first request so that its loading, error and result values
     * reach the handlers.
     */
    private fun loadData() {
        observeViewModel()
        viewModel.loadSimilarByImage(productId, imageURL)
    }

    private fun observeViewModel() {
        viewModel.loading.observe(this, Observer {
            applyLoading(it)
        })

        viewModel.errors.observe(this, Observer {
            handleError(it)
        })

        viewModel.resultCount.observe(this, Observer {
            onFilterChanged(it)
        })

        viewModel.imageResults.observe(this, Observer {
            onItemsLoaded(it)
        })

        viewModel.selectedFilters.observe(this, Observer {
            onFiltersLoaded(it)
        })

        viewModel.products.observe(this, Observer {
            onSimilarProductsLoaded(it)
        })
    }

    /**
     * An empty list is ignored, so the bounds and the grid keep their earlier contents. Example
     * with three regions and selectedIndex 1: region 1 is drawn transparent, regions 0 and 2 get
     * the highlight colour, and the grid shows region 1's products.
     */
    private fun onItemsLoaded(items: List<ImageBoundItem>) {
        if (items.isNotEmpty()) {
            itemCount = items.size
            syte.searchImageAtIndex(imageURL, itemCount, pageName)
            // The first region is tracked only while nothing else is selected; later selections
            // are tracked in onImageBound.
            if (selectedIndex == 0) {
                items.first().also { first ->
                    syte.searchImageWithFilters(imageURL, first.category ?: EMPTY, first.gender
                            ?: EMPTY, first.catalog
                            ?: EMPTY, itemCount, pageName)
                    syte.searchImageInCategory(imageURL, first.category ?: EMPTY, first.products?.size
                            ?: 0, pageName)
                }
            }

            // Only the selected bound stays uncoloured; the others get the highlight colour
            binding.image.setImageBounds(items.mapIndexed { index, item ->
                item.apply {
                    color = if (index == selectedIndex) {
                        Color.TRANSPARENT
                    } else {
                        ContextCompat.getColor(activity as Context, R.color.ss_image_bound)
                    }
                }
            }, this)

            // When the selected region has no products, the grid is cleared, the title is hidden
            // and the container is shown, and a search by product id is started; its results
            // arrive through onSimilarProductsLoaded.
            val products = items[selectedIndex].products
            if (!products.isNullOrEmpty()) {
                adapter.setItems(products)
                binding.showTitle = true
                binding.showContainer = false
            } else {
                adapter.setItems(emptyList())
                binding.showTitle = false
                binding.showContainer = true
                viewModel.loadSimilarById(productId)
            }
        }
    }

    /**
     * A null or empty result clears the grid and shows the empty state.
     */
    private fun onSimilarProductsLoaded(items: List<TorvolioShortProduct>?) {
        if (!items.isNullOrEmpty()) {
            adapter.setItems(items)
            binding.showEmpty = false
        } else {
            adapter.setItems(emptyList())
            binding.showEmpty = true
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.shop_similar_detail
    }

    override fun initViews() {
        FragmentInjector.inject(this)
    }

    /**
     * selectedIndex changes only for a region whose products are not null. If the view model has
     * pending filter changes, the filters are reset instead of showing the products directly.
     * Tracking runs in every case, and a count of 0 is sent when products is null.
     */
    override fun onImageBound(item: ImageBoundItem, position: Int) {
        item.products?.also {
            selectedIndex = position
            if (viewModel.hasPendingChanges()) {
                viewModel.resetFilters()
            } else {
                adapter.setItems(it)
            }
        }
        syte.searchImageWithFilters(imageURL, item.category ?: EMPTY, item.gender
                ?: EMPTY, item.catalog
                ?: EMPTY, itemCount, pageName)
        syte.searchImageInCategory(imageURL, item.category ?: EMPTY, item.products?.size
                ?: 0, pageName)
    }

    override fun onItemClick(view: View?, position: Int, item: TorvolioShortProduct?) {
        onProductClicked(view, position, item)
    }

    /**
     * Tapping a chip removes that value from the view model's filters.
     */
    override fun onFilterValueSelected(item: SSFilterValue) {
        viewModel.removeFilter(item)
    }

    /**
     * Nothing happens when the product or its id is null. A launch product whose launch date is
     * still in the future opens as a category, and anything else loads as a product. The tracked
     * position is 1-based, so grid position 0 is sent as 1.
     */
    fun onProductClicked(view: View?, position: Int, product: TorvolioShortProduct?) {
        product?.id?.let {
            if (product.isLaunchProduct && product.launchDate != null && org.threeten.bp.ZonedDateTime.now().isBefore(product.launchDate!!)) {
                launcher.withContext(activity).openCategory(it, FulfillmentType.ECOMMERCE)
            } else {
                launcher.withContext(activity).loadUrl(it, FulfillmentType.ECOMMERCE)
            }
            syte.searchByProductDetails(product.masterId, masterId, position + 1, pageName)
        }
    }

    /**
     * Missing data or a missing extra passes null to applySelectedFilters; any other request code
     * is only logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SHOP_SIMILAR_REQUEST_CODE) {
            val filterValues: List<SSFilterValue>? = data?.getParcelableArrayListExtra<SSFilterValue>(EXTRA_FILTER_DATA)?.toMutableList()
            viewModel.applySelectedFilters(filterValues)
        } else {
            Timber.d("onActivityResult: not received", "Error applied filters RC")
        }
    }

    /**
     * The third argument is true only when the count is exactly 1; null, 0 or larger counts give
     * false.
     */
    private fun onFilterChanged(count: Int?) {
        viewModel.applyFilters(size, gender, (count != null && count == 1))
    }

    private fun applyLoading(loading: Boolean) {
        binding.isLoading = loading
    }

    /**
     * A 504 HttpException starts a new search instead of showing a message; any other error,
     * including null, goes to the snackbar.
     */
    private fun handleError(error: Throwable?) {
        if (error is HttpException) {
            val code = error.code()
            if (code == 504) {
                // Gateway timeout: fall back to the similar-by-id search, as for a bound without products
                viewModel.loadSimilarById(productId)
            } else {
                MessageViewModel.showError(snackBarConfig, getErrorMessage(error))
            }
        } else {
            MessageViewModel.showError(snackBarConfig, getErrorMessage(error))
        }
    }

    /**
     * Each new selectedFilters value refreshes the chips, sets the highlight only when at least
     * one chip exists, and starts a new filtered image search.
     */
    private fun onFiltersLoaded(items: List<SSFilterValue>) {
        filtersAdapter.setItems(items)
        binding.hasHighlight = filtersAdapter.itemCount > 0
        viewModel.retainDraftMatches(items)
        viewModel.loadSimilarByImageWithFilters(productId, imageURL)
    }

    companion object {
        private const val ARGS_IMAGE_URL = "image_url"
        private const val ARGS_MASTER_ID = "master_id"
        private const val ARGS_PRODUCT_ID = "product_id"
        private const val ARGS_SIZE = "size"
        private const val ARGS_GENDER = "gender"
        /**
         * Compared in onActivityResult to accept returned filter values.
         */
        private const val SHOP_SIMILAR_REQUEST_CODE = 7000
        private const val EXTRA_FILTER_DATA = "applied_filters"
        /**
         * Sent to tracking in place of a missing category, gender or catalog.
         */
        private const val EMPTY = ""

        /**
         * Sent as the page name with every syte event from this screen: the class's simple name
         * before its rename, which syte has always been sent.
         */
        private val pageName = "ShopSimilarFragment2"

        /**
         * Writes every key that loadArguments reads, so all five fields are set when the view is
         * bound.
         */
        fun newInstance(masterId: String,
                        productId: String,
                        imageURL: String,
                        size: String,
                        gender: String): ShopSimilarProductsFragment {
            val args = Bundle()
            with(args) {
                putString(ARGS_MASTER_ID, masterId)
                putString(ARGS_PRODUCT_ID, productId)
                putString(ARGS_IMAGE_URL, imageURL)
                putString(ARGS_SIZE, size)
                putString(ARGS_GENDER, gender)
            }
            return ShopSimilarProductsFragment(args)
        }
    }
}
