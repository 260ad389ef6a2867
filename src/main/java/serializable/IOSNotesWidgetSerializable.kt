/*
 * Mirrors a notes widget as serializable data that can be written to a JSON string or rebuilt into
 * the widget model.
 */
package serializable

import component.widget.IOSNotesWidget

import kotlinx.serialization.Serializable

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class IOSNotesWidgetSerializable(
    val notes: List<IOSNotesWidgetItemSerializable>,
    val container: ItemSerializable? = null) {

    fun stringify(): String = JSON.stringify(serializer(), this)

    /**
     * Notes whose conversion returns null are dropped from the list, and a null container stays
     * null.
     */
    fun toIOSNotesWidget(): IOSNotesWidget = IOSNotesWidget(
            notes = notes.mapNotNull { it.toIOSNotesWidgetItem() },
            container = container?.toItem()
    )
}
