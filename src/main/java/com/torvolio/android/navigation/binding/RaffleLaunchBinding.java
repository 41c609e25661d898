/*
 * Binds a launch screen with a swipe-refresh list, a footer, a count text with an icon
 * alternative, and two included layouts. Seven variables each own a dirty bit: 1 emptySearchModel,
 * 2 leadingIcon, 4 refreshing, 8 clickListener, 16 trailingClickListener, 32 columnCount and 64
 * loading. Setters store the value, set the bit and schedule a rebind, and the two observable
 * models also mark their bit when they report a change. executeBindings consumes the bits, updates
 * only the views tied to set bits, pushes values into the included progress and fairness-info
 * bindings, then runs those bindings.
 */
package com.torvolio.android.navigation.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.databinding.RecyclerViewBindingAdapter;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.layout.FlagBaseBinding;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.navigation.BindingIds;
import com.torvolio.android.navigation.R;
import com.torvolio.android.raffle.binding.RaffleActionBinding;

public class RaffleLaunchBinding extends SettingsBindingBase {

    /**
     * Fifteen slots, matching the mapBindings count. setIncludes below tells mapBindings which
     * included layouts sit inside which slot.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(15);
    private static final SparseIntArray viewsWithIds;

    // Bit flags of the variables awaiting rebinding; bit 128 requests a full rebind.
    private long dirtyFlags = -1;
    /**
     * Included layout bindings. invalidateAll, hasPendingBindings and executeBindings all forward
     * to both, so they rebind together with this one.
     */
    private final FlagBaseBinding progressBinding;
    private final RaffleActionBinding fairnessInfoBinding;
    private final ImageView iconImage;
    private final TextView titleText;
    private final TextView subtitleText;
    private final FrameLayout overlayFrame;
    private final CoordinatorLayout coordinatorLayout;
    private final RelativeLayout contentLayout;

