package org.welvitra.diary.feature.adapter.todoSection.dateView

import org.welvitra.diary.entity.TodoSectionEntity
import org.joda.time.DateTime

sealed class DateViewItem {
    data class Occurrence(val occurrence: TodoSectionEntity): DateViewItem()
    data class GroupHeader(val headerType: HeaderType): DateViewItem()

    /**
     * Each header variant keeps the date it was built with, but the header view holder shows only
     * fixed text for each variant.
     */
    sealed class HeaderType{
        data class ThatDay(val date: DateTime): HeaderType()
        data class ThatWeek(val date: DateTime): HeaderType()
        data class ThatMonth(val date: DateTime): HeaderType()
    }
}
