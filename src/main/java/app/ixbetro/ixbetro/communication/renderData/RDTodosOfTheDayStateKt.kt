@file:JvmName("RDTodosOfTheDayStateKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.feature.todosOfTheDay.TodosOfTheDayViewState

/**
 * Nested values go through their own converters, and nullable ones use ?. so null stays null;
 * occurrences are mapped one by one in order, while the id and the boolean flags are copied
 * unchanged.
 */
fun TodosOfTheDayViewState.toRD(): RDTodosOfTheDayState = RDTodosOfTheDayState(
    date = date.toRD(),
    occurrences = occurrences.map { it.toRDUITodoSection() },
    startNewEntryWithId = startNewEntryWithId,
    notifySetReminderSuccess = notifySetReminderSuccess?.toRD(),
    notifyTodoSectionDone = notifyTodoSectionDone?.toRD(),
    notifyTodoSectionDismissed = notifyTodoSectionDismissed?.toRD(),
    renderContent = renderContent,
    finished = finished,
    progressIndicatorShown = progressIndicatorShown,
    progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged,
    error = error?.toRD()
)
