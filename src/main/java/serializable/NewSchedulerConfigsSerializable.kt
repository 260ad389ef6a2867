/*
 * Stores a scheduler config as one serializable record, its integer type deciding which nullable
 * fields carry data, and converts it back or to JSON.
 */
package serializable

import kotlinx.serialization.Serializable

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

import presentation.screen.editScheduler.NewSchedulerConfigs

// type 0 is a reminder (forEntity, rangeSetter), type 1 is a theme (theme)
@Serializable
data class NewSchedulerConfigsSerializable(
    val type: Int,
    val forEntity: ItemSerializable? = null,
    val rangeSetter: ItemSerializable? = null,
    val theme: String? = null
) {

    fun stringify() = JSON.stringify(serializer(), this)

    fun toNewSchedulerConfigs(): NewSchedulerConfigs = when (type) {
        // Type 0 needs forEntity, else !! throws; a null rangeSetter stays null.
        0 -> NewSchedulerConfigs.Reminder(forEntity!!.toItem(), rangeSetter?.toItem())
        // Type 1 needs theme; unknown types throw.
        1 -> NewSchedulerConfigs.Theme(theme!!)
        else -> throw IllegalArgumentException("NewDateSchedulerConfigsSerializable toNewDateSchedulerConfigs with type $type")
    }
}
