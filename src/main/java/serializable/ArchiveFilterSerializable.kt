/*
 * Wraps an ArchiveFilter choice in a serializable integer code and converts it back. stringify
 * encodes the wrapper with the project's JSON helper, and toArchiveFilter turns the code back into
 * a filter case.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import ui.ArchiveFilter

@Serializable
data class ArchiveFilterSerializable(val type: Int) {
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    fun toArchiveFilter(): ArchiveFilter {
        // Codes come from getIntValue, so 0, 1 and 2 map back to All, NonArchivedOnly and
        // ArchivedOnly, and any other code, such as 5 in a stored string, throws
        // IllegalArgumentException.
        return when (type) {
            ArchiveFilter.All::class.getIntValue() -> ArchiveFilter.All
            ArchiveFilter.NonArchivedOnly::class.getIntValue() -> ArchiveFilter.NonArchivedOnly
            ArchiveFilter.ArchivedOnly::class.getIntValue() -> ArchiveFilter.ArchivedOnly
            else -> throw IllegalArgumentException("ArchiveFilterSerializable toArchiveFilter with type $type")
        }
    }
}
