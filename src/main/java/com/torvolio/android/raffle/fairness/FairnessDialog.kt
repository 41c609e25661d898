/*
 * Shows raffle fairness information in a bottom sheet that opens fully expanded at the height of
 * its content. When the view is created, it reports a screen view to two trackers and then runs
 * updateViews and bindListeners. Both of those read the lateinit fields, so requestType,
 * launchProduct, launcher and doNotShowAgainPref must be set before the view exists. Only the
 * "raffle_entry" request type shows the checkbox and makes the action button open the launch
 * product before dismissing.
 */
package com.torvolio.android.raffle.fairness

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torvolio.android.analytics.ContentsquareTracker
import com.torvolio.android.analytics.SdkInitializer
import com.torvolio.android.api.entities.releases.LaunchProduct
import com.torvolio.android.base.BaseDialogFragment
import com.torvolio.android.base.navigation.ShopNavigator
import com.torvolio.android.raffle.R
import com.torvolio.android.raffle.binding.RaffleFairnessBinding
import com.prolificinteractive.prefs.BooleanPreference
import dagger.android.support.AndroidSupportInjection

open class FairnessDialog : BaseDialogFragment<RaffleFairnessBinding>() {

    lateinit var requestType: String
    lateinit var launchProduct: LaunchProduct
    lateinit var launcher: ShopNavigator
    lateinit var doNotShowAgainPref : BooleanPreference

    override fun getLayoutId() = R.layout.dialog_raffle_fairness_info

    override fun setupDependencies() {
        AndroidSupportInjection.inject(this)
    }

    /**
     * Builds a BottomSheetDialog with the fragment's theme, and resizes the sheet container only
     * once the dialog is showing.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // Once shown, let the sheet wrap its content and open fully expanded
            setOnShowListener { dialog ->
                val dialogFrag = dialog as BottomSheetDialog
                val sheet = dialogFrag.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                // If the sheet container is not found, the dialog keeps the default bottom sheet
                // height and state.
                if (sheet != null) {
                    BottomSheetBehavior.from(sheet).apply {
                        wrapHeight(sheet)
                        state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
        }
    }

    /**
     * The same LayoutParams object is assigned back after its height changes, because setting
     * layoutParams is what makes the view lay out again.
     */
    private fun wrapHeight(dialog: View) {
        dialog.layoutParams.run {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            dialog.layoutParams = this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ContentsquareTracker.sendScreenView("Raffle_Fairness")
        SdkInitializer.trackScreen("Raffle_Fairness")

        updateViews()
        bindListeners()
    }

    private fun bindListeners() {
        binding.actionButton.setOnClickListener {
            // Any other request type just closes the sheet without navigating.
            if (requestType == "raffle_entry") {
                launcher.withContext(context).showLaunchProduct(launchProduct, 2002)
            }
            dismiss()
        }
        // Each checked change is passed straight to doNotShowAgainPref, with no separate confirm
        // step.
        binding.agreeCheckBox.setOnCheckedChangeListener { _, isChecked ->
            doNotShowAgainPref.a(isChecked)
        }
    }

    private fun updateViews() {
        // GONE rather than INVISIBLE, so the hidden checkbox takes no space in the wrap-content
        // sheet.
        binding.agreeCheckBox.visibility = if (requestType == "raffle_entry") View.VISIBLE else View.GONE
        // The expanded flag comes from doNotShowAgainPref each time the view is created, not from
        // the checkbox.
        binding.setExpanded(doNotShowAgainPref.a())
    }

    companion object {
        @JvmStatic
        fun newInstance(launchProduct: LaunchProduct?, raffleType: String): FairnessDialog {
            return RaffleLaunchFragment.builder()
                .requestType(raffleType)
                .launchProduct(launchProduct)
                .build()
        }
    }
}
