/*
 * Holds a checklist entry's id, text, checked flag and order for serialization, encodes itself to
 * a JSON string and rebuilds the domain entry.
 */
package serializable

import entity.support.whiteboard.ChecklistEntry
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class ChecklistEntrySerializable(val id: String, val text: String, val checked: Boolean, val order: Double) {
    companion object

    fun stringify(): String = JSON.stringify(serializer(), this)
    fun toChecklistEntry() = ChecklistEntry(id, text, checked, order)
}
