/*
 * Translates a generic UIEvent into a typed TemplateEvent by its eventName; events without data
 * map to singleton objects, and the rest read a text or list parameter.
 */
package org.welvitra.diary.core.presentation.screen.template

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.presentation.communication.UIEvent

fun toEvent(uiEvent: UIEvent): TemplateEvent {
  // For OrganizeEvent, each map in "toAdd" and "toRemove" becomes an Item through
  // MapToObject.toItem, in list order; a null entry skips conversion and then fails the Item cast,
  // and the DetailItem type argument is not checked at runtime. Unrecognised names throw
  // IllegalArgumentException.
  return when (uiEvent.eventName) {
    "SaveEvent" -> SaveEvent
    "TemplateUpdatedEvent" -> TemplateUpdatedEvent
    "OrganizeEvent" -> OrganizeEvent(
      (uiEvent.params["toAdd"] as List<Map<String, Any?>>).map { (it as Map<String, Any?>?)?.let { map -> MapToObject.toItem(map) } as Item<DetailItem> },
      (uiEvent.params["toRemove"] as List<Map<String, Any?>>).map { (it as Map<String, Any?>?)?.let { map -> MapToObject.toItem(map) } as Item<DetailItem> }
    )
    "UpdateEntryTextEvent" -> UpdateEntryTextEvent(
      uiEvent.params["entryText"] as String
    )
    "NewEntryEvent" -> NewEntryEvent
    "UpdateEntryTitleEvent" -> UpdateEntryTitleEvent(
      uiEvent.params["entryTitle"] as String
    )
    "UpdateTitleEvent" -> UpdateTitleEvent(
      uiEvent.params["title"] as String
    )
    "DeleteEvent" -> DeleteEvent
    "SaveAndFinishEditingEvent" -> SaveAndFinishEditingEvent
    "SwitchToEditModeEvent" -> SwitchToEditModeEvent
    else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
  }
}
