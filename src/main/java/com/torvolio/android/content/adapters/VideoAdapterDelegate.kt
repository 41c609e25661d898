/*
 * Renders video entries of a content list as rows holding an ExoPlayer PlayerView, wires its
 * custom controls, and reports playback to the two listeners given at construction. On bind, the
 * holder gets its title and subtitle, the player height is set once layout gives a width, and
 * play, pause, mute, caption and buffer-overlay handlers are attached. A Player.Listener is then
 * added to the view's current player to log tracking sessions and report play-when-ready changes.
 * The holder keeps that listener and player, so the next bind of the same holder removes the old
 * listener first.
 */
package com.torvolio.android.content.adapters

import android.content.Context
import android.media.AudioManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ToggleButton
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.video.VideoSize
import com.torvolio.android.analytics.VideoTracker
import com.torvolio.android.api.entities.contentlist.ContentItem
import com.torvolio.android.content.ContentFragment
import com.torvolio.android.content.R
import com.torvolio.android.content.PlaybackListener
import com.torvolio.android.content.VideoPlayerListener
import com.torvolio.android.content.bindings.VideoBinding
import com.torvolio.android.content.types.ContentType

/**
 * onLandscapeClickListener receives buffer-overlay taps and is also cast to ContentFragment for
 * its activity when unmuting; onPlayerActionListener gets play, pause and play-when-ready
 * callbacks.
 */
