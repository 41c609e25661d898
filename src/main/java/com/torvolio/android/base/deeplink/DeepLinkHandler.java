package com.torvolio.android.base.deeplink;

import android.content.Context;
import android.net.Uri;

import com.a.a.d_2;
import com.a.a.h;

import io.reactivex.r;

public interface DeepLinkHandler {

    /**
     * handle is called only after canHandle returned true for that uri.
     */
    boolean canHandle(Uri uri);

    r<Boolean> handle(
            Context context,
            Uri uri,
            h router,
            d_2 controller);
}
