package com.lorrovia.sdk.ubform.database;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Extension to handle image orientation.
 */
public final class ImageUtils {

    /**
     * Utility to set the correct bitmap orientation.
     *
     * @param bitmap The bitmap to fix.
     * @param path   the path of the image.
     * @return the rotated bitmap.
     */
    public static Bitmap fixOrientation(Bitmap bitmap, String path) {
        // This overload wraps the IOException unchecked; the stream overload declares it instead.
        try {
            Matrix matrix = exifMatrix(new ExifInterface(path));
            // filter = true smooths pixels when the matrix rotates or mirrors.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Utility to set the correct bitmap orientation.
     *
     * @param bitmap      The bitmap to fix.
     * @param inputStream the stream of the image.
     * @return the rotated bitmap.
     * @throws IOException if invalid stream.
     */
    public static Bitmap fixOrientation(Bitmap bitmap, InputStream inputStream) throws IOException {
        Matrix matrix = exifMatrix(new ExifInterface(inputStream));
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private static Matrix exifMatrix(ExifInterface exif) {
        // A missing tag yields 0, which falls to the default branch and leaves the identity
        // matrix.
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);

        Matrix matrix = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_NORMAL:
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.setRotate(90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.setRotate(180);
                break;
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.setScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                // setRotate replaces the matrix and postScale applies after it, so this is a 180°
                // turn then a horizontal mirror, which is a vertical flip. Swapping set/post would
                // change the result.
                matrix.setRotate(180);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                // A 90° turn followed by a horizontal mirror.
                matrix.setRotate(90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                // A -90° turn followed by a horizontal mirror.
                matrix.setRotate(-90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.setRotate(-90);
                break;
            default:
                break;
        }
        return matrix;
    }

    /**
     * Utility to save a file locally
     *
     * @param file The file to save the bitmap in.
     */
    public static void saveToFile(Bitmap bitmap, File file) {
        // Returns without writing or throwing when the file has no parent, such as a bare relative
        // name.
        if (file.getParentFile() == null) return;
        try (FileOutputStream output = new FileOutputStream(file)) {
            // Quality 100 is the maximum. JPEG stores no alpha channel.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
            output.flush();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Utility to save a file locally
     *
     * @param file The file to save the bytes in.
     */
    public static void saveToFile(byte[] bytes, File file) {
        // There is no parent check here, unlike the bitmap overload. An existing file is
        // overwritten.
        try (FileOutputStream output = new FileOutputStream(file)) {
            output.write(bytes);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns normally.
        throw (T) thrown;
    }
}
