/*
 * Converts a ColumnWidth to its serializable form by copying its integer width.
 */
package serializable

import value.ColumnWidth

fun ColumnWidth.toSerializable() = ColumnWidthSerializable(width)
