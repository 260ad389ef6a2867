/*
 * Stores a BacklogGroupType as an integer code for serialization and maps that code back to the
 * matching object.
 */
package serializable

import entity.support.dateScheduler.BacklogGroupType
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class BacklogGroupTypeSerializable(val type: Int) {
    fun stringify(): String = JSON.stringify(serializer(), this)

    fun toBacklogGroupType(): BacklogGroupType {
        // The stored code is compared against each listed variant's intValue; a code matching none
        // of the four throws IllegalArgumentException rather than falling back to a default.
        return when(type) {
            BacklogGroupType.ByTarget::class.intValue -> BacklogGroupType.ByTarget
            BacklogGroupType.ByBlock::class.intValue -> BacklogGroupType.ByBlock
            BacklogGroupType.ByArea::class.intValue -> BacklogGroupType.ByArea
            BacklogGroupType.ByJourney::class.intValue -> BacklogGroupType.ByJourney
            else -> throw IllegalArgumentException("BacklogGroupTypeSerializable toBacklogGroupType with type $type")
        }
    }
}
