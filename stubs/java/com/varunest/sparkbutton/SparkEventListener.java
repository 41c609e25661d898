// Stand-in for SparkButton's SparkEventListener (com.varunest:sparkbutton, served by no registry
// reachable here): told of a tap and of the start and end of the button's animation.
package com.varunest.sparkbutton;

import android.widget.ImageView;

public interface SparkEventListener {
    void onEvent(ImageView button, boolean buttonState);

    void onEventAnimationEnd(ImageView button, boolean buttonState);

    void onEventAnimationStart(ImageView button, boolean buttonState);
}
