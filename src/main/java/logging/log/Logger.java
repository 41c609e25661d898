package logging.log;

import timber.log.Timber;

/**
 * The app's log lines, written through Timber.
 */
public final class Logger {

    private Logger() {
    }

    public static void log(String message) {
        Timber.d(message);
    }

    public static void logError(Throwable error, String message) {
        Timber.e(error, message);
    }
}
