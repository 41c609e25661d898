/*
 * Lets a host hand out its e_2 instance through one getter.
 */
package com.lorrovia.sdk.ubform.sdk.form;

import androidx.fragment.app.e_2;

public interface FragmentHost {
    e_2 getFragmentManager();
}
