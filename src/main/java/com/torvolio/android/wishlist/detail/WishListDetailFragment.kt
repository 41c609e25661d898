/*
 * Shows one wish list as a swipeable list and carries out its item actions: moving an item to
 * another list, removing it, adding it to the bag, and picking a size first when the item has
 * none. onViewBound builds the swipe menus, fills the toolbar and list, wires the buttons, and
 * then subscribes to the view model. Most actions only call the view model, and an observer
 * finishes the job when the result arrives. Private fields hold the item or id between the user's
 * action and that observer, so each observer depends on its action having run first.
 */
package com.torvolio.android.wishlist.detail

import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.torvolio.android.analytics.ContentsquareTracker
import com.torvolio.android.analytics.SdkInitializer
import com.torvolio.android.api.entities.product.TorvolioProduct
import com.torvolio.android.api.entities.wishlist.WishListItem
import com.torvolio.android.base.BaseLifecycleFragment
import com.torvolio.android.base.navigation.NavTab
import com.torvolio.android.base.navigation.ShopNavigator
import com.torvolio.android.base.utils.EventBus
import com.torvolio.android.base.utils.ProductAttributeHelper
import com.torvolio.android.base.utils.WishListItems
import com.torvolio.android.core.StringUtils
import com.torvolio.android.databinding.model.MessageViewModel
import com.torvolio.android.databinding.model.NavigationViewModel
import com.torvolio.android.databinding.model.RecyclerViewModel
import com.torvolio.android.di.injector.FragmentInjector
import com.torvolio.android.pcf.formatting.ProductSkusKt.findAvailableSkuBySize
import com.torvolio.android.pcf.formatting.ProductSkusKt.getAvailableSizesForColor
import com.torvolio.android.wishlist.R
import com.torvolio.android.wishlist.adapter.WishListItemAdapter
import com.torvolio.android.wishlist.adapter2.CreateListener
import com.torvolio.android.wishlist.databinding.WishListRecyclerBinding
import com.torvolio.android.wishlist.di.controller.WishListItemListener as WishListItemActionListener
import com.torvolio.android.wishlist.dialog.WishListDialog
import com.torvolio.android.wishlist.move.MoveToWishListDialog
import com.torvolio.android.wishlist.privacy.PrivacySettingsDialog
import com.prolificinteractive.user.product.attributes.ProductAttributesFragment
import com.prolificinteractive.user.sizepicker.SizePickerFragment
import com.prolificinteractive.user.sizepicker.adapter.SizeItem
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView

import javax.inject.Inject

