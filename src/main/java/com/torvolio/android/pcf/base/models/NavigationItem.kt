/*
 * A navigation entry; only the navigation string is required, while type, text, images and videos
 * may be null.
 */
package com.torvolio.android.pcf.base.models

interface NavigationItem<ImageResourceType : ImageResource, VideoResourceType : VideoResource> {

    val type: String?

    val text: String?

    val navigation: String

    val images: List<ImageResourceType>?

    val videos: List<VideoResourceType>?
}
