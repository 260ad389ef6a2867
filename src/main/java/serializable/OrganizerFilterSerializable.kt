/*
 * Holds an organizer filter as an integer type code plus organizer items, in a form
 * kotlinx.serialization can encode. stringify renders it as JSON text, and toOrganizerFilter
 * rebuilds the And or Or filter from the code.
 */
package serializable

import business.data.search.OrganizerFilter
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class OrganizerFilterSerializable(
        val type: Int,
        val organizers: List<ItemSerializable>
) {
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    fun toOrganizerFilter(): OrganizerFilter {
        // Codes come from the KClass intValue mapping, so 0 gives And and 1 gives Or, matching
        // what toSerializable writes.
        return when (type) {
            OrganizerFilter.And::class.intValue -> {
                OrganizerFilter.And(organizers.map { it.toItem() })
            }
            OrganizerFilter.Or::class.intValue -> {
                OrganizerFilter.Or(organizers.map { it.toItem() })
            }
            else -> {
                // Any other code, such as one from malformed input, fails here rather than
                // producing a default filter.
                throw IllegalArgumentException("OrganizerFilterSerializable toOrganizerFilter with type $type")
            }
        }
    }
}
