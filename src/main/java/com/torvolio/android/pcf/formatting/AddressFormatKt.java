package com.torvolio.android.pcf.formatting;

import com.torvolio.android.pcf.base.models.Address;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Display strings for an Address. Each part is concatenated as is, so a null part prints as
 * "null".
 */
public final class AddressFormatKt {

/**
 * @return City, State Zip
 */
@NotNull
public static final String formatCityStateZip(
		@NotNull Address $this$formatCityStateZip) {
	Intrinsics.checkNotNullParameter($this$formatCityStateZip, "<this>");
	StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
	// The concatenated text is the single argument to a "%s" format. City "Austin", state
	// "TX" and zip "78701" give "Austin, TX 78701".
	String format = String.format("%s",
			Arrays.copyOf(new Object[]{$this$formatCityStateZip.getCity() + ", " + $this$formatCityStateZip.getState() + ' ' + $this$formatCityStateZip.getZip()}, 1));
	Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
	return format;
}

@NotNull
public static final String formatFullAddress(@NotNull Address $this$formatFullAddress) {
	Intrinsics.checkNotNullParameter($this$formatFullAddress, "<this>");
	StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
	// address1 and address2 are joined by one space even when address2 is blank, then comes a line
	// break and the city line, e.g. "1 Main St Apt 2\nAustin, TX 78701".
	String format = String.format("%s", Arrays.copyOf(new Object[]{
			$this$formatFullAddress.getAddress1() + ' ' + $this$formatFullAddress.getAddress2() + "\n" + $this$formatFullAddress.getCity() + ", " +
			$this$formatFullAddress.getState() + ' ' + $this$formatFullAddress.getZip()}, 1));
	Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
	return format;
}

@Nullable
public static final String formatCityStateZipOrNull(@Nullable Address $this$formatCityStateZipOrNull) {
	// A null address yields null instead of throwing.
	if ($this$formatCityStateZipOrNull == null) {
		return null;
	} else {
		StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
		String format = String.format("%s",
				Arrays.copyOf(new Object[]{$this$formatCityStateZipOrNull.getCity() + ", " + $this$formatCityStateZipOrNull.getState() + ' ' + $this$formatCityStateZipOrNull.getZip()}, 1));
		Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
		return format;
	}
}
}
