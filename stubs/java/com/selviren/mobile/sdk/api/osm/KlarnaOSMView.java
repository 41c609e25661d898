// Stand-in for the Klarna on-site messaging view (com.selviren.mobile.sdk.api.osm, part of the Klarna
// mobile SDK, which no registry reachable here serves): the product page's binding holds one as the
// "pay later" banner; the app sets nothing on it.
package com.selviren.mobile.sdk.api.osm;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class KlarnaOSMView extends FrameLayout {
    public KlarnaOSMView(Context context) {
        super(context);
    }

    public KlarnaOSMView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
