/*
 * Gives the four external-calendar access roles a serializable form, mapped one-to-one from the
 * core role type.
 */
package presentation.communication.renderData

import entity.support.dateScheduler.ExternalCalendarAccessRole
import kotlinx.serialization.Serializable

@Serializable
sealed class RDExternalCalendarAccessRole {
    @Serializable
    object FreeBusyReader : RDExternalCalendarAccessRole()

    @Serializable
    object Reader : RDExternalCalendarAccessRole()

    @Serializable
    object Writer : RDExternalCalendarAccessRole()

    @Serializable
    object Owner : RDExternalCalendarAccessRole()
}

/**
 * Each core role maps to the object of the same name; the when has no else, so a new core role
 * needs a branch here.
 */
fun ExternalCalendarAccessRole.toRD(): RDExternalCalendarAccessRole = when(this) {
    is ExternalCalendarAccessRole.FreeBusyReader -> RDExternalCalendarAccessRole.FreeBusyReader
    is ExternalCalendarAccessRole.Reader -> RDExternalCalendarAccessRole.Reader
    is ExternalCalendarAccessRole.Writer -> RDExternalCalendarAccessRole.Writer
    is ExternalCalendarAccessRole.Owner -> RDExternalCalendarAccessRole.Owner
}
