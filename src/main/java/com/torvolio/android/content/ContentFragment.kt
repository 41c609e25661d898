/*
 * Shows one content page, looked up by the id in its arguments, as a list of blocks that can
 * include videos and product carousels. It records analytics for scroll depth, carousel swipes and
 * product taps. While the list scrolls, it starts the first video that is more than half on
 * screen. It pauses and resumes videos with the activity, and hands a playing video to a
 * full-screen player when the device turns to landscape, restoring position and volume from the
 * activity result. The playback callbacks, the orientation listener and the lifecycle hooks all
 * read and write the same player, playerView, visibilityMap, wasPlaying and pendingIndex fields.
 */
package com.torvolio.android.content

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.OrientationEventListener
import android.view.View
import android.widget.ToggleButton
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.torvolio.android.api.FulfillmentType
import com.torvolio.android.api.entities.contentlist.ContentDetail
import com.torvolio.android.api.entities.contentlist.ContentItem
import com.torvolio.android.api.entities.contentlist.ProductsItem
import com.torvolio.android.analytics.ContentsquareTracker
import com.torvolio.android.analytics.AnalyticsEventsKt as AnalyticsEvents
import com.torvolio.android.base.BaseLifecycleFragment
import com.torvolio.android.base.navigation.ShopNavigator
import com.torvolio.android.base.utils.ItemClickListener2
import com.torvolio.android.base.utils.decoration.SpacingDecoration
import com.torvolio.android.content.adapters.ContentListAdapter
import com.torvolio.android.content.adapters.PageSwipeListener
import com.torvolio.android.content.bindings.ContentListBinding
import com.torvolio.android.content.types.ContentType
import com.torvolio.android.databinding.model.MessageViewModel
import com.torvolio.android.databinding.model.RecyclerViewModel
import com.torvolio.android.databinding.model.CloseNavigationViewModel
import com.torvolio.android.di.injector.FragmentInjector
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.LinkProperties
import javax.inject.Provider
import kotlin.math.roundToInt
import timber.log.Timber

/**
 * Acts as its own click, page-swipe and playback listener, so the list adapter reports back to
 * these overrides.
 */
