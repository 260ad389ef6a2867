package org.welvitra.diary.core.presentation.screen.todosOfTheDay

import org.welvitra.diary.appcore.entity.TodoSection
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.TodoSectionType
import org.welvitra.diary.core.component.architecture.ViewState
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.support.UITodoSection
import org.welvitra.diary.core.extensionFunction.isToday
import org.joda.time.DateTime
import org.joda.time.Period

class TodosOfTheDayViewState(
    val types: List<TodoSectionType>,
    var date: DateTime,
    var occurrences: List<UITodoSection> = listOf(),
    var container: Item<DetailItem>? = null,
    var startNewEntryWithId: String? = null,
    var notifySetReminderSuccess: Period? = null,
    var notifyTodoSectionDone: TodoSection? = null,
    var notifyTodoSectionDismissed: TodoSection? = null
) : ViewState() {
    /**
     * Unlike the other setters here, this one also calls renderContent.
     */
    fun gotOccurrences(occurrences: List<UITodoSection>): TodosOfTheDayViewState {
        this.occurrences = occurrences
        renderContent()
        return this
    }

    fun isToday(): Boolean {
        return date.isToday()
    }

    /**
     * A done section sets notifyTodoSectionDone and any other sets notifyTodoSectionDismissed; the
     * field not chosen keeps its earlier value until reset.
     */
    fun notifyTodoSectionConsumed(todoSection: TodoSection): TodosOfTheDayViewState {
        if (todoSection.isDone()) {
            notifyTodoSectionDone = todoSection
        } else {
            notifyTodoSectionDismissed = todoSection
        }
        return this
    }

    override fun reset() {
        super.reset()
        startNewEntryWithId = null
        notifySetReminderSuccess = null
        notifyTodoSectionDismissed = null
        notifyTodoSectionDone = null
    }

    fun setReminderSuccess(periodFromToReminderTime: Period): TodosOfTheDayViewState {
        notifySetReminderSuccess = periodFromToReminderTime
        return this
    }

    fun startEntry(entryId: String): TodosOfTheDayViewState {
        startNewEntryWithId = entryId
        return this
    }

    /**
     * Leaves occurrences as they are, so the old list stays until gotOccurrences supplies one for
     * the new date and container.
     */
    fun updateQueryInfo(date: DateTime, container: Item<DetailItem>?): TodosOfTheDayViewState {
        this.date = date
        this.container = container
        return this
    }
}
