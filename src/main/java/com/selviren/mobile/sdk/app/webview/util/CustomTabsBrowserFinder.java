package com.selviren.mobile.sdk.app.webview.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import kotlin.f.b.l;

/**
 * Finds the installed browsers that can open a web link and also
 * provide a Chrome Custom Tabs service.
 */
public final class CustomTabsBrowserFinder {
    public static final CustomTabsBrowserFinder instance = new CustomTabsBrowserFinder();

    private CustomTabsBrowserFinder() {
    }

    /**
     * The order follows queryIntentActivities. The list is empty when no browser handles the test
     * URL or none offers the service.
     */
    public final List<ResolveInfo> findCustomTabsBrowsers(@NotNull Context context) {
        // Any http URL serves here; it only selects apps that handle browsable VIEW intents.
        String testUrl = "http://www.example.com";
        l.d(context, "context");
        //Finds all the applications regardless of their CCT support
        final PackageManager pm = context.getPackageManager();
        final Intent activityIntent = new Intent()
            .setAction(Intent.ACTION_VIEW)
            .addCategory(Intent.CATEGORY_BROWSABLE)
            .setData(Uri.parse(testUrl));
        final List<ResolveInfo> allApplications =
            pm.queryIntentActivities(activityIntent, 0);

        //Filters those applications to the ones that support CCT
        final ArrayList<ResolveInfo> customTabsBrowsers = new ArrayList<>();
        // A package with several matching activities is checked and added once per activity.
        for (ResolveInfo currentInfo : allApplications) {
            final Intent serviceIntent = new Intent();
            // A browser qualifies only if its own package resolves a service for this Custom Tabs
            // action.
            serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
            serviceIntent.setPackage(currentInfo.activityInfo.packageName);
            if (pm.resolveService(serviceIntent, 0) != null)
                customTabsBrowsers.add(currentInfo);
        }

        return customTabsBrowsers;
    }
}