class ContentFragment(bundle: Bundle) :
    BaseLifecycleFragment<ContentListBinding>(bundle), ItemClickListener2<ProductsItem>,
    PageSwipeListener, VideoPlayerListener, PlaybackListener {

    companion object factory {
        /**
         * Stores the id under "content_id", the key loadContent reads; without it no content is
         * loaded.
         */
        fun newInstance(contentID: String): ContentFragment {
            val args = Bundle().apply { putString("content_id", contentID) }
            return ContentFragment(args)
        }
    }

    /**
     * Maps each scroll-depth percent to whether its event has been sent. Entries only go from
     * false to true and are never reset, so each milestone fires at most once per fragment, and
     * the scroll listener stops computing percentages once 90 is true.
     */
    private var thresholdMap = hashMapOf(10 to false, 25 to false, 50 to false, 75 to false, 90 to false)
    /**
     * Filled by the injector call in initViews; onViewBound and its helpers read these, so they
     * must be set first or access throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ContentViewModel
    lateinit var contentLists: RecyclerViewModel
    lateinit var toolbarConfig: CloseNavigationViewModel
    lateinit var contentListAdapter: ContentListAdapter
    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var itemDecoratorProvider: Provider<SpacingDecoration>
    lateinit var snackBarConfig: MessageViewModel
    lateinit var launcher: ShopNavigator
    private var contentTitle: String? = null
    private var contentId: String? = null
    /**
     * Holds the text passed to R.string.share_text; it keeps its initial value until the
     * short-link callback in setUpShareLink delivers a URL.
     */
    private var shareUrl: String = ""
    /**
     * currentWindow, playbackPosition, playerState and volumeOn are a snapshot of a player taken
     * just before it is stopped, and launchVideo passes them to the full-screen prompt.
     */
    private var currentWindow: Int = 0
    private var playbackPosition: Long = 0
    private var playerState: Boolean = false
    private var volumeOn: Boolean = false
    private var player: Player? = null
    /**
     * Adapter position to flag; playVisibleVideos only touches videos whose flag is true. It stays
     * null until content loads, so no player is driven before then.
     */
    private var visibilityMap: HashMap<Int, Boolean>? = null
    /**
     * Set by onPlaybackStopped; handleVisibilityChange(false) resumes only the video at this
     * position.
     */
    private var pendingIndex: Int? = null
    private var wasPlaying: Boolean = false
    private var orientationListener: OrientationEventListener? = null
    /**
     * Stops a second full-screen launch while orientation events keep arriving near 270; only a
     * 1001 result clears it.
     */
    private var launchingFullscreen = false
    private var playerView: PlayerView? = null
    /**
     * Taken from the full-screen result; while true, landscape does not relaunch. Turning the
     * device back near 0 clears it.
     */
    private var manualClose: Boolean = false

    override fun getLayoutId() = R.layout.controller_content_list

    override fun initViews() = FragmentInjector.inject(this)

    override fun onItemClick(view: View?, position: Int, item: ProductsItem?) {
        onProductClick(view, position, item)
    }

    /**
     * Configs are bound and the list set up before content is requested. The orientation listener
     * is only created here; onActivityResumed enables it.
     */
    override fun onViewBound() {
        super.onViewBound()
        ContentsquareTracker.sendScreenView("Launch_Calendar_Blog")
        AnalyticsEvents.trackLaunchCalendarBlog()
        bindConfigs()
        configureRecyclerView()
        addScrollListener()
        loadContent()
        createOrientationListener()
    }

    private fun addScrollListener() {
        // Captured by the listener and summed from every dy, up or down, so it holds the net
        // distance scrolled.
        var scrollDistance = 0
        val percentMilestones = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val from = linearLayoutManager.findFirstVisibleItemPosition()
                val till = linearLayoutManager.findLastVisibleItemPosition()
                // Runs on every scroll event in both directions, independent of the milestone
                // tracking below.
                playVisibleVideos(IntRange(from, till))
                scrollDistance += dy
                // Only downward scrolls count, and only until the 90 milestone is recorded.
                if(thresholdMap[90] == false && dy > 0){
                    // Offset as a percent of the scrollable span. With range 5000, extent 1000 and
                    // offset 1200: 1200*100/4000 = 30, which falls in the 25..49 branch.
                    val scrollPercent = (recyclerView.computeVerticalScrollOffset() * 100.0f
                            / (recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent())).roundToInt()
                    //Track scroll depth milestones until 90% has been reached
                    if(scrollPercent in 10..24){
                        //check for 10
                        val percentMilestones = listOf(10)
                        // Integer division gives an average pixels-per-percent estimate, which
                        // trackPercentMilestones multiplies by each milestone's percent.
                        val pixelsPerPercent = scrollDistance/scrollPercent
                        trackPercentMilestones(percentMilestones,pixelsPerPercent)
                    } else if(scrollPercent in 25..49){
                        //check for 25 and 10
                        val percentMilestones = listOf(10,25)
                        // E.g. net distance 1500 at 30 percent gives 50, so milestone 10 is
                        // reported as 500 px and 25 as 1250 px.
                        val pixelsPerPercent = scrollDistance/scrollPercent
                        trackPercentMilestones(percentMilestones,pixelsPerPercent)
                    } else if(scrollPercent in 50..74){
                        //check for 50,25 and  10
                        val percentMilestones = listOf(10,25,50)
                        val pixelsPerPercent = scrollDistance/scrollPercent
                        trackPercentMilestones(percentMilestones,pixelsPerPercent)
                    } else if(scrollPercent in 75..89){
                        //check for 75, 50,25 and  10
                        val percentMilestones = listOf(10,25,50,75)
                        val pixelsPerPercent = scrollDistance/scrollPercent
                        trackPercentMilestones(percentMilestones,pixelsPerPercent)
                    } else if(scrollPercent in 90..100){
                        //check for 90,75, 50,25 and  10
                        val percentMilestones = listOf(10,25,50,75,90)
                        val pixelsPerPercent = scrollDistance/scrollPercent
                        trackPercentMilestones(percentMilestones,pixelsPerPercent)
                    }
                }
            }
        }
        binding.recyclerView.addOnScrollListener(percentMilestones)
    }

    /**
     * Each branch passes every milestone up to the current one, so a fast jump past several still
     * sends each unsent one. Events go out in HashMap iteration order, not ascending order.
     */
    private fun trackPercentMilestones(percentMilestones: List<Int>,pixelsPerPercent: Int) {
        // Iterates a copied list of the entries, so the writes to thresholdMap inside the loop
        // don't affect the iteration.
        thresholdMap.entries.toList().forEach {
            if (it.value.not() && percentMilestones.contains(it.key)) {
                // The pixel value is an estimate, milestone percent times the average, not a
                // measured offset.
                trackScrollPercentage(it.key,it.key * pixelsPerPercent)
                thresholdMap[it.key] = true
            }
        }
    }

    private fun trackScrollPercentage(percentage: Int, pixel: Int) {
        Timber.d("Percentage $percentage Pixel: $pixel")
        // Sends nothing until onContentLoaded sets contentTitle, yet the caller still marks the
        // milestone as done.
        contentTitle?.let { AnalyticsEvents.trackScrollDepth(it,percentage,pixel.toString()) }
    }

    // Plays the first mostly visible video in the visible range, the other tracked videos are paused
    private fun playVisibleVideos(visibleRange: IntRange) {
        // Cleared after the first mostly visible video in range, so later ones get playWhenReady
        // false. With videos at 2 and 5 both over half visible, 2 plays and 5 is paused; flagged
        // videos outside the range are paused as well.
        var canPlay = true
        contentListAdapter.items.forEachIndexed { index, item ->
            if (item.type == ContentType.VIDEO.value) {
                // Positions without a laid-out view give null and are skipped. A video item's view
                // is cast to PlayerView below, so its root view must be one.
                val view = binding.recyclerView.layoutManager?.findViewByPosition(index)
                if (view != null && visibilityMap?.get(index) == true) {
                    val mostlyVisible = isViewMostlyVisible(view, index)
                    (view as PlayerView).player?.playWhenReady = index in visibleRange && canPlay && mostlyVisible
                    if (index in visibleRange && mostlyVisible) {
                        canPlay = false
                    }
                }
            }
        }
    }

    /**
     * Visible height as a percent of measured height must exceed 50. With measured height 600, 280
     * visible gives 46.7, so false, and 320 gives 53.3, so true. If no view is found the Rect
     * stays empty and the result is false.
     */
    private fun isViewMostlyVisible(view: View, index: Int): Boolean {
        val rect = Rect()
        linearLayoutManager.findViewByPosition(index)?.getGlobalVisibleRect(rect)
        return rect.height().toDouble() / view.measuredHeight * 100 > 50.0
    }

    /** Creates the branch short link that is used when sharing this content */
    private fun setUpShareLink() {
        val branchUniversalObject = BranchUniversalObject()
            .setCanonicalIdentifier("contentdetail")
            .setTitle("Example Shop")
            .setContentDescription("Sneakers, Team Gear,& Apparel")
            .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
            .setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
        val linkProperties = LinkProperties()
            .setChannel("Android")
            .setFeature("sharing")
            .setCampaign("content launch")
            .setStage("user")
            .addControlParameter("\$canonicalURL", resources?.getString(R.string.canonical_url, contentId))
        // The URL arrives asynchronously; the !! means the fragment must be attached to an
        // activity here or it throws.
        branchUniversalObject.generateShortUrl(activity!!, linkProperties) { url, error ->
            if (error != null) {
                Timber.d(error.message, "error in share.")
            }
            if (url != null) {
                shareUrl = url
            }
        }
    }

    /**
     * Observers are registered before the load starts. If the id key is missing or null, nothing
     * loads and contentId stays null.
     */
    private fun loadContent() {
        bindViewModel(viewModel)
        args.let {
            if (it.containsKey("content_id")) {
                it.getString("content_id")?.let {
                    viewModel.loadContent(it)
                    contentId = it
                }
            }
        }
        setUpShareLink()
    }

    private fun bindViewModel(f: ContentViewModel) {
        // The fragment is the lifecycle owner, so these observers follow its lifecycle.
        f.loading.observe(this, Observer(::setLoading))
        f.error.observe(this, Observer(::onError))
        f.contentDetail.observe(this, Observer(::onContentLoaded))
    }

    private fun setLoading(loading: Boolean) {
        binding.setLoading(loading)
    }

    private fun onError(e: Throwable) {
        MessageViewModel.showError(snackBarConfig, getErrorMessage(e))
    }

    private fun onContentLoaded(detail: ContentDetail?) {
        detail?.let {
            detail.contentList?.let {list ->
                contentListAdapter.setItems(list)
                // Rebuilt on each load, with every video position flagged true so each video can
                // start playing.
                visibilityMap = hashMapOf()
                var i = 0
                for (o in list) {
                    val index = i++
                    if (o.type == ContentType.VIDEO.value) {
                        visibilityMap?.set(index, true)
                    }
                }
                list.forEach {
                    if(it.type == ContentType.PRODUCTS.value){
                        it.products?.let {
                            val size = it.size
                            // A carousel of 10 products sends "1|2|...|10".
                            val raffleSize = (1..size).toList()
                            AnalyticsEvents.trackLaunchBlogDetail(TextUtils.join("|",raffleSize))
                            if(size > 4){
                                // Pages of four: 10 products gives 10/4 = 2 full pages plus 1 for
                                // the remainder of 2, so "1|2|3". Eight gives "1|2". Carousels of
                                // four or fewer send no swipe event.
                                val loopRun = size/4
                                val lastFormatRecord = if(size%4 == 0) 0 else 1
                                val raffleProductSize = (1..(loopRun+lastFormatRecord)).toList()
                                AnalyticsEvents.trackBlogSwipe("1", TextUtils.join("|",raffleProductSize))
                            }
                        }
                    }
                }
            }
        }
        // Unlike the let blocks above, this requires detail to be non-null.
        AnalyticsEvents.trackBlogViewed(detail!!.contentId)
        contentTitle = detail.name
        // Copies the current toolbar config and rebuilds it with the content name as its title.
        toolbarConfig.builder().copyFrom(toolbarConfig).withTitle(detail.name).build()
    }

    private fun bindConfigs() {
        binding.apply {
            setValues(contentLists)
            setValues(toolbarConfig)
            setValues(snackBarConfig)
            setHasMore(true)
        }
    }

    private fun configureRecyclerView() {
        // The toolbar's main click shares the content link, and its back click goes to the
        // activity's onBackPressed.
        toolbarConfig.builder().setClickListener {
            shareContent()
        }.withContentDescription(resources?.getString(R.string.back)).setBackClickListener {
            activity?.onBackPressed()
        }.build()
        contentLists.createBuilder(contentListAdapter, linearLayoutManager)
            .withItemDecoration(itemDecoratorProvider.get()).build()
        binding.recyclerView.apply {
            // Keeps up to 100 off-screen item views cached so scrolling back does not rebind them.
            setHasFixedSize(true)
            setItemViewCacheSize(100)
        }
    }

    /**
     * Stops and releases the players of laid-out videos, and disables the listener so no
     * full-screen launch happens after the view is gone.
     */
    override fun onDestroyView(view: View) {
        pauseAllVideos()
        orientationListener?.disable()
        super.onDestroyView(view)
    }

    override fun onActivityPaused(activity: Activity) {
        // Records and pauses playing videos, and disables rotation handling while the activity is
        // paused.
        handleVisibilityChange(true)
        orientationListener?.disable()
        super.onActivityPaused(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        handleVisibilityChange(false)
        super.onActivityResumed(activity)
        orientationListener?.enable()
    }

    /**
     * Only videos with a laid-out view are found; each one is paused and then released.
     */
    private fun pauseAllVideos() {
        if (contentListAdapter.itemCount > 0) {
            var i = 0
            for (o in contentListAdapter.items) {
                val index = i++
                if (o.type == ContentType.VIDEO.value) {
                    (binding.recyclerView.layoutManager?.findViewByPosition(index) as PlayerView?)?.let {
                        it.player?.playWhenReady = false
                        it.player?.release()
                    }
                }
            }

        }
    }

    /**
     * With stop true, each playing video is paused and stored in player with wasPlaying set; if
     * several are playing, the last one stored wins. With stop false, the video at pendingIndex is
     * flagged visible again and the stored player resumes. wasPlaying is not cleared here.
     */
    private fun handleVisibilityChange(stop: Boolean) {
        if (contentListAdapter.itemCount > 0) {
            var i = 0
            contentListAdapter.items.forEach {
                val index = i++
                if (it.type == ContentType.VIDEO.value) {
                    (binding.recyclerView.layoutManager?.findViewByPosition(index) as PlayerView?)?.let {

                        if (stop && it.player != null) {
                            if (it.player?.isPlaying == true) {
                                player = it.player
                                player?.playWhenReady = false
                                wasPlaying = true
                            }
                        } else if (wasPlaying && pendingIndex != null && index == pendingIndex) {
                            visibilityMap?.set(index, true)
                            player?.playWhenReady = wasPlaying
                        }
                    }
                }
            }

        }
    }

    /**
     * Snapshots and stops the view's current player, then opens the prompt in the mode that
     * doesn't close on rotation. contentItem.url must be a non-empty List<String>, or the cast or
     * first() throws.
     */
    override fun bindPlayer(contentItem: ContentItem, i: Int, playerView: PlayerView) {
        playerView.player?.let {
            currentWindow = it.currentWindowIndex
            playbackPosition = it.currentPosition
            playerState = it.isPlaying
            volumeOn = it.volume > 0
            it.stop()
        }
        player = playerView.player
        launchVideo((contentItem.url as List<String>).first(), contentItem.caption, false, volumeOn)
    }

    private fun launchVideo(url: String, caption: String?, manualClose: Boolean, volume: Boolean) {
        // If withController returns null, nothing is shown.
        launcher.withController(this)?.let {
            it.showTimedPrompt(url, currentWindow, playbackPosition, manualClose, playerState, caption, volume)
        }
    }

    // Tracks the product click and opens the product, or the store picker for a launch product that has been released
    fun onProductClick(view: View?, pos: Int, item: ProductsItem?) {
        // A null item sends a null id both to analytics and to sendCartUpdate.
        val id = item?.id
        AnalyticsEvents.trackBlogProductTap(id)

        AnalyticsEvents.trackLaunchBlogEvent(pos.toString())

        // Only a launch product whose launchDate is already past goes to setFavorite; every other
        // case goes to sendCartUpdate.
        if(item != null && item.isLaunchProduct == true && item.launchDate != null && org.threeten.bp.ZonedDateTime.now().isAfter(item.launchDate)){
            launcher.withContext(activity).setFavorite(id, true, FulfillmentType.ECOMMERCE)
        } else{
            launcher.sendCartUpdate(router, id, FulfillmentType.ECOMMERCE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only result 1001 restores playback. Any other code leaves launchingFullscreen set, so
        // later landscape turns don't launch again.
        if (resultCode == 1001) {
            // Without an intent, these default to window 0, position 0 and false.
            val currentWindowVal = intent?.getIntExtra("current_window", 0) ?: 0
            val playbackPositionVal = intent?.getLongExtra("playback_position", 0) ?: 0
            val playStateVal = intent?.getBooleanExtra("player_state", false) ?: false
            val volumeOnVal = intent?.getBooleanExtra("player_volume", false) ?: false
            wasPlaying = playStateVal
            manualClose = intent?.getBooleanExtra("manual_close", false) ?: false
            player?.let {
                // Seeks the stored player to the position the full-screen player returned, then
                // prepares it again, since it was stopped before the launch.
                it.seekTo(currentWindowVal, playbackPositionVal)
                it.prepare()
                setVolumeButton(volumeOnVal)
            }
            launchingFullscreen = false
        } else {
            Timber.d("onActivityResult: not received", "Error video RC")
        }
    }

    private fun setVolumeButton(volume: Boolean) {
        // Uses the view recorded by the playback callbacks; if none has been recorded yet, nothing
        // changes.
        val view: ToggleButton? = playerView?.findViewById(R.id.volume_toggle)
        view?.isChecked = volume
    }

    private fun shareContent() {
        val intent =  Intent().apply {
            action=  Intent.ACTION_SEND
            type = "text/plain"
            // Uses shareUrl as it stands when the share is tapped.
            putExtra(Intent.EXTRA_TEXT, resources?.getString(R.string.share_text,shareUrl))
        }
        startActivity(Intent.createChooser(intent, resources?.getString(R.string.share_title)))
    }

    override fun onPlaybackStarted(isPlaying: Int, started: Boolean, view: PlayerView) {
        // The Int passed as isPlaying is used as the visibilityMap position key, and its flag is
        // set to started.
        visibilityMap?.set(isPlaying, started)
        player = view.player
        playerView = view
    }

    override fun onPlaybackPaused(isPlaying: Int, paused: Boolean, view: PlayerView) {
        // Sets the flag to the value given, so playVisibleVideos can skip that video afterwards.
        visibilityMap?.set(isPlaying, paused)
        player = view.player
        playerView = view
    }

    override fun onPlaybackStopped(isPlaying: Int, stopped: Boolean, view: PlayerView) {
        // Records the view only when stopped is true, but always sets pendingIndex, which
        // handleVisibilityChange(false) uses to pick the video to resume.
        if (stopped) playerView = view
        player = view.player
        wasPlaying = stopped
        pendingIndex = isPlaying
    }

    private fun createOrientationListener() {
        // Only created here; it first gets events after onActivityResumed enables it.
        orientationListener = OrientationListener(activity)
    }

    override fun onPageSwiped(totalPages: Int, currentPage: Int) {
        // currentPage 3 gives "1|2|3", and totalPages 4 is sent as "5". The local contentTitle
        // shadows the field.
        val pages = (1..currentPage).toList()
        val pageDetail = TextUtils.join("|",pages)
        val contentTitle = (totalPages + 1).toString()
        AnalyticsEvents.trackBlogSwipe(contentTitle,pageDetail)
    }

    private inner class OrientationListener(context: Context?) : OrientationEventListener(context) {
        override fun onOrientationChanged(orientation: Int) {
            // Returning near 0 clears manualClose, so the next turn to landscape can launch full
            // screen again.
            if (isNear(orientation, 0, 10)) {
                manualClose = false
            } else if (isNear(orientation, 270, 10) && !launchingFullscreen && playerView != null && playerView!!.isShown && playerView?.player?.isPlaying == true) {
                if(!manualClose) {
                    launchingFullscreen = true
                    player = playerView?.player
                    player?.let {
                        currentWindow = it.currentWindowIndex
                        playbackPosition = it.currentPosition
                        playerState = it.isPlaying
                        volumeOn = it.volume > 0
                        // Snapshots and then stops the player before the URI and first subtitle
                        // are read from its current media item and passed to the prompt in
                        // manual-close mode.
                        it.stop()
                        val mediaItem = it.currentMediaItem
                        val videoUrl = (mediaItem?.playbackProperties?.uri).toString()
                        val videoCaption = it.currentMediaItem?.playbackProperties?.subtitles?.firstOrNull()?.uri?.toString()
                        launchVideo(videoUrl, videoCaption, true, volumeOn)
                    }
                }
            }
        }

        private fun isNear(value: Int, targetValue: Int, padding: Int): Boolean {
            val start = targetValue - padding
            val end = targetValue + padding
            // Both ends are exclusive. Target 0 with padding 10 covers 0..9: -1 (ORIENTATION_UNKNOWN,
            // a device lying flat) and 351..359 do not count. Target 270 covers 261..279.
            return value != OrientationEventListener.ORIENTATION_UNKNOWN && value in (start + 1) until end
        }
    }
}
