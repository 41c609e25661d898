// Stand-in: the image-search crop area of the visual-search SDK, missing from the SDK's sources. Its one
// caller (ImageSearch) only keeps and hands back an instance, so it has no members of its own.
package com.lantalio.ai.android_sdk.data;

public class CropCoordinates {
}
