/*
 * Holds a sort choice as an integer kind code plus a direction flag, writes it as JSON text, and
 * rebuilds the sort from that code; codes it does not recognise throw IllegalArgumentException.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import ui.FileSort

@Serializable
data class FileSortSerializable( val type: Int, val isAscending: Boolean) {
    fun stringify(): String = JSON.stringify(serializer(), this)
    fun toFileSort(): FileSort {
        // The codes come from KClass.getIntValue, so type 2 with isAscending false rebuilds
        // FileSort.Date(false).
        return when(type) {
            FileSort.Order::class.getIntValue() -> FileSort.Order(isAscending)
            FileSort.Name::class.getIntValue() -> FileSort.Name(isAscending)
            FileSort.Date::class.getIntValue() -> FileSort.Date(isAscending)
            FileSort.Size::class.getIntValue() -> FileSort.Size(isAscending)
            FileSort.Kind::class.getIntValue() -> FileSort.Kind(isAscending)
            else -> throw IllegalArgumentException("FileSortSerializable toFileSort with type $type")
        }
    }
}
