/*
 * Shows the notification inbox as a swipeable list. When the inbox is empty, it shows trending
 * looks in a pager and a media gallery instead. Braze content-card updates are handed to the view
 * model, and its cardsSaved signal reloads notifications, which then fill the adapter. A poll
 * repeats the card request every four minutes for as long as the view exists. Clicking or swiping
 * a row first records selectedPosition; the view model's later success signals then refresh or
 * remove the row at that position. The same card id lets a click log on the card and a deletion
 * dismiss it.
 */
package com.torvolio.android.notification

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.braze.Braze
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.IEventSubscriber
import com.braze.models.cards.Card
import com.google.android.material.tabs.TabLayoutMediator
import com.torvolio.android.analytics.ContentsquareTracker
import com.torvolio.android.analytics.AnalyticsEventsKt
import com.torvolio.android.analytics.SdkInitializer
import com.torvolio.android.api.entities.commerce.OutFitForTag
import com.torvolio.android.api.entities.olapic.OlapicMedia
import com.torvolio.android.api.entities.olapic.OlapicStyliticsListModel
import com.torvolio.android.base.BaseLifecycleFragment
import com.torvolio.android.base.deeplink.DeepLinkDispatcher
import com.torvolio.android.base.navigation.ShopNavigator
import com.torvolio.android.base.utils.ItemClickListener2
import com.torvolio.android.base.utils.ItemTapListener
import com.torvolio.android.base.utils.decoration.SpacingDecoration
import com.torvolio.android.di.injector.FragmentInjector
import com.torvolio.android.databinding.model.NavigationViewModel
import com.torvolio.android.databinding.model.MessageViewModel
import com.torvolio.android.databinding.model.RecyclerViewModel
import com.torvolio.android.db.model.Notification
import com.torvolio.android.notification.adapter.NotificationAdapter
import com.torvolio.android.notification.databinding.NotificationListBinding
import com.torvolio.android.pcf.core.environment.ObservableSchedulers
import com.torvolio.android.core.RxUtils
import com.torvolio.android.product.olapic.stylitics.StyliticsAdapter
import com.prolificinteractive.user.trendinglooks.TrendingLooksAdapter
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Receives notification row clicks through ItemClickListener2 and gallery taps through
 * ItemTapListener.
 */
