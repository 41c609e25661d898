/*
 * Resolves one image URL for a ShortProduct through the shared map lookup, matching the image id
 * exactly and the usage ignoring case.
 */
package com.torvolio.android.pcf.formatting;

import com.torvolio.android.pcf.base.models.ImageResource;
import com.torvolio.android.pcf.base.models.ShortProduct;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShortProductImagesKt {

@Nullable
public static final String getImageUrl(@NotNull ShortProduct<?> $this$imageUrl, @NotNull String imageId, @NotNull String usage) {
	Intrinsics.checkNotNullParameter($this$imageUrl, "<this>");
	Intrinsics.checkNotNullParameter(imageId, "imageId");
	Intrinsics.checkNotNullParameter(usage, "usage");
	Map imageResources = $this$imageUrl.getImageResources();
	// Null when the image map is absent, the id has no entry, or no resource has that usage;
	// otherwise the first match's URL.
	if (imageResources != null) {
		ImageResource image = ImageLookupKt.findImageResource(imageResources, imageId, usage);
		if (image != null) {
			return image.getUrl();
		}
	}

	return null;
}
}
