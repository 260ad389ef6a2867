/*
 * Serializable form of an external calendar access role, stored as an integer tag that
 * toExternalCalendarAccessRole turns back into the matching role object.
 */
package serializable

import entity.support.dateScheduler.ExternalCalendarAccessRole
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class ExternalCalendarAccessRoleSerializable(
    val type: Int
) {
    /**
     * Tags run 0 to 3 from FreeBusyReader to Owner; any other value throws
     * IllegalArgumentException.
     */
    fun toExternalCalendarAccessRole() = when (type) {
        0 -> ExternalCalendarAccessRole.FreeBusyReader
        1 -> ExternalCalendarAccessRole.Reader
        2 -> ExternalCalendarAccessRole.Writer
        3 -> ExternalCalendarAccessRole.Owner
        else -> throw IllegalArgumentException("ExternalCalendarAccessRoleSerializable toExternalCalendarAccessRole with type $type")
    }

    fun stringify() = JSON.stringify(serializer(), this)
}
