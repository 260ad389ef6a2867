package org.welvitra.diary.core.presentation.screen.todosOfTheDay

import org.welvitra.diary.core.presentation.communication.renderData.toRD as toCoreRD
import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUITodoSection

fun TodosOfTheDayViewState.toRD(): RDTodosOfTheDayState {
    return RDTodosOfTheDayState(
            date = date.toRD(),
            occurrences = occurrences.map { it.toRDUITodoSection() },
            startNewEntryWithId = startNewEntryWithId,
            notifySetReminderSuccess = notifySetReminderSuccess?.toCoreRD(),
            notifyTodoSectionDone = notifyTodoSectionDone?.toRD(),
            notifyTodoSectionDismissed = notifyTodoSectionDismissed?.toRD()
    ).apply {
        // RDState() takes no arguments, so its fields are copied here. The this@toRD prefix is
        // needed because bare names inside apply resolve to the new object.
        finished = this@toRD.finished
        progressIndicatorShown = this@toRD.progressIndicatorShown
        renderContent = this@toRD.renderContent
        progressIndicatorVisibilityChanged = this@toRD.progressIndicatorVisibilityChanged
        error = this@toRD.error?.toRD()
    }
}
