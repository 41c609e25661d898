package com.lorrovia.sdk.ubform.database;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

/**
 * Extension to read the display name of a Uri.
 */
public final class UriUtils {

    /**
     * Utility to find the display name of a uri.
     *
     * @param contentResolver Context content resolver.
     * @param uri             the uri to be parsed.
     * @return the display name, or null if the query returned no cursor, no row or no display name column.
     */
    public static String getFileName(ContentResolver contentResolver, Uri uri) {
        String result = null;
        // A null projection asks for all columns.
        Cursor cursor = contentResolver.query(uri, null, null, null, null);
        if (cursor != null) {
            // try-with-resources closes the cursor even if reading throws.
            try (Cursor openCursor = cursor) {
                int index = openCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                // Only the first row is read.
                if (index >= 0 && openCursor.moveToFirst()) {
                    result = openCursor.getString(index);
                }
            }
        }
        return result;
    }
}