class NotificationFragment : BaseLifecycleFragment<NotificationListBinding>(),
    ItemClickListener2<Notification>, ItemTapListener<OlapicStyliticsListModel> {

    companion object {
        @JvmStatic
        fun newInstance() = NotificationFragment()
    }

    @Inject
    lateinit var toolbarConfig: NavigationViewModel

    @Inject
    lateinit var snackBarConfig: MessageViewModel

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    @Inject
    lateinit var notificationAdapter: NotificationAdapter

    @Inject
    lateinit var trendingLooksAdapter: TrendingLooksAdapter

    @Inject
    lateinit var olapicGalleryAdapter: StyliticsAdapter

    @Inject
    lateinit var notificationRvConfig: RecyclerViewModel

    @Inject
    lateinit var olapicRvConfig: RecyclerViewModel

    @Inject
    lateinit var viewModel: NotificationViewModel

    @Inject
    lateinit var deepLinkManager: DeepLinkDispatcher

    @Inject
    lateinit var launcher: ShopNavigator

    /**
     * Stays -1 until a row is clicked or swiped. It must be set before the view model call whose
     * success observer reads it.
     */
    private var selectedPosition = -1
    /**
     * Holds the polling subscription; it is disposed in onDestroyView, and startPolling checks it
     * so that only one poll runs.
     */
    private var pollDisposable: Disposable? = null
    private var contentCardsSubscriber: IEventSubscriber<ContentCardsUpdatedEvent>? = null
    /**
     * Assigned only by the content-card subscriber, so readers check isInitialized first.
     */
    private lateinit var allCards: List<Card>
    private lateinit var swipeMenuCreator: SwipeMenuCreator
    private lateinit var menuItemClickListener: OnItemMenuClickListener

    /**
     * 4 × 60 × 1000 = 240000 ms.
     */
    private val pollIntervalMillis: Long =  4 * 60 * 1000 //4 mins

    override fun getLayoutId(): Int = R.layout.fragment_notification
    override fun initViews() {
        // Injection runs here so every lateinit dependency is set before onViewBound uses it.
        FragmentInjector.inject(this)
    }

    override fun onViewBound() {
        super.onViewBound()
        ContentsquareTracker.sendScreenView("Notification_Inbox")
        SdkInitializer.trackScreen("Notification_Inbox")

        // Observers are attached before subscribeContentCards because that call starts polling,
        // whose first tick reloads notifications at once.
        setupMenus()
        setupRecyclerViews()
        setupViews()
        observeViewModel()
        subscribeContentCards()
    }

    override fun onDestroyView(view: View) {
        super.onDestroyView(view)
        unsubscribeContentCards()
        // Stops the poll so refreshContent no longer runs against a destroyed binding.
        RxUtils.dispose(pollDisposable)
        // The controller outlives its view (its lifecycle only stops here) and the next view gets a
        // new view model, so this one's observers go now rather than pile up.
        with(viewModel) { listOf(loading, updateSucceeded, cardsSaved, deleteSucceeded, errorReporter, loggedIn, notifications, olapicMedia) }
            .forEach { it.removeObservers(this) }
    }

    /**
     * Subscribes to updates from Braze
     */
    private fun subscribeContentCards(){

        // Drops any earlier subscriber first, so binding a new view does not leave two subscribers
        // saving the same cards.
        unsubscribeContentCards()

        // Initialize listeners to handle ContentCardsUpdatedEvent in real-time
        contentCardsSubscriber = IEventSubscriber { event ->

            // Keep the latest cards and hand them to the view model
            allCards = event.allCards
            viewModel.saveCards(allCards)
        }

        activity?.apply {
            contentCardsSubscriber?.let {
                Braze.getInstance(this)
                    .subscribeToContentCardsUpdates(it)
            }

            // Asks Braze for cards so that the subscriber above fires even before the first poll
            // tick.
            Braze.getInstance(this)
                .requestContentCardsRefresh(false)
        }
        // Polling runs beside the subscription and repeats the card refresh on a timer.
        startPolling()
    }

    private fun unsubscribeContentCards(){
        // Removes the subscriber registered in subscribeContentCards; when the fragment has no
        // activity, nothing is removed.
        activity?.apply {
            Braze.getInstance(this)
                .removeSingleSubscription(contentCardsSubscriber, ContentCardsUpdatedEvent::class.java)
        }
    }

    private fun setupRecyclerViews() {
        // The toolbar config is built here as well: it uses the screen title, and its click goes
        // back.
        toolbarConfig.builder()
            .withTitle(resources?.getString(R.string.notification_screen_title))
            .withClickListener(View.OnClickListener { onBackClick(it) })
            .build()

        notificationRvConfig.createBuilder(notificationAdapter, linearLayoutManager)
            .build()

        // A layout manager serves one list: the gallery gets its own.
        olapicRvConfig.createBuilder(olapicGalleryAdapter, LinearLayoutManager(activity))
            .withItemDecoration(activity?.resources?.getDimensionPixelSize(
                    R.dimen.sp2)?.let { SpacingDecoration(it, 0) })
            .build()
    }

    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }

    /**
     * Subscribes to ViewModel's [LiveData], allowing actions to be performed when
     * observed topics change.
     */
    private fun observeViewModel() {
        with(viewModel) {
            // Each view model signal is routed to its handler and is tied to the fragment as
            // lifecycle owner; onDestroyView removes these same observers.
            loading.observe(this@NotificationFragment, { onLoadingChanged(it) })
            updateSucceeded.observe(this@NotificationFragment, { onSelectionRefresh(it) })
            cardsSaved.observe(this@NotificationFragment, { onRefreshRequested(it) })
            deleteSucceeded.observe(this@NotificationFragment, { onNotificationsUpdate(it) })
            errorReporter.observe(this@NotificationFragment, { onErrorChanged(it) })
            loggedIn.observe(this@NotificationFragment, { onLoggedInChanged(it) })
            notifications.observe(this@NotificationFragment, { onNotificationsChanged(it) })
            olapicMedia.observe(this@NotificationFragment, { onOlapicChanged(it) })
        }
        // Trending-look taps arrive as (tag, outfit index) pairs.
        trendingLooksAdapter.clickSubject.subscribe { onOutfitTagClicked(it) }
    }

    /**
     * Updates state based on loading status.
     *
     * @param loading The loading state.
     */
    private fun onLoadingChanged(loading: Boolean?) {
        binding.setLoading(loading!!)
    }

    private fun onSelectionRefresh(succeeded: Boolean?) {
        // Redraws the row that onNotificationClick recorded, after markAsRead succeeds.
        notificationAdapter.refreshItem(selectedPosition)
    }

    private fun onRefreshRequested(succeeded: Boolean?) {
        // Fires once cards are saved, so the list is rebuilt from the newest cards.
        viewModel.loadNotifications()
    }

    private fun onNotificationsUpdate(succeeded: Boolean?) {
        // Removes the row that was swiped; its position was recorded before deleteNotification was
        // called.
        notificationAdapter.removeItem(selectedPosition)
    }

    /**
     * Invokes error handling actions.
     *
     * @param error The [Throwable] passed by [viewModel].
     */
    private fun onErrorChanged(error: Throwable) {
        MessageViewModel.showError(snackBarConfig, getErrorMessage(error))
    }

    private fun onLoggedInChanged(loggedIn: Boolean?) {
        // A null value counts as logged out.
        if (true == loggedIn) {
            loadTrendingOutfits()
        }
    }

    private fun onNotificationsChanged(notifications: List<Notification>) {
        binding.setShowEmpty(notifications.isEmpty())
        notificationAdapter.setItems(notifications)
        // The login check and the gallery load run only while the binding's loading flag is true;
        // loads made after it clears skip them.
        if (binding.loading == true) {
            viewModel.checkLoginState()
            viewModel.loadOlapicTag("og-homepage")
        }
    }

    private fun onOlapicChanged(outfitMediaList: List<OlapicStyliticsListModel>) {
        if (outfitMediaList.isNotEmpty()) {
            binding.setEmpty(true)
            olapicGalleryAdapter.setItems(outfitMediaList)
        } else
            binding.setEmpty(false)
    }

    private fun onOutfitTagClicked(it: Pair<OutFitForTag, Int>) {
        // The position is an index into the tag's outfit list; the same index is used to open the
        // outfit and for analytics.
        val (tag, position) = it
        launcher.withContext(activity).openOutfitsAt(tag, position)
        tag.outFits?.get(position)?.let {
            AnalyticsEventsKt.trackLightboxExpanded(it)
        }
    }

    /**
     * Update the contentView of the binding.
     * In other words push the viewModel down to layout.
     */
    private fun setupViews() {
        with(binding) {
            setProductModel(toolbarConfig)
            setPagerModel(notificationRvConfig)
            setToolbarModel(snackBarConfig)
            setListModel(olapicRvConfig)

            // Pull-to-refresh reloads the list and requests cards, as the poll does.
            refreshLayout.setOnRefreshListener {
                onRefreshGesture()
            }

            emptyState.pager.registerOnPageChangeCallback(

                object : ViewPager2.OnPageChangeCallback() {
                    // Keeps the header title in step with the trending-looks page being shown.
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        binding.setTitle(trendingLooksAdapter.getTitleAt(position))
                    }
                }
            )
        }
    }

    private fun onRefreshGesture() {
        refreshContent()
    }

    /**
     * Shared by the pull gesture, each poll tick and the last-card deletion. The spinner is
     * cleared at once instead of waiting for the load.
     */
    private fun refreshContent(){
        viewModel.loadNotifications()
        binding.refreshLayout.isRefreshing = false

        //Refresh cards
        activity?.let { Braze.getInstance(it as Context).requestContentCardsRefresh(false) }
    }

    private fun setupMenus() {
        setupSwipeMenuCreator()
        setupMenuItemClick()
    }

    private fun setupSwipeMenuCreator() {
        // Only the right-side menu gets an item: a red delete button whose width comes from
        // resources. When resources are unavailable, the menu stays empty.
        swipeMenuCreator =
            SwipeMenuCreator { _, rightMenu, _ ->
                /**
                 * 1. MATCH_PARENT 自适应高度，保持和Item一样高;
                 * 2. 指定具体的高，比如80;
                 * 3. WRAP_CONTENT，自身高度，不推荐;
                 */
                resources?.getDimensionPixelSize(
                    R.dimen.notification_delete_item_width
                )?.let { width ->
                    val deleteItem = com.yanzhenjie.recyclerview.SwipeMenuItem(activity)
                        .setBackground(R.color.red)
                        .setImage(R.drawable.ic_swipe_menu_delete)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)

                    rightMenu.addMenuItem(deleteItem)
                }
            }

        // Swipe menus must be enabled for the creator's delete item to show.
        binding.recycler.setSwipeMenuCreator(swipeMenuCreator)
        binding.recycler.setSwipeItemMenuEnabled(true)
    }

    private fun setupMenuItemClick() {
        menuItemClickListener =
            OnItemMenuClickListener { menuBridge, adapterPosition ->
                menuBridge.closeMenu()
                // In this swipe library -1 marks the right-side menu, which is the only side that
                // has an item.
                if (menuBridge.getDirection() == -1) {
                    selectedPosition = adapterPosition
                    val selectedNotification = notificationAdapter
                        .getItemAt(adapterPosition)

                    // The notification is deleted through the view model; its success signal later
                    // removes the row at selectedPosition.
                    viewModel.deleteNotification(selectedNotification)

                    // Cards may not have been delivered yet
                    if (this::allCards.isInitialized) {
                        //Mark card dismissed
                        val selectedCard = allCards.singleOrNull {
                            it.id == selectedNotification?.messageId
                        }
                        selectedCard?.isDismissed = true

                        //Refresh card if there are none cards remaining.
                        if(allCards.size <= 1) refreshContent()
                    }
                }
            }
        binding.recycler.setOnItemMenuClickListener(menuItemClickListener)
    }

    override fun onItemTap(
        view: View,
        pos: Int,
        item: OlapicStyliticsListModel?
    ) {
        // The tapped item is found in the gallery's media list by media id, and the viewer opens
        // at that index.
        val outfitMedias =  olapicGalleryAdapter.mediaList as ArrayList<OlapicMedia>

        var posMatched = outfitMedias.indexOfFirst {
            it.id == item?.media?.id
        }

        // If no media has that id, the tap does nothing.
        if(posMatched != -1)
            launcher.withContext(activity).showSocialMedia(
                outfitMedias, posMatched, false)
    }

    override fun onItemClick(v: View?, pos: Int, item: Notification?) {
        onNotificationClick(v, pos, item)
    }

    fun onNotificationClick(v: View?, pos: Int, item: Notification?) {
        // Recorded so that the updateSucceeded observer redraws this row after markAsRead.
        selectedPosition = pos
        item?.deepLink?.let {
            // A deep link is dispatched only when the notification has one; the row is marked read
            // in either case.
            deepLinkManager.dispatch(activity, Uri.parse(it), router, null)
        }
        viewModel.markAsRead(item)

        //Log click
        if (this::allCards.isInitialized) {
            // The click is logged on the matching Braze card only when exactly one card has the
            // message id.
            val clickedCard = allCards.singleOrNull {
                it.id == item?.messageId
            }
            clickedCard?.logClick()
        }
    }

    private fun loadTrendingOutfits() {
        // Registers a new observer on the LiveData returned by each call; it is called each time
        // loggedIn becomes true.
        viewModel.loadTrendingOutfits().observe(this, {
            onOutfitTagsChanged(it)
        })
    }

    private fun onOutfitTagsChanged(outFitForAllTags: List<OutFitForTag>) {
        if (outFitForAllTags.isNotEmpty()) {
            with(binding) {
                // A non-empty result puts the trending looks into the horizontal empty-state
                // pager.
                setShowEmpty(true)
                emptyState.pager.setOrientation(RecyclerView.HORIZONTAL)
                emptyState.pager.setAdapter(trendingLooksAdapter)
                trendingLooksAdapter.submitList(
                    outFitForAllTags
                )

                // The tab strip mirrors the pager's pages; the empty configurator leaves the tabs
                // without text or icons.
                TabLayoutMediator(
                    emptyState.tabLayout, emptyState.pager
                ) { _, _ -> }.attach()
            }
        } else
            binding.setShowEmpty(false)
    }

    private fun startPolling() {
        // Starts only when there is no live subscription, so calling subscribeContentCards again
        // does not add a second timer.
        if (!RxUtils.isNotDisposed(pollDisposable)) {
            // The zero initial delay makes the first tick fire at once, then at 240000 ms and
            // 480000 ms, and so on. The shared io/main transformer is applied before the ticks
            // reach onPollTick, which touches the binding.
            pollDisposable = io.reactivex.Observable
                .interval(0, pollIntervalMillis, TimeUnit.MILLISECONDS)
                .compose(ObservableSchedulers.ioMainTransformer.getTransformer())
                .subscribe({ onPollTick(it) }, { logPollError(it) })
        }
    }

    private fun onPollTick(tick: Long) {
        // The tick count is ignored; each tick just repeats refreshContent.
        refreshContent()
    }

    private fun logPollError(t: Throwable? = null) {
        // Only a fixed message is logged, not the throwable, and the error ends the interval
        // subscription.
        timber.log.Timber.d("Error polling braze content card")
    }
}
