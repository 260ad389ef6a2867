/*
 * Describes one checklist item by id, text and checked state, plus a Double order value.
 */
package entity.support.whiteboard

data class ChecklistEntry(
    val id: String,
    val text: String,
    val checked: Boolean,
    val order: Double,
)
