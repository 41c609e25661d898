/*
 * Binds a shopping-bag screen layout to its state. The constructor casts the 15 mapped views and
 * included bindings into fields. Each setter stores a value, ORs one bit into dirtyFlags and
 * requests a rebind. Observable models registered at local field ids 0–6 reach onFieldChange,
 * which sets matching bits. executeBindings takes and clears the flags under the lock, then pushes
 * only the values whose bits are set. invalidateAll, hasPendingBindings and executeBindings all
 * cascade to the same five included bindings: footer, toolbar, header, navigation and
 * progressLayout.
 */
package com.torvolio.android.navigation.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torvolio.android.base.databinding.TextSpansBinding;
import com.torvolio.android.databinding.RecyclerViewBindingAdapter;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.layout.FlagBaseBinding;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.StoreViewModel;
import com.torvolio.android.navigation.R;
import com.prolificinteractive.user.form.FormValidator;

public class ShoppingBagBinding extends ScreenBinding {

    /**
     * Sized to the 15 binding slots that mapBindings fills; the static block records which slots
     * hold included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(15);
    /**
     * Maps ids of views that carry no binding expression to their slot; only swipeRefresh (slot
     * 14) is listed.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;
    // views
    private final FrameLayout rootLayout;
    /**
     * Included binding in slot 13; its invalidation, pending check and execution are cascaded from
     * this binding.
     */
    private final FlagBaseBinding progressLayout;
    private final LinearLayout reserveBottomLayout;
    private final CoordinatorLayout coordinatorLayout;
    private final LinearLayout emptyBagLayout;
    private final TextView titleText;
    private final TextView actionText;
    private final TextView countText;
    private final LinearLayout notificationLayout;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x100000,
     * the bit every mask in executeBindings includes, so the first pass binds everything.
     */
    private long dirtyFlags = -1L;

