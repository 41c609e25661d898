/*
 * Turns an Address into display strings by plain concatenation, with a null-tolerant wrapper that
 * delegates to the city-state-zip form.
 */
package com.torvolio.android.pcf.formatting;

import com.torvolio.android.pcf.base.models.Address;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AddressFormatKt {

/**
 * @return City, State Zip
 */
@NotNull
public static final String formatCityStateZip(
		@NotNull Address $this$formatCityStateZip) {
	Intrinsics.checkNotNullParameter($this$formatCityStateZip, "<this>");
	// The parts are concatenated as is, never used as a format string. City "Austin", state
	// "TX" and zip "78701" give "Austin, TX 78701".
	return $this$formatCityStateZip.getCity() + ", " + $this$formatCityStateZip.getState() + ' ' + $this$formatCityStateZip.getZip();
}

@NotNull
public static final String formatFullAddress(@NotNull Address $this$formatFullAddress) {
	Intrinsics.checkNotNullParameter($this$formatFullAddress, "<this>");
	// The street lines go on the first line joined by one space, and the city line goes on the
	// second: "12 Elm Rd", "Unit 4", "Dayton", "OH", "45402" give "12 Elm Rd Unit 4" then "Dayton,
	// OH 45402".
	return $this$formatFullAddress.getAddress1() + ' ' + $this$formatFullAddress.getAddress2() + "\n" + $this$formatFullAddress.getCity() + ", " +
			$this$formatFullAddress.getState() + ' ' + $this$formatFullAddress.getZip();
}

@Nullable
public static final String formatCityStateZipOrNull(@Nullable Address $this$formatCityStateZipOrNull) {
	// A null address yields null instead of failing the not-null check.
	if ($this$formatCityStateZipOrNull == null) {
		return null;
	} else {
		return formatCityStateZip($this$formatCityStateZipOrNull);
	}
}
}
