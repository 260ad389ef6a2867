package org.welvitra.diary.feature.todosOfTheDay

import org.welvitra.diary.base.architecture.ViewState
import org.welvitra.diary.data.Item
import org.welvitra.diary.entity.TodoSectionEntity
import org.welvitra.diary.screen.action.ItemsUpdated
import org.welvitra.diary.screen.base.TodosContainer
import org.welvitra.diary.utils.extensionFunction.isToday as isDateToday
import org.joda.time.DateTime

class TodosOfTheDayViewState(
        var date: DateTime,
        var occurrences: List<TodoSectionEntity> = arrayListOf(),
        var itemsUpdated: ItemsUpdated? = null,
        var container: Item<out TodosContainer>? = null,
        var startNewEntryWithId: String? = null
) : ViewState() {
    override fun reset() {
        super.reset()
        itemsUpdated = null
        startNewEntryWithId = null
    }

    fun updateQueryInfo(date: DateTime, container: Item<out TodosContainer>?): TodosOfTheDayViewState {
        this.date = date
        this.container = container
        return this
    }

    fun startEntry(entryId: String): TodosOfTheDayViewState {
        startNewEntryWithId = entryId
        return this
    }

    fun gotOccurrences(occurrences: List<TodoSectionEntity>): TodosOfTheDayViewState {
        this.occurrences = occurrences
        // Only setting occurrences requests a render. Date, container and entry changes do not
        // render by themselves.
        renderContent()
        return this
    }

    /**
     * This follows the latest date set by updateQueryInfo.
     */
    fun isToday(): Boolean = isDateToday(date)
}