    static {
        // The include_progress layout sits inside the view at slot 0, and its binding lands in
        // slot 9. The fairness-info include sits inside slot 1 and its binding lands in slot 8.
        includes.setIncludes(0, new String[] {"include_progress"}, new int[] {9}, new int[] { R.layout.include_progress});
        includes.setIncludes(1, new String[]{"include_raffle_launch_fairness_info"},
                new int[]{8},
                new int[]{R.layout.include_raffle_launch_fairness_info});

        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.app_bar, 10);
        viewsWithIds.put(R.id.header_layout, 11);
        viewsWithIds.put(R.id.swipe_refresh, 12);
        viewsWithIds.put(R.id.card, 13);
        viewsWithIds.put(R.id.toggle_switch, 14);
    }

    public RaffleLaunchBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
                mapBindings(bindingComponent, view, 15, includes, viewsWithIds)
        );
    }

    private RaffleLaunchBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // localFieldCount 2 reserves the two observable slots that updateRegistration uses for
        // emptySearchModel (0) and leadingIcon (1).
        super(bindingComponent, view, 2,
                (CardView) objects[13],
                (RelativeLayout) objects[11],
                (LinearLayout) objects[3],
                (RecyclerView) objects[2],
                (SwitchCompat) objects[14],
                (AppBarLayout) objects[10],
                (SwipeRefreshLayout) objects[12]
        );

        // Required because executeBindings binds the footer click through getClickBinder().
        ensureBindingComponentIsNotNull(ClickBinder.class);

        footerLayout.setTag(null);
        recyclerView.setTag(null);
        coordinatorLayout = (CoordinatorLayout) objects[0];
        coordinatorLayout.setTag(null);
        progressBinding = (FlagBaseBinding) objects[9];
        setContainedBinding(progressBinding);
        contentLayout = (RelativeLayout) objects[1];
        contentLayout.setTag(null);
        fairnessInfoBinding = (RaffleActionBinding) objects[8];
        setContainedBinding(fairnessInfoBinding);
        titleText = (TextView) objects[4];
        titleText.setTag(null);
        iconImage = (ImageView) objects[5];
        iconImage.setTag(null);
        subtitleText = (TextView) objects[6];
        subtitleText.setTag(null);
        overlayFrame = (FrameLayout) objects[7];
        overlayFrame.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 128;
        }
        // The children are invalidated too, so a full rebind also refreshes the included layouts.
        fairnessInfoBinding.invalidateAll();
        progressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, since executeBindings runs them.
        if (fairnessInfoBinding.hasPendingBindings()) {
            return true;
        }
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLoading(boolean refreshing) {
        // setLoading writes the refreshing field and bit 4, which drives overlayFrame.
        // setRefreshing below writes the loading field and bit 64, which drives progressBinding.
        this.refreshing = refreshing;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(BindingIds.loading);
        super.requestRebind();
    }

    @Override
    public void setEmptySearchModel(MessageViewModel emptySearchModel) {
        // Registers for change notifications on the new model in slot 0, replacing the previous
        // registration. Later changes arrive in onFieldChange with i equal to 0.
        updateRegistration(0, emptySearchModel);
        this.emptySearchModel = emptySearchModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingIds.emptySearchModel);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(BindingIds.clickListener);
        super.requestRebind();
    }

    @Override
    public void setLeadingIcon(RecyclerViewModel leadingIcon) {
        updateRegistration(1, leadingIcon);
        this.leadingIcon = leadingIcon;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingIds.leadingIcon);
        super.requestRebind();
    }

    @Override
    public void setTrailingClickListener(View.OnClickListener trailingClickListener) {
        this.trailingClickListener = trailingClickListener;
        synchronized (this) {
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(BindingIds.trailingClickListener);
        super.requestRebind();
    }

    @Override
    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
        synchronized (this) {
            dirtyFlags |= 32;
        }
        notifyPropertyChanged(BindingIds.columnCount);
        super.requestRebind();
    }

    @Override
    public void setRefreshing(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            dirtyFlags |= 64;
        }
        notifyPropertyChanged(BindingIds.refreshing);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object object, int fieldId) {
        // i is the registration slot: 0 is emptySearchModel and 1 is leadingIcon. Any other slot
        // is reported as unhandled.
        switch (i) {
            case 0 :
                return onProgressStateChanged((MessageViewModel) object, fieldId);
            case 1 :
                return onFairnessStateChanged((RecyclerViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onProgressStateChanged(MessageViewModel object, int fieldId) {
        // Only a whole-object change (_all) marks bit 1. Other field ids are ignored and reported
        // as unhandled.
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onFairnessStateChanged(RecyclerViewModel object, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the bits atomically, so bits set by setters during this pass
            // survive for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean loading = this.refreshing;
        MessageViewModel messageViewModel = this.emptySearchModel;
        View.OnClickListener clickListener = this.clickListener;
        RecyclerViewModel recyclerViewModel = this.leadingIcon;
        View.OnClickListener clickListener4 = this.trailingClickListener;
        int columnCount = this.columnCount;
        boolean dirty = this.loading;
        boolean invertedLoading = false;
        String columnCountString = null;
        boolean zero = false;
        boolean notZero;
        // 132 is bit 4 plus the full-rebind bit 128. Each mask below pairs one variable's bit with
        // 128 in the same way.
        if ((dirtyFlags & 132) != 0) {
            invertedLoading = !loading;
        }
        if ((dirtyFlags & 160) != 0) {
            // Worked values: columnCount 0 gives zero true, notZero false and the text "0".
            // columnCount 3 gives zero false, notZero true and "3". The title and the icon later
            // receive opposite visibility arguments.
            zero = columnCount == 0;
            notZero = !zero;
            columnCountString = Integer.toString(columnCount);
        } else {
            // Only read inside the mask-160 branch, where it has always been set.
            notZero = false;
        }
        if ((dirtyFlags & 136) != 0) {
            mBindingComponent.getClickBinder().bindClick(footerLayout, clickListener);
        }
        if ((dirtyFlags & 130) != 0) {
            RecyclerViewBindingAdapter.applyRecyclerViewConfig(recyclerView, recyclerViewModel);
        }
        if ((dirtyFlags & 129) != 0) {
            ViewBindingAdapter.showSnackbar(recyclerView, messageViewModel);
        }
        if ((dirtyFlags & 192) != 0) {
            // Uses the loading field set by setRefreshing, copied above into the local named
            // dirty.
            progressBinding.setVisible(dirty);
        }
        if ((dirtyFlags & 144) != 0) {
            fairnessInfoBinding.setOnClickListener(clickListener4);
        }
        if ((dirtyFlags & 128) != 0) {
            // These constant values are applied only on a full rebind, since no setter changes
            // them.
            fairnessInfoBinding.setText("show");
            TextView textView = subtitleText;
            TextViewBindingAdapter.setText(textView, textView.getResources().getString(R.string.launch_subtitle));
        }
        if ((dirtyFlags & 160) != 0) {
            TextViewBindingAdapter.setText(titleText, columnCountString);
            titleText.setVisibility(ViewBindingAdapter.toVisibility(notZero));
            iconImage.setVisibility(ViewBindingAdapter.toVisibility(zero));
        }
        if ((dirtyFlags & 132) != 0) {
            overlayFrame.setVisibility(ViewBindingAdapter.toVisibility(invertedLoading));
        }
        // The included bindings run after their new values were set above, so those values take
        // effect in this same pass.
        executeBindingsOn(fairnessInfoBinding);
        executeBindingsOn(progressBinding);
    }
}
