package com.torvolio.android.pcf.base.models;

import java.util.List;

/**
 * Images and videos are separate lists, and each is typed by its own parameter.
 */
public interface NavigationItem<ImageResourceType extends ImageResource, VideoResourceType extends VideoResource> {

    String getType();

    String getText();

    String getNavigation();

    List<ImageResourceType> getImages();

    List<VideoResourceType> getVideos();
}
