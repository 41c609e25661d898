/*
 * The contract each deep link handler implements: canHandle decides from the link alone whether to
 * accept it, and handle acts on the link and returns a Single with the result.
 */
package com.torvolio.android.base.deeplink;

import android.content.Context;
import android.net.Uri;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;

import io.reactivex.Single;

public interface DeepLinkHandler {

    boolean canHandle(Uri uri);

    Single<Boolean> handle(
            Context context,
            Uri uri,
            Router router,
            Controller controller);
}
