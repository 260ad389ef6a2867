/*
 * Converts each LoadDayConfigs variant to and from one flat serializable record, so it can be
 * saved as a JSON string. The integer type tag picks the variant: 0 is Scheduling, 1 is ForTask
 * and 2 is Calendar. Only the field that variant uses is set, and the other stays null.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import presentation.screen.myDay.LoadDayConfigs

@Serializable
data class LoadDayConfigsSerializable(val type: Int, val task: String? = null, val container: ItemSerializable? = null) {
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    fun toLoadDayConfigs(): LoadDayConfigs {
        return when (type) {
            0 -> {
                LoadDayConfigs.Scheduling(container?.toItem())
            }
            1 -> {
                // A tag-1 record whose task is null makes the non-null assertion throw.
                LoadDayConfigs.ForTask(task!!)
            }
            2 -> {
                LoadDayConfigs.Calendar(container?.toItem())
            }
            else -> throw IllegalArgumentException("LoadDayConfigsSerializable toLoadDayConfigs with type $type")
        }
    }
}

/**
 * These tags must stay in step with the ones read back in toLoadDayConfigs.
 */
fun LoadDayConfigs.toSerializable(): LoadDayConfigsSerializable {
    return when (this) {
        is LoadDayConfigs.Scheduling -> {
            LoadDayConfigsSerializable(0, container = container?.toSerializable())
        }
        is LoadDayConfigs.ForTask -> {
            LoadDayConfigsSerializable(1, task = task)
        }
        is LoadDayConfigs.Calendar -> {
            LoadDayConfigsSerializable(2, container = container?.toSerializable())
        }
    }
}
