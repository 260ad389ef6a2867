package org.welvitra.diary.core.presentation.screen.todo

import org.welvitra.diary.core.extensionFunction.toInfo
import presentation.communication.renderData.toRD
import org.welvitra.diary.core.presentation.communication.renderData.toRDUIPhoto

fun TodoViewState.toRD(): RDTodoState {
    val viewState = this
    // The todo is only rendered once the state has been initialized
    val todo = if (viewState.initialized) viewState.todo else null
    return RDTodoState(
        todoInfo = todo?.toInfo()?.toRD(),
        selectedDate = viewState.selectedDate?.toRD(),
        todoSectionsSizeChanged = viewState.todoSectionsSizeChanged,
        photos = viewState.photos.map { it.toRDUIPhoto() },
        photosUpdated = viewState.photosUpdated,
        currentSectionEndDate = todo?.schedule?.sectionInterval?.let {
            if (!it.isNoSpecify) {
                // The section ends the day before the next one starts. If the interval adds seven
                // days to a start on the 1st, the result is the 7th.
                todo.dateStart.plusInterval(it).plusDays(-1).toRD()
            } else null
        }
    ).apply {
        // The RDState fields are not constructor parameters, so they are assigned here on the new
        // instance.
        renderContent = viewState.renderContent
        finished = viewState.finished
        progressIndicatorShown = viewState.progressIndicatorShown
        progressIndicatorVisibilityChanged = viewState.progressIndicatorVisibilityChanged
        error = viewState.error?.toRD()
    }
}
