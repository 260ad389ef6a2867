/*
 * Flattens a past/future calendar state into a string-keyed map of plain values, converting each
 * nested object, including map keys, through its own toMap extension. Nullable collections stay
 * null through the safe calls rather than becoming empty.
 */
package org.welvitra.diary.core.presentation.screen.pastFutureCalendar

import presentation.communication.renderData.toMap

fun RDPastFutureCalendarState.toMap(): Map<String, Any?> {
    return mapOf(
            "configs" to configs,
            "months" to months?.mapKeys {
                it.key.toMap()
            }?.mapValues {
                it.value.map { date ->
                    date.toMap()
                }
            },
            "focusedMonth" to focusedMonth.toMap(),
            "focusedMonthSessions" to focusedMonthSessions?.mapKeys {
                it.key.toMap()
            }?.mapValues {
                it.value.map { session ->
                    session.toMap()
                }
            },
            "focusedMonthReminders" to focusedMonthReminders?.mapKeys {
                it.key.toMap()
            }?.mapValues {
                it.value.map {  reminder ->
                    reminder.toMap()
                }
            },
            "objectiveDateSchedulers" to objectiveDateSchedulers?.map {
                it.toMap()
            },
            "renderContent" to renderContent,
            "finished" to finished,
            "progressIndicatorShown" to progressIndicatorShown,
            "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
            "showInAppNotification" to showInAppNotification?.toMap()
    )
}
