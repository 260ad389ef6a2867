package org.welvitra.diary.appcore.presentation.feature.habitsList

import app.ixbetro.ixbetro.architecture.UIEvent

object HabitsListStringsHelper {

    fun toEvent(uiEvent: UIEvent):HabitsListEvent = when(uiEvent.eventName) {
        "SearchEvent" -> SearchEvent(uiEvent.params["key"] as String)
        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }
}
