/*
 * Renders content items of the body type in the content list. The delegate claims a position when
 * that item's type equals ContentType.BODY's value, inflates a ContentBodyBinding for each new
 * row, and hands the item to the holder, which pushes it into the data binding.
 */
package com.torvolio.android.content.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.torvolio.android.api.entities.contentlist.ContentItem;
import com.torvolio.android.content.bindings.ContentBodyBinding;
import com.torvolio.android.content.types.ContentType;

import java.util.List;
import java.util.Objects;

public final class BodyTextDelegate extends AdapterDelegate<List<ContentItem>> {

  @Override
  public boolean isForViewType(List<ContentItem> items, int position) {
    return isBodyItem(items, position);
  }

  protected boolean isBodyItem(List<ContentItem> items, int position) {
    // The size check makes a position past the end return false instead of throwing; types are
    // compared with Objects.equals, so a null type simply fails to match.
    return position < items.size() && Objects.equals(items.get(position).getType(), ContentType.BODY.getValue());
  }

  @Override
  protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
      ContentBodyBinding binding = ContentBodyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new BodyTextViewHolder(binding);
  }

  @Override
  protected void onBindViewHolder(List<ContentItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
    ((BodyTextViewHolder) holder).bind(items.get(position));
  }

  private static final class BodyTextViewHolder extends RecyclerView.ViewHolder {
    private final ContentBodyBinding binding;

    public BodyTextViewHolder(ContentBodyBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public final void bind(ContentItem contentItem) {
      ContentBodyBinding contentBodyBinding = binding;
      contentBodyBinding.setItem(contentItem);
      // Applies the bound item at once rather than on the next frame, so a recycled row does not
      // briefly show the previous item.
      contentBodyBinding.executePendingBindings();
    }
  }
}
