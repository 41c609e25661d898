/*
 * Shows the user's wish lists in a RecyclerView and sends each list action to a dialog, a share
 * sheet or a view-model call. When the view is bound, it logs the screen, builds the toolbar and
 * list configs, binds them into the layout, subscribes to the view model's LiveData and starts the
 * first load. Results come back through onWishListsLoaded, onLoadingChanged and onError. Menu taps
 * arrive through the listener interfaces it implements; each closes the actions dialog, then opens
 * a follow-up dialog, shares a link or forwards the list to the view model.
 */
package com.torvolio.android.wishlist

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvolio.android.analytics.ContentsquareTracker
import com.torvolio.android.analytics.SdkInitializer
import com.torvolio.android.api.entities.wishlist.WishList
import com.torvolio.android.base.BaseLifecycleFragment
import com.torvolio.android.base.navigation.NavTab
import com.torvolio.android.base.navigation.ShopNavigator
import com.torvolio.android.base.utils.ItemClickListener
import com.torvolio.android.base.utils.decoration.DividerDecoration
import com.torvolio.android.databinding.model.BackNavigationViewModel
import com.torvolio.android.databinding.model.MessageViewModel
import com.torvolio.android.databinding.model.RecyclerViewModel
import com.torvolio.android.di.injector.FragmentInjector
import com.torvolio.android.wishlist.adapter.WishListAdapter
import com.torvolio.android.wishlist.databinding.WishListFragmentBinding
import com.torvolio.android.wishlist.dialog2.PrivacyConfirmDialog
import com.torvolio.android.wishlist.dialog2.PrivacyListener
import com.torvolio.android.wishlist.dialog2.WishListActionsDialog
import com.torvolio.android.wishlist.delete.DeleteConfirmationDialog
import com.torvolio.android.wishlist.delete.DeleteListener
import com.torvolio.android.wishlist.dialog.WishListDialog
import com.torvolio.android.wishlist.viewmodel.WishListViewModel as WishListInteractor
import javax.inject.Inject

class WishListFragment : BaseLifecycleFragment<WishListFragmentBinding>(), ItemClickListener<WishList>, WishListActionListener, DeleteListener, PrivacyListener {

    @Inject internal lateinit var viewModel: WishListViewModel
    @Inject internal lateinit var snackBarConfig: MessageViewModel
    @Inject internal lateinit var toolbarConfig : BackNavigationViewModel
    /**
     * This field is the RecyclerView config. Inside observeViewModel's apply block, the same name
     * resolves to the view model's wishLists LiveData instead, because the apply receiver wins.
     */
    @Inject internal lateinit var wishLists : RecyclerViewModel
    @Inject internal lateinit var linearLayoutManager: LinearLayoutManager
    @Inject internal lateinit var wishListAdapter: WishListAdapter
    @Inject internal lateinit var launcher: ShopNavigator
    /**
     * A different type from viewModel: the viewmodel.WishListViewModel import under an alias. Here
     * it only receives the list chosen in onItemClick before the detail screen is pushed.
     */
    @Inject internal lateinit var wishListInteractor : WishListInteractor

    /**
     * These three are assigned only when their dialog is shown, so any code that reads one needs
     * that dialog to have been opened first.
     */
    private lateinit var wishListMenuDialog : WishListActionsDialog
    private lateinit var deleteWishListDialog : DeleteConfirmationDialog
    private lateinit var privacyConfirmationDialog : PrivacyConfirmDialog

    override fun initViews() {
        FragmentInjector.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.controller_wish_list
    }

    /**
     * setupViews configures the toolbar and list objects, setupBindings hands them to the layout,
     * then observeViewModel subscribes and starts the first load.
     */
    override fun onViewBound() {
        super.onViewBound()
        ContentsquareTracker.sendScreenView("Wishlist_Listing")
        SdkInitializer.trackScreen("Wishlist_Listing")
        setupViews()
        setupBindings()
        observeViewModel()
    }

    /**
     * Reloads on attach only when the adapter already holds items: with 3 items it calls
     * loadWishLists, with 0 it does nothing here.
     */
    override fun onAttach(view: View) {
        super.onAttach(view)
        if (wishLists.adapter.itemCount > 0) {
            viewModel.loadWishLists()
        }
    }

    private fun setupViews() {

        // The builder gets two handlers: onCreateClick opens the create dialog and onBackClick
        // goes back.
        toolbarConfig.createBuilder()
            .setClickListener(::onCreateClick)
            .withTitle(resources?.getString(R.string.wishListTitle))
            .withClickListener(::onBackClick).build()

        wishLists.createBuilder(wishListAdapter, linearLayoutManager)
            .setItemDecoration(DividerDecoration(activity,
                R.dimen.divider_inset,
                R.drawable.divider))
            .build()
    }

    private fun onCreateClick(view: View) {
        showWishListDialog("create")
    }

    private fun onBackClick(view: View){
        activity?.onBackPressed()
    }

    private fun observeViewModel() {
        viewModel.apply {
            loading.observe(this@WishListFragment, ::onLoadingChanged)
            messageHelper.observe(this@WishListFragment, ::onError)
            wishLists.observe(this@WishListFragment, ::onWishListsLoaded)
            // A true value triggers a reload; false does nothing.
            privacyEnabled.observe(this@WishListFragment, ::onRefreshChanged)
            // Each new selected list is shared only if its link is non-null.
            selectedWishList.observe(this@WishListFragment, ::onShareClick)
            loadWishLists()
        }
    }

    private fun onRefreshChanged(enabled: Boolean) {
        if (enabled) viewModel.loadWishLists()
    }

    private fun onShareClick(wishList: WishList) {
        wishList.link?.let { shareLink(it) }
    }