class VideoAdapterDelegate(private val onLandscapeClickListener: VideoPlayerListener,
                           private val onPlayerActionListener: PlaybackListener) : com.hannesdorfmann.adapterdelegates4.AdapterDelegate<MutableList<ContentItem>>() {


    protected override fun isForViewType(items: MutableList<ContentItem>, position: Int): Boolean {
        return position < items.size && items[position].type == ContentType.VIDEO.value
    }

    protected override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = VideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VideoViewHolder(binding)
    }

    protected override fun onBindViewHolder(items: MutableList<ContentItem>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {

        val vh = holder as VideoViewHolder
        val item = items[position]

        vh.bind(item)

        val width = item.dimensions?.width ?: 0
        val height = item.dimensions?.height ?: 0
        // Height over width, the inverse of the image delegate's ratio; e.g. 1920 x 1080 gives
        // 0.5625.
        val ratio = height.toFloat() / width.toFloat()

        // Once laid out, size the player height from its width and the item's aspect ratio
        vh.binding.exoplayer.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing itself first makes the listener run once per bind rather than on every
                // later layout pass.
                vh.binding.exoplayer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Example: a 1000-pixel-wide player with ratio 0.5625 gets a height of 562.
                vh.binding.exoplayer.layoutParams.height = (vh.binding.exoplayer.width * ratio).toInt()
                // The new height takes effect on the next layout, which this asks for.
                vh.binding.exoplayer.requestLayout()
            }
        })


        val volumeView = vh.binding.exoplayer.findViewById<ToggleButton>(R.id.mute)
        val captionView = vh.binding.exoplayer.findViewById<ToggleButton>(R.id.caption)
        val bufferView = vh.binding.exoplayer.findViewById<FrameLayout>(R.id.bufferOverlay)
        val pauseBtn = vh.binding.exoplayer.findViewById<ImageButton>(R.id.pause)
        val playBtn = vh.binding.exoplayer.findViewById<ImageButton>(R.id.play)

        playBtn.setOnClickListener {

            vh.binding.exoplayer.player?.play()
            // The listener receives the position captured at bind time and the player view; the
            // flag is true here and false in the pause handler.
            onPlayerActionListener.onPlaybackStarted(position, true, vh.binding.exoplayer)
        }

        pauseBtn.setOnClickListener {

            vh.binding.exoplayer.player?.pause()
            onPlayerActionListener.onPlaybackPaused(position, false, vh.binding.exoplayer)
        }

        // Checked applies the device's music stream volume, unchecked silences the player
        volumeView.setOnCheckedChangeListener { compoundButton, muted ->

            val player = vh.binding.exoplayer.player
            if (muted) {

                // Uses the music stream level as the player volume, e.g. level 7 becomes 7f; a
                // null activity yields 0f.
                player?.setVolume(getAudioVolume((onLandscapeClickListener as ContentFragment).activity))
            } else {

                player?.setVolume(0f)
            }
        }

        // Each bind starts unchecked; if a recycled toggle was checked, the listener just attached
        // fires and sets volume to 0.
        volumeView.isChecked = false

        // The toggle shows only for a non-null, non-empty caption.
        captionView.visibility = if (item.caption?.isNotEmpty() == true) View.VISIBLE else View.GONE
        captionView.setOnCheckedChangeListener { compoundButton, captioned ->

            if (item.caption != null) {

                setSubtitleVisible(vh.binding.exoplayer, captioned)
            }
        }

        bufferView.setOnClickListener {

            // An overlay tap hands the item, its bind-time position and the player view to the
            // landscape listener.
            onLandscapeClickListener.bindPlayer(item, position, vh.binding.exoplayer)
        }

        val player = vh.binding.exoplayer.player
        // Detaching the previous bind's listener from the player it was added to stops a recycled
        // holder from reporting for an older item.
        vh.playerListener?.let { vh.listenedPlayer?.removeListener(it) }
        val playerListener = object : Player.Listener {

            // Created when playback starts, ended when it stops
            lateinit var mediaSession: VideoTracker

            override fun onIsPlayingChanged(playing: Boolean) {

                super.onIsPlayingChanged(playing)

                val player = vh.binding.exoplayer.player

                if (playing) {
                    // A new tracker starts with each switch to playing, named by the item or
                    // "Video Title", with the media uri and duration (0 when there is no player).
                    mediaSession = VideoTracker(item.name ?: "Video Title", "${player?.currentMediaItem?.playbackProperties?.uri}", player?.duration ?: 0)
                    mediaSession.logSessionStart("${player?.currentMediaItem?.playbackProperties?.uri}")
                    mediaSession.logPlay(player?.currentPosition ?: 0, "${player?.currentMediaItem?.playbackProperties?.uri}")
                } else if (::mediaSession.isInitialized) {
                    // Skipped if a not-playing callback arrives before any playing one, since
                    // mediaSession is only set there.
                    mediaSession.logPause(player?.currentPosition ?: 0, "${player?.currentMediaItem?.playbackProperties?.uri}")
                    // Reports percent watched and the resolution as video height x width.
                    mediaSession.logSessionEnd("${calculateProgressPercent(player)}", "${player?.videoSize?.height} x ${player?.videoSize?.width}", "${player?.currentMediaItem?.playbackProperties?.uri}")
                }
            }

            override fun onVideoSizeChanged(videoSize: VideoSize) {
                super.onVideoSizeChanged(videoSize)

                // Without a declared height, size the player from the video itself
                if (height == 0) {

                    // The outer height is the bind-time declared height (0 when dimensions are
                    // missing); here the local width holds the video's height and height its
                    // width, so 1280 x 720 gives 0.5625 and a 1080-pixel measured width gives 607.
                    val width = videoSize.height
                    val height = videoSize.width
                    val ratio = width.toFloat() / height
                    vh.binding.exoplayer.layoutParams.height = (vh.binding.exoplayer.measuredWidth * ratio).toInt()
                }
            }

            override fun onPlayWhenReadyChanged(enabled: Boolean, reason: Int) {
                super.onPlayWhenReadyChanged(enabled, reason)

                // Fires on every play-when-ready change, whatever the reason, passing the new
                // value.
                onPlayerActionListener.onPlaybackStopped(position, enabled, vh.binding.exoplayer)
            }
        }
        (player as ExoPlayer).addListener(playerListener)
        // Kept so the next bind of this holder can detach it.
        vh.playerListener = playerListener
        vh.listenedPlayer = player
    }

    private fun calculateProgressPercent(player: Player?): Int {
        // Returns 0 without a player or a positive duration and position; e.g. 30000 ms of 120000
        // ms gives 25.
        return if (player != null && player.duration > 0 && player.currentPosition > 0) {
            ((player.currentPosition.toDouble() / player.duration.toDouble()) * 100).toInt()
        } else 0
    }

    private class VideoViewHolder(val binding: VideoBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Listener added in the last bind, paired with listenedPlayer, the player it was added to.
         */
        var playerListener: Player.Listener? = null
        var listenedPlayer: Player? = null

        fun bind(contentItem: ContentItem) {

            // The url is expected to be a List of strings whose first entry becomes the title;
            // first() throws on an empty list.
            binding.title = (contentItem.url as List<String>).first()
            binding.subtitle = contentItem.caption
            binding.executePendingBindings()
        }
    }

    private fun setSubtitleVisible(view: PlayerView?, visible: Boolean) {

        // A null view or subtitle view makes this do nothing.
        view?.subtitleView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun getAudioVolume(context: Context?): Float {
        // Returns 0f when the context is null or no AudioManager is returned.
        val audioManager = context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        return audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC)?.toFloat() ?: 0f
    }
}
