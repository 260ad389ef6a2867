/*
 * Rebuilds new-date-scheduler configs from a flat serializable record in which the type code picks
 * the subtype.
 */
package serializable

import kotlinx.serialization.Serializable
import presentation.screen.editDateScheduler.NewDateSchedulerConfigs

/**
 * type 0 is a reminder (forEntity), type 1 is a theme (theme).
 */
@Serializable
data class NewDateSchedulerConfigsSerializable(
    val type: Int,
    val forEntity: ItemSerializable? = null,
    val theme: String? = null
) {
    /**
     * A null field for the given type throws NullPointerException; any other code throws
     * IllegalArgumentException.
     */
    fun toNewDateSchedulerConfigs(): NewDateSchedulerConfigs = when (type) {
        0 -> NewDateSchedulerConfigs.Reminder(forEntity!!.toItem())
        1 -> NewDateSchedulerConfigs.Theme(theme!!)
        else -> throw IllegalArgumentException("NewDateSchedulerConfigsSerializable toNewDateSchedulerConfigs with type $type")
    }
}
