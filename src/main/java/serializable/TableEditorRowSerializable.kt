/*
 * Serializable table row whose cells are attributed texts; converting back maps each cell in turn
 * and keeps cell order.
 */
package serializable

import kotlinx.serialization.Serializable
import value.TableEditorRow

@Serializable
data class TableEditorRowSerializable(
        val cells: List<SEAttributedTextSerializable>
) {
    fun toTableEditorRow() = TableEditorRow(
            cells = cells.map { it.toSEAttributedText() }
    )
}
