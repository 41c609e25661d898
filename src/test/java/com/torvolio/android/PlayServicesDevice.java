package com.torvolio.android;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Plays the part of a device with Google Play services: the packages com.google.android.gms and the Play Store
 * installed, enabled, at a version the app's library accepts and signed with the certificate that library trusts (the one it carries).
 * Robolectric's package manager has no such package, so GoogleApiAvailability would report it missing.
 */
public final class PlayServicesDevice {
    private PlayServicesDevice() {
    }

    public static void install(Context context) throws Exception {
        install(context, "com.google.android.gms", 231818000);
        // A phone with Play services has the Play Store beside it, signed with the same certificate.
        install(context, "com.android.vending", 83631810);
    }

    private static void install(Context context, String packageName, int versionCode) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionCode = versionCode;
        info.signatures = new Signature[] {new Signature(trustedCertificate())};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.enabled = true;
        info.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_INSTALLED;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    /** The first of the certificates play-services-basement checks Play services' signature against. */
    private static byte[] trustedCertificate() throws Exception {
        Field known = Class.forName("com.google.android.gms.common.zzm").getDeclaredField("zza");
        known.setAccessible(true);
        Object first = ((Object[]) known.get(null))[0];
        Method bytes = Class.forName("com.google.android.gms.common.zzj").getDeclaredMethod("zzf");
        bytes.setAccessible(true);
        return (byte[]) bytes.invoke(first);
    }
}
