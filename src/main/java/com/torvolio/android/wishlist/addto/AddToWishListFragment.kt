/*
 * Shows a dialog listing the user's wish lists, leaving out the one the item is in now, and moves
 * the item to whichever list is tapped. When the view is created it binds the presenter, the
 * recycler setup and the save handler. It then subscribes to the view model's loading, error, list
 * and selection streams and asks it to load the lists. A tap sends moveItem to the view model, and
 * each selectedWishList emission goes to the Listener as an UPDATE. The save button instead opens
 * WishListDialog with the same data.
 */
package com.torvolio.android.wishlist.addto

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvolio.android.analytics.ContentsquareTracker
import com.torvolio.android.api.entities.wishlist.WishList
import com.torvolio.android.base.BaseDialogFragment
import com.torvolio.android.base.utils.ItemChangeType
import com.torvolio.android.base.utils.ItemClickListener2
import com.torvolio.android.databinding.model.MessageViewModel
import com.torvolio.android.databinding.model.RecyclerViewModel
import com.torvolio.android.wishlist.R
import com.torvolio.android.wishlist.databinding.WishListView
import com.torvolio.android.wishlist.ui.wishlist.adapter.WishListAdapter
import com.torvolio.android.wishlist.dialog.WishListDialog
import dagger.android.support.AndroidSupportInjection

open class AddToWishListFragment : BaseDialogFragment<WishListView>(),
    ItemClickListener2<Any?> {

    interface Listener {
        fun itemAdded(item: WishList, type: ItemChangeType)
    }

    companion object {
        @JvmStatic
        fun create(): AddToWishListFragment {
            return AddToWishListFragmentBuilder.builder().build()
        }
    }

    /**
     * Id of the item being moved, passed both to moveItem and to WishListDialog.
     */
    lateinit var wishListItemId: String

    lateinit var mode: ItemChangeType

    /**
     * List the item is moving from; it is read when filtering and when moving, so it must be set
     * before the lists arrive.
     */
    lateinit var oldWishList: WishList

    lateinit var snackbarConfig: MessageViewModel

    lateinit var viewModel: WishListViewModel

    lateinit var addToWishListRv: RecyclerViewModel

    lateinit var addToWishListAdapter: WishListAdapter

    /**
     * Must be set through setListener before a selection or save click, or reading this lateinit
     * property throws.
     */
    private lateinit var listener: Listener

    override fun getLayoutId() = R.layout.dialog_add_to_wishlist

    override fun setupDependencies() {
        AndroidSupportInjection.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ContentsquareTracker.sendScreenView("Select_WishList")
        setupViews()
        // Loading starts only after all four observers are attached.
        observeViewModel()
    }

    private fun setupViews() {
        binding.setPresenter(snackbarConfig)
        binding.setAdapter(addToWishListRv)
        binding.setClickHandler { onSaveClicked(it) }
        addToWishListRv.createBuilder(addToWishListAdapter, LinearLayoutManager(activity))
            .build()
    }

    private fun onSaveClicked(view: View) {
        // Closes this dialog before WishListDialog opens in its place.
        dialog?.dismiss()
        val dialog = WishListDialog.create(
            "create_and_update",
            oldWishList, wishListItemId
        )
        dialog.setListener(listener)
        // Requires the host activity to be an AppCompatActivity.
        dialog.show(
            (activity as AppCompatActivity).supportFragmentManager,
            WishListDialog::class.java.simpleName
        )
    }

    private fun observeViewModel() {
        viewModel.loading.observe(this, Observer { onLoadingChanged(it) })
        viewModel.events.observe(this, Observer { onError(it) })
        viewModel.wishLists.observe(this, Observer { onWishListsLoaded(it) })
        viewModel.selectedWishList.observe(this, Observer {
            onWishListAdded(
                it
            )
        })
        viewModel.loadWishLists()
    }

    private fun onLoadingChanged(loading: Boolean) {
        binding.setIsLoading(loading)
    }

    private fun onError(e: Throwable) {
        binding.setIsLoading(false)
        // Lets the user cancel again, undoing the lock set in moveItemToWishList.
        dialog?.setCancelable(true)
        snackbarConfig.showErrorWithAction(
            binding.presenter,
            getErrorMessage(e),
            activity
        )
    }

    private fun onWishListsLoaded(wishLists: List<WishList>) {
        binding.setHasMore(true)
        // The list the item currently belongs to is not offered as a target.
        val items = wishLists.filterNot { it.id == oldWishList.id }
        addToWishListAdapter.setItems(items)
    }

    private fun onWishListAdded(wishList: WishList) {
        listener.itemAdded(wishList, ItemChangeType.UPDATE)
    }

    override fun onItemClick(view: View?, position: Int, item: Any?) {
        // Adapter rows are WishList objects, so the cast assumes only those are clicked.
        moveItemToWishList(view, position, item as WishList)
    }

    open fun moveItemToWishList(view: View?, position: Int, item: WishList) {
        // Keeps the dialog from being dismissed while the move is pending.
        dialog?.setCancelable(false)
        viewModel.moveItem(oldWishList.id, item.id, wishListItemId)
    }

    open fun setListener(listener: Listener) {
        this.listener = listener
    }

}
