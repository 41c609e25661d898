package com.lorrovia.sdk.ubform.behavior;

/**
 * Section of behavior
 */
public abstract class BehaviorSection {

    /**
     * A private constructor means only the classes nested in this file can be sections.
     */
    private BehaviorSection() {
    }

    /**
     * Name of the section
     *
     * @return name of the section
     */
    public abstract String getName();

    /**
     * Screenshot annotations section
     */
    public static final class ScreenshotAnnotationsSection extends BehaviorSection {

        /**
         * One shared instance; its name becomes the top-level key of each event.
         */
        public static final ScreenshotAnnotationsSection INSTANCE = new ScreenshotAnnotationsSection();

        private static final String NAME = "screenshot_annotations";

        private ScreenshotAnnotationsSection() {
        }

        @Override
        public String getName() {
            return NAME;
        }
    }
}
