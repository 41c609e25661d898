/*
 * Looks up image resources in a map from image name or id to a list of resources, keeping only
 * entries whose usage equals the requested one ignoring case. One method returns the first match
 * for a single name. The other collects every matching URL across several ids, in id order and
 * then list order.
 */
package com.torvolio.android.pcf.formatting;

import com.torvolio.android.pcf.base.models.ImageResource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImageLookupKt {

@Nullable
public static final ImageResource findImageResource(@NotNull Map<String, ? extends List<? extends ImageResource>> $this$findImageResource, @NotNull String name, @NotNull String usage) {
	Intrinsics.checkNotNullParameter($this$findImageResource, "<this>");
	Intrinsics.checkNotNullParameter(name, "name");
	Intrinsics.checkNotNullParameter(usage, "usage");
	// A name with no entry returns null, as does a list with no usage match.
	List imageResources = $this$findImageResource.get(name);
	if (imageResources != null) {
		Collection images = (Collection) (new ArrayList());

		// keep only the images whose usage matches, ignoring case
		for (Object element : (Iterable) imageResources) {
			if (StringsKt.equals(((ImageResource) element).getUsage(), usage, true)) {
				images.add(element);
			}
		}

		Iterator iterator = ((Iterable) images).iterator();
		if (iterator.hasNext()) {
			return (ImageResource) iterator.next();
		}
	}

	return null;
}

@NotNull
public static final List<String> getImageUrls(@NotNull Map<String, ? extends List<? extends ImageResource>> $this$imageUrls, @NotNull List<String> imageIds, @NotNull String usage) {
	Intrinsics.checkNotNullParameter($this$imageUrls, "<this>");
	Intrinsics.checkNotNullParameter(imageIds, "imageIds");
	Intrinsics.checkNotNullParameter(usage, "usage");
	ArrayList<String> urls = new ArrayList<>();

	for (String imageId : imageIds) {
		List imageResources = $this$imageUrls.get(imageId);
		// Ids missing from the map are skipped, so the result may be shorter than imageIds or
		// empty; a repeated id adds its URLs again.
		if (imageResources == null) {
			continue;
		}

		Collection images = (Collection) (new ArrayList());
		for (Object element : (Iterable) imageResources) {
			if (StringsKt.equals(((ImageResource) element).getUsage(), usage, true)) {
				images.add(element);
			}
		}

		// Example: usage "thumb" and an id whose list holds usages thumb, LARGE and Thumb adds the
		// first and third URLs.
		for (Object image : images) {
			urls.add(((ImageResource) image).getUrl());
		}
	}

	return urls;
}
}
