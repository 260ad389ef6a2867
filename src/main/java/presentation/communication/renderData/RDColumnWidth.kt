/*
 * Serializable copy of a ColumnWidth holding only its integer width, converted one way.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable
import value.ColumnWidth

@Serializable
data class RDColumnWidth(val width: Int)

fun ColumnWidth.toRD() = RDColumnWidth(width)
