/*
 * Holds a sort option's field names and descending flags in JSON-serializable form. stringify
 * encodes it, and toSortOption rebuilds the SortOption.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.repository.SortOption
import org.welvitra.diary.core.extensionFunction.logException

@Serializable
data class SortOptionSerializable(
    val fields: List<String>,
    val asDescendings: List<Boolean>
) {
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    fun toSortOption(): SortOption? {
        // Any exception from the SortOption constructor is logged and turned into null, so callers
        // get null instead of a thrown error.
        return try {
            SortOption(fields, asDescendings)
        } catch (e: Throwable) {
            logException(e)
            null
        }
    }

}
