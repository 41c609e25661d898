/*
 * Defines the callbacks a rich text view receives: reset, a bitmap for given image data, HTML with
 * an image getter, or plain paragraph text, plus attach and detach.
 */
package com.lorrovia.sdk.ubform.sdk.field.contract;

import android.graphics.Bitmap;
import android.text.Html;

import com.lorrovia.sdk.ubform.sdk.field.contract.common.ViewContract;
import com.lorrovia.sdk.ubform.utils.image.ImageData;

public interface RichTextView {

    interface RichTextViewCallbacks extends ViewContract.ViewEvents {
        void reset();

        void setImage(ImageData imageData, Bitmap bitmap);

        void setHtml(String str, Html.ImageGetter imageGetter);

        void setParagraphText(String str);
    }
}
