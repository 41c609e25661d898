/*
 * RecyclerView list adapter for outfit groups, each keyed by a tag. Each row shows the image URLs
 * of one group's outfits. A tap on any of the four image slots is published as a (group, slot
 * index) pair on a PublishSubject. DiffUtil matches rows by tag and compares their content by full
 * equality, so a changed group with the same tag is rebound in place. Each bind puts back click
 * listeners that read the holder's live position, and sets an accessibility description on the
 * fourth slot that names the next row's title.
 */
package com.prolificinteractive.user.trendinglooks;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.entities.commerce.OutFit;
import com.torvolio.android.api.entities.commerce.OutFitForTag;
import com.prolificinteractive.user.R;
import com.prolificinteractive.user.binding.CardListBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TrendingLooksAdapter extends ListAdapter {

  public static final class TrendingLooksDiffCallback extends DiffUtil.ItemCallback<OutFitForTag> {
    /**
     * One shared, stateless instance. The private constructor keeps it the only one.
     */
    public static final TrendingLooksDiffCallback INSTANCE = new TrendingLooksDiffCallback();

    private TrendingLooksDiffCallback() {
    }

    @Override
    public boolean areItemsTheSame(OutFitForTag oldItem, OutFitForTag newItem) {
      // Intrinsics.areEqual is null-safe, so two groups with null tags count as the same item.
      return Intrinsics.areEqual((Object) oldItem.getTag(), (Object) newItem.getTag());
    }

    @Override
    public boolean areContentsTheSame(OutFitForTag oldItem, OutFitForTag newItem) {
      // Content equality relies on OutFitForTag's own equals, so any field difference makes
      // DiffUtil rebind the row.
      return Intrinsics.areEqual(oldItem, newItem);
    }
  }

  public final class TrendingLooksViewHolder extends RecyclerView.ViewHolder {
    private final CardListBinding binding;

    public TrendingLooksViewHolder(CardListBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public final void bind(OutFitForTag outFitsForTag) {
      CardListBinding cardBinding = this.binding;
      List<OutFit> outFits = outFitsForTag.getOutFits();
      List imageUrls;
      // A group with null outfits passes null to the binding rather than an empty list.
      if (outFits == null) {
        imageUrls = null;
      } else {
        // The list is presized to the outfit count, or to 10 if the source is not a Collection,
        // and keeps outfit order.
        Collection urls = new ArrayList(CollectionsKt.collectionSizeOrDefault(outFits, 10));
        for (OutFit outFit : outFits) {
          urls.add(outFit.getOutfitImageUrl());
        }
        imageUrls = (List) urls;
      }
      cardBinding.setItems(imageUrls);
    }
  }

  private final Resources resources;
  /**
   * PublishSubject delivers each tap only to subscribers present at that moment. Nothing is
   * replayed, so callers must subscribe before taps occur.
   */
  private final rx.subjects.PublishSubject<Pair<OutFitForTag, Integer>> clickSubject = rx.subjects.PublishSubject.create();

  public TrendingLooksAdapter(Resources resources) {
    // Supplies the tag-based diff rules used when a new list is submitted.
    super((DiffUtil.ItemCallback) TrendingLooksDiffCallback.INSTANCE);
    this.resources = resources;
  }

  public final rx.subjects.PublishSubject<Pair<OutFitForTag, Integer>> getClickSubject() {
    return this.clickSubject;
  }

  public TrendingLooksViewHolder createHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView adds the item view to the parent itself.
    CardListBinding binding = (CardListBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.trending_looks_page, parent, false, null);
    return new TrendingLooksViewHolder(binding);
  }

  /**
   * Listeners are set again on every bind, so a reused holder never keeps the handlers of its
   * previous row. Each listener reads the holder's current position when tapped.
   */
  public void bindHolder(TrendingLooksViewHolder holder, int position) {
    Object item = getItem(position);
    holder.bind((OutFitForTag) item);
    TrendingLooksAdapter adapter = this;
    View view = holder.itemView;
    ((ImageView) view.findViewById(R.id.outfit_1)).setOnClickListener(view1 -> {
      // The position is read at tap time, not captured from the bind, so moves and inserts since
      // the bind still emit the right group.
      int current = holder.getAdapterPosition();
      // NO_POSITION means the holder is being removed or laid out again, so the tap is dropped
      // rather than indexing a missing row.
      if (current != RecyclerView.NO_POSITION) {
        emitOption0(adapter, current, view1);
      }
    });
    ((ImageView) view.findViewById(R.id.outfit_2)).setOnClickListener(view1 -> {
      int current = holder.getAdapterPosition();
      if (current != RecyclerView.NO_POSITION) {
        emitOption1(adapter, current, view1);
      }
    });
    ((ImageView) view.findViewById(R.id.outfit_3)).setOnClickListener(view1 -> {
      int current = holder.getAdapterPosition();
      if (current != RecyclerView.NO_POSITION) {
        emitOption2(adapter, current, view1);
      }
    });
    ((ImageView) view.findViewById(R.id.outfit_4)).setOnClickListener(view1 -> {
      int current = holder.getAdapterPosition();
      if (current != RecyclerView.NO_POSITION) {
        emitOption3(adapter, current, view1);
      }
    });
    ((ImageView) view.findViewById(R.id.outfit_4)).setContentDescription(describeItem(position));
  }

  private static void emitOption0(TrendingLooksAdapter adapter, int position, View view) {
    // Slot indexes 0 to 3 match outfit_1 to outfit_4. The group is looked up again from the
    // adapter's current list.
    adapter.getClickSubject().onNext(new Pair(adapter.getItem(position), 0));
  }

  private static void emitOption1(TrendingLooksAdapter adapter, int position, View view) {
    adapter.getClickSubject().onNext(new Pair(adapter.getItem(position), 1));
  }

  private static void emitOption2(TrendingLooksAdapter adapter, int position, View view) {
    adapter.getClickSubject().onNext(new Pair(adapter.getItem(position), 2));
  }

  private static void emitOption3(TrendingLooksAdapter adapter, int position, View view) {
    adapter.getClickSubject().onNext(new Pair(adapter.getItem(position), 3));
  }

  public final String getTitleAt(int position) {
    // The position must be in range for the current list, since getItem indexes it directly.
    return ((OutFitForTag) getItem(position)).getTitle();
  }

  private final String describeItem(int position) {
    // The text is "outfit 4", plus the prefix and the next row's title when there is one. With 5
    // rows, position 3 gets the title of row 4, while position 4 gets just "outfit 4".
    return Intrinsics.stringPlus("outfit 4", getItemCount() > position + 1 ? Intrinsics.stringPlus(this.resources.getString(R.string.next_outfit_prefix), ((OutFitForTag) getItem(position + 1)).getTitle()) : "");
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because this adapter only ever creates TrendingLooksViewHolder instances.
    bindHolder((TrendingLooksViewHolder) holder, position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    return createHolder(viewGroup, viewType);
  }
}
