// Stand-in for the mParticle media SDK's Options, which no registry here serves: the playhead and
// custom attributes that go with a media event.
package com.mparticle.media.events

data class Options(
    var currentPlayheadPosition: Long? = null,
    var customAttributes: Map<String, String> = mapOf()
)
