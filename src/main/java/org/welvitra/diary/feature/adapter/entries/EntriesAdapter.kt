/*
 * Specializes BaseAdapter for Entry items, wiring the given item and view-holder providers to a
 * freshly created EntriesItemTypeProvider, so callers supply only the first two.
 */
package org.welvitra.diary.feature.adapter.entries

import org.welvitra.diary.android.adapter.BaseAdapter
import org.welvitra.diary.android.adapter.ViewHolderProvider
import org.welvitra.diary.models.Entry

class EntriesAdapter(
        itemsProvider: EntriesAdapterItemProvider,
        viewHolderProvider: ViewHolderProvider<Entry>
) : BaseAdapter<Entry, EntriesAdapterItemProvider, ViewHolderProvider<Entry>, EntriesItemTypeProvider>(itemsProvider, viewHolderProvider, EntriesItemTypeProvider())
