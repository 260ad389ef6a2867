/*
 * Translates a generic UIEvent into a typed StatisticsEvent by matching its eventName string;
 * nested map parameters become range types and dates through MapToObject, while plain ones are
 * cast directly.
 */
package org.welvitra.diary.core.presentation.screen.statistics

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.core.presentation.communication.UIEvent

fun toEvent(uiEvent: UIEvent): StatisticsEvent {
    // The interval range is read from "type" here but from "rangeType" for QueryEvent, and the
    // next and previous events carry no parameters; any unknown name throws
    // IllegalArgumentException.
    return when (uiEvent.eventName) {
        "SetIntervalTypeEvent" -> SetIntervalTypeEvent(
                MapToObject.toStatisticResultRangeType(
                        uiEvent.params["type"] as Map<String, Any?>
                )
        )
        "NextIntervalEvent" -> NextIntervalEvent
        "RequestPhotoDownloadEvent" -> RequestPhotoDownloadEvent(
                photo = uiEvent.params["photo"] as String
        )
        "PreviousIntervalEvent" -> PreviousIntervalEvent
        "QueryEvent" -> QueryEvent(
                MapToObject.toDateTimeDate(
                        uiEvent.params["start"] as Map<String, Any?>
                ),
                MapToObject.toStatisticResultRangeType(
                        uiEvent.params["rangeType"] as Map<String, Any?>
                )
        )
        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }

}
