/*
 * Maps a UI event, by name and parameter map, onto the matching statistics event.
 */
package org.welvitra.diary.appcore.presentation.screen.statistics

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.core.presentation.communication.UIEvent

object StatisticsStringsHelper {
    @Suppress("UNCHECKED_CAST")
    fun toEvent(uiEvent: UIEvent): StatisticsEvent {
        // Names must match exactly, and any other name throws IllegalArgumentException. Each
        // parameter must already have the type it is cast to.
        return when (uiEvent.eventName) {
            "QueryEvent" -> QueryEvent(
                start = MapToObject.toDateTimeDate(uiEvent.params["start"] as Map<String, Any?>),
                rangeType = MapToObject.toStatisticResultRangeType(uiEvent.params["rangeType"] as Map<String, Any?>)
            )
            "NextIntervalEvent" -> NextIntervalEvent
            "PreviousIntervalEvent" -> PreviousIntervalEvent
            "RequestPhotoDownloadEvent" -> RequestPhotoDownloadEvent(photo = uiEvent.params["photo"] as String)
            "SetIntervalTypeEvent" -> SetIntervalTypeEvent(type = MapToObject.toStatisticResultRangeType(uiEvent.params["type"] as Map<String, Any?>))
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
