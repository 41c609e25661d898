/*
 * Reads typed values out of a string-to-string parameter map by fixed key names. The plain getters
 * return the stored string, or null when the key is absent. The boolean, float, enum, list and
 * experiment getters convert that string. On bad input they log the problem and fall back to null,
 * false, debug or an empty list instead of throwing. The experiments reader also reports each
 * failure as an error event on the component it is given.
 */
package com.selviren.mobile.sdk.core.communication.params;

import com.selviren.mobile.sdk.component.base.Component;
import com.selviren.mobile.sdk.component.base.ComponentLogger;
import com.selviren.mobile.sdk.component.events.errors.ErrorFactory;
import com.selviren.mobile.sdk.component.lifecycle.ComponentStep;
import com.selviren.mobile.sdk.logging.LoggingKt;
import com.selviren.mobile.sdk.app.webview.GsonHelper;
import com.selviren.mobile.sdk.core.natives.experiment.Experiment;
import com.selviren.mobile.sdk.core.natives.handlers.LoggingHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.a.e_2;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.json.JSONArray;

public final class CommunicationParamsKt {
	public static final String getValue(Map<String, String> $this$value) {
		return $this$value.get("value");
	}

	public static final ComponentStep getActionType(Map<String, String> $this$actionType) {
		String actionType = $this$actionType.get("actionType");
		// A missing key gives null without calling ComponentStep.Companion.fromString.
		return actionType != null ? ComponentStep.Companion.fromString(actionType) : null;
	}

	public static final String getBackground(Map<String, String> $this$background) {
		return $this$background.get("background");
	}

	public static final Boolean getCanDismiss(Map<String, String> $this$canDismiss) {
		String canDismiss = $this$canDismiss.get("canDismiss");
		// Boolean.parseBoolean yields true only for "true" in any letter case, so "yes" gives
		// false while a missing key gives null.
		return canDismiss != null ? Boolean.valueOf(Boolean.parseBoolean(canDismiss)) : null;
	}

	public static final Boolean getCanScroll(Map<String, String> $this$canScroll) {
		String canScroll = $this$canScroll.get("canScroll");
		return canScroll != null ? Boolean.valueOf(Boolean.parseBoolean(canScroll)) : null;
	}

	public static final String getEventBody(Map<String, String> $this$eventBody) {
		return $this$eventBody.get("eventBody");
	}

	public static final String getFailureUrl(Map<String, String> $this$failureUrl) {
		return $this$failureUrl.get("failureUrl");
	}

	public static final Float getHeight(Map<String, String> $this$height) {
		String height = $this$height.get("height");
		// toFloatOrNull turns "12.5" into 12.5f but "auto" into null, so callers cannot tell a bad
		// value from a missing one.
		return height != null ? StringsKt.toFloatOrNull(height) : null;
	}

	public static final String getHideOnFailure(Map<String, String> $this$hideOnFailure) {
		return $this$hideOnFailure.get("hideOnFailure");
	}

	public static final String getHideOnSuccess(Map<String, String> $this$hideOnSuccess) {
		return $this$hideOnSuccess.get("hideOnSuccess");
	}

	public static final String getHideOnUrls(Map<String, String> $this$hideOnUrls) {
		return $this$hideOnUrls.get("hideOnUrls");
	}

	public static final List<String> getHideOnUrlsAsList(Map<String, String> $this$hideOnUrlsAsList) {
		String hideOnUrls = getHideOnUrls($this$hideOnUrlsAsList);
		if (hideOnUrls != null) {
			// Any throwable while converting the stored string is logged and turns into an empty
			// list. Together with the missing-key branch below, this getter never returns null.
			List<String> urls;
			try {
				urls = e_2.a(GsonHelper.instance.getGson().a(hideOnUrls, String[].class));
			} catch (Throwable e) {
				LoggingKt.loge($this$hideOnUrlsAsList, "Failed to read 'hideOnUrls' parameter and parse as a list, exception: " + e.getMessage());
				urls = CollectionsKt.emptyList();
			}
			return urls;
		}

		return CollectionsKt.emptyList();
	}

