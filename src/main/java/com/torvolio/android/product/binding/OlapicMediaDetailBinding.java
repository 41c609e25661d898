/*
 * Declares the binding type for a media detail layout: it exposes a thumbnail, an avatar, a
 * related list and two text views, and holds the five bindable variables that a subclass pushes
 * into those views. It inflates the layout through the data binding library. The implementing
 * class's setters store each value in the matching protected field, so getLoading returns the last
 * value passed to setLoading.
 */
package com.torvolio.android.product.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.entities.olapic.OlapicMedia;

public abstract class OlapicMediaDetailBinding extends ViewDataBinding {

    // variables
    protected OlapicMedia media;
    protected String caption;
    protected boolean showDetails;
    protected boolean showAction;
    protected boolean loading;

    // views
    public final ImageView thumbnail;
    public final ImageView avatar;
    public final RecyclerView relatedList;
    public final TextView usernameView;
    public final TextView titleView;

    protected OlapicMediaDetailBinding(Object bindingComponent, View root, int localFieldCount, ImageView thumbnail1
            , ImageView avatar1
            , RecyclerView relatedList1
            , TextView usernameView1
            , TextView titleView1) {
        super(bindingComponent, root, localFieldCount);
        this.thumbnail = thumbnail1;
        this.avatar = avatar1;
        this.relatedList = relatedList1;
        this.usernameView = usernameView1;
        this.titleView = titleView1;
    }

    public boolean getLoading() {
        return this.loading;
    }

    /**
     * Delegates to the four-argument form with the library's default binding component.
     */
    public static OlapicMediaDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OlapicMediaDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast relies on the data binding library mapping this layout to this binding type.
        return (OlapicMediaDetailBinding) ViewDataBinding.inflateInternal(inflater, com.torvolio.android.product.R.layout.item_olapic_pdp_detail, root, attachToRoot, bindingComponent);
    }

    /**
     * In the implementation, each setter marks its own dirty bit and requests a rebind rather than
     * touching the views directly.
     */
    public abstract void setMedia(OlapicMedia media);

    public abstract void setCaption(String caption);

    public abstract void setShowDetails(boolean showDetails);

    public abstract void setShowAction(boolean showAction);

    public abstract void setLoading(boolean loading);

}
