/*
 * Shows product attribute choices in a dialog with up to two lists: a primary list of option cells
 * and a secondary list of button cells. Each section is shown only when its attribute list is
 * non-empty. Callers create the dialog through newInstance, then hand it attribute lists and
 * listeners. The dialog forwards item clicks from its adapters to those listeners and reports
 * cancellation. Adapters, list view models, layout managers and decorations are filled in by
 * injection before the view is built, so onViewCreated depends on setupDependencies having run
 * first.
 */
package com.prolificinteractive.user.attributes;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.base.BaseDialogFragment;
import com.torvolio.android.base.utils.decoration.SpacingDecoration;
import com.torvolio.android.core.StringUtils;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.pcf.core.models.PCFAttributeNode;
import com.prolificinteractive.user.R;
import com.prolificinteractive.user.binding.ListLayoutBinding;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

public class AttributeDialog extends BaseDialogFragment<ListLayoutBinding>
    implements OptionSelectListener, ButtonSelectListener {

  /**
   * Package-private so AttributeDialogFieldSetter can assign it during injection;
   * setPrimaryAttributes pushes updates into it once it is present.
   */
  OptionAttributeAdapter primaryAdapter;
  ButtonAttributeAdapter secondaryAdapter;
  RecyclerViewModel primaryBinding;
  RecyclerViewModel secondaryBinding;
  Provider<LinearLayoutManager> layoutManagerProvider;
  Provider<SpacingDecoration> utilsProvider;
  private OptionSelectListener primaryListener;
  private ButtonSelectListener secondaryListener;
  private CancelListener cancelListener;
  /**
   * Holds attributes set before the view exists so onViewCreated can apply them; starts empty so
   * the section stays hidden when nothing was set.
   */
  private List<PCFAttributeNode> primaryAttributes = new ArrayList<>();
  private List<PCFAttributeNode> secondaryAttributes = new ArrayList<>();

  /**
   * Goes through the subclass builder, so the returned dialog is an InjectedAttributeDialog
   * carrying the builder's arguments.
   */
  public static AttributeDialog newInstance() {
    return InjectedAttributeDialog.newBuilder().build();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.dialog_attributes;
  }

  @Override
  protected void setupDependencies() {
    // Fills the package-private fields above; the adapters and providers are null until this has
    // run.
    AndroidSupportInjection.inject(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Each section asks the providers for its own layout manager and decoration, because a
    // RecyclerView layout manager can be attached to only one list at a time.
    primaryBinding.createBuilder(primaryAdapter, layoutManagerProvider.get())
        .withItemDecoration(utilsProvider.get())
        .build();
    secondaryBinding.createBuilder(secondaryAdapter, layoutManagerProvider.get())
        .withItemDecoration(utilsProvider.get())
        .build();
    // The section title is the first node's name passed through StringUtils.capitalize; the rest
    // of the list only fills the adapter.
    if (!primaryAttributes.isEmpty()) {
      binding.title.setText(StringUtils.capitalize(primaryAttributes.get(0).getName()));
      binding.setShowFirst(true);
      primaryAdapter.setItems(primaryAttributes);
      binding.setFirstViewModel(primaryBinding);
    }
    if (!secondaryAttributes.isEmpty()) {
      binding.footerTitle.setText(StringUtils.capitalize(secondaryAttributes.get(0).getName()));
      binding.setShowSecond(true);
      secondaryAdapter.setItems(secondaryAttributes);
      binding.setSecondViewModel(secondaryBinding);
    }
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Retaining the instance keeps the attribute lists and listeners across configuration changes,
    // since none of them is written to the bundle.
    setRetainInstance(true);
    ContentsquareTracker.sendScreenView("Product_Attributes");
    return super.onCreateDialog(savedInstanceState);
  }

  public void setPrimaryListener(OptionSelectListener listener) {
    this.primaryListener = listener;
  }

  public void setSecondaryListener(ButtonSelectListener listener) {
    this.secondaryListener = listener;
  }

  /**
   * Stores the list for onViewCreated and, when the adapter has already been injected, updates the
   * shown list at once; the adapter copies the nodes into its own list.
   */
  public void setPrimaryAttributes(List<PCFAttributeNode> attributes) {
    primaryAttributes = attributes;
    if (primaryAdapter != null) {
      primaryAdapter.setItems(attributes);
    }
  }

  public void setSecondaryAttributes(List<PCFAttributeNode> attributes) {
    secondaryAttributes = attributes;
    if (secondaryAdapter != null) {
      secondaryAdapter.setItems(attributes);
    }
  }

  public void setCancelListener(CancelListener listener) {
    this.cancelListener = listener;
  }

  /**
   * Forwards an option-cell click to the caller's listener; the click is dropped when no listener
   * is set.
   */
  @Override
  public void onOptionSelected(PCFAttributeNode node) {
    if (primaryListener != null) {
      primaryListener.onOptionSelected(node);
    }
  }

  @Override
  public void onButtonSelected(PCFAttributeNode node) {
    if (secondaryListener != null) {
      secondaryListener.onButtonSelected(node);
    }
  }

  /**
   * Runs when the dialog is cancelled, as by back press or an outside tap; the superclass handling
   * comes before the caller is told.
   */
  @Override
  public void onCancel(DialogInterface dialog) {
    super.onCancel(dialog);
    if (cancelListener != null) {
      cancelListener.onCancel();
    }
  }
}
