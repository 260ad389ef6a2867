/*
 * Error carrying every oversized entity; its message reports only how many there are.
 */
package component.backend

import operation.sync.OversizedEntityInfo

import org.welvitra.diary.core.ThrowableWithName

data class EntityTooLargeException(
    val oversizedEntries: List<OversizedEntityInfo>
) : ThrowableWithName("EntityTooLargeException", "Entities exceed size limit: ${oversizedEntries.size} entries")
