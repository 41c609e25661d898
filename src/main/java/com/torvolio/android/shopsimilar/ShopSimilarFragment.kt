/*
 * Shows a filter screen with an expandable list of filter groups and a wrapping strip of the
 * values currently applied. Filters arrive as a parcelable list in the fragment arguments.
 * onViewBound wires both lists, loads those filters into the view model, starts observing it and
 * then seeds it with the values already marked selected. Value changes go through the view model
 * and are mirrored into the group adapter by group and item position. The confirm button returns
 * the view model's matching values to the target controller and then triggers the activity's back
 * handling.
 */
package com.torvolio.android.shopsimilar

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.flexbox.FlexboxLayoutManager
import com.torvolio.android.api.shopsimilar.SSFilterValue
import com.torvolio.android.api.shopsimilar.ShopSimilarFilter
import com.torvolio.android.base.BaseLifecycleFragment
import com.torvolio.android.base.utils.ItemClickListener2
import com.torvolio.android.databinding.model.RecyclerViewModel
import com.torvolio.android.di.injector.FragmentInjector
import com.torvolio.android.shopsimilar.adapters.FilterGroupAdapter
import com.torvolio.android.shopsimilar.adapters.FilterValueAdapter
import com.torvolio.android.shopsimilar.binding.ShopSimilarBinding
import javax.inject.Inject

class ShopSimilarFragment(bundle: Bundle) : BaseLifecycleFragment<ShopSimilarBinding>(bundle), ItemClickListener2<ShopSimilarFilter>,
    FilterValueListener, FilterSelectionListener {

    @Inject
    lateinit var viewModel: ShopSimilarViewModel

    @Inject
    lateinit var filtersAdapter: FilterGroupAdapter

    @Inject
    lateinit var filtersConfig: RecyclerViewModel

    @Inject
    lateinit var appliedFiltersConfig: RecyclerViewModel

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    @Inject
    lateinit var appliedFiltersAdapter: FilterValueAdapter

    @Inject
    lateinit var flexboxLayoutManager: FlexboxLayoutManager

    /**
     * Values already marked selected in the arguments. loadFilters fills this list and
     * applyDefaultFilters receives it, so loading must happen before submitting.
     */
    private val selectedValues = mutableListOf<SSFilterValue>()

    override fun initViews() {
        FragmentInjector.inject(this)
    }

    override fun onViewBound() {
        super.onViewBound()
        setupRecyclerViews()
        setupViews()
        loadFilters()
        observeViewModel()
        // Runs after loadFilters so that the list it submits is already filled.
        submitSelection()
    }

    private fun loadFilters() {
        args.apply {
            if (containsKey("filters")) {
                // A recreated view collects the values again, so earlier ones are dropped first.
                selectedValues.clear()
                // The key was checked, but the list can be empty when newInstance received null.
                // Filters whose values are null add nothing below.
                val list = getParcelableArrayList<ShopSimilarFilter>("filters") as ArrayList<ShopSimilarFilter>
                viewModel.setFilters(list)
                // Remember the values that arrive already selected
                list.map { filter ->
                    filter.values?.map { value ->
                        if (value.isSelected) {
                            selectedValues.add(value)
                        }
                    }
                }

            }
        }
    }

    private fun setupRecyclerViews() {
        filtersConfig.createBuilder(filtersAdapter, linearLayoutManager)
            .build()

        appliedFiltersConfig.createBuilder(appliedFiltersAdapter, flexboxLayoutManager)
            .build()

    }

    private fun setupViews() {
        binding.apply {
            secondListItems = filtersConfig
            firstListItems = appliedFiltersConfig
            secondList.setHasFixedSize(true)

            // Tapping the title clears every selection.
            title.setOnClickListener { clearFilters() }

            imageView.setOnClickListener { activity?.onBackPressed() }

            button.setOnClickListener {
                val data = Intent()
                data.putParcelableArrayListExtra(
                    "applied_filters",
                    ArrayList(viewModel.getMatchingValues())
                )
                // The result goes only to the target controller, with request code 7000. With no
                // target set, nothing is delivered, but the back handling on the next line still
                // runs.
                targetController?.onActivityResult(7000, Activity.RESULT_OK, data)
                activity?.onBackPressed()
            }

        }
    }

    private fun observeViewModel() {

        viewModel.filters.observe(this, Observer {
            filtersAdapter.setItems(it)
        })

        viewModel.selectedValues.observe(this, Observer {
            appliedFiltersAdapter.submitList(it)
            // The applied strip shows only while at least one value is selected. A null or empty
            // list hides it.
            binding.visible = !it.isNullOrEmpty()
        })
    }

    private fun clearFilters() {
        viewModel.clearSelections()
        // Both adapters are redrawn in full after the view model clears its selection.
        appliedFiltersAdapter.notifyDataSetChanged()
        filtersAdapter.notifyDataSetChanged()
    }

    private fun submitSelection() {
        viewModel.applyDefaultFilters(selectedValues)
    }

    override fun onItemClick(view: View, position: Int, item: ShopSimilarFilter) {
        toggleExpanded(view, position, item)
    }

    fun toggleExpanded(view: View, position: Int, item: ShopSimilarFilter) {

        // Expansion state lives on the filter object itself, so only that row needs rebinding.
        item.isExpanded = !item.isExpanded
        filtersAdapter.notifyItemChanged(position)

    }


    companion object Factory {

        fun newInstance(filters: List<ShopSimilarFilter>?): ShopSimilarFragment {
            val args = Bundle().apply {
                // Null filters become an empty list, so the "filters" key is always present for
                // fragments built here.
                putParcelableArrayList("filters", ArrayList(filters ?: emptyList()))
            }
            return ShopSimilarFragment(args)
        }

    }

    override fun onFilterValueChanged(position: Int, item: SSFilterValue, selected: Boolean) {
        viewModel.updateSelection(item, selected)
        // listPosition picks the group and itemPosition the value within it. These keep the group
        // list's checkboxes in step with the view model.
        filtersAdapter.setValueSelected(item.listPosition, item.itemPosition, selected)
    }

    override fun onFilterValueSelected(item: SSFilterValue) {
        // This path only ever deselects. The value leaves the view model's selection and is
        // unchecked in its group.
        viewModel.updateSelection(item, false)
        filtersAdapter.setValueSelected(item.listPosition, item.itemPosition, false)
    }

    override fun getLayoutId(): Int {
        return com.torvolio.android.R.layout.controller_filters
    }
}
