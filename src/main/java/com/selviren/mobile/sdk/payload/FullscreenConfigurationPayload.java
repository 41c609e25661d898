/*
 * Mirrors a FullscreenConfiguration's background, placement, scroll, height and dismiss settings
 * as a payload named "fullscreenConfiguration". The factory's create copies the five values from
 * the configuration and yields an all-null payload when the configuration itself is null.
 * getFields converts the height and the two flags to text, while equals and hashCode compare the
 * typed values. Its entries list initialHeight before canScroll, whereas the constructor, equals
 * and hashCode take canScroll first.
 */
package com.selviren.mobile.sdk.payload;

import java.util.Map;

import com.selviren.mobile.sdk.core.natives.fullscreen.FullscreenConfiguration;
import kotlin.a.ag;
import kotlin.f.b.l;
import kotlin.p;

@SuppressWarnings("unused")
public final class FullscreenConfigurationPayload implements Payload {

    private final String background;
    private final String placement;
    /**
     * Boxed so that each setting may be absent; create leaves all of them null when it is given no
     * configuration.
     */
    private final Boolean canScroll;
    private final Float initialHeight;
    private final Boolean canDismiss;
    private final String payloadName;

    public FullscreenConfigurationPayload(String background, String placement, Boolean canScroll, Float initialHeight, Boolean canDismiss) {
        this.background = background;
        this.placement = placement;
        this.canScroll = canScroll;
        this.initialHeight = initialHeight;
        this.canDismiss = canDismiss;
        this.payloadName = "fullscreenConfiguration";
    }

    @Override
    public String getName() {
        return payloadName;
    }

    @Override
    public Map<String, String> getFields() {
        return ag.b(
                p.a("background", background),
                p.a("placement", placement),
                p.a("initialHeight", initialHeight != null ? String.valueOf(initialHeight) : null),
                p.a("canScroll", canScroll != null ? String.valueOf(canScroll) : null),
                p.a("canDismiss", canDismiss != null ? String.valueOf(canDismiss) : null)
        );
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
        if (this != other) {
            if (other instanceof FullscreenConfigurationPayload) {
                FullscreenConfigurationPayload dataClass = (FullscreenConfigurationPayload) other;
                // The && chain stops at the first differing field, so later fields are not
                // examined.
                if (l.a(background, dataClass.background)
                        && l.a(placement, dataClass.placement)
                        && l.a(canScroll, dataClass.canScroll)
                        && l.a(initialHeight, dataClass.initialHeight)
                        && l.a(canDismiss, dataClass.canDismiss)) {
                    return true;
                }
            }
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Folds the five fields in constructor order with multiplier 31, with null counting as 0.
        // With only canDismiss set to true, the result is Boolean.TRUE's hash, 1231.
        int result = (background != null ? background.hashCode() : 0) * 31;
        result = (result + (placement != null ? placement.hashCode() : 0)) * 31;
        result = (result + (canScroll != null ? canScroll.hashCode() : 0)) * 31;
        result = (result + (initialHeight != null ? initialHeight.hashCode() : 0)) * 31;
        return result + (canDismiss != null ? canDismiss.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "FullscreenConfigurationPayload(background=" + background + ", placement=" + placement + ", canScroll=" + canScroll
                + ", initialHeight=" + initialHeight + ", canDismiss=" + canDismiss + ")";
    }

    public static final FullscreenConfigurationPayloadFactory factory = new FullscreenConfigurationPayloadFactory();

    public static final class FullscreenConfigurationPayloadFactory {

        private FullscreenConfigurationPayloadFactory() {
        }

        public final FullscreenConfigurationPayload create(FullscreenConfiguration configuration) {
            // A null configuration makes every argument null; otherwise each getter is called
            // once, in the constructor's parameter order.
            return new FullscreenConfigurationPayload(configuration != null ? configuration.getBackground() : null,
                    configuration != null ? configuration.getPlacement() : null,
                    configuration != null ? configuration.getCanScroll() : null,
                    configuration != null ? configuration.getInitialHeight() : null,
                    configuration != null ? configuration.getCanDismiss() : null);
        }


    }
}
