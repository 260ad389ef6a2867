/*
 * Holds a column width as a serializable integer, which converts to JSON text and back to a
 * ColumnWidth.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import value.ColumnWidth

@Serializable
data class ColumnWidthSerializable(val width: Int) {
    fun stringify(): String = JSON.stringify(ColumnWidthSerializable.serializer(), this)
    fun toColumnWidth(): ColumnWidth = ColumnWidth(width)
}
