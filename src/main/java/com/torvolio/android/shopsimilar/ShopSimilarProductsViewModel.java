/*
 * Backs a shop-similar screen. It fetches similar products by id or by image through the injected
 * API, and publishes results, loading state and errors through LiveData. It also keeps two
 * filter-value lists, a draft and a selection. Both image loads share one disposable and the id
 * load has its own, so a call is dropped while the matching request is still active. Filter
 * definitions arrive with filtered image results and are tagged with type and positions;
 * prepareFilters then marks the ones whose values are selected.
 */
package com.torvolio.android.shopsimilar;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.api.shopsimilar.ImageBoundItem;
import com.torvolio.android.api.shopsimilar.SSFilterValue;
import com.torvolio.android.api.shopsimilar.ShopSimilarById;
import com.torvolio.android.api.shopsimilar.ShopSimilarByImage;
import com.torvolio.android.api.shopsimilar.ShopSimilarFilter;
import com.torvolio.android.base.utils.error.SingleErrorLiveEvent;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import timber.log.Timber;

public final class ShopSimilarProductsViewModel extends ViewModel {
    /**
     * Set after construction by ShopSimilarProductsViewModel_MembersInjector; read through getApi, which
     * throws while it is still null.
     */
    public TorvolioApi api;
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * Receives failures from both image loads; the id load only logs its failures.
     */
    private final SingleErrorLiveEvent errors = new SingleErrorLiveEvent();
    private final MutableLiveData<List<TorvolioShortProduct>> products = new MutableLiveData<>();
    private final MutableLiveData<List<ImageBoundItem>> image_results = new MutableLiveData<>();
    private final MutableLiveData<Integer> result_count = new MutableLiveData<>();
    /**
     * The current choice, sent as query parameters by loadSimilarByImageWithFilters and edited by
     * removeFilter and applySelectedFilters.
     */
    private final MutableLiveData<List<SSFilterValue>> selected_filters = new MutableLiveData<>();
    /**
     * The baseline set by applyFilters. resetFilters restores the selection from it and
     * hasPendingChanges compares against it.
     */
    private final MutableLiveData<List<SSFilterValue>> draft_filters = new MutableLiveData<>();
    /**
     * Null until a filtered image response arrives; each later response replaces it.
     */
    private List<ShopSimilarFilter> filters;
    /**
     * Checked with RxUtils.isActive to skip overlapping requests; imageDisposable is shared by
     * both image loads.
     */
    private Disposable productDisposable;
    private Disposable imageDisposable;

    public final TorvolioApi getApi() {
        TorvolioApi torvolioApi = this.api;
        if (torvolioApi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("api");
        }
        return torvolioApi;
    }

    public final void setFilters(List<ShopSimilarFilter> list) {
        this.filters = list;
    }

    public final List<ShopSimilarFilter> getFilters() {
        return this.filters;
    }

    public final LiveData<Boolean> getLoading() {
        return this.loading;
    }

    public final SingleErrorLiveEvent getErrors() {
        return this.errors;
    }

    public final LiveData<List<SSFilterValue>> getSelectedFilters() {
        return this.selected_filters;
    }

    public final LiveData<Integer> getResultCount() {
        return this.result_count;
    }

    public final LiveData<List<TorvolioShortProduct>> getProducts() {
        return this.products;
    }

    public final LiveData<List<ImageBoundItem>> getImageResults() {
        return this.image_results;
    }

    public final void loadSimilarById(String productId) {
        // Skip while a previous request is still running
        if (!RxUtils.isActive(this.productDisposable)) {
            // Set before subscribing. doOnEvent clears it after success or error, using postValue
            // because that callback sits before the scheduler transformer and may run on another
            // thread.
            this.loading.setValue(Boolean.valueOf(true));
            this.productDisposable = getApi().getShopSimilarById(productId)
                    .doOnEvent((shopSimilarById, throwable) -> this.loading.postValue(Boolean.valueOf(false)))
                    .compose(SingleSchedulers.singleIoMainTransformer())
                    .subscribe((Consumer<ShopSimilarById>) shopSimilarById -> {
                        // A null product list keeps the previous value; errors are logged with
                        // Timber and not sent to errors.
                        List<TorvolioShortProduct> products = shopSimilarById.getProducts();
                        if (products != null) {
                            this.products.setValue(products);
                        }
                    }, throwable -> Timber.e(throwable));
        }
    }

