/*
 * Wires the date view list together: the items provider supplies the rows, and new view holder and
 * item type providers map each row to its layout.
 */
package org.welvitra.diary.feature.adapter.todoSection.dateView

import org.welvitra.diary.android.adapter.BaseAdapter
import org.welvitra.diary.android.adapter.ViewHolderProvider

class DateViewAdapter(itemsProvider: DateViewItemsProvider):
        BaseAdapter<DateViewItem, DateViewItemsProvider,
                ViewHolderProvider<DateViewItem>, DateViewItemTypeProvider>(
                itemsProvider, DateViewViewHolderProvider(), DateViewItemTypeProvider())
