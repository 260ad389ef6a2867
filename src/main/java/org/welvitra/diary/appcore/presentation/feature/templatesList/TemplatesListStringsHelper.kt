/*
 * Converts a generic UIEvent, chosen by its event name and read from its string-keyed params map,
 * into a typed TemplatesListEvent; an unknown name throws IllegalArgumentException.
 */
package org.welvitra.diary.appcore.presentation.feature.templatesList

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.appcore.entity.Template
import org.welvitra.diary.core.presentation.communication.UIEvent

object TemplatesListStringsHelper {


    fun toEvent(uiEvent: UIEvent): TemplatesListEvent {
        val eventName = uiEvent.eventName
        return when (eventName) {
            "DeleteEvent" -> {
                // A missing or non-String id makes this cast throw.
                val id = uiEvent.params["id"] as String
                DeleteEvent(id)
            }
            "NewEntryWithTemplateEvent" -> {
                // The template arrives as a nested map and is rebuilt by MapToObject; a missing
                // map stays null and then fails the Template cast.
                val template = (uiEvent.params["template"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as Template
                NewEntryWithTemplateEvent(template)
            }
            else -> {
                throw IllegalArgumentException("toEvent: no support for $uiEvent")
            }
        }
    }


}
