/*
 * Kotlin Function1 singleton that maps a PCFFilterEntry to its value as a CharSequence.
 * FilterUtils.toFilterValueMap uses INSTANCE as the joinToString transform.
 */
package com.torvolio.android.api.utils;

import com.torvolio.android.pcf.core.models.PCFFilterEntry;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class FilterEntryValuePipe extends Lambda implements Function1
{
	public static final FilterEntryValuePipe INSTANCE = new FilterEntryValuePipe();

	@Override
	public java.lang.Object invoke(java.lang.Object item)
	{
		return this.getEntryValue((PCFFilterEntry)item);
	}

	public final CharSequence getEntryValue(PCFFilterEntry entry)
	{
		return (CharSequence) entry.getValue();
	}

	FilterEntryValuePipe()
	{
		super(1);
	}
}
