/*
 * Loads a URL into an ImageView, choosing the library by extension. URLs ending in ".gif" go
 * through Glide decoded as GIF. Every other URL, including null, goes through Picasso with an
 * optional placeholder, error drawable, transformation and callback, and a scale mode from
 * applyScaleType. The check is case-sensitive, so ".GIF" goes to Picasso. Two further methods load
 * through Glide alone.
 */
package com.torvolio.android.databinding;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.torvolio.android.core.StringUtils;
import com.torvolio.android.databinding.scale.ScaleType;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class ImageBindingAdapter {

  public static void loadImage(final ImageView imageView,
      final String url,
      final Drawable placeholder, final Drawable error,
      final ScaleType scaleType,
      final com.squareup.picasso.Transformation transformation,
      final com.squareup.picasso.Callback callback) {

    // GIFs are loaded with Glide, every other image with Picasso
    if(url != null && url.endsWith(".gif")) {
      RequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable> requestBuilder =
          com.bumptech.glide.Glide.with(imageView)
              .asGif();

      if(placeholder != null) {
        requestBuilder.placeholder(placeholder);
      }

      if(error != null) {
        requestBuilder.error(error);
      }

      // FIT_CENTER_INSIDE gives centerInside; null and every other ScaleType, NONE included, give
      // fitCenter on this path.
      if(scaleType != null && scaleType == ScaleType.FIT_CENTER_INSIDE) {
        requestBuilder.centerInside();
      } else {
        requestBuilder.fitCenter();
      }
      requestBuilder.load(url).into(imageView);
    } else {
      // A null or empty url becomes "-" so Picasso.load is never handed an empty path, which it
      // rejects with an exception.
      RequestCreator requestCreator =
          Picasso.get()
              .load(StringUtils.isNotEmpty(url) ? url : "-");
      if(placeholder != null) {
        requestCreator.placeholder(placeholder);
      }

      if(error != null) {
        requestCreator.error(error);
      }

      if(transformation != null) {
        requestCreator.transform(transformation);
      }

      applyScaleType(requestCreator, scaleType)
          .into(imageView, callback);
    }
  }

  /**
   * fit() needs the ImageView passed to into and waits for it to be measured. A null ScaleType
   * scales like the default case with centerCrop, while NONE returns the request untouched with no
   * fit() sizing.
   */
  private static RequestCreator applyScaleType(final RequestCreator requestCreator,
      final ScaleType scaleType) {
    if(scaleType == null) {
      return requestCreator.fit().centerCrop();
    }

    switch(scaleType) {
      case NONE:
        return requestCreator;
      case FIT_CENTER_INSIDE:
        return requestCreator.fit().centerInside();
      default:
        return requestCreator.fit().centerCrop();
    }
  }

  public static void loadGlideImage(final ImageView imageView,
      final String url) {
    com.bumptech.glide.Glide.with(imageView.getContext())
        .load(url)
        .into(imageView);
  }

  /**
   * A .gif URL is decoded with asGif through with(imageView); any other URL is loaded exactly as
   * loadGlideImage does.
   */
  public static void loadGlideImageWithGifSupport(final ImageView imageView,
      final String url,
      final Drawable placeholder, final Drawable error,
      final ScaleType scaleType,
      final com.squareup.picasso.Transformation transformation,
      final com.squareup.picasso.Callback callback) {
    if(url != null && url.endsWith(".gif")) {
      com.bumptech.glide.Glide.with(imageView)
          .asGif()
          .load(url)
          .into(imageView);
    } else {
      com.bumptech.glide.Glide.with(imageView.getContext())
          .load(url)
          .into(imageView);
    }
  }
}
