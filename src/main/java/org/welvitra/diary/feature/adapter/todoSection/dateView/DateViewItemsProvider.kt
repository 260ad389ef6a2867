/*
 * Builds the flat row list for one date from three groups of occurrences and passes it to the base
 * provider, which wraps each row through convertItemDataToAdapterItem.
 */
package org.welvitra.diary.feature.adapter.todoSection.dateView

import org.welvitra.diary.android.adapter.AdapterItem
import org.welvitra.diary.android.adapter.BaseItemsProvider
import org.welvitra.diary.entity.TodoSectionEntity
import org.joda.time.DateTime

class DateViewItemsProvider : BaseItemsProvider<AdapterItem<out DateViewItem>, DateViewItem, DateViewItemTypeProvider>(
        emptyList(), DateViewItemTypeProvider()
){

    fun setData(date: DateTime, thatDay: List<TodoSectionEntity>, thatWeek: List<TodoSectionEntity>, thatMonth: List<TodoSectionEntity>) {
        // Each group is a header followed by its occurrences, in day, week, month order, and
        // headers are added even for empty groups, so two day, no week and one month entries give
        // header, row, row, header, header, row, which is six rows.
        val itemsData =
                listOf(DateViewItem.GroupHeader(DateViewItem.HeaderType.ThatDay(date))) +
                thatDay.map { DateViewItem.Occurrence(it) } +
                DateViewItem.GroupHeader(DateViewItem.HeaderType.ThatWeek(date)) +
                thatWeek.map { DateViewItem.Occurrence(it) } +
                DateViewItem.GroupHeader(DateViewItem.HeaderType.ThatMonth(date)) +
                thatMonth.map { DateViewItem.Occurrence(it) }
        setData(itemsData)
    }

    /**
     * Pairs the row with the result of getItemType; the index is not used.
     */
    override fun convertItemDataToAdapterItem(item: DateViewItem, index: Int): AdapterItem<DateViewItem> {
        return AdapterItem(getItemType(item), item)
    }
}
