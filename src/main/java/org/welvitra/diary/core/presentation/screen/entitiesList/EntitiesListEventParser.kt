/*
 * Maps a UIEvent to an EntitiesListEvent; only the name "LoadAdEvent" is recognised, and every
 * other name throws IllegalArgumentException.
 */
package org.welvitra.diary.core.presentation.screen.entitiesList

import org.welvitra.diary.core.presentation.communication.UIEvent

fun toEvent(uiEvent: UIEvent): EntitiesListEvent {
    return when (uiEvent.eventName) {
                
                "LoadAdEvent" -> LoadAdEvent
                
                else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
            }
}
