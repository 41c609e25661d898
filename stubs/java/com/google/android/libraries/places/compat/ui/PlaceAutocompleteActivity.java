/*
 * Stand-in for Google's Places compatibility library (com.google.android.libraries.places.compat),
 * which no registry here serves: a search field whose text is looked up with the platform Geocoder;
 * the first address found is returned to the caller (RESULT_OK), nothing found keeps the screen open.
 */
package com.google.android.libraries.places.compat.ui;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import java.io.IOException;
import java.util.List;

public class PlaceAutocompleteActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final EditText query = new EditText(this);
        query.setSingleLine(true);
        query.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        query.setOnEditorActionListener((view, actionId, event) -> search(query.getText().toString()));
        setContentView(query);
    }

    boolean search(String text) {
        try {
            List<Address> found = new Geocoder(this).getFromLocationName(text, 1);
            if (found == null || found.isEmpty()) {
                return false;
            }
            Address address = found.get(0);
            String line = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : text;
            setResult(RESULT_OK, new Intent()
                    .putExtra(PlaceAutocomplete.EXTRA_LATITUDE, address.getLatitude())
                    .putExtra(PlaceAutocomplete.EXTRA_LONGITUDE, address.getLongitude())
                    .putExtra(PlaceAutocomplete.EXTRA_ADDRESS, line));
            finish();
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
