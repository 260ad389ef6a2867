/*
 * Converts the calendar view state into its render payload. Each nullable collection is converted
 * only when present, key by key and element by element. The base-state flags are then copied onto
 * the new object.
 */
package org.welvitra.diary.core.presentation.screen.pastFutureCalendar

import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUIItem
import presentation.communication.renderData.toRDUIScheduledItemCalendarSession
import presentation.communication.renderData.toRDUIScheduledItemReminder

import serializable.toSerializable

fun PastFutureCalendarViewState.toRD(): RDPastFutureCalendarState {
    // Configs are serialized first and then stringified, matching the String field of the payload.
    val configs = configs.toSerializable().stringify()
    // mapKeys runs before mapValues, so the values are converted under keys that are already RD.
    val months = months?.mapKeys { it.key.toRD() }
        ?.mapValues { entry -> entry.value.map { it.toRD() } }
    val month = focusedMonth.toRD()
    val objectiveSchedulers = objectiveSchedulers?.map { it.toRDUIItem() }
    val focusedMonthSessions =
        focusedMonthSessions?.mapKeys { it.key.toRD() }
            ?.mapValues { entry -> entry.value.map { it.toRDUIScheduledItemCalendarSession() } }
    val focusedMonthReminders =
        focusedMonthReminders?.mapKeys { it.key.toRD() }
            ?.mapValues { entry -> entry.value.map { it.toRDUIScheduledItemReminder() } }
    return RDPastFutureCalendarState(
        configs,
        months,
        month,
        focusedMonthSessions,
        focusedMonthReminders,
        objectiveSchedulers
    ).also {
        // These base-state fields are copied after construction because the constructor takes only
        // screen data.
        it.renderContent = toRenderContent
        it.finished = finished
        it.progressIndicatorShown = progressIndicatorShown
        it.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
        it.showInAppNotification = showInAppNotification?.toRD()
    }
}
