/*
 * Gson deserializer that reads a JSON string as an ISO date-time with offset and returns a
 * ZonedDateTime in the device's default zone. Only parse errors are caught: they are logged
 * through Timber and yield null, so a bad date leaves the field null.
 */
package com.torvolio.android.api.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import org.threeten.bp.format.DateTimeParseException;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

import timber.log.Timber;

public final class TorvolioDateDeserializer implements JsonDeserializer
{
	@Override
	public java.lang.Object deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException
	{
		return parseDate(json, typeOfT, context);
	}

	public ZonedDateTime parseDate(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException
	{
		ZonedDateTime zonedDateTime = null;
		try
		{
			// withZoneSameInstant keeps the moment in time and changes only the zone, so the clock
			// fields can differ from the input text.
			zonedDateTime = OffsetDateTime.parse(json.getAsString(), org.threeten.bp.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME).toZonedDateTime().withZoneSameInstant(ZoneId.systemDefault());
		}
		catch (final DateTimeParseException dpe)
		{
			Timber.e(dpe, "Error parsing date.");
		}

		return zonedDateTime;
	}
}
