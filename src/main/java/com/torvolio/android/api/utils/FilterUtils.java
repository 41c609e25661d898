/*
 * Builds and parses catalog filter and sort parameters. Selection helpers mutate PCFFilterEntry
 * flags inside the passed TorvolioFilter list and return that same list. Serializers turn either a
 * filter-to-entries map or the selection flags into "id=value" strings: values are joined with the
 * encoded pipe "%7C" for query strings or a raw "|" for value maps. The Uri helpers read
 * parameters back, skip "sort" (getSortParam reads it separately) and re-encode raw pipes. The
 * singleton Function1 classes supply value extraction for joinToString.
 */
package com.torvolio.android.api.utils;

import android.net.Uri;

import com.torvolio.android.api.entities.commerce.TorvolioFilter;
import com.torvolio.android.api.entities.commerce.TopLevelFilter;
import com.torvolio.android.pcf.core.models.PCFFilterEntry;
import com.torvolio.android.pcf.core.models.PCFSortOption;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FilterUtils
{
	/**
	 * Emits one "id=values" string per map entry whose list is non-empty, in the map's iteration
	 * order. Example: color mapped to [red, blue] gives "color=blue%7Cred"; an empty list adds
	 * nothing.
	 */
	public static final List<String> toFilterQueryStrings(Map<TorvolioFilter, ? extends List<PCFFilterEntry>> filters) {
		ArrayList<String> queryStrings = new ArrayList<>();
		Iterator iterator = filters.entrySet().iterator();

		while(iterator.hasNext()) {
			Map.Entry entry = (Map.Entry)iterator.next();
			// Sorting by value with compareValues makes the same selection produce the same string
			// whatever the list order. Limit -1 disables truncation, so the "..." marker never
			// appears.
			if(!((List)entry.getValue()).isEmpty()) {
				// Values are sorted and joined with an encoded pipe
				String filterOptionsString = CollectionsKt.joinToString((Iterable)CollectionsKt.sortedWith((Iterable)((List)entry.getValue()), (Comparator)(new Comparator() {
					public int compare(Object a, Object b) {
						return ComparisonsKt.compareValues((Comparable)((PCFFilterEntry)a).getValue(), (Comparable)((PCFFilterEntry)b).getValue());
					}
				})), (CharSequence)"%7C", (CharSequence)"", (CharSequence)"", -1, (CharSequence)"...", (Function1)(FilterEntryValueTransform.INSTANCE));
				queryStrings.add(((TorvolioFilter)entry.getKey()).getId() + '=' + filterOptionsString);
			}
		}

		return queryStrings;
	}

	/**
	 * Updates selection flags in place on the first filter whose id equals id and returns the same
	 * list. An unknown id or a null entries list changes nothing.
	 */
	public static final List<TorvolioFilter> setFilterSelection(List<TorvolioFilter> filters, PCFFilterEntry filterItem, String id) {
		Iterator entryIterator;
		Object candidate;
		PCFFilterEntry entry;
		Object element;
		if(Intrinsics.areEqual(id, "c_gender")) {
			// Gender is single choice: clear all entries, then select the chosen one unless it is "All"
			Iterator filterIterator = filters.iterator();

			while(true) {
				if(!filterIterator.hasNext()) {
					candidate = null;
					break;
				}

				candidate = filterIterator.next();
				if(Intrinsics.areEqual(((TorvolioFilter)candidate).getId(), id)) {
					break;
				}
			}

			TorvolioFilter genderFilter = (TorvolioFilter)candidate;
			if(genderFilter != null) {
				List entries = genderFilter.getEntries();
				if(entries != null) {
					entryIterator = entries.iterator();

					while(entryIterator.hasNext()) {
						element = entryIterator.next();
						entry = (PCFFilterEntry)element;
						entry.setSelected(false);
					}
				}
			}

			// Choosing "All" therefore leaves every gender entry unselected, so
			// getSelectedFilterParams emits no gender parameter.
			if(!Intrinsics.areEqual(filterItem.getValue(), "All")) {
				filterIterator = filters.iterator();

				while(true) {
					if(!filterIterator.hasNext()) {
						candidate = null;
						break;
					}

					candidate = filterIterator.next();
					if(Intrinsics.areEqual(((TorvolioFilter)candidate).getId(), id)) {
						break;
					}
				}

				TorvolioFilter filter = (TorvolioFilter)candidate;
				PCFFilterEntry match = null;
				if(filter != null) {
					List entries = filter.getEntries();
					if(entries != null) {
						entryIterator = entries.iterator();

						while(entryIterator.hasNext()) {
							element = entryIterator.next();
							entry = (PCFFilterEntry)element;
							// Entries are matched by value, not identity, so filterItem need not
							// be the same object as the list's entry.
							if(Intrinsics.areEqual(entry.getValue(), filterItem.getValue())) {
								match = (PCFFilterEntry)element;
								break;
							}
						}

						entry = match;
					} else {
						entry = null;
					}
				} else {
					entry = null;
				}

				if(entry != null) {
					entry.setSelected(true);
				}
			}
		} else {
			// For other filters, the first entry with the same value is set to the opposite of
			// filterItem.isSelected(). The result depends on the flag of the passed item, not on
			// the matched entry's own flag: a selected filterItem leaves the match unselected.
			Iterator filterIterator = filters.iterator();

			while(true) {
				if(!filterIterator.hasNext()) {
					candidate = null;
					break;
				}

				candidate = filterIterator.next();
				if(Intrinsics.areEqual(((TorvolioFilter)candidate).getId(), id)) {
					break;
				}
			}

			TorvolioFilter filter = (TorvolioFilter)candidate;
			if(filter != null) {
				List entries = filter.getEntries();
				if(entries != null) {
					entryIterator = entries.iterator();

					while(true) {
						if(!entryIterator.hasNext()) {
							element = null;
							break;
						}

						element = entryIterator.next();
						if(Intrinsics.areEqual(((PCFFilterEntry)element).getValue(), filterItem.getValue())) {
							break;
						}
					}

					entry = (PCFFilterEntry)element;
				} else {
					entry = null;
				}
			} else {
				entry = null;
			}

			if(entry != null) {
				entry.setSelected(!filterItem.isSelected());
			}
		}

		return filters;
	}

	/**
	 * Returns the sort key of the first selected option, or null when none is selected or the list
	 * is empty.
	 */
	public static final String getSelectedSort(List<PCFSortOption> sortOptions) {
		Iterator iterator = sortOptions.iterator();

		Object candidate;
		do {
			if(!iterator.hasNext()) {
				candidate = null;
				break;
			}

			candidate = iterator.next();
		} while(!((PCFSortOption)candidate).isSelected());

		PCFSortOption selectedOption = (PCFSortOption)candidate;
		if(selectedOption != null) {
			return selectedOption.getSort();
		}
		return null;
	}

	/**
	 * Serializes the current selection flags. Each filter with at least one selected entry adds
	 * "id=v1%7Cv2", with values in list order; unlike toFilterQueryStrings, they are not sorted.
	 * Example: c_size with S and M selected gives "c_size=S%7CM". Filters with a null entries list
	 * or no selection are skipped.
	 */
	public static final List<String> getSelectedFilterParams(List<TorvolioFilter> filters) {
		List<String> list = new ArrayList<>();
		Iterator iterator = filters.iterator();

		while(iterator.hasNext()) {
			TorvolioFilter currentFilter = (TorvolioFilter)iterator.next();
			List<PCFFilterEntry> entries = currentFilter.getEntries();
			String selectedValues;
			if(entries != null) {
				Collection<PCFFilterEntry> selectedEntries = new ArrayList<>();
				for(PCFFilterEntry entry : entries) {
					if(entry.isSelected()) {
						selectedEntries.add(entry);
					}
				}
				selectedValues = CollectionsKt.joinToString((Iterable)((List)selectedEntries), (CharSequence)"%7C", (CharSequence)"", (CharSequence)"", -1, (CharSequence)"...", (Function1)(FilterEntryValueJoin.INSTANCE));
			} else {
				selectedValues = null;
			}

			CharSequence selectedText = (CharSequence)selectedValues;
			boolean isEmpty;
			if(selectedText != null && selectedText.length() != 0) {
				isEmpty = false;
			} else {
				isEmpty = true;
			}

			if(!isEmpty) {
				list.add(currentFilter.getId() + '=' + selectedValues);
			}
		}

		return list;
	}

	/**
	 * Stores position on the first TopLevelFilter with id "c_size". Without such a filter the list
	 * comes back untouched.
	 */
	public static final List<TopLevelFilter> setSizeFilterPosition(List<TopLevelFilter> filters, int position) {
		Iterator iterator = filters.iterator();

		TopLevelFilter sizeFilter;
		Object candidate;
		while(true) {
			if(!iterator.hasNext()) {
				candidate = null;
				break;
			}

			candidate = iterator.next();
			if(Intrinsics.areEqual(((TopLevelFilter)candidate).getId(), "c_size")) {
				break;
			}
		}

		sizeFilter = (TopLevelFilter)candidate;
		if(sizeFilter != null) {
			sizeFilter.setSelectedSizeFilterPosition(position);
		}

		return filters;
	}

	/**
	 * Map form of toFilterQueryStrings: the key is the filter id and the value is the sorted entry
	 * values joined with a raw "|". Example: size mapped to [M, S] gives size="M|S". Two filters
	 * with the same id overwrite each other, and the later one in iteration order wins.
	 */
	public static final HashMap<String, String> toFilterValueMap(Map<TorvolioFilter, ? extends List<PCFFilterEntry>> filters) {
		HashMap<String, String> valueMap = new HashMap<>();
		Iterator iterator = filters.entrySet().iterator();

		while(iterator.hasNext()) {
			Map.Entry entry = (Map.Entry)iterator.next();
			if(!((List)entry.getValue()).isEmpty()) {
				String filterOptionsString = CollectionsKt.joinToString((Iterable)CollectionsKt.sortedWith((Iterable)((List)entry.getValue()), (Comparator)(new Comparator() {
					public int compare(Object a, Object b) {
						return ComparisonsKt.compareValues((Comparable)((PCFFilterEntry)a).getValue(), (Comparable)((PCFFilterEntry)b).getValue());
					}
				})), (CharSequence)"|", (CharSequence)"", (CharSequence)"", -1, (CharSequence)"...", (Function1)(FilterEntryValuePipe.INSTANCE));
				valueMap.put(((TorvolioFilter)entry.getKey()).getId(), filterOptionsString);
			}
		}

		return valueMap;
	}

	/**
	 * Collects the values whose length is above zero, in the map's iteration order. Values must be
	 * non-null, since length() is called on each.
	 */
	public static final ArrayList<String> nonEmptyValues(Map<String, String> map) {
		ArrayList<String> values = new ArrayList<>();
		Iterator iterator = map.entrySet().iterator();

		while(true) {
			Map.Entry entry;
			// The inner loop skips empty values and returns the list once the iterator is
			// exhausted.
			do {
				if(!iterator.hasNext()) {
					return values;
				}

				entry = (Map.Entry)iterator.next();
			} while(((CharSequence)entry.getValue()).length() <= 0);

			values.add((String)entry.getValue());
		}
	}

	public static final Map<String, String> toRefineMap(List<String> values) {
		// distinct keeps first occurrences in order, so the index counts unique values: [a, b, a]
		// gives refine_3=a, refine_4=b. The LinkedHashMap preserves that order.
		LinkedHashMap<String, String> refineMap = new LinkedHashMap<>();
		int index = 0;

		// Keys are numbered from the element index plus three
		for(Object value : CollectionsKt.distinct((Iterable)values)) {
			refineMap.put("refine_" + Integer.valueOf(index + 3), (String)value);
			index++;
		}

		return (Map)refineMap;
	}

	/**
	 * Returns every query parameter except "sort" that has a non-empty value, with raw "|" turned
	 * back into "%7C" to match the form built by toFilterQueryStrings. Example:
	 * ?c_size=S|M&sort=price gives {c_size=S%7CM}. Returns null only when the name set is null.
	 */
	public static final HashMap<String, String> getQueryParamMap(Uri uri) {
		if(uri.getQueryParameterNames() == null) {
			return null;
		} else {
			HashMap<String, String> params = new HashMap<>();

			for(String key : uri.getQueryParameterNames()) {
				if(Intrinsics.areEqual(key, "sort")) {
					continue;
				}

				String queryParameter = uri.getQueryParameter(key);
				String value = queryParameter == null ? null : StringsKt.replace(queryParameter, "|", "%7C", false);
				CharSequence valueText = (CharSequence)value;
				boolean isEmpty;
				if(valueText != null && valueText.length() != 0) {
					isEmpty = false;
				} else {
					isEmpty = true;
				}

				if(!isEmpty) {
					params.put(key, value);
				}
			}

			return params;
		}
	}

	/**
	 * Applies the same filtering and pipe re-encoding as getQueryParamMap, but prefixes each key
	 * with "$", so c_size becomes "$c_size".
	 */
	public static final HashMap<String, Object> getQueryParamObjectMap(Uri uri) {
		if(uri.getQueryParameterNames() == null) {
			return null;
		} else {
			HashMap<String, Object> params = new HashMap<>();

			for(String key : uri.getQueryParameterNames()) {
				if(Intrinsics.areEqual(key, "sort")) {
					continue;
				}

				String queryParameter = uri.getQueryParameter(key);
				String value = queryParameter == null ? null : StringsKt.replace(queryParameter, "|", "%7C", false);
				CharSequence valueText = (CharSequence)value;
				boolean isEmpty;
				if(valueText != null && valueText.length() != 0) {
					isEmpty = false;
				} else {
					isEmpty = true;
				}

				if(!isEmpty) {
					params.put('$' + key, value);
				}
			}

			return params;
		}
	}

	/**
	 * Returns the value of the "sort" parameter, or null when the parameter is absent or the name
	 * set is null.
	 */
	public static final String getSortParam(Uri uri) {
		if(uri.getQueryParameterNames() == null) {
			return null;
		} else {
			Iterator iterator = uri.getQueryParameterNames().iterator();

			while(iterator.hasNext()) {
				String key = (String)iterator.next();
				if(Intrinsics.areEqual(key, "sort")) {
					return uri.getQueryParameter(key);
				}
			}

			return null;
		}
	}

	/**
	 * Returns the first name in the set's iteration order, or an empty string when there are no
	 * parameters. CollectionsKt.first is reached only on a non-empty set, so it cannot throw here.
	 */
	public static final String getFirstQueryParamName(Uri uri) {
		Set<String> queryParamNames = uri.getQueryParameterNames();
		Collection<String> names = (Collection<String>)queryParamNames;
		boolean isEmpty;
		if(names != null && !names.isEmpty()) {
			isEmpty = false;
		} else {
			isEmpty = true;
		}

		if(isEmpty) {
			return "";
		} else {
			Object firstName = CollectionsKt.first((Iterable)queryParamNames);
			return (String)firstName;
		}
	}
}
