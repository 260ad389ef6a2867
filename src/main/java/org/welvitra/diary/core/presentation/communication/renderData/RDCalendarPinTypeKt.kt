/*
 * Translates a domain CalendarPinType into RDCalendarPinType and keeps the same two-level shape.
 */
@file:JvmName("RDCalendarPinTypeKt")

package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.calendarPin.CalendarPinType

fun CalendarPinType.toRD(): RDCalendarPinType {
    // Auto and Custom map to the objects nested under Persisted, not to top-level cases.
    return when (this) {
        is CalendarPinType.Persisted.Auto -> RDCalendarPinType.Persisted.Auto
        is CalendarPinType.Persisted.Custom -> RDCalendarPinType.Persisted.Custom
        is CalendarPinType.Anticipated -> RDCalendarPinType.Anticipated
    }
}
