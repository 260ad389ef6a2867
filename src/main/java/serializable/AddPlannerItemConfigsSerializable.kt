/*
 * Carries add-planner-item settings in a serializable form: stringify encodes them with the shared
 * JSON setup, and toAddPlannerItemConfigs rebuilds the screen config, converting each nested part
 * and keeping absent optional parts null.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import presentation.screen.addPlannerItem.AddPlannerItemConfigs

@Serializable
data class AddPlannerItemConfigsSerializable (
        val newItemInfo: NewItemInfoSerializable,
        val initialSchedule: SchedulingDateAndTimeSerializable? = null,
        val mindmapSource: MindmapSubtreeSourceSerializable? = null,
        val openOnCreate: Boolean = false
) {
        fun stringify(): String = stringify(JSON, serializer(), this)

        fun toAddPlannerItemConfigs(): AddPlannerItemConfigs {
                val info = newItemInfo.toNewItemInfo()
                val initial = initialSchedule?.toSchedulingDateAndTime()
                val mindmap = mindmapSource?.toMindmapSubtreeSource()
                // Positional arguments: the schedule comes before the item info here, unlike this
                // class's field order.
                return AddPlannerItemConfigs(initial, info, mindmap, openOnCreate)
        }
}
