/*
 * Maps a UI event to an export-PDF event by its exact name, reading typed values from the params
 * map. Any unknown name throws IllegalArgumentException.
 */
package org.welvitra.diary.core.presentation.screen.exportPDF

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.core.presentation.communication.UIEvent

/**
 * Each cast throws if its param is missing or has another type. For PreparePhotosEvent, every map
 * in entries goes through MapToObject.toEntity and is cast to Entry, so an empty list gives an
 * event with no entries.
 */
fun toEvent(uiEvent: UIEvent): ExportPDFEvent = when (uiEvent.eventName) {
    "ToggleDownloadPhotosEvent" -> ToggleDownloadPhotosEvent
    "SetNameEvent" -> SetNameEvent(
        name = uiEvent.params["name"] as String
    )
    "SetMaxPageCountPerFileEvent" -> SetMaxPageCountPerFileEvent(
        maxPageCountPerFile = uiEvent.params["maxPageCountPerFile"] as Int
    )
    "PreparePhotosEvent" -> PreparePhotosEvent(
        entries = (uiEvent.params["entries"] as List<Map<String, Any?>>).map { MapToObject.toEntity(it) as Entry }
    )
    "LoadDataAndExportEvent" -> LoadDataAndExportEvent
    else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
}