    /**
     * Marks every filter value whose value is currently among the selected filters as selected.
     */
    public final void prepareFilters() {
        List<String> selectedValues;
        // A null selection is treated as empty, so no value gets marked.
        List<SSFilterValue> selected = this.selected_filters.getValue();
        if (selected == null) {
            selectedValues = null;
        } else {
            selectedValues = new ArrayList<>(selected.size());
            for (SSFilterValue value : selected) {
                selectedValues.add(value.getValue());
            }
        }
        if (selectedValues == null) {
            selectedValues = Collections.emptyList();
        }
        List<ShopSimilarFilter> filters = this.filters;
        if (filters != null) {
            for (ShopSimilarFilter filter : filters) {
                List<SSFilterValue> values = filter.getValues();
                if (values == null) continue;
                List<SSFilterValue> matching = new ArrayList<>();
                for (SSFilterValue value : values) {
                    // Matching compares value strings only, regardless of type. Flags are only set
                    // to true here and never cleared.
                    if (selectedValues.contains(value.getValue())) {
                        matching.add(value);
                    }
                }
                for (SSFilterValue value : matching) {
                    value.setSelected(true);
                }
            }
        }
    }

    public final void loadSimilarByImage(String productId, String imageUrl) {
        if (!RxUtils.isActive(this.imageDisposable)) {
            this.loading.setValue(Boolean.valueOf(true));
            // Sends an empty query map and publishes only the result count, not the items
            // themselves.
            this.imageDisposable = getApi().shopSimilarByImage(productId, imageUrl, new LinkedHashMap<>())
                    .doOnEvent((shopSimilarByImage, throwable) -> this.loading.postValue(Boolean.valueOf(false)))
                    .compose(SingleSchedulers.singleIoMainTransformer())
                    .subscribe((Consumer<ShopSimilarByImage>) shopSimilarByImage -> {
                        List<ImageBoundItem> result = shopSimilarByImage.getResult();
                        if (result != null) {
                            this.result_count.setValue(Integer.valueOf(result.size()));
                        }
                    }, throwable -> this.errors.dispatchError(throwable));
        }
    }

    public final void loadSimilarByImageWithFilters(String productId, String imageUrl) {
        if (!RxUtils.isActive(this.imageDisposable)) {
            this.loading.setValue(Boolean.valueOf(true));
            TorvolioApi torvolioApi = this.getApi();
            // One query entry per filter type, its selected values joined by "|"
            Map<String, String> query = new LinkedHashMap<>();
            // Example: selected size M, size L and gender women give size -> "M|L" and gender ->
            // "women". A type seen twice is written twice with the same joined string.
            List<SSFilterValue> list = this.selected_filters.getValue();
            if (list != null) {
                for (SSFilterValue filterValue : list) {
                    String type = filterValue.getType();
                    List<SSFilterValue> selected = this.selected_filters.getValue();
                    if (selected == null) {
                        selected = new ArrayList<>();
                    }
                    String joined = TextUtils.join("|", this.valuesOfType(selected, filterValue.getType()));
                    query.put(type, joined);
                }
            }
            this.imageDisposable = torvolioApi.shopSimilarByImage(productId, imageUrl, query)
                    .doOnEvent((shopSimilarByImage, throwable) -> this.loading.postValue(Boolean.valueOf(false)))
                    .compose(SingleSchedulers.singleIoMainTransformer())
                    .subscribe((Consumer<ShopSimilarByImage>) shopSimilarByImage -> {
                        List<ImageBoundItem> result = shopSimilarByImage.getResult();
                        if (result != null) {
                            this.image_results.setValue(result);
                        }
                        List<ShopSimilarFilter> filters = shopSimilarByImage.getFilters();
                        // Definitions are tagged in place and then copied into a new list before
                        // being stored.
                        if (filters != null) {
                            this.setFilters(new ArrayList<>(this.tagFilterValues(filters)));
                        }
                    }, throwable -> this.errors.dispatchError(throwable));
        }
    }

    /**
     * Compares types with null-safe equality and keeps the input order.
     */
    private final List<String> valuesOfType(List<SSFilterValue> list, String type) {
        List<SSFilterValue> ofType = new ArrayList<>();
        for (SSFilterValue value : list) {
            if (Intrinsics.areEqual(value.getType(), type)) {
                ofType.add(value);
            }
        }
        List<String> values = new ArrayList<>(ofType.size());
        for (SSFilterValue value : ofType) {
            values.add(value.getValue());
        }
        return values;
    }

