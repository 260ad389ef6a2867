/*
 * Builds a serializable row by converting every cell and keeping their order.
 */
package serializable

import value.TableEditorRow

fun TableEditorRow.toSerializable() = TableEditorRowSerializable(
        cells = cells.map { it.toSerializable() }
)
