/*
 * Generated-style data binding that keeps a toolbar and a submit button in sync with an observable
 * FieldConfig. setModel and the model's property notifications set bits in mDirtyFlags under the
 * instance lock, and executeBindings later takes and clears those bits and pushes only the
 * affected values into the views. The bits are 0x1 model replaced, 0x2 title, 0x4 content
 * description, 0x8 icon, 0x10 navigation listener, 0x20 action listener, 0x40 action text and 0x80
 * full invalidation. Each view's mask combines its own bit with 0x1 and 0x80.
 */
package com.torvolio.android.auth.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.AppBarLayout;
import com.torvolio.android.auth.AuthBR;
import com.torvolio.android.auth.config.FieldConfig;
import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.databinding.ViewBindingAdapter;

public class AuthToolbarBinding extends ModelBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  private static final SparseIntArray sViewsWithIds;
  
  private final AppBarLayout appBarLayout;
  
  private long mDirtyFlags;
  
  private final Toolbar toolbar;
  
  private final Button submitButton;
  
  static {
    sIncludes = (ViewDataBinding.IncludedLayouts)null;
    sViewsWithIds = (SparseIntArray)null;
  }
  
  public AuthToolbarBinding(DataBindingComponent bindingComponent, View root) {
    // The root is scanned for three tagged views, which arrive in bindings at indexes 0 to 2; both
    // lookup tables are null, so no included layouts or id-only views are mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  
  private AuthToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes a local field count of one, matching the single registration slot 0 used in setModel.
    super(bindingComponent, root, 1);
    this.mDirtyFlags = -1L;
    // Checks for a binding component early, since executeBindings binds the submit click through
    // mBindingComponent.getClickBinder().
    ensureBindingComponentIsNotNull(ClickBinder.class);
    this.appBarLayout = (AppBarLayout)bindings[0];
    this.appBarLayout.setTag((Object)null);
    this.toolbar = (Toolbar)bindings[1];
    this.toolbar.setTag((Object)null);
    this.submitButton = (Button)bindings[2];
    this.submitButton.setTag((Object)null);
    setRootTag(root);
    // Schedules an initial full pass; with no model set yet, it binds a null title and null
    // listeners and hides the button.
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x80 is part of every mask in executeBindings, so the next pass rewrites every bound view
      // property.
      this.mDirtyFlags = 128L;
    } 
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      boolean pending = false;
      if (this.mDirtyFlags != 0L)
        pending = true; 
      return pending;
    } 
  }
  
  @Override
  public void setModel(FieldConfig model) {
    // Registers the model in observable slot 0, so its property changes come back through
    // onFieldChange with localFieldId 0.
    updateRegistration(0, model);
    this.model = model;
    synchronized (this) {
      // 0x1 is in every mask, so a new model refreshes all views.
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(AuthBR.model);
    super.requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 is registered; any other id returns false and triggers no rebind.
    switch (localFieldId) {
      default:
        return false;
      case 0:
        break;
    } 
    return onChangeConfig((FieldConfig)object, fieldId);
  }
  
  /**
   * Returning true tells the binding framework a rebind is needed, and an id not listed here
   * returns false so the views stay as they are. For example, a title notification sets only 0x2,
   * so the next pass updates just the toolbar title.
   */
  private boolean onChangeConfig(FieldConfig config, int fieldId) {
    if (fieldId == AuthBR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return true;
      } 
    } 
    if (fieldId == AuthBR.title) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
        return true;
      } 
    } 
    if (fieldId == AuthBR.contentDescription) {
      synchronized (this) {
        this.mDirtyFlags |= 0x4L;
        return true;
      } 
    } 
    if (fieldId == AuthBR.iconRes) {
      synchronized (this) {
        this.mDirtyFlags |= 0x8L;
        return true;
      } 
    } 
    if (fieldId == AuthBR.navigationClickListener) {
      synchronized (this) {
        this.mDirtyFlags |= 0x10L;
        return true;
      } 
    } 
    if (fieldId == AuthBR.clickListener) {
      synchronized (this) {
        this.mDirtyFlags |= 0x20L;
        return true;
      } 
    } 
    if (fieldId == AuthBR.text) {
      synchronized (this) {
        this.mDirtyFlags |= 0x40L;
        return true;
      } 
    } 
    return false;
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    boolean textVisible = false;
    String contentDescription;
    String title;
    View.OnClickListener navigationClickListener;
    String text;
    View.OnClickListener clickListener = null;
    int iconRes = 0;
    // Taking and zeroing the flags under the lock means a change that arrives during this pass
    // sets fresh bits and schedules another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    FieldConfig fieldConfig = this.model;
    // mDirtyFlags only uses bits up to 0x80, so this branch is skipped only when nothing is dirty,
    // and then no view is touched below.
    if ((0xFFL & dirtyFlags) != 0L) {
      // With a null model the navigation listener is null, which clears the toolbar's navigation
      // click handling.
      if ((dirtyFlags & 0x91L) != 0L && fieldConfig != null) {
        navigationClickListener = fieldConfig.getClickListener();
      } else {
        navigationClickListener = null;
      } 
      if ((dirtyFlags & 0xC1L) != 0L) {
        if (fieldConfig != null) {
          text = fieldConfig.getText();
        } else {
          text = null;
        } 
        // The button is shown only when the action text is non-null, so a null model hides it.
        textVisible = (text != null) ? true : false;
      } else {
        text = null;
      } 
      if ((dirtyFlags & 0x83L) != 0L && fieldConfig != null) {
        title = fieldConfig.getTitle();
      } else {
        title = null;
      } 
      if ((dirtyFlags & 0x85L) != 0L && fieldConfig != null) {
        contentDescription = fieldConfig.getContentDescription();
      } else {
        contentDescription = null;
      } 
      if ((dirtyFlags & 0xA1L) != 0L && fieldConfig != null)
        clickListener = fieldConfig.getClickListener2(); 
      // A null model leaves iconRes at 0.
      if ((dirtyFlags & 0x89L) != 0L && fieldConfig != null)
        iconRes = fieldConfig.getIconRes(); 
    } else {
      title = null;
      contentDescription = null;
      navigationClickListener = null;
      clickListener = null;
      text = null;
    } 
    // Example: with flags 0x2, 0x83 & 0x2 is nonzero so the title is set, while 0x85, 0x89, 0x91,
    // 0xA1 and 0xC1 all mask to zero and those views are skipped.
    if ((dirtyFlags & 0x83L) != 0L)
      this.toolbar.setTitle(title); 
    if ((dirtyFlags & 0x85L) != 0L)
      this.toolbar.setNavigationContentDescription(contentDescription); 
    if ((dirtyFlags & 0x89L) != 0L)
      this.toolbar.setNavigationIcon(iconRes); 
    if ((dirtyFlags & 0x91L) != 0L)
      this.toolbar.setNavigationOnClickListener(navigationClickListener); 
    if ((dirtyFlags & 0xA1L) != 0L)
      mBindingComponent.getClickBinder().bindClick(this.submitButton, clickListener); 
    if ((dirtyFlags & 0xC1L) != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, text);
      this.submitButton.setVisibility(ViewBindingAdapter.toVisibility(textVisible));
    } 
  }
}