    /**
     * Blank size or gender is dropped because its selected flag is false. Example: size "", gender
     * "women", includeSize true yields one gender entry. Draft and selected get separate lists
     * with the same entries.
     */
    public final void applyFilters(String size, String gender, boolean includeSize) {
        // With includeSize false the size argument is ignored; a blank gender then gives two empty
        // lists.
        List<SSFilterValue> list;
        if (includeSize) {
            List<SSFilterValue> candidates = Arrays.asList(
                    new SSFilterValue(size, !StringsKt.isBlank(size), "size", 0, 0),
                    new SSFilterValue(gender, !StringsKt.isBlank(gender), "gender", 0, 0));
            List<SSFilterValue> selected = new ArrayList<>();
            for (SSFilterValue value : candidates) {
                if (value.isSelected()) {
                    selected.add(value);
                }
            }
            list = new ArrayList<>(selected);
        } else {
            List<SSFilterValue> candidates = Collections.singletonList(
                    new SSFilterValue(gender, !StringsKt.isBlank(gender), "gender", 0, 0));
            List<SSFilterValue> selected = new ArrayList<>();
            for (SSFilterValue value : candidates) {
                if (value.isSelected()) {
                    selected.add(value);
                }
            }
            list = new ArrayList<>(selected);
        }
        this.draft_filters.setValue(list);
        // The selection gets its own copy, so removeFilter's in-place edits leave the draft
        // untouched.
        this.selected_filters.setValue(new ArrayList<>(list));
    }

    /**
     * Stamps each filter value with its filter's name and its list and item positions.
     */
    private final List<ShopSimilarFilter> tagFilterValues(List<ShopSimilarFilter> list) {
        // listPosition advances for every filter, including one with null values. Example: filters
        // A (no values) and B (x, y) give x list 1 item 0 and y list 1 item 1.
        int listPosition = 0;
        for (ShopSimilarFilter filter : list) {
            List<SSFilterValue> values = filter.getValues();
            if (values != null) {
                int itemPosition = 0;
                for (SSFilterValue value : values) {
                    value.setType(filter.getName());
                    value.setListPosition(listPosition);
                    value.setItemPosition(itemPosition);
                    itemPosition++;
                }
            }
            listPosition++;
        }
        return list;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Releases both request subscriptions when the ViewModel is cleared.
        RxUtils.dispose(this.productDisposable);
        RxUtils.dispose(this.imageDisposable);
    }

    public final void removeFilter(SSFilterValue item) {
        List<SSFilterValue> list = this.selected_filters.getValue();
        if (list != null) {
            // Removes the first entry equal to item from the current list in place, then sets the
            // same list again so observers are notified. With no selection it sets null again.
            list.remove(item);
        }
        this.selected_filters.setValue(list);
    }

    public final void applySelectedFilters(List<SSFilterValue> list) {
        this.selected_filters.setValue(list);
    }

    public final void resetFilters() {
        MutableLiveData<List<SSFilterValue>> selected = this.selected_filters;
        List<SSFilterValue> draft = this.draft_filters.getValue();
        // Copies the draft so later in-place removals on the selection cannot reach it; a null
        // draft clears the selection to null.
        selected.setValue(draft == null ? null : new ArrayList<>(draft));
    }

    public final void retainDraftMatches(List<SSFilterValue> list) {
        // Keeps draft entries whose value equals some entry in list, in draft order. An entry
        // matched by several list entries is added once per match, and a null draft yields an
        // empty list.
        List<SSFilterValue> retained = new ArrayList<>();
        List<SSFilterValue> draft = this.draft_filters.getValue();
        if (draft != null) {
            for (SSFilterValue value : draft) {
                for (SSFilterValue other : list) {
                    if (Intrinsics.areEqual(value.getValue(), other.getValue())) {
                        retained.add(value);
                    }
                }
            }
        }
        this.draft_filters.setValue(retained);
    }

    public final boolean hasPendingChanges() {
        List<SSFilterValue> list = this.selected_filters.getValue();
        // Null lists count as zero. Example: selected 2 and draft 1 give true; equal counts or a
        // larger draft give false.
        int selectedCount = list == null ? 0 : list.size();
        list = this.draft_filters.getValue();
        int draftCount = list == null ? 0 : list.size();
        return selectedCount > draftCount;
    }
}