class WishListDetailFragment : BaseLifecycleFragment<WishListRecyclerBinding>(), CreateListener,
        WishListItemListener, WishListItemActionListener {

    @Inject lateinit var toolbarConfig: NavigationViewModel
    @Inject lateinit var snackBarConfig: MessageViewModel
    @Inject lateinit var linearLayoutManager: LinearLayoutManager
    @Inject lateinit var wishListProductAdapter: WishListItemAdapter
    @Inject lateinit var wishListProductsConfig: RecyclerViewModel
    @Inject lateinit var viewModel: WishListViewModel
    @Inject lateinit var launcher: ShopNavigator

    /**
     * Set to true only in onItemSelected, for an item with no sku. The skuUpdated observer acts
     * only while it is true and then clears it. A size change started directly through
     * onSizeSelect therefore changes the sku without adding the item to the bag.
     */
    private var pendingSizeSelect: Boolean = false
    /**
     * Set in onSizeSelect; the size pickers and the skuUpdated observer read it and throw if it
     * was never set.
     */
    private lateinit var sizeSelectWishListItem: WishListItem
    /**
     * Set in onItemSelected just before addToCart. The cartResult observer reads it, so a cart
     * result arriving before any onItemSelected would throw.
     */
    private lateinit var addToBagWishListItem: WishListItem
    /**
     * Holds the item being taken off the list, from a swipe removal or a successful add to bag.
     * The actionInProgress observer posts its masterId with false on the EventBus and then sets
     * this back to null, so each removal is posted once.
     */
    private var removedWishListItem: WishListItem? = null

    /**
     * Counts items added to the bag since the list was last loaded, and is subtracted from
     * products.size for the shown count. Every new list resets it to 0. Example: 5 products and
     * two successful adds give a count of 3.
     */
    private var removedCount: Int = 0
    /**
     * An empty string means no move is waiting. onWishListNameEntered sets it, and the
     * wishListUpdates observer uses it once.
     */
    private var pendingItemId: String = ""


    /**
     * Being an instance method, it needs an existing fragment to call it. It returns a new
     * fragment with no arguments.
     */
    fun newInstance(): WishListDetailFragment {
        return WishListDetailFragment()
    }

    override fun getLayoutId(): Int {
        return R.layout.controller_wish_list_detail
    }

    override fun initViews() {
        // Fills the @Inject fields. Every later setup step reads them.
        FragmentInjector.inject(this)
    }

    /**
     * Swipe menus are set up before the list is bound. observeViewModel runs last, so its
     * observers find the bindings already set.
     */
    override fun onViewBound() {
        super.onViewBound()
        ContentsquareTracker.sendScreenView("Wishlist_Detail")
        SdkInitializer.trackScreen("Wishlist_Detail")
        setupSwipeMenus()
        bindWishList()
        setupButtons()
        observeViewModel()
    }


    /**
     * Creates the custom swipe menu
     */
    private lateinit var swipeMenuCreator: SwipeMenuCreator

    private fun setupSwipeMenus() {
        setupSwipeMenuCreator()
        setupMenuItemClickListener()
    }


    /**
     * The menu depends on the row's view type. Type 1 gets one labeled item. Type 2 gets the
     * add-to-cart item and then the remove item. Any other type gets no menu.
     */
    private fun setupSwipeMenuCreator() {
        swipeMenuCreator =
                SwipeMenuCreator { leftMenu, rightMenu, position ->
                    resources?.apply {
                        val size = getDimensionPixelSize(R.dimen.swipeItemWidth)

                        var elementToAdd: SwipeMenuItem? = null
                        when (wishListProductAdapter.getItemViewType(position)) {
                            1 -> {
                                val removeSwipeItem = SwipeMenuItem(activity)
                                        .setImage(R.drawable.ic_wishlist_move_labeled)
                                        .setText(R.string.moveLabel)
                                        .setTextColor(-1)
                                        .setWidth(size)
                                        .setHeight(-1)

                                elementToAdd = removeSwipeItem
                            }
                            2 -> {

                                val removeSwipeItem = SwipeMenuItem(activity)
                                        .setImage(R.drawable.ic_wishlist_remove)
                                        .setBackground(R.drawable.wishlist_swipe_remove_background)
                                        .setWidth(size)
                                        .setHeight(-1)


                                val addToCartSwipeItem = SwipeMenuItem(activity)
                                        .setImage(R.drawable.ic_wishlist_move)
                                        .setBackground(R.drawable.wishlist_swipe_move_background)
                                        .setWidth(size)
                                        .setHeight(-1)

                                // Added before the remove item, so it sits at right-menu index 0
                                // and remove sits at index 1. The click listener switches on these
                                // indexes.
                                rightMenu.addMenuItem(addToCartSwipeItem)
                                elementToAdd = removeSwipeItem
                            }
                        }

                        elementToAdd?.let {
                            rightMenu.addMenuItem(it)
                        }

                    }
                }

        binding.recyclerView.setSwipeMenuCreator(swipeMenuCreator)
    }

    /**
     * Handle clicking on an item's swipe menu
     */
    private lateinit var menuItemClickListener: OnItemMenuClickListener


    /**
     * menuBridge.position is the index of the tapped menu item, while the lambda's position is the
     * adapter row. Only right-side menus are handled.
     */
    private fun setupMenuItemClickListener() {
        menuItemClickListener =
                OnItemMenuClickListener { menuBridge, position ->

                    menuBridge.closeMenu()

                    val direction = menuBridge.direction
                    val itemId = menuBridge.position
                    if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {

                        when (itemId) {
                            0 -> {
                                // Items already in the bag cannot be moved, so the tap only closes
                                // the menu.
                                if (!wishListProductAdapter.getItemAt(position).isAddedToBag) {
                                    val dialog = MoveToWishListDialog.createWith(wishListProductAdapter.getItemIdAt(position))
                                    dialog.setListener(this@WishListDetailFragment)
                                    dialog.show((activity as AppCompatActivity).supportFragmentManager,
                                            MoveToWishListDialog::class.java.simpleName)
                                }
                            }
                            1 -> {
                                // The item is kept before toggling so that the actionInProgress
                                // observer can announce its removal.
                                removedWishListItem = wishListProductAdapter.getItemAt(position)
                                viewModel.toggleItem(wishListProductAdapter.getItemIdAt(position), false)
                            }
                        }
                    }
                }

        binding.recyclerView.setOnItemMenuClickListener(menuItemClickListener)
    }


    /**
     * Uses the wish list the view model holds right now. If none is loaded, the title is null and
     * the adapter keeps its items.
     */
    private fun bindWishList() {

        toolbarConfig.builder()
                .withTitle(viewModel.wishList.value?.name)
                .withClickListener { activity?.onBackPressed() }
                .build()

        wishListProductsConfig.createBuilder(wishListProductAdapter, linearLayoutManager)
                .build()

        viewModel.wishList.value?.products?.let {
            removedCount = 0
            wishListProductAdapter.setItems(it)
        }

    }

    private fun setupButtons() {
        binding.viewModel = toolbarConfig
        binding.adapter = wishListProductsConfig
        binding.presenter = snackBarConfig

        // hasMore follows whether the list is public. The click handlers below open the privacy
        // dialog, copy the share link and go to the home tab.
        binding.hasMore = viewModel.wishList.value?.isPublic ?: false

        binding.count = viewModel.wishList.value?.products?.size ?: 0

        binding.clickHandler = View.OnClickListener {
            // show dialog fragment
            showInfoDialog()
        }

        binding.refreshHandler = View.OnClickListener {
            // copy the link to the clipboard
            shareWishList()
        }

        binding.loadMoreHandler = View.OnClickListener {
            launcher.withContext(activity)
                    .navigateTo(NavTab.HOME)
        }


        // Pull-to-refresh calls clearWishList and hides the spinner at once, without waiting for
        // the result.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.clearWishList()
            binding.refreshLayout.isRefreshing = false
        }

    }

    private fun shareWishList(){
        // If the copy succeeds, the empty view switches to its actions layout. The wishList
        // observer switches it back on the next list. If the copy fails, a snackbar shows instead.
        if(StringUtils.copyToClipboard(activity,null,viewModel.wishList.value?.link)){
            binding.emptyView.apply {
                actionsLayout.visibility = View.VISIBLE
                removeIcon.visibility = View.GONE
            }
        }else
            MessageViewModel.showError(snackBarConfig, resources?.getString(R.string.copyLinkFailed))
    }

    private fun showInfoDialog() {
        PrivacySettingsDialog.newInstance()
                .show((activity as AppCompatActivity).supportFragmentManager, PrivacySettingsDialog::class.java.simpleName)
    }


    private fun observeViewModel() {
        // An error also ends any loading state, such as the one waited on by cartResult.
        viewModel.errorHandler.observe(this) {
            binding.isLoading = false
            MessageViewModel.showError(snackBarConfig, getErrorMessage(it))
        }

        viewModel.loading.observe(this) { isLoading ->
            binding.isLoading = isLoading
        }

        // Each new list replaces the adapter items, resets removedCount and the empty-view layout,
        // re-checks emptiness, and requests social proof. The socialProof observer applies that to
        // the adapter.
        viewModel.wishList.observe(this) { list ->
            removedCount = 0
            wishListProductAdapter.setItems(list.products)
            binding.hasMore = list.isPublic
            binding.count = list.products.size
            binding.emptyView.apply {
                actionsLayout.visibility = View.GONE
                removeIcon.visibility = View.VISIBLE
            }

            with(wishListProductAdapter) {
                binding.isEmpty = (items.isEmpty())
            }

            viewModel.loadSocialProof()
        }

        viewModel.socialProof.observe(this) {
            wishListProductAdapter.applySocialProof(it.data?.items)
        }

        viewModel.wishListUpdates.observe(this, { list ->
            if(pendingItemId.isNotEmpty()){
                viewModel.moveItem(list.id, pendingItemId)
                pendingItemId = ""}
        })

        viewModel.product.observe(this) {
            showSizeDialog(it)
        }

        // A false result only ends loading. A true result marks the item as in the bag, lowers the
        // shown count, and toggles the item off this list with true.
        viewModel.cartResult.observe(this) {
            binding.isLoading = false
            if (it) {
                wishListProductAdapter.markAddedToBag(addToBagWishListItem)


                val count = viewModel.wishList.value
                        ?.products
                        ?.let {
                            // increment hard removed count
                            removedCount++
                            it.size - removedCount
                        } ?: 0

                binding.count = count

                removedWishListItem = addToBagWishListItem

                viewModel.toggleItem(addToBagWishListItem.id, true)

            }
        }



        viewModel.skuUpdated.observe(this) {
            // Re-reads the adapter's entry matching sizeSelectWishListItem and retries
            // onItemSelected with it. If the entry now has a sku, that call adds it to the bag.
            if (it && pendingSizeSelect) {
                val wishListItem = wishListProductAdapter.findByMasterId(sizeSelectWishListItem)
                wishListItem?.let {
                    onItemSelected(wishListItem)
                }
                pendingSizeSelect = false
            }
        }


        // After each action, the empty state is refreshed and any removal is posted. The selected
        // row's menu is then flashed, using selectedPosition before clearSelection resets it.
        viewModel.actionInProgress
                .observe(this) {
                    binding.isEmpty = wishListProductAdapter.items.isEmpty()

                    removedWishListItem?.apply {
                        EventBus.INSTANCE.post(WishListItems.WishListItemData(masterId, false))
                        removedWishListItem = null
                    }

                    scrollToPosition(wishListProductAdapter.selectedPosition)
                    wishListProductAdapter.clearSelection()
                }

}

    // Animates the item at 'position'; the list is reset after 3 seconds
    private fun scrollToPosition(position: Int) {
        // Opens the row's right menu over 1000 ms, and closes it 3000 ms after the call.
        binding.recyclerView.smoothOpenRightMenu(position, 1000)
        Handler(Looper.getMainLooper()).postDelayed({ binding.recyclerView.smoothCloseMenu() }, 3000)
    }


    /**
     * Only stores the id and opens the dialog. The actual move happens in the wishListUpdates
     * observer.
     */
    override fun onWishListNameEntered(itemId: String) {
        pendingItemId = itemId
        val dialog = WishListDialog.create()
        dialog.show((activity as AppCompatActivity).supportFragmentManager,
                WishListDialog::class.java.simpleName)
    }

    /**
     * Loading the product leads to the product observer, which opens the size dialog.
     * sizeSelectWishListItem must be set first because the pickers read it.
     */
    override fun onSizeSelect(wishListItem: WishListItem) {

        sizeSelectWishListItem = wishListItem

        viewModel.loadProduct(wishListItem)
    }


    /**
     * A product without attributes gets a plain size picker with every size available for a null
     * color, all preselected. A product with attributes gets the attributes picker. If no sizes or
     * skus are available, a snackbar shows instead. product.skus!! throws when skus is null.
     */
    private fun showSizeDialog(product: TorvolioProduct) {
        if (product.attributes == null) {
            val skus = ArrayList<String>()
            getAvailableSizesForColor(product, null).forEach {
                skus.add(it)
            }

            if (skus.isNotEmpty()) {
                SizePickerFragment
                        .newInstance()
                        .apply {
                            setItems(skus)
                            setSelectedSizes(skus)
                            setSelectable(true)
                            // The listener dismisses the picker and clears itself after the first
                            // pick, so one pick leads to at most one changeSku.
                            setListener { view, position, item ->
                                applySelectedSku(view, position, item)
                                dismiss()
                                clearListener()
                            }
                            show((this@WishListDetailFragment.activity as AppCompatActivity).supportFragmentManager, SizePickerFragment::class.java.simpleName)
                        }
            } else {
                MessageViewModel.showError(snackBarConfig, resources?.getString(R.string.noSizesAvailable))
            }
        } else {

            if (ProductAttributeHelper.filterAvailableSkus(product.skus!!).isNotEmpty()) {

                ProductAttributesFragment
                        .newInstance(product)
                        .apply {
                            // A null skuId just closes the picker, leaving the sku unchanged.
                            setWishListAttributeListener { skuId ->
                                skuId?.let {
                                    viewModel.changeSku(sizeSelectWishListItem, skuId)
                                }
                                dismiss()
                            }

                            show((this@WishListDetailFragment.activity as AppCompatActivity).supportFragmentManager, ProductAttributesFragment::class.java.simpleName)
                        }
            } else {
                MessageViewModel.showError(snackBarConfig, resources?.getString(R.string.noSizesAvailable))
            }
        }
    }

    /**
     * Maps the picked size name to a sku of the product the view model currently holds. With no
     * item, no product, or no matching sku, nothing changes and no message shows.
     */
    private fun applySelectedSku(view: View, position: Int, item: SizeItem?) {
        var id: String? = null

        item?.let {
            val product: TorvolioProduct? = viewModel.product.value

            id = product?.let { p -> findAvailableSkuBySize(p, it.name) }?.id
        }

        id?.let {
            viewModel.changeSku(sizeSelectWishListItem, it)
        }


    }

    override fun onItemSelected(wishListItem: WishListItem) {
        // Items already in the bag are ignored. A sku with a null id does nothing. With no sku,
        // the size flow runs with pendingSizeSelect set, and skuUpdated calls this method again.
        if (!wishListItem.isAddedToBag) {
            addToBagWishListItem = wishListItem
            val sku = wishListItem.sku
            if (sku != null) {
                sku.id?.let {
                    viewModel.addToCart(it)
                }

            } else {

                pendingSizeSelect = true

                onSizeSelect(wishListItem)
            }
        }
    }


}
