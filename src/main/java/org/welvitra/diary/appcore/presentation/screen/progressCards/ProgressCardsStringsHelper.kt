/*
 * Turns a generic UIEvent into a typed ProgressCardsEvent by matching its eventName. It rebuilds
 * the Progress entity from the "progress" params map with MapToObject.
 */
package org.welvitra.diary.appcore.presentation.screen.progressCards

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.appcore.entity.Progress
import org.welvitra.diary.core.presentation.communication.UIEvent

object ProgressCardsStringsHelper {

    /**
     * If the "progress" param is missing, the cast to Progress fails. Any other eventName throws
     * IllegalArgumentException.
     */
    fun toEvent(uiEvent: UIEvent): ProgressCardsEvent {
        return when (uiEvent.eventName) {
            "AddNewItemRequestEvent" -> AddNewItemRequestEvent((uiEvent.params["progress"] as Map<String, Any>?)?.let{
                MapToObject.toEntity(it)
            } as Progress)
            "ToggleFinishEvent" -> ToggleFinishEvent((uiEvent.params["progress"] as Map<String, Any>?)?.let{
                MapToObject.toEntity(it)
            } as Progress)
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
