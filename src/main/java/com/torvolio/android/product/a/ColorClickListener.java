/*
 * Receives taps on a color swatch with the tapped view, adapter position and item.
 */
package com.torvolio.android.product.a;

import android.view.View;

public interface ColorClickListener {

    void onColorClicked(View view,
                        int position,
                        ColorItem item);

}
