/*
 * Parses a UIEvent into the widget's only event, a selected detail item, and rejects every other
 * name with IllegalArgumentException.
 */
package org.welvitra.diary.core.presentation.screen.configDetailItemWidget

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.presentation.communication.UIEvent
import serializable.toSerializable

fun toEvent(uiEvent: UIEvent): ConfigDetailItemWidgetEvent {
    return when (uiEvent.eventName) {

        "DetailItemSelectedEvent" -> {
            val item = uiEvent.params["item"] as Map<String, Any?>
            // Generic types are erased, so this cast checks only that the result is an Item before
            // toSerializable is applied.
            DetailItemSelectedEvent((MapToObject.toItem(item) as Item<DetailItem>).toSerializable())
        }
        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }
}
