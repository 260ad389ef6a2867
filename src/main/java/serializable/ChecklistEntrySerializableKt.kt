/*
 * Converts a checklist entry to its serializable form, copying all fields.
 */
package serializable

import entity.support.whiteboard.ChecklistEntry

fun ChecklistEntry.toSerializable() = ChecklistEntrySerializable(
    id = id,
    text = text,
    checked = checked,
    order = order
)
