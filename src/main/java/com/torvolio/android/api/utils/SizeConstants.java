/*
 * Holds four spellings of the no-size label in one protected array.
 */
package com.torvolio.android.api.utils;

public final class SizeConstants
{
	protected static final String[] NO_SIZE_FLAGS = {
			"NO SIZE",
			"NOSIZE",
			"OSFA",
			"O.S.F.A"
	};
}