    /**
     * Sets the empty flag, replaces the adapter items, then scrolls both the outer scroll view and
     * the list to the top, so every load starts at the first item.
     */
    private fun onWishListsLoaded(wishLists: List<WishList>) {
        binding.isEmpty = wishLists.isEmpty()
        wishListAdapter.setItems(wishLists)
        binding.scrollView.smoothScrollTo(0, 0)
        binding.recyclerView.scrollToPosition(0)
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        binding.isLoading = isLoading
    }

    private fun onError(error: Throwable) {
        MessageViewModel.showError(snackBarConfig, getErrorMessage(error))
    }

    private fun setupBindings() {
        binding.apply {
            // Inside binding.apply, viewModel and adapter are layout variables, so the fragment's
            // viewModel field is untouched.
            viewModel = toolbarConfig
            adapter = wishLists
            presenter = snackBarConfig
            clickHandler = View.OnClickListener(::onHomeClick)
        }
    }

    private fun onHomeClick(view: View) {
        launcher.withContext(activity).navigateTo(NavTab.HOME)
    }

    /**
     * Lists with no products are ignored. Otherwise the list goes to the interactor, then the
     * detail controller is pushed with horizontal transitions in both directions; RETAIN_DETACH
     * keeps its view while it is detached.
     */
    override fun onItemClick(v: View?, position: Int, item: WishList) {
        if (item.products.isNotEmpty()) {
            wishListInteractor.setWishList(item)
            val controller = launcher.wishListDetailController().apply { setRetainViewMode(com.bluelinelabs.conductor.Controller.RetainViewMode.RETAIN_DETACH) }
            router.pushController(com.bluelinelabs.conductor.RouterTransaction
                .with(controller)
                .pushChangeHandler(com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler())
                .popChangeHandler(com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler())
            )
        }
    }

    /**
     * Like the other show methods, this casts the activity to AppCompatActivity for its fragment
     * manager and throws ClassCastException with any other host.
     */
    private fun showMenuDialog(wishList : WishList){
        wishListMenuDialog = WishListActionsDialog.create(wishList)
        wishListMenuDialog.setMenuListener(this)
        wishListMenuDialog.show((activity as AppCompatActivity).supportFragmentManager,
            WishListActionsDialog::class.java.simpleName)
    }

    private fun showDeleteDialog(wishList: WishList){
        deleteWishListDialog = DeleteConfirmationDialog.create(wishList)
        deleteWishListDialog.setListListener(this)
        deleteWishListDialog.show((activity as AppCompatActivity).supportFragmentManager,
            DeleteConfirmationDialog::class.java.simpleName)
    }

    private fun showPrivacyDialog(wishList: WishList){
        privacyConfirmationDialog = PrivacyConfirmDialog.create(wishList)
        privacyConfirmationDialog.setPrivacyListener(this)
        privacyConfirmationDialog.show((activity as AppCompatActivity).supportFragmentManager,
            PrivacyConfirmDialog::class.java.simpleName)
    }

    private fun shareLink(link: String){
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, link)
        }
        // The chooser makes the system show an app picker titled "Share via" every time.
        startActivity(Intent.createChooser(shareIntent, "Share via"))

    }

    /**
     * In this class, action is "create", "rename" or "duplicate", and wishList is null only for
     * "create".
     */
    private fun showWishListDialog(action : String, wishList: WishList? = null){
        val wishListDialog = WishListDialog.create(action, wishList)
        wishListDialog.show((activity as AppCompatActivity).supportFragmentManager,
            WishListDialog::class.java.simpleName)
    }
    /**
     * Reads the lateinit wishListMenuDialog, so the callers below assume showMenuDialog has run; a
     * hidden dialog is left alone.
     */
    private fun dismissMenuDialog(){ if(wishListMenuDialog.isVisible){ wishListMenuDialog.dismiss() } }

    companion object {
        @JvmStatic
        fun newInstance() = WishListFragment()
    }

    /**
     * Opens the actions dialog for this list, with this fragment as its listener.
     */
    override fun onWishListSelected(wishList: WishList) {
        showMenuDialog(wishList)
    }

    /**
     * Closes the menu, then shares the link of a public list (nothing happens if the link is null)
     * or opens the privacy confirmation dialog for a private list.
     */
    override fun onWishListDeleted(wishList: WishList) {
        dismissMenuDialog()
        if(wishList.isPublic){
            wishList.link?.let { shareLink(link = it) }
        }else {
            showPrivacyDialog(wishList)
        }
    }

    override fun onWishListRenamed(wishList: WishList) {
        dismissMenuDialog()
        showWishListDialog("rename", wishList)
    }

    /**
     * Closes the menu and opens the delete confirmation dialog for this list.
     */
    override fun onWishListMoved(wishList: WishList) {
        dismissMenuDialog()
        showDeleteDialog(wishList)
    }

    override fun onWishListPrivacyChanged(wishList: WishList) {
        dismissMenuDialog()
        showWishListDialog("duplicate", wishList)
    }

    /**
     * Reached through the DeleteListener set in showDeleteDialog; it closes that dialog if it is
     * still visible, then passes the list to viewModel.addItem.
     */
    override fun onDeleteRequested(wishList: WishList) {
        if(deleteWishListDialog.isVisible){deleteWishListDialog.dismiss()}
        viewModel.addItem(wishList)
    }

    /**
     * Reached through the PrivacyListener set in showPrivacyDialog; it closes that dialog if it is
     * visible, then passes the list to viewModel.createWishList.
     */
    override fun onWishListUpdated(wishList: WishList) {
        if(privacyConfirmationDialog.isVisible){privacyConfirmationDialog.dismiss()}
        viewModel.createWishList(wishList)
    }


}
