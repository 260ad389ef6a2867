package org.welvitra.diary.appcore.presentation.feature.todosOfTheDay

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.component.DiffUtil
import org.welvitra.diary.appcore.component.ItemsUpdated
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.todo.UITodoSection
import org.welvitra.diary.appcore.extensionFunction.isToday
import org.joda.time.DateTime

class TodosOfTheDayViewState (
    var date: DateTime,
    var occurrences: List<UITodoSection> = listOf(),
    var diffResult: DiffUtil.DiffResult? = null,
    var itemsUpdated: ItemsUpdated? = null,
    var container: Item<out Entity>? = null,
    var startNewEntryWithId: String? = null) : ViewState() {

    override fun reset() {
        super.reset()
        itemsUpdated = null
        startNewEntryWithId = null
        diffResult = null
    }

    fun updateQueryInfo(date: DateTime, container: Item<out Entity>?): TodosOfTheDayViewState {
        this.date = date
        this.container = container
        return this
    }

    fun startEntry(entryId: String): TodosOfTheDayViewState {
        startNewEntryWithId = entryId
        return this
    }

    /**
     * Stores the sections together with the diff computed for them, so the two stay paired, then
     * calls renderContent from ViewState.
     */
    fun gotOccurrences(occurrences: List<UITodoSection>, diffResult: DiffUtil.DiffResult?): TodosOfTheDayViewState {
        this.occurrences = occurrences
        this.diffResult = diffResult
        renderContent()
        return this
    }

    fun isToday(): Boolean {
        return date.isToday()
    }

}
