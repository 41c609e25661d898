package com.torvolio.android.base.deeplink;

import android.content.Context;
import android.net.Uri;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;

import java.util.Set;

public class DeepLinkDispatcher {

    private final Set<DeepLinkHandler> handlers;
    private final WebDeepLinkHandler fallbackHandler;

    public DeepLinkDispatcher(Set<DeepLinkHandler> handlers, WebDeepLinkHandler fallbackHandler) {
        this.handlers = handlers;
        this.fallbackHandler = fallbackHandler;
    }

    /**
     * @param context           an activity context for launching intents
     * @param uri               the link uri
     * @param router  For navigating to other controllers
     * @param controller  For determining if we should navigate
     * @return if we were able to handle the deep link
     */
    public boolean dispatch(Context context, Uri uri, Router router, Controller controller) {
        // The first handler in the set's iteration order whose canHandle passes wins, so
        // overlapping matches depend on that order.
        for (DeepLinkHandler handler : handlers) {
            if (handler.canHandle(uri)) {
                // The handle result is not read; true means a handler ran, not that it succeeded.
                handler.handle(context, uri, router, controller);
                return true;
            }
        }
        // Tried only after every handler in the set declined.
        if (fallbackHandler.canHandle(uri)) {
            fallbackHandler.handle(context, uri, router, controller);
            return true;
        }
        return false;
    }
}
