/*
 * Rebuilds typed drawer events from generic UI events by matching the event name, and reads any
 * arguments from the event's params map.
 */
package org.welvitra.diary.appcore.presentation.screen.drawer

import app.ixbetro.ixbetro.communication.MapToObject

import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.core.presentation.communication.UIEvent

object DrawerStringsHelper {

    /**
     * "model" must be a map that MapToObject can turn into an entity model, and "text" must be a
     * String. A missing or wrongly typed value makes its cast throw, and an unknown name throws
     * IllegalArgumentException.
     */
    fun toEvent(uiEvent: UIEvent): DrawerEvent {
        return when(uiEvent.eventName) {
            "ViewContentEvent" -> ViewContentEvent(MapToObject.toEntityModel(uiEvent.params["model"] as Map<String, Any?>) as EntityModel<out DetailItem>)
            "QueryInfoEvent" -> QueryInfoEvent
            "ToggleDarkThemeEvent" -> ToggleDarkThemeEvent
            "SendFeedbackEvent" -> SendFeedbackEvent(uiEvent.params["text"] as String)
            "StartEmailEvent" -> StartEmailEvent
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