    public ShoppingBagBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slot layout: 0 is the root, 1–6 and 8 are plain layouts and text views, 7 is the list,
        // 9–13 are included bindings, and 14 is the swipe layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, INCLUDES, VIEWS_WITH_IDS));
    }

    private ShoppingBagBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable local fields, ids 0–6, that onFieldChange dispatches
        // on; the cast slots must match the layout's mapping or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 7, (AbstractPropBinding) bindings[11], (TextSpansBinding) bindings[10], (FullButtonBinding) bindings[12], (RecyclerView) bindings[7], (ClickableTextBinding) bindings[9], (SwipeRefreshLayout) bindings[14]);
        // executeBindings calls getClickBinder on the binding component, so construction fails
        // early when no component is supplied.
        this.ensureBindingComponentIsNotNull(com.torvolio.android.base.bindings.ClickBinder.class);
        this.setContainedBinding(header);
        this.setContainedBinding(toolbar);
        this.setContainedBinding(navigation);
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the tag mapBindings relied on; the same is done for each bound view below.
        this.rootLayout.setTag(null);
        this.progressLayout = (FlagBaseBinding) bindings[13];
        this.setContainedBinding(progressLayout);
        this.reserveBottomLayout = (LinearLayout) bindings[1];
        this.reserveBottomLayout.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[2];
        this.coordinatorLayout.setTag(null);
        this.emptyBagLayout = (LinearLayout) bindings[3];
        this.emptyBagLayout.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.actionText = (TextView) bindings[5];
        this.actionText.setTag(null);
        this.countText = (TextView) bindings[6];
        this.countText.setTag(null);
        this.notificationLayout = (LinearLayout) bindings[8];
        this.notificationLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.setContainedBinding(footer);
        // Tags the root so this binding can later be found from the view.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: the single 0x100000 bit is part of every mask tested in
            // executeBindings, so this one bit forces every view update.
            dirtyFlags = 0x100000L;
        }
        // Included bindings keep their own flags, so each must be invalidated separately.
        footer.invalidateAll();
        toolbar.invalidateAll();
        header.invalidateAll();
        navigation.invalidateAll();
        progressLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock the setters use, so a bit set on another thread is seen.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked only after this binding's own flags are clear; the first included binding with
        // pending work returns true.
        if (footer.hasPendingBindings()) return true;
        if (toolbar.hasPendingBindings()) return true;
        if (header.hasPendingBindings()) return true;
        if (navigation.hasPendingBindings()) return true;
        if (progressLayout.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void setLoggedIn(boolean LoggedIn) {
        // Every setter follows the same steps: store the value, OR its own bit (here 0x80) under
        // the lock, notify observers of this property id, and ask for a rebind. Only the bit
        // differs between setters, and it decides which views executeBindings updates.
        this.loggedIn = LoggedIn;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.login);
        super.requestRebind();
    }

    @Override
    public void setBackClickListener(View.OnClickListener backListener) {
        this.backClickListener = backListener;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.backListener);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.title);
        super.requestRebind();
    }

    @Override
    public void setBannerModel(com.torvolio.android.databinding.model.RecyclerViewModel bannerModel) {
        // Registers the model as observable local field 2, replacing any earlier registration, so
        // later whole-object changes reach onChangeItem and set the same 0x4 bit this setter sets.
        updateRegistration(2, bannerModel);
        this.bannerModel = bannerModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.bannerModel);
        super.requestRebind();
    }

    @Override
    public void setMenuClickListener(View.OnClickListener menuListener) {
        this.filterClickListener = menuListener;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.menuListener);
        super.requestRebind();
    }

    @Override
    public void setFilterClickListener(View.OnClickListener filterListener) {
        this.shareClickListener = filterListener;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.filterListener);
        super.requestRebind();
    }

    @Override
    public void setUserModel(FormValidator userFormValidator) {
        this.userModel = userFormValidator;
        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.userFormValidator);
        super.requestRebind();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        synchronized (this) {
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.refreshing);
        super.requestRebind();
    }

    @Override
    public void setCartClickListener(View.OnClickListener callback) {
        this.cartClickListener = callback;
        synchronized (this) {
            dirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.callback);
        super.requestRebind();
    }

    @Override
    public void setProductModel(MessageViewModel alert) {
        // Registered as local field 4 and routed to onChangeBag, which sets the same 0x10 bit.
        updateRegistration(4, alert);
        this.productModel = alert;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.alert);
        super.requestRebind();
    }

    @Override
    public void setSearchClickListener(View.OnClickListener listener) {
        this.searchClickListener = listener;
        synchronized (this) {
            dirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.listener);
        super.requestRebind();
    }

    @Override
    public void setPageIndex(int page) {
        // 0x20000 makes executeBindings recompute pageIndex > 0, which drives header enabling, the
        // navigation count and the empty-bag visibility.
        this.pageIndex = page;
        synchronized (this) {
            dirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.count);
        super.requestRebind();
    }

    @Override
    public void setTabCount(int tabCount) {
        // 0x80000 makes executeBindings rebuild the count text.
        this.tabCount = tabCount;
        synchronized (this) {
            dirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.tabCount);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; ids outside 0–6 are ignored. A
        // true return tells ViewDataBinding that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeEmptyBag((AbstractPropBinding) object, fieldId);
            case 1:
                return onChangeHeader((StoreViewModel) object, fieldId);
            case 2:
                return onChangeItem((com.torvolio.android.databinding.model.RecyclerViewModel) object, fieldId);
            case 3:
                return onChangeSmsNotification((ClickableTextBinding) object, fieldId);
            case 4:
                return onChangeBag((MessageViewModel) object, fieldId);
            case 5:
                return onChangeReserveBottom((FullButtonBinding) object, fieldId);
            case 6:
                return onChangeCcpa((TextSpansBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEmptyBag(AbstractPropBinding emptyBag, int fieldId) {
        // Only a change to the whole object (BindingIds.all) marks it dirty; any single property
        // id returns false and triggers no rebind. The other onChange handlers keep the same rule,
        // each with its own bit.
        if (fieldId == com.torvolio.android.navigation.BindingIds.all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeader(StoreViewModel header, int fieldId) {
        if (fieldId == com.torvolio.android.navigation.BindingIds.all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItem(com.torvolio.android.databinding.model.RecyclerViewModel item, int fieldId) {
        if (fieldId == com.torvolio.android.navigation.BindingIds.all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSmsNotification(ClickableTextBinding smsNotification, int fieldId) {
        if (fieldId == com.torvolio.android.navigation.BindingIds.all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBag(MessageViewModel bag, int fieldId) {
        if (fieldId == com.torvolio.android.navigation.BindingIds.all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReserveBottom(FullButtonBinding reserveBottom, int fieldId) {
        if (fieldId == com.torvolio.android.navigation.BindingIds.all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCcpa(TextSpansBinding ccpa, int fieldId) {
        if (fieldId == com.torvolio.android.navigation.BindingIds.all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String countTextCount = null;
        boolean LoggedIn;
        View.OnClickListener backClickListener;
        String title;
        com.torvolio.android.databinding.model.RecyclerViewModel bannerModel;
        View.OnClickListener filterClickListener;
        View.OnClickListener shareClickListener;
        FormValidator userModel;
        boolean Refreshing;
        View.OnClickListener menuClickListener;
        View.OnClickListener cartClickListener;
        MessageViewModel productModel;
        View.OnClickListener searchClickListener;
        int pageIndex;
        int tabCount;
        boolean PageCountGreaterThan0 = false;
        boolean TabCountGreaterThan0 = false;
        String countTextCountJavaLangObjectCount = null;
        boolean countTextCountJavaLangObjectCount1 = false;
        // Flags are copied and zeroed together under the lock, so a setter running during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are copied to locals once, so every update below sees one consistent set of
        // values.
        LoggedIn = this.loggedIn;
        backClickListener = this.backClickListener;
        title = this.title;
        bannerModel = this.bannerModel;
        filterClickListener = this.filterClickListener;
        shareClickListener = this.shareClickListener;
        userModel = this.userModel;
        Refreshing = this.refreshing;
        menuClickListener = this.menuClickListener;
        cartClickListener = this.cartClickListener;
        productModel = this.productModel;
        searchClickListener = this.searchClickListener;
        pageIndex = this.pageIndex;
        tabCount = this.tabCount;
        // 0x120000 means a full invalidation or setPageIndex; PageCountGreaterThan0 otherwise
        // stays false, but it is only read under this same mask.
        if ((dirtyFlags & 0x120000L) != 0) {
            PageCountGreaterThan0 = pageIndex > 0;
        }

        boolean tabCountJavaLangObjectBoolean = true;
        if ((dirtyFlags & 0x180000L) != 0) {
            TabCountGreaterThan0 = tabCount > 0;
            if ((dirtyFlags & 0x180000L) != 0) {
                // Two local-only bits pick the text source: 0x400000 when tabCount is positive,
                // 0x200000 otherwise. They live only in the local copy and never reach the field.
                if (TabCountGreaterThan0) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            tabCountJavaLangObjectBoolean = TabCountGreaterThan0;
        }
        if ((dirtyFlags & 0x400000L) != 0) {
            // tabCount both chooses the plural form and fills the format argument; for example,
            // tabCount 3 picks the form for 3 and formats 3 into it.
            countTextCountJavaLangObjectCount = countText.getResources().getQuantityString(com.torvolio.android.navigation.R.plurals.count, tabCount, tabCount);
        }
        if ((dirtyFlags & 0x180000L) != 0) {
            countTextCountJavaLangObjectCount1 = tabCountJavaLangObjectBoolean;
            if (countTextCountJavaLangObjectCount1) {
                countTextCount = countTextCountJavaLangObjectCount;
            } else {
                // Zero or a negative tabCount falls back to the fixed emptyCount string, so
                // tabCount 0 gives that string rather than a plural.
                countTextCount = countText.getResources().getString(com.torvolio.android.navigation.R.string.emptyCount);
            }
        }
        // Each block below fires when its setter bit or the full-invalidation bit is set; for
        // example, 0x110000 is setSearchClickListener's 0x10000 plus 0x100000.
        if ((dirtyFlags & 0x110000L) != 0) {
            header.setPrimaryClickListener(searchClickListener);
        }
        if ((dirtyFlags & 0x120000L) != 0) {
            header.setEnabled(PageCountGreaterThan0);
            navigation.setCount(pageIndex);
            // toVisibility gets pageIndex > 0, so pageIndex 0 passes false.
            emptyBagLayout.setVisibility(ViewBindingAdapter.toVisibility(PageCountGreaterThan0));
        }
        if ((dirtyFlags & 0x100100L) != 0) {
            header.setSecondaryClickListener(backClickListener);
        }
        if ((dirtyFlags & 0x104000L) != 0) {
            navigation.setClickListener(menuClickListener);
        }
        if ((dirtyFlags & 0x102000L) != 0) {
            navigation.setLoading(Refreshing);
            progressLayout.setVisible(Refreshing);
        }
        if ((dirtyFlags & 0x100010L) != 0) {
            // Hands the current model to showSnackbar whenever it is set or changes as a whole.
            ViewBindingAdapter.showSnackbar(coordinatorLayout, productModel);
        }
        if ((dirtyFlags & 0x100200L) != 0) {
            TextViewBindingAdapter.setText(titleText, title);
        }
        if ((dirtyFlags & 0x100400L) != 0) {
            // Goes through the binding component's ClickBinder, which the constructor required.
            mBindingComponent.getClickBinder().bindClick(actionText, filterClickListener);
        }
        if ((dirtyFlags & 0x180000L) != 0) {
            TextViewBindingAdapter.setText(countText, countTextCount);
        }
        if ((dirtyFlags & 0x100004L) != 0) {
            // Re-applies list configuration on setBannerModel or on a whole-model change.
            RecyclerViewBindingAdapter.applyRecyclerViewConfig(recyclerView, bannerModel);
        }
        if ((dirtyFlags & 0x108000L) != 0) {
            footer.setClickListener(cartClickListener);
        }
        if ((dirtyFlags & 0x101000L) != 0) {
            footer.setViewModel(userModel);
        }
        if ((dirtyFlags & 0x100080L) != 0) {
            footer.setEnabled(LoggedIn);
        }
        if ((dirtyFlags & 0x100800L) != 0) {
            footer.setLinkClickListener(shareClickListener);
        }
        // Included bindings run last, so they bind with the values just pushed into them in this
        // pass.
        executeBindingsOn(footer);
        executeBindingsOn(toolbar);
        executeBindingsOn(header);
        executeBindingsOn(navigation);
        executeBindingsOn(progressLayout);
    }

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Each entry gives a parent slot, the include tag names, the slots their bindings fill and
        // their layout ids. Slot 0 holds progress (13), slot 1 the reserve bottom (12), slot 3 the
        // SMS notification and privacy policy (9, 10), and slot 8 the empty bag view (11).
        INCLUDES.setIncludes(0, new String[]{"include_progress"},
                new int[]{13},
                new int[]{R.layout.include_progress});
        INCLUDES.setIncludes(1, new String[]{"include_ropis_reserve_bottom"},
                new int[]{12},
                new int[]{R.layout.include_ropis_reserve_bottom});
        INCLUDES.setIncludes(3, new String[]{"include_sms_notification", "include_ccpa_privacy_policy"},
                new int[]{9, 10},
                new int[]{R.layout.include_sms_notification, R.layout.include_ccpa_privacy_policy});
        INCLUDES.setIncludes(8, new String[]{"include_empty_ropis_view_bag"},
                new int[]{11},
                new int[]{R.layout.include_empty_ropis_view_bag});
        VIEWS_WITH_IDS.put(R.id.swipeRefresh, 14);
    }
}
