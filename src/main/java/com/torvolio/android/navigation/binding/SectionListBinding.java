/*
 * Binds a section made of a title text and a RecyclerView inside a LinearLayout, using the title
 * and RecyclerViewModel held by BaseSectionBinding. The model is observed through local field slot
 * 0, so an all-properties change flags the list for reconfiguration. executeBindings then writes
 * the title and hands the model to RecyclerViewBindingAdapter.applyRecyclerViewConfig for the
 * list.
 */
package com.torvolio.android.navigation.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.databinding.RecyclerViewBindingAdapter;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.navigation.BindingIds;

public class SectionListBinding extends BaseSectionBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS = null;
    private final LinearLayout container;
    private final RecyclerView list;
    private final TextView titleText;
    private long mDirtyFlags = -1L;
    public SectionListBinding(DataBindingComponent bindingComponent, View root) {
        // Three tagged views fill slots 0 to 2: the container, the title text and the list. No
        // id-only views are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    private SectionListBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        super(bindingComponent, root, 1);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.list = (RecyclerView) bindings[2];
        this.list.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 means everything, 0x1 marks a model change, and the title is keyed to 0x4.
            mDirtyFlags = 0x8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((RecyclerViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(RecyclerViewModel object, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        RecyclerViewModel model = this.model;
        // 0xc is the title bit 0x4 or the full-refresh bit 0x8, so the title is written on the
        // first pass and whenever 0x4 is set. A null title is passed through as is.
        if ((dirtyFlags & 0xc) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // 0x9 pairs the model-change bit with full refresh. The current model, which may be null,
        // goes to the adapter.
        if ((dirtyFlags & 0x9) != 0) {
            RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.list, model);
        }
    }
}
