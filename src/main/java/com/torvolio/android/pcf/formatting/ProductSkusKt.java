/*
 * Answers questions about a product's SKUs: whether any is available, which colors or sizes exist
 * overall or among available SKUs (optionally narrowed by size or color), and which single SKU
 * fits a chosen size and color. Each color or size set is built in one pass over the SKU list. The
 * SKU finders reuse the available-color and available-size sets to decide which attributes the
 * product actually varies by. Sizes come back in first-seen SKU order, colors in a HashSet with no
 * set order. Sizes are compared with equals, SKU colors by id, and a null SKU list counts as
 * empty.
 */
package com.torvolio.android.pcf.formatting;

import com.torvolio.android.pcf.base.models.Color;
import com.torvolio.android.pcf.base.models.ImageResource;
import com.torvolio.android.pcf.base.models.Product;
import com.torvolio.android.pcf.base.models.Sku;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProductSkusKt {

/**
 * True for a null collection as well as an empty one, which lets callers treat a missing SKU list
 * like an empty one.
 */
private static final <E, T extends Collection<? extends E>> boolean isNullOrEmpty(T $this$isNullOrEmpty) {
	return $this$isNullOrEmpty == null || $this$isNullOrEmpty.isEmpty();
}

public static final boolean isAllUnavailable(@NotNull Product<?, ?, ?, ?> $this$isAllUnavailable) {
	Intrinsics.checkNotNullParameter($this$isAllUnavailable, "<this>");
	boolean noneAvailable;
	// No SKUs at all counts as all unavailable; otherwise the scan stops at the first available
	// SKU and returns false.
	if (!isNullOrEmpty($this$isAllUnavailable.getSkus())) {
		List $this$all$iv = $this$isAllUnavailable.getSkus();
		Intrinsics.checkNotNull($this$all$iv);
		Iterable $this$none$iv$iv = (Iterable) $this$all$iv;
		if ($this$none$iv$iv instanceof Collection && ((Collection) $this$none$iv$iv).isEmpty()) {
			noneAvailable = true;
		} else {
			Iterator iterator = $this$none$iv$iv.iterator();

			while (true) {
				if (!iterator.hasNext()) {
					noneAvailable = true;
					break;
				}

				Object element$iv = iterator.next();
				Sku it = (Sku) element$iv;
				if (it.isAvailable()) {
					noneAvailable = false;
					break;
				}
			}
		}
	} else {
		noneAvailable = true;
	}

	return noneAvailable;
}

@Nullable
public static final String getImageUrl(@NotNull Product<?, ?, ?, ?> $this$imageUrl, @NotNull String imageId, @NotNull String usage) {
	Intrinsics.checkNotNullParameter($this$imageUrl, "<this>");
	Intrinsics.checkNotNullParameter(imageId, "imageId");
	Intrinsics.checkNotNullParameter(usage, "usage");
	// Null when the product has no image map, no list under imageId, or no resource of that usage;
	// otherwise the first match's URL.
	Map imageResources = $this$imageUrl.getImageResources();
	if (imageResources != null) {
		ImageResource image = ImageLookupKt.findImageResource(imageResources, imageId, usage);
		if (image != null) {
			return image.getUrl();
		}
	}

	return null;
}

// Default-argument entry point: bit 0 of the mask means "no size given".
public static Set getAvailableColorsForSize(Product product, String size, int defaultsMask, Object handler) {
	// Callers in this class pass mask 1 and null, so the set is never narrowed by size.
	if ((defaultsMask & 1) != 0) {
		size = (String) null;
	}

	return getAvailableColorsForSize(product, size);
}

@NotNull
public static final <C extends Color<?>> Set<C> getAvailableColorsForSize(@NotNull Product<? extends Sku<? extends C>, ?, ?, ?> $this$availableColorsForSize, @Nullable String size) {
	Intrinsics.checkNotNullParameter($this$availableColorsForSize, "<this>");
	List skus = $this$availableColorsForSize.getSkus();
	// A null SKU list gives a new empty set rather than null.
	if (skus == null) {
		return (Set) (new HashSet());
	} else {
		HashSet colors = new HashSet();
		Iterator iterator = skus.iterator();

		while (true) {
			Color color;
			Sku sku;
			// The inner loops skip each SKU that is unavailable or has no color; only survivors
			// reach the size test.
			do {
				do {
					if (!iterator.hasNext()) {
						return (Set) colors;
					}

					sku = (Sku) iterator.next();
					color = sku.getColor();
				} while (!sku.isAvailable());
			} while (color == null);

			// Example: SKUs (red, M, available), (red, L, unavailable), (blue, L, available) with
			// size "L" give {blue}; with a null size they give {red, blue}.
			if (size == null || Intrinsics.areEqual(size, sku.getSize())) {
				colors.add(color);
			}
		}
	}
}

// Default-argument entry point: bit 0 of the mask means "no size given".
public static Set getAllColorsForSize(Product product, String size, int defaultsMask, Object handler) {
	if ((defaultsMask & 1) != 0) {
		size = (String) null;
	}

	return getAllColorsForSize(product, size);
}

@NotNull
public static final <C extends Color<?>> Set<C> getAllColorsForSize(@NotNull Product<? extends Sku<? extends C>, ?, ?, ?> $this$allColorsForSize, @Nullable String size) {
	Intrinsics.checkNotNullParameter($this$allColorsForSize, "<this>");
	List skus = $this$allColorsForSize.getSkus();
	if (skus == null) {
		return (Set) (new HashSet());
	} else {
		HashSet colors = new HashSet();
		Iterator iterator = skus.iterator();

		while (true) {
			Color color;
			Sku sku;
			// Same walk as the available variant minus the availability test: only a null color
			// or, when a size is given, a different size skips a SKU.
			do {
				do {
					if (!iterator.hasNext()) {
						return (Set) colors;
					}

					sku = (Sku) iterator.next();
					color = sku.getColor();
				} while (color == null);
			} while (size != null && !Intrinsics.areEqual(size, sku.getSize()));

			// With the SKUs from the available example and size "L", this gives {red, blue}, since
			// the unavailable red L still counts.
			colors.add(color);
		}
	}
}

// Default-argument entry point: bit 0 of the mask means "no color given".
public static LinkedHashSet getAvailableSizesForColor(Product product, Color color, int defaultsMask, Object handler) {
	if ((defaultsMask & 1) != 0) {
		color = (Color) null;
	}

	return getAvailableSizesForColor(product, color);
}

@NotNull
public static final LinkedHashSet<String> getAvailableSizesForColor(@NotNull Product<?, ?, ?, ?> $this$availableSizesForColor, @Nullable Color<?> color) {
	Intrinsics.checkNotNullParameter($this$availableSizesForColor, "<this>");
	List skus = $this$availableSizesForColor.getSkus();
	if (skus == null) {
		return new LinkedHashSet();
	} else {
		// LinkedHashSet keeps sizes in the order their first SKU appears and drops repeats.
		LinkedHashSet sizes = new LinkedHashSet();
		Iterator iterator = skus.iterator();

		while (true) {
			String size;
			Sku sku;
			do {
				// A SKU is skipped if unavailable, if it has no size, or, when a color is given,
				// if its color id differs; a SKU without a color is compared as a null id and so
				// only matches a color whose id is null.
				do {
					do {
						if (!iterator.hasNext()) {
							return sizes;
						}

						sku = (Sku) iterator.next();
						size = sku.getSize();
					} while (!sku.isAvailable());
				} while (size == null);
			} while (color != null && !Intrinsics.areEqual(color.getId(), sku.getColor() != null ? sku.getColor().getId() : null));

			// Example: available SKUs (S, red), (M, blue), (S, blue) with no color give [S, M];
			// with blue they give [M, S].
			sizes.add(size);
		}
	}
}

public static final boolean isNoSizeValue(@NotNull String $this$isNoSizeValue) {
	// Matching ignores case but not spacing: "no size" and "NoSize" are true, " NO SIZE" and "N/A"
	// are false.
	boolean isNoSize = StringsKt.equals($this$isNoSizeValue, "NO SIZE", true);
	if (!isNoSize) {
		isNoSize = StringsKt.equals($this$isNoSizeValue, "NOSIZE", true);
	}

	return isNoSize;
}

// Default-argument entry point: bit 0 of the mask means "no color given".
public static LinkedHashSet getAllSizesForColor(Product product, Color color, int defaultsMask, Object handler) {
	if ((defaultsMask & 1) != 0) {
		color = (Color) null;
	}

	return getAllSizesForColor(product, color);
}

@NotNull
public static final LinkedHashSet<String> getAllSizesForColor(@NotNull Product<?, ?, ?, ?> $this$allSizesForColor, @Nullable Color<?> color) {
	Intrinsics.checkNotNullParameter($this$allSizesForColor, "<this>");
	List skus = $this$allSizesForColor.getSkus();
	if (skus == null) {
		return new LinkedHashSet();
	} else {
		LinkedHashSet sizes = new LinkedHashSet();
		Iterator iterator = skus.iterator();

		while (true) {
			String size;
			Sku sku;
			// Same filtering as getAvailableSizesForColor except that availability is not checked.
			do {
				do {
					if (!iterator.hasNext()) {
						return sizes;
					}

					sku = (Sku) iterator.next();
					size = sku.getSize();
				} while (size == null);
			} while (color != null && !Intrinsics.areEqual(color.getId(), sku.getColor() != null ? sku.getColor().getId() : null));

			sizes.add(size);
		}
	}
}

@Nullable
public static final <S extends Sku<?>> S findBestSku(@NotNull Product<? extends S, ?, ?, ?> $this$bestSku, @Nullable String size, @Nullable Color<?> color) {
	Intrinsics.checkNotNullParameter($this$bestSku, "<this>");
	// A null or empty SKU list has no best SKU.
	if (isNullOrEmpty($this$bestSku.getSkus())) {
		return null;
	} else {
		// hasColors means some available SKU has a color, and hasSizes means some available SKU
		// has a size; together they pick one of the branches below.
		boolean hasColors = !getAvailableColorsForSize($this$bestSku, (String) null, 1, (Object) null).isEmpty();
		boolean hasSizes = !getAvailableSizesForColor($this$bestSku, (Color) null, 1, (Object) null).isEmpty();
		// Neither attribute varies, so the size and color arguments are ignored and the first
		// available SKU wins.
		if (!hasColors && !hasSizes) {
			Iterable $this$firstOrNull$iv = $this$bestSku.getSkus();
			Intrinsics.checkNotNull($this$firstOrNull$iv);
			Iterator iterator = $this$firstOrNull$iv.iterator();

			Object found;
			while (true) {
				if (iterator.hasNext()) {
					Object element$iv = iterator.next();
					Sku it = (Sku) element$iv;
					if (!it.isAvailable()) {
						continue;
					}

					found = element$iv;
					break;
				}

				found = null;
				break;
			}

			return (S) found;
		} else if (hasColors && hasSizes) {
			// Both attributes vary: the result is the first available SKU whose color id and size
			// both equal the arguments, so a null color only matches SKUs without a color or with
			// a null id.
			Iterable $this$firstOrNull$iv = $this$bestSku.getSkus();
			Intrinsics.checkNotNull($this$firstOrNull$iv);
			Iterator iterator = $this$firstOrNull$iv.iterator();

			Object found;
			Sku it;
			while (true) {
				if (iterator.hasNext()) {
					Object element$iv = iterator.next();
					it = (Sku) element$iv;
					// Example: SKUs (red, M, unavailable), (red, M, available) with red and "M"
					// return the second; asking for blue and "M" returns null.
					if (!Intrinsics.areEqual(it.getColor() != null ? it.getColor().getId() : null, color != null ? color.getId() : null) || !Intrinsics.areEqual(it.getSize(), size) || !it.isAvailable()) {
						continue;
					}

					found = element$iv;
					break;
				}

				found = null;
				break;
			}

			return (S) found;
		} else if (hasColors && !hasSizes) {
			// Only colors vary: the size argument is ignored and the first available SKU with the
			// given color id is returned.
			Iterable $this$firstOrNull$iv = $this$bestSku.getSkus();
			Intrinsics.checkNotNull($this$firstOrNull$iv);
			Iterator iterator = $this$firstOrNull$iv.iterator();

			Object found;
			while (true) {
				if (iterator.hasNext()) {
					Object element$iv = iterator.next();
					Sku it = (Sku) element$iv;
					if (!Intrinsics.areEqual(it.getColor() != null ? it.getColor().getId() : null, color != null ? color.getId() : null) || !it.isAvailable()) {
						continue;
					}

					found = element$iv;
					break;
				}

				found = null;
				break;
			}

			return (S) found;
		} else if (hasColors || !hasSizes) {
			return null;
		} else {
			// Only the case with sizes but no colors reaches here: the color argument is ignored
			// and the first available SKU with an equal size is returned.
			Iterable $this$firstOrNull$iv = $this$bestSku.getSkus();
			Intrinsics.checkNotNull($this$firstOrNull$iv);
			Iterator iterator = $this$firstOrNull$iv.iterator();

			Object found;
			while (true) {
				if (iterator.hasNext()) {
					Object element$iv = iterator.next();
					Sku it = (Sku) element$iv;
					if (!Intrinsics.areEqual(it.getSize(), size) || !it.isAvailable()) {
						continue;
					}

					found = element$iv;
					break;
				}

				found = null;
				break;
			}

			return (S) found;
		}
	}
}

@Nullable
public static final <S extends Sku<?>> S findSkuBySize(@NotNull Product<? extends S, ?, ?, ?> $this$findSkuBySize, @Nullable String size) {
	Intrinsics.checkNotNullParameter($this$findSkuBySize, "<this>");
	// Availability is not checked here; the first SKU with an equal size is returned, and a null
	// size matches the first SKU without a size.
	if (isNullOrEmpty($this$findSkuBySize.getSkus())) {
		return null;
	} else {
		Iterable $this$firstOrNull$iv = $this$findSkuBySize.getSkus();
		Intrinsics.checkNotNull($this$firstOrNull$iv);
		Iterator iterator = $this$firstOrNull$iv.iterator();

		Object found;
		while (true) {
			if (iterator.hasNext()) {
				Object element$iv = iterator.next();
				Sku it = (Sku) element$iv;
				if (!Intrinsics.areEqual(it.getSize(), size)) {
					continue;
				}

				found = element$iv;
				break;
			}

			found = null;
			break;
		}

		return (S) found;
	}
}

@Nullable
public static final <S extends Sku<?>> S findSkuByColorAndSize(@NotNull Product<? extends S, ?, ?, ?> $this$findSkuByColorAndSize, @Nullable String size, @Nullable Color<?> color) {
	Intrinsics.checkNotNullParameter($this$findSkuByColorAndSize, "<this>");
	// Unlike the other finders there is no empty-list guard: a null SKU list fails checkNotNull
	// with an exception, while an empty one returns null.
	Iterable $this$firstOrNull$iv = $this$findSkuByColorAndSize.getSkus();
	Intrinsics.checkNotNull($this$firstOrNull$iv);
	Iterator iterator = $this$firstOrNull$iv.iterator();

	Object found;
	while (true) {
		if (iterator.hasNext()) {
			Object element$iv = iterator.next();
			Sku it = (Sku) element$iv;
			// Color is matched by id and size by equals, with availability ignored; the first SKU
			// matching both is returned.
			if (!Intrinsics.areEqual(it.getColor() != null ? it.getColor().getId() : null, color != null ? color.getId() : null) || !Intrinsics.areEqual(it.getSize(), size)) {
				continue;
			}

			found = element$iv;
			break;
		}

		found = null;
		break;
	}

	return (S) found;
}

@Nullable
public static final <S extends Sku<?>> S findAvailableSkuBySize(@NotNull Product<? extends S, ?, ?, ?> $this$availableSkuBySize, @Nullable String size) {
	Intrinsics.checkNotNullParameter($this$availableSkuBySize, "<this>");
	if (isNullOrEmpty($this$availableSkuBySize.getSkus())) {
		return null;
	} else if (!getAvailableSizesForColor($this$availableSkuBySize, (Color) null, 1, (Object) null).isEmpty()) {
		// Reached only when some available SKU has a size; the first available SKU with an equal
		// size is returned, so a null size matches only available SKUs without one.
		Iterable $this$firstOrNull$iv = $this$availableSkuBySize.getSkus();
		Intrinsics.checkNotNull($this$firstOrNull$iv);
		Iterator iterator = $this$firstOrNull$iv.iterator();

		Object found;
		while (true) {
			if (iterator.hasNext()) {
				Object element$iv = iterator.next();
				Sku it = (Sku) element$iv;
				if (!Intrinsics.areEqual(it.getSize(), size) || !it.isAvailable()) {
					continue;
				}

				found = element$iv;
				break;
			}

			found = null;
			break;
		}

		return (S) found;
	} else {
		// no available sizes at all, so there is no sku to match
		return null;
	}
}

@Nullable
public static final <S extends Sku<?>> Color<?> findColorById(@NotNull Product<? extends S, ?, ?, ?> $this$colorById, @NotNull String colorId) {
	Intrinsics.checkNotNullParameter($this$colorById, "<this>");
	Intrinsics.checkNotNullParameter(colorId, "colorId");
	// Only colors of available SKUs are searched, so a color found only on unavailable SKUs gives
	// null; if several colors share the id, which one is returned depends on HashSet order.
	Iterable $this$firstOrNull$iv = getAvailableColorsForSize($this$colorById, (String) null, 1, (Object) null);
	Iterator iterator = $this$firstOrNull$iv.iterator();

	Object found;
	while (true) {
		if (iterator.hasNext()) {
			Object element$iv = iterator.next();
			Color it = (Color) element$iv;
			if (!Intrinsics.areEqual(it.getId(), colorId)) {
				continue;
			}

			found = element$iv;
			break;
		}

		found = null;
		break;
	}

	return (Color) found;
}

public static final <S extends Sku<?>> boolean hasColorWithId(@NotNull Product<? extends S, ?, ?, ?> $this$hasColorWithId, @Nullable String colorId) {
	Intrinsics.checkNotNullParameter($this$hasColorWithId, "<this>");
	Iterable $this$any$iv = getAvailableColorsForSize($this$hasColorWithId, (String) null, 1, (Object) null);
	// Searches the same available-color set as findColorById; a null colorId matches a color whose
	// id is null.
	if ($this$any$iv instanceof Collection && ((Collection) $this$any$iv).isEmpty()) {
		return false;
	}

	Iterator iterator = $this$any$iv.iterator();
	while (iterator.hasNext()) {
		Object element$iv = iterator.next();
		Color it = (Color) element$iv;
		if (Intrinsics.areEqual(it.getId(), colorId)) {
			return true;
		}
	}

	return false;
}

@NotNull
public static final <C extends Color<?>> Set<C> getAvailableColors(@NotNull Product<? extends Sku<? extends C>, ?, ?, ?> $this$availableColors) {
	Intrinsics.checkNotNullParameter($this$availableColors, "<this>");
	// Mask 1 with a null size selects the unnarrowed set; the three siblings below use the same
	// call shape.
	return getAvailableColorsForSize($this$availableColors, (String) null, 1, (Object) null);
}

@NotNull
public static final <C extends Color<?>> Set<C> getAllColors(@NotNull Product<? extends Sku<? extends C>, ?, ?, ?> $this$allColors) {
	Intrinsics.checkNotNullParameter($this$allColors, "<this>");
	return getAllColorsForSize($this$allColors, (String) null, 1, (Object) null);
}

@NotNull
public static final LinkedHashSet<String> getAvailableSizes(@NotNull Product<?, ?, ?, ?> $this$availableSizes) {
	Intrinsics.checkNotNullParameter($this$availableSizes, "<this>");
	return getAvailableSizesForColor($this$availableSizes, (Color) null, 1, (Object) null);
}

@NotNull
public static final LinkedHashSet<String> getAllSizes(@NotNull Product<?, ?, ?, ?> $this$allSizes) {
	Intrinsics.checkNotNullParameter($this$allSizes, "<this>");
	return getAllSizesForColor($this$allSizes, (Color) null, 1, (Object) null);
}
}
