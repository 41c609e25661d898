// Stand-in for SparkButton (com.varunest:sparkbutton, served by no registry reachable here): a frame
// holding an image view of the library's default icon size (50dp), checked or not. A tap toggles
// it and tells the listener; playAnimation draws no sparks, it reports the animation's start and,
// on the next main-loop turn, its end.
package com.varunest.sparkbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class SparkButton extends FrameLayout {
    private final ImageView imageView;
    private SparkEventListener listener;
    private boolean checked;

    public SparkButton(Context context) {
        this(context, null);
    }

    public SparkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        int iconSize = Math.round(50 * getResources().getDisplayMetrics().density);
        addView(imageView, new LayoutParams(iconSize, iconSize));
        super.setOnClickListener(view -> {
            setChecked(!checked);
            if (listener != null) {
                listener.onEvent(imageView, checked);
            }
        });
    }

    public void setEventListener(SparkEventListener listener) {
        this.listener = listener;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        imageView.setActivated(checked);
    }

    public void playAnimation() {
        if (listener != null) {
            listener.onEventAnimationStart(imageView, checked);
        }
        // As the library's animator does, the end goes to the listener set by then.
        post(() -> {
            if (listener != null) {
                listener.onEventAnimationEnd(imageView, checked);
            }
        });
    }
}
