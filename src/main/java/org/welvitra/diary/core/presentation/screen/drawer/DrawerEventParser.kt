/*
 * Turns a generic UIEvent into a typed DrawerEvent by matching its eventName. Events without a
 * payload map to singleton objects, the rest read and cast values from params, and any unknown
 * name throws IllegalArgumentException.
 */
package org.welvitra.diary.core.presentation.screen.drawer

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.presentation.communication.UIEvent
import serializable.toSerializable

fun toEvent(uiEvent: UIEvent): DrawerEvent =
    when (uiEvent.eventName) {
        "ViewContentEvent" -> {
            // The model arrives as a nested map that MapToObject rebuilds and toSerializable
            // converts before wrapping, so a missing or non-map entry fails the cast.
            val model = MapToObject.toEntityModel(uiEvent.params["model"] as Map<String, Any?>) as EntityModel<out DetailItem>
            ViewContentEvent(model.toSerializable())
        }
        "ToggleDarkThemeEvent" -> ToggleDarkThemeEvent
        "StartEmailEvent" -> StartEmailEvent
        "QueryInfoEvent" -> QueryInfoEvent
        "SendFeedbackEvent" -> {
            val text = uiEvent.params["text"] as String
            SendFeedbackEvent(text)
        }
        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }
