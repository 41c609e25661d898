// Stand-in for the mParticle media SDK's MediaSession, which no registry here serves: a session for
// one piece of content. When it is set to log mParticle events, each media call is logged on the
// running MParticle instance as an MPEvent named after the call, with the content and the options'
// attributes.
package com.mparticle.media

import com.mparticle.MPEvent
import com.mparticle.MParticle
import com.mparticle.media.events.Options

class MediaSession private constructor(builder: Builder) {
    val title: String? = builder.title
    val mediaContentId: String? = builder.mediaContentId
    val duration: Long? = builder.duration
    val streamType: String? = builder.streamType
    val contentType: String? = builder.contentType
    private val logMPEvents: Boolean = builder.logMPEvents
    var currentPlayheadPosition: Long? = 0

    fun logMediaSessionStart(options: Options? = null) = log("Media Session Start", options)

    fun logPlay(options: Options? = null) = log("Play", options)

    fun logPause(options: Options? = null) = log("Pause", options)

    fun logMediaSessionEnd(options: Options? = null) = log("Media Session End", options)

    private fun log(name: String, options: Options?) {
        options?.currentPlayheadPosition?.let { currentPlayheadPosition = it }
        if (!logMPEvents) return
        val attributes = HashMap<String, String>(options?.customAttributes ?: mapOf())
        title?.let { attributes["media_session_title"] = it }
        mediaContentId?.let { attributes["media_session_content_id"] = it }
        MParticle.getInstance()?.logEvent(
            MPEvent.Builder(name, MParticle.EventType.Media).customAttributes(attributes).build()
        )
    }

    class Builder {
        internal var title: String? = null
        internal var mediaContentId: String? = null
        internal var duration: Long? = null
        internal var streamType: String? = null
        internal var contentType: String? = null
        internal var logMPEvents: Boolean = false
        internal var logMediaEvents: Boolean = true

        fun setTitle(title: String) = apply { this.title = title }
        fun setMediaContentId(id: String) = apply { mediaContentId = id }
        fun setDuration(duration: Long) = apply { this.duration = duration }
        fun setStreamType(type: String) = apply { streamType = type }
        fun setContentType(type: String) = apply { contentType = type }
        fun setLogMPEvents(log: Boolean) = apply { logMPEvents = log }
        fun setLogMediaEvents(log: Boolean) = apply { logMediaEvents = log }
    }

    companion object {
        @JvmStatic
        fun builder(init: Builder.() -> Unit): MediaSession = MediaSession(Builder().apply(init))
    }
}
