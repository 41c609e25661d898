package com.torvolio.android.api.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import org.threeten.bp.format.DateTimeParseException;
import org.threeten.bp.i;
import org.threeten.bp.m;
import org.threeten.bp.o;

public final class TorvolioDateDeserializer implements JsonDeserializer
{
	@Override
	public java.lang.Object deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException
	{
		// The raw JsonDeserializer returns Object, whatever typeOfT asks for.
		return parseDate(json, typeOfT, context);
	}

	/**
	 * Only DateTimeParseException is caught, and such input yields null. Other failures still
	 * propagate to Gson.
	 */
	public o parseDate(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException
	{
		o zonedDateTime = null;
		try
		{
			zonedDateTime = i.a(json.getAsString(), org.threeten.bp.format.b_2.h_3).f().a(m.a());
		}
		catch (final DateTimeParseException dpe)
		{
			f.a.a_2.a(dpe, "Error parsing date.");
		}

		return zonedDateTime;
	}
}
