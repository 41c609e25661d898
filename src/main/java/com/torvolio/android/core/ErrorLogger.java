package com.torvolio.android.core;

/**
 * Provides error logging.
 */
public interface ErrorLogger {
	/**
	 * Callers pass the failure itself. Recording it, and what happens on null, is left to each
	 * implementation.
	 */
	void logError(Throwable throwable);
}
