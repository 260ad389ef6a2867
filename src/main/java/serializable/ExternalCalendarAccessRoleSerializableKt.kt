/*
 * Encodes an access role as the integer tag that ExternalCalendarAccessRoleSerializable decodes;
 * the two tables must stay in step, e.g. Writer is written as 2 and read back as Writer.
 */
@file:JvmName("ExternalCalendarAccessRoleSerializableKt")

package serializable

import entity.support.dateScheduler.ExternalCalendarAccessRole

fun ExternalCalendarAccessRole.toSerializable() = when (this){
    is ExternalCalendarAccessRole.FreeBusyReader -> {
        ExternalCalendarAccessRoleSerializable(0)
    }
    is ExternalCalendarAccessRole.Reader -> {
        ExternalCalendarAccessRoleSerializable(1)
    }
    is ExternalCalendarAccessRole.Writer -> {
        ExternalCalendarAccessRoleSerializable(2)
    }
    is ExternalCalendarAccessRole.Owner -> {
        ExternalCalendarAccessRoleSerializable(3)
    }
}
