package org.welvitra.diary.core.presentation.screen.editTodo

import org.welvitra.diary.appcore.entity.todo.TodoRepeatInterval
import org.welvitra.diary.appcore.extensionFunction.daysCountFromNow
import org.welvitra.diary.core.extensionFunction.repositoriesNotNull
import org.welvitra.diary.core.presentation.communication.renderData.toRD as toCoreRD
import presentation.communication.renderData.toRD
import org.welvitra.diary.core.presentation.communication.renderData.toRDUIPhoto
import org.joda.time.Period

/**
 * Returns false when the section interval gives no period. For example, with a seven-day section,
 * Weeks(1) at seven days passes, but Days(1) fails because 1 < 7.
 */
private fun EditTodoViewState.isBiggerOrEqualCurrentSectionInterval(period: Period): Boolean {
    val currentSectionPeriod =  params.todoSectionInterval.toPeriod() ?: return false
    return period.daysCountFromNow() >= currentSectionPeriod.daysCountFromNow()
}

fun EditTodoViewState.toRD(): RDEditTodoState {
    return RDEditTodoState(
        isNew = isNew,
        isToWrite = isToWrite,
        params = params.toCoreRD(),
        dueTimeMessage = dueTimeMessage,
        toAdvanceMode = toAdvanceMode,
        photos = photos.map { it.toRDUIPhoto() },
        photosUpdated = photosUpdated,
        place = try { todo.place } catch (e: UninitializedPropertyAccessException) { null },
        notifyStartTimeIsNeeded = notifyStartTimeIsNeeded,
        notifyNewItemDone = notifyNewItemDone,
        canRepeatDaily = isBiggerOrEqualCurrentSectionInterval(TodoRepeatInterval.Days(1).period),
        canRepeatWeekly = isBiggerOrEqualCurrentSectionInterval(TodoRepeatInterval.Weeks(1).period),
        canRepeatMonthly = isBiggerOrEqualCurrentSectionInterval(TodoRepeatInterval.Months(1).period),
        template = repositoriesNotNull.templates.getBlocking(params.template)?.toRD(),
        id = try { id } catch (e: UninitializedPropertyAccessException) { null },
        // last day of the current section, or null when no section interval is specified
        currentSectionEndDate = params.todoSectionInterval
            .takeIf { !it.isNoSpecify }
            ?.let { params.dateStart.plusInterval(it).plusDays(-1).toRD() }
    ).apply {
        // These flags are not constructor parameters, so they are copied here. Inside apply, this
        // is the new object, so this@toRD names the source view state.
        renderContent = this@toRD.renderContent
        finished = this@toRD.finished
        progressIndicatorShown = this@toRD.progressIndicatorShown
        progressIndicatorVisibilityChanged = this@toRD.progressIndicatorVisibilityChanged
        // A null error stays null; otherwise it is converted to render data.
        error = this@toRD.error?.toRD()
    }
}
