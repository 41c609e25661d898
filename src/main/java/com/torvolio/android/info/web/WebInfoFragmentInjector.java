/*
 * Static setter that gives WebInfoFragment its toolbar view model; it must run before onViewBound
 * uses it.
 */
package com.torvolio.android.info.web;

import com.torvolio.android.databinding.model.NavigationViewModel;

public final class WebInfoFragmentInjector {

    public static void setBinding(WebInfoFragment instance, NavigationViewModel binding) {
        instance.toolbar = binding;
    }
}
