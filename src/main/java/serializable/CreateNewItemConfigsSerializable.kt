/*
 * Holds the storable form of the create-new-item settings and turns it back into the
 * CreateNewItemConfigs variants. The integer type selects Recording or Planning, and missing
 * Planning-only fields fall back to defaults. stringify encodes the instance with the shared JSON
 * component.
 */
package serializable

import entity.support.dateScheduler.SchedulingDateAndTime
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import presentation.screen.createNewItem.CreateNewItemConfigs

@Serializable
data class CreateNewItemConfigsSerializable(
        val type: Int, // 0 = Recording, 1 = Planning
        val newItemInfo: NewItemInfoSerializable,
        val initialSchedule: SchedulingDateAndTimeSerializable? = null,
        val forCalendarSession: Boolean? = null,
        val mindmapSource: MindmapSubtreeSourceSerializable? = null,
        val openOnCreate: Boolean = false
){

    fun toCreateNewItemConfigs(): CreateNewItemConfigs {
        return when(type){
            // Recording reads only newItemInfo, so the schedule, calendar flag, mindmap source and
            // openOnCreate are dropped.
            0 -> CreateNewItemConfigs.Recording (newItemInfo.toNewItemInfo())
            // Example: type 1 with no initialSchedule and no forCalendarSession yields an empty
            // schedule with forCalendarSession true. Any type other than 0 or 1 throws.
            1 -> CreateNewItemConfigs.Planning (
                    initialSchedule = initialSchedule?.toSchedulingDateAndTime() ?: SchedulingDateAndTime.empty(),
                    newItemInfo = newItemInfo.toNewItemInfo(),
                    forCalendarSession = forCalendarSession ?: true,
                    mindmapSource = mindmapSource?.toMindmapSubtreeSource(),
                    openOnCreate = openOnCreate
            )
            else -> throw IllegalArgumentException("CreateNewItemConfigsSerializable toCreateNewItemConfigs with type $type")
        }
    }

    fun stringify(): String{
        return JSON.stringify(serializer(), this)
    }
}
