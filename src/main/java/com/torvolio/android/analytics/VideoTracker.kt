/*
 * Wraps one mParticle MediaSession for a single on-demand video, built once at construction from
 * its title, id and duration. Each log method builds Options from the session's current playhead
 * position plus custom attributes that always include the content asset id, then forwards them to
 * the matching session call. The playheadPosition argument of play and pause is recorded only as a
 * string attribute, not as the Options playhead.
 */
package com.torvolio.android.analytics

import com.mparticle.media.MediaSession
import com.mparticle.media.events.Options

class VideoTracker(val videoTitle: String, val videoId: String, duration: Long) {

    /**
     * The session is set to log both general mParticle events and media events.
     */
    private val session: MediaSession? = MediaSession.builder {
        setTitle(videoTitle)
        setMediaContentId(videoId)
        setDuration(duration)
        setStreamType("OnDemand")
        setContentType("Video")
        setLogMPEvents(true)
        setLogMediaEvents(true)
    }

    fun logSessionStart(contentAssetID: String) {
        val customEventAttributes = mapOf("content_asset_id" to contentAssetID)
        val options = Options(
            currentPlayheadPosition = session?.currentPlayheadPosition,
            customAttributes = customEventAttributes
        )
        session?.logMediaSessionStart(options)
    }

    /**
     * playheadPosition is kept only as a string attribute. The Options playhead below is read from
     * the session instead.
     */
    fun logPlay(playheadPosition: Long, contentAssetID: String) {
        val customAttributes = mapOf(
            "playhead_position" to playheadPosition.toString(),
            "content_asset_id" to contentAssetID
        )
        val options = Options(
            currentPlayheadPosition = session?.currentPlayheadPosition,
            customAttributes = customAttributes
        )
        session?.logPlay(options)
    }

    fun logPause(playheadPosition: Long, contentAssetID: String) {
        val customAttributes = mapOf(
            "playhead_position" to playheadPosition.toString(),
            "content_asset_id" to contentAssetID
        )
        val options = Options(
            currentPlayheadPosition = session?.currentPlayheadPosition,
            customAttributes = customAttributes
        )
        session?.logPause(options)
    }

    /**
     * Ending a session also records the milestone reached and the player's initial resolution as
     * attributes.
     */
    fun logSessionEnd(milestone: String, resolution: String, contentAssetID: String) {
        val customAttributes = mapOf(
            "milestone" to milestone,
            "player_initial_resolution" to resolution,
            "content_asset_id" to contentAssetID
        )
        val options = Options(
            currentPlayheadPosition = session?.currentPlayheadPosition,
            customAttributes = customAttributes
        )
        session?.logMediaSessionEnd(options)
    }

}