	public static final String getHtml(Map<String, String> $this$html) {
		return $this$html.get("html");
	}

	public static final Float getInitialHeight(Map<String, String> $this$initialHeight) {
		String initialHeight = $this$initialHeight.get("initialHeight");
		return initialHeight != null ? StringsKt.toFloatOrNull(initialHeight) : null;
	}

	public static final String getKey(Map<String, String> $this$key) {
		return $this$key.get("key");
	}

	public static final String getLevel(Map<String, String> $this$level) {
		return $this$level.get("level");
	}

	public static final String getMainUrl(Map<String, String> $this$mainUrl) {
		return $this$mainUrl.get("mainUrl");
	}

	public static final String getMessage(Map<String, String> $this$message) {
		return $this$message.get("message");
	}

	public static final String getPlacement(Map<String, String> $this$placement) {
		return $this$placement.get("placement");
	}

	public static final Boolean getShouldLogToConsoleApp(Map<String, String> $this$shouldLogToConsoleApp) {
		String shouldLog = $this$shouldLogToConsoleApp.get("shouldLogToConsoleApp");
		return shouldLog != null ? Boolean.valueOf(Boolean.parseBoolean(shouldLog)) : null;
	}

	public static final boolean getShowForm(Map<String, String> $this$showForm) {
		String showForm = $this$showForm.get("showForm");
		// Unlike the other boolean getters, a missing key gives a primitive false rather than
		// null.
		return showForm != null ? Boolean.parseBoolean(showForm) : false;
	}

	public static final String getSuccessUrl(Map<String, String> $this$successUrl) {
		return $this$successUrl.get("successUrl");
	}

	// Unknown logging types fall back to debug.
	public static final LoggingHandler.LogType getType(Map<String, String> $this$type) {
		String type = $this$type.get("type");
		if (type != null) {
			LoggingHandler.LogType logType;
			try {
				// valueOf needs the exact constant name, so "Debug" with a capital letter throws
				// and takes the debug fallback below.
				logType = LoggingHandler.LogType.valueOf(type);
			} catch (Throwable e) {
				LoggingKt.loge($this$type, "Invalid logging type: " + type + ". Setting it to Debug.");
				logType = LoggingHandler.LogType.debug;
			}
			return logType;
		}
		// A missing key gives null rather than the debug fallback.
		return null;
	}

	public static final String getUrl(Map<String, String> $this$url) {
		return $this$url.get("url");
	}

	/**
	 * Each array element is converted on its own. One bad entry is therefore logged and reported
	 * but does not stop the others from being added. If the stored value cannot be read as a JSON
	 * array at all, the outer catch reports it and the list comes back empty.
	 */
	public static final ArrayList<Experiment> getExperiments(Map<String, String> $this$experiments, Component component) {
		ArrayList experiments = new ArrayList();
		try {
			JSONArray jsonExperiments = new JSONArray($this$experiments.get("experiments"));
			int length = jsonExperiments.length();

			for(int i = 0; i < length; ++i) {
				try {
					GsonHelper gsonHelper = GsonHelper.instance;
					String json = jsonExperiments.get(i).toString();
					experiments.add(gsonHelper.getGson().a(json, Experiment.class));
				} catch (Throwable e) {
					String errorMessage = "Failed to read experiment: " + jsonExperiments.get(i) + ", exception: " + e.getMessage();
					LoggingKt.loge($this$experiments, errorMessage);
					// Reported under the same error name as a whole-array failure, so both cases
					// show up alike in the component's events.
					ComponentLogger.logEvent(component, ErrorFactory.createError(component, "failedToReadExperimentsFromParameters", errorMessage), null, 2, null);
				}
			}
		} catch (Throwable e) {
			String errorMessage = "Failed to read experiments from the params, exception: " + e.getMessage();
			LoggingKt.loge($this$experiments, errorMessage);
			ComponentLogger.logEvent(component, ErrorFactory.createError(component, "failedToReadExperimentsFromParameters", errorMessage), null, 2, null);
		}

		return experiments;
	}
}
