/*
 * Translates a generic UIEvent into a TemplatesListEvent; both supported events carry only a
 * template id string.
 */
package org.welvitra.diary.core.presentation.screen.templatesList

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.core.entity.Template
import org.welvitra.diary.core.presentation.communication.UIEvent

fun toEvent(uiEvent: UIEvent): TemplatesListEvent {
    return when (uiEvent.eventName) {
        "DeleteEvent" -> DeleteEvent(
                uiEvent.params["id"] as String
        )
        "NewEntryWithTemplateEvent" -> NewEntryWithTemplateEvent(
                ((uiEvent.params["template"] as Map<String, Any?>?)?.let {
                        // The whole map is built into a Template just to read its id; a null
                        // "template" parameter skips this and fails the Template cast.
                        MapToObject.toEntity(it)
                } as Template).id
        )
        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }

}
