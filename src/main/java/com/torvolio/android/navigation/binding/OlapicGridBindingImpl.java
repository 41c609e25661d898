/*
 * Concrete grid binding. A static id map places the five photo views in slots 1 to 5 of the array
 * that mapBindings fills, and the root FrameLayout takes slot 0. setMedia only stores the media,
 * and executeBindings clears the dirty bits without reading any variable or touching any view, so
 * a pass changes nothing on screen.
 */
package com.torvolio.android.navigation.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.olapic.OlapicMedia;
import com.torvolio.android.navigation.R;

public class OlapicGridBindingImpl extends OlapicGridBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // These views are located by resource id, and each id maps to the array slot the constructor
    // reads back.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.first_photo, 1);
    sViewsWithIds.put(R.id.second_photo, 2);
    sViewsWithIds.put(R.id.third_photo, 3);
    sViewsWithIds.put(R.id.fourth_photo, 4);
    sViewsWithIds.put(R.id.fifth_photo, 5);
  }

  private long mDirtyFlags = -1;

  private final FrameLayout gridLayout;

  public OlapicGridBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    // The array has six slots: the root at 0 plus the five photos.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 6, sIncludes, sViewsWithIds));
  }

  private OlapicGridBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    // The photos go to the base class as public fields, while the root FrameLayout stays private
    // to this class.
    super(_bindingComponent, _root, 0,
        (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (ImageView) bindings[5]
        );
    this.gridLayout = (FrameLayout) bindings[0];
    this.gridLayout.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public void setMedia(OlapicMedia Media) {
    this.mMedia = Media;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
    return false;
  }
}
