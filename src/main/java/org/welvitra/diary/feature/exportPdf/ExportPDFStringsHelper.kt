/*
 * Turns a generic UIEvent into one of the typed export-PDF events by matching its event name,
 * reading any parameters from its params map with unchecked casts.
 */
package org.welvitra.diary.feature.exportPdf

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.core.presentation.communication.UIEvent

object ExportPDFStringsHelper {
    fun toEvent(uiEvent: UIEvent): ExportPDFEvent {
        return when (uiEvent.eventName) {
            "SetNameEvent" -> {
                // Throws if the name key is missing or its value is not a String.
                val name: String= uiEvent.params["name"] as String
                SetNameEvent(name)
            }
            "ToggleDownloadPhotosEvent" -> {
                ToggleDownloadPhotosEvent
            }
            "PreparePhotosEvent" -> {
                // Each map in the entries list is converted to an entity and cast to Entry; an
                // element that maps to anything else throws.
                val entries: List<Entry> = (uiEvent.params["entries"] as List<Map<String, Any?>>).map { MapToObject.toEntity(it) as Entry }

                PreparePhotosEvent(entries)
            }
            "SetMaxPageCountPerFileEvent" -> {
                val maxPageCountPerFile: Int = uiEvent.params["maxPageCountPerFile"] as Int
                SetMaxPageCountPerFileEvent(maxPageCountPerFile)
            }
            "LoadDataAndExportEvent" -> {
                LoadDataAndExportEvent
            }
            else -> throw java.lang.IllegalArgumentException("toEvent: no support for ${uiEvent}")
        }
    }
}
