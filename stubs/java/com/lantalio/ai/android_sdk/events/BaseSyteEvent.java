// Stand-in for the Syte SDK's event base (the SDK's sources here lack it, and no registry serves the
// SDK): an event's name, page and tag, with the request body each event writes for itself.
package com.lantalio.ai.android_sdk.events;

public abstract class BaseSyteEvent {
    private final String name;
    private final String pageName;
    private final String tag;

    protected BaseSyteEvent(String name, String pageName, String tag) {
        this.name = name;
        this.pageName = pageName;
        this.tag = tag;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }

    public abstract String getRequestBodyString();
}
