/*
 * Converts the export-PDF screen's events between their typed form and the generic UIEvent form.
 * toEvent chooses a serializer by the event's name and reads the JSON text stored under the
 * "jsonString" parameter. stringify and name go the other way for an event that has already been
 * built. The strings returned by name are the same ones toEvent matches on, so a new or renamed
 * event needs matching branches in all three places.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.exportPDF.ExportPDFEvent

object ExportPDFEventParser {
    fun toEvent(uiEvent: UIEvent): ExportPDFEvent {
        // An unknown name throws IllegalArgumentException instead of returning null. For example,
        // "ExportCacheFileEvent" selects the ExportCacheFileEvent serializer and parses
        // params["jsonString"] with the shared JSON instance.
        return when (uiEvent.name) {
            "LoadDataAndExportEvent" -> parse(JSON, org.welvitra.diary.core.presentation.screen.exportPDF.LoadDataAndExportEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "ExportCacheFileEvent" -> parse(JSON, org.welvitra.diary.core.presentation.screen.exportPDF.ExportCacheFileEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}

fun org.welvitra.diary.core.presentation.screen.exportPDF.ExportPDFEvent.stringify(): String {
    // Each branch passes the concrete class's own serializer, because the cast that is needed
    // comes from the is-check.
    return when (this) {
        is org.welvitra.diary.core.presentation.screen.exportPDF.LoadDataAndExportEvent -> stringify(JSON, org.welvitra.diary.core.presentation.screen.exportPDF.LoadDataAndExportEvent.serializer(), this)
        is org.welvitra.diary.core.presentation.screen.exportPDF.ExportCacheFileEvent -> stringify(JSON, org.welvitra.diary.core.presentation.screen.exportPDF.ExportCacheFileEvent.serializer(), this)
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}

val org.welvitra.diary.core.presentation.screen.exportPDF.ExportPDFEvent.name: String
    get() = when (this) {
        is org.welvitra.diary.core.presentation.screen.exportPDF.LoadDataAndExportEvent -> "LoadDataAndExportEvent"
        is org.welvitra.diary.core.presentation.screen.exportPDF.ExportCacheFileEvent -> "ExportCacheFileEvent"
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
