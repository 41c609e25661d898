/*
 * Observable holder for a store row's label and click handler, read by data binding.
 */
package com.torvolio.android.raffle.store.ui;

import android.view.View;

import androidx.databinding.BaseObservable;

import com.torvolio.android.raffle.BR;

public final class StoreItemViewModel extends BaseObservable {

    private String text;
    private View.OnClickListener clickListener;

    /**
     * Package-private, so instances come from StoreItemViewModelFactory or other code in this
     * package.
     */
    StoreItemViewModel() {
    }

    public String getText() {
        return text;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        // notifyChange refreshes every bound property, whereas setText below raises only BR.text.
        notifyChange();
    }

    public void setText(String text) {
        this.text = text;
        notifyPropertyChanged(BR.text);
    }
}
