/*
 * Maps a UI event's name to an entities-list event; only "LoadAdEvent" is recognized, and any
 * other name throws IllegalArgumentException.
 */
package org.welvitra.diary.appcore.presentation.feature.entitiesList

import org.welvitra.diary.core.presentation.communication.UIEvent

object EntitiesListStringsHelper {

    fun toEvent(uiEvent: UIEvent): EntitiesListEvent = when (uiEvent.eventName) {
        "LoadAdEvent" -> LoadAdEvent
        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }
}
