/*
 * Maps a UI event named "SearchEvent" to a SearchEvent, casting its "key" parameter to String; a
 * missing or non-string key fails that cast, and any other event name throws
 * IllegalArgumentException.
 */
package org.welvitra.diary.appcore.presentation.feature.habitsList

import org.welvitra.diary.core.presentation.communication.UIEvent

object HabitsListStringsHelper {

    fun toEvent(uiEvent: UIEvent):HabitsListEvent = when(uiEvent.eventName) {
        "SearchEvent" -> SearchEvent(uiEvent.params["key"] as String)
        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }
}
