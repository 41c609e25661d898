/*
 * Holds the settings for one image-based search: the image location as a Uri, plus an optional
 * crop region, flags for first-bound item retrieval and personalized ranking, an image scale and
 * free-form string options. A File is turned into a Uri with Uri.fromFile. Only the Uri is fixed
 * at construction, and every other setting can be changed through its setter. The defaults are
 * first-bound retrieval on, personalized ranking off, MEDIUM scale and no crop coordinates.
 */
package com.lantalio.ai.android_sdk.data;

import android.net.Uri;

import com.lantalio.ai.android_sdk.options.ImageScale;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ImageSearch {
    /**
     * Stays null until setFirstBoundItemsCoordinates is called.
     */
    private CropCoordinates mCoordinates;
    private boolean mRetrieveOffersForTheFirstBound = true;
    private boolean mPersonalizedRanking = false;
    private Map<String, String> mOptions = new HashMap<>();
    private ImageScale mImageScale = ImageScale.MEDIUM;
    private final Uri mImageUri;

    public ImageSearch(Uri imageUri) {
        this.mImageUri = imageUri;
    }

    public ImageSearch(File imageFile) {
        this(Uri.fromFile(imageFile));
    }

    public void addOption(String name, String value) {
        // Putting a name a second time replaces its earlier value.
        mOptions.put(name, value);
    }


    public CropCoordinates getFirstBoundItemsCoordinates() {
        return mCoordinates;
    }

    public ImageScale getImageScale() {
        return mImageScale;
    }

    public Uri getImageUri() {
        return mImageUri;
    }

    /**
     * Returns the live map, so changes a caller makes to it change this search too.
     */
    public Map<String, String> getOptions() {
        return mOptions;
    }

    public boolean getPersonalizedRanking() {
        return mPersonalizedRanking;
    }

    public boolean isRetrieveItemsForTheFirstBound() {
        return mRetrieveOffersForTheFirstBound;
    }

    public void setFirstBoundItemsCoordinates(CropCoordinates mCoordinates) {
        this.mCoordinates = mCoordinates;
    }


    public void setImageScale(ImageScale imageScale) {
        this.mImageScale = imageScale;
    }


    public void setPersonalizedRanking(boolean mPersonalizedRanking) {
        this.mPersonalizedRanking = mPersonalizedRanking;
    }

    public void setRetrieveItemsForTheFirstBound(boolean mRetrieveOffersForTheFirstBound) {
        this.mRetrieveOffersForTheFirstBound = mRetrieveOffersForTheFirstBound;
    }
}
