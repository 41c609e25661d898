/*
 * Binds list items whose thumbnail type is IMAGE into an image row and forwards taps on the image
 * to a ContentListener. onCreateViewHolder inflates an UpcomingImageBinding into an ImageHolder.
 * onBindViewHolder fills that holder from the ShortLaunchProduct at the position and attaches a
 * click listener that captures that product. Binding picks the image URL, shows a badge on the
 * first adapter position only, and sets the view height from the thumbnail's stored width and
 * height.
 */
package com.torvolio.android.navigation.content.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.entities.contentlist.Dimensions;
import com.torvolio.android.api.entities.releases.Content;
import com.torvolio.android.api.entities.releases.ShortLaunchProduct;
import com.torvolio.android.api.entities.releases.ThumbnailType;
import com.torvolio.android.navigation.binding.UpcomingImageBinding;
import com.torvolio.android.navigation.content.BaseItemAdapter;
import com.torvolio.android.navigation.content.listener.ContentListener;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ImageProductAdapter extends BaseItemAdapter {
  /**
   * Receives the product of every image tap; it is assigned only in the constructor.
   */
  private ContentListener listener;

  public ImageProductAdapter(final ContentListener listenerContent) {
    super();
    listener = listenerContent;
  }

  @Override
  protected boolean isForViewType(final List<ShortLaunchProduct> items, final int position) {
    // The bounds check lets this delegate answer false for positions past the end of the list
    // instead of failing in get().
    return position < items.size()
        && items.get(position).getType() == ThumbnailType.IMAGE;
  }

  @Override protected RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent) {
    final UpcomingImageBinding binding = UpcomingImageBinding.inflate(
        LayoutInflater.from(parent.getContext()),
        parent,
        false);

    return new ImageHolder(binding);
  }

  @Override
  protected void onBindViewHolder(final List<ShortLaunchProduct> items,
                                  final int position,
                                  final RecyclerView.ViewHolder holder,
                                  final List<Object> payloads) {
    ImageHolder imageHolder = (ImageHolder) holder;
    final ShortLaunchProduct item = items.get(position);
    imageHolder.bind(item);

    // The listener is replaced on each bind, so a recycled holder reports the product it now
    // shows, not the one it showed before.
    imageHolder.getBinding().imageView.setOnClickListener(view -> onImageClicked(this, item, view));
  }

  private static final void onImageClicked(ImageProductAdapter adapter, ShortLaunchProduct item, View view) {
    adapter.listener.onItemSelected(item);
  }

  private static final class ImageHolder extends RecyclerView.ViewHolder {
    private final UpcomingImageBinding binding;

    public ImageHolder(UpcomingImageBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public final UpcomingImageBinding getBinding() {
      return this.binding;
    }

    public final void bind(ShortLaunchProduct product) {
      UpcomingImageBinding binding = this.binding;

      String thumbnail;
      if (product.getContent() == null) {
        thumbnail = null;
      } else {
        thumbnail = product.getContent().getThumbnail();
      }

      String firstThumbnailUrl = null;
      Content content = product.getContent();
      if (content != null) {
        List<String> thumbnailUrls = content.getThumbnailUrl();
        if (thumbnailUrls != null) {
          firstThumbnailUrl = CollectionsKt.firstOrNull(thumbnailUrls);
        }
      }

      // Only the holder at adapter position 0 shows the badge, and the position is read at bind
      // time.
      binding.setShowBadge(Boolean.valueOf(getAbsoluteAdapterPosition() == 0));
      // The content's own thumbnail wins. Without one, the first entry of its thumbnail URL list
      // is used, and with neither the URL is null.
      binding.setImageUrl(thumbnail != null ? thumbnail : firstThumbnailUrl);

      ViewGroup.LayoutParams layoutParams = binding.imageView.getLayoutParams();
      ImageView imageView = binding.imageView;
      // The height is written into the existing layout params object before the pending bindings
      // run.
      layoutParams.height = (int) this.computeAspectHeight(product, imageView);
      binding.executePendingBindings();
    }

    // Scales the image height to the view's max width using the thumbnail's aspect ratio.
    private final float computeAspectHeight(ShortLaunchProduct product, ImageView imageView) {
      // A missing content or dimensions object makes the width count as 0; the height is fetched
      // the same way just below.
      Dimensions dimensions = product.getContent() == null ? null : product.getContent().getThumbnailDimensions();
      Integer contentWidth = dimensions == null ? null : dimensions.getWidth();

      int contentWidthInt = contentWidth == null ? 0 : contentWidth;

      dimensions = product.getContent() == null ? null : product.getContent().getThumbnailDimensions();
      Integer contentHeight = dimensions == null ? null : dimensions.getHeight();

      int contentHeightInt = contentHeight == null ? 0 : contentHeight;
      // Width over height, computed as floats so fractional ratios survive: 800 by 450 gives about
      // 1.78 rather than the integer 1.
      float contentAspectRatio = (float)contentWidthInt / (float)contentHeightInt;
      // Dividing the view's max width by the ratio keeps the thumbnail's shape: a 2.0 ratio with a
      // max width of 1080 gives a height of 540.
      return (float)imageView.getMaxWidth() / contentAspectRatio;
    }
  }
}
