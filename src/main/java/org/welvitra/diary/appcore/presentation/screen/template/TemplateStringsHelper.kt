/*
 * Turns a UIEvent into a TemplateEvent by matching its eventName string. Names without parameters
 * map to singleton objects. The others read typed values out of params through unchecked casts, so
 * a missing key or a value of the wrong type throws at runtime. Any unknown name throws
 * IllegalArgumentException.
 */
package org.welvitra.diary.appcore.presentation.screen.template

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.presentation.communication.UIEvent

object TemplateStringsHelper {
    fun toEvent(uiEvent: UIEvent): TemplateEvent {
        with(uiEvent) {
            return when(eventName) {
                "SwitchToEditModeEvent" -> SwitchToEditModeEvent
                "SaveAndFinishEditingEvent" -> SaveAndFinishEditingEvent
                "DeleteEvent" -> DeleteEvent
                "UpdateEntryTitleEvent" -> UpdateEntryTitleEvent(params["entryTitle"] as String)
                "UpdateEntryTextEvent" -> UpdateEntryTextEvent(params["entryText"] as String)
                "UpdateTitleEvent" -> UpdateTitleEvent(params["title"] as String)
                "NewEntryEvent" -> NewEntryEvent
                "OrganizeEvent" -> {
                    // Each map becomes an entity through MapToObject.toEntity and is then cast to
                    // DetailItem, so any other entity type throws ClassCastException.
                    val toAdd = (params["toAdd"] as List<Map<String, Any?>>).map { map -> with(MapToObject) { toEntity(map) } as DetailItem }
                    val toRemove = (params["toRemove"] as List<Map<String, Any?>>).map { map -> with(MapToObject) { toEntity(map) } as DetailItem }
                    OrganizeEvent(toAdd, toRemove)
                }
                "TemplateUpdatedEvent" -> TemplateUpdatedEvent
                "SaveEvent" -> SaveEvent
                else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
            }
        }
    }
}
