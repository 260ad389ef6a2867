/*
 * Builds the serializable render state of the edit habit screen from its view state. It covers the
 * persisted habit and its data, the focused month's records and content, anticipated items,
 * schedulers, heatmap records and per-subtask schedulers. It then copies the base view-state flags
 * onto the result.
 */
package org.welvitra.diary.core.presentation.screen.editHabit

import entity.entityData.HabitData
import entity.support.ui.UIHabit
import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDHabitHeatmapRecord
import presentation.communication.renderData.toRDUIDateScheduler
import presentation.communication.renderData.toRDUIHabit
import presentation.communication.renderData.toRDUIHabitRecord
import presentation.communication.renderData.toRDUIItem
import presentation.communication.renderData.toRDUIScheduledItem
import presentation.communication.renderData.RDPastFutureCalendarDate
import serializable.toSerializable

/**
 * Date keys become the stringified DateTimeDateSerializable, as the other screens' render data key
 * their date maps.
 */
fun EditHabitViewState.toRD(): RDEditHabitState {
    // The persisted UI and data are cast to UIHabit? and HabitData?, so null stays null but any
    // other type throws ClassCastException. Each month content item is cast to
    // RDPastFutureCalendarDate.Organizers after conversion, so another kind throws too. A null
    // subtaskSchedulers map stays null.
    return RDEditHabitState(
        habit = (initializedPersistedUI as UIHabit?)?.toRDUIHabit(),
        data = (initializedPersistedData as HabitData?)?.toSerializable()?.stringify(),
        isNew = isNew,
        dataModifiedElsewhere = dataModifiedElsewhere,
        focusedMonth = focusedMonth?.toRD(),
        recordsOfFocusedMonth = recordsOfFocusedMonth.mapKeys { it.key.toSerializable().stringify() }.mapValues { it.value.toRDUIHabitRecord() },
        monthContent = monthContent.map { it.toRD() as RDPastFutureCalendarDate.Organizers },
        monthAnticipatedContent = monthAnticipatedContent.mapKeys { it.key.toSerializable().stringify() }.mapValues { it.value.map { item -> item.toRDUIScheduledItem() } },
        schedulers = schedulers.map { it.toRDUIItem() },
        notFoundOrDeleted = notFoundOrDeleted,
        recordsForHeatmap = recordsForHeatmap.mapKeys { it.key.toSerializable().stringify() }.mapValues { it.value.toRDHabitHeatmapRecord() },
        subtaskSchedulers = subtaskSchedulers?.mapValues { it.value.map { scheduler -> scheduler.toRDUIDateScheduler() } }
    ).apply {
        // These values are not constructor parameters, so they are assigned inside apply.
        // this@toRD is needed because, inside apply, plain names resolve to the render state
        // first.
        renderContent = toRenderContent
        finished = this@toRD.finished
        progressIndicatorShown = this@toRD.progressIndicatorShown
        progressIndicatorVisibilityChanged = this@toRD.progressIndicatorVisibilityChanged
        showInAppNotification = this@toRD.showInAppNotification?.toRD()
    }
}
