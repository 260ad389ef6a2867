/*
 * Holds the editable fields of a habit and plugs them into the shared entity-data interfaces for
 * titles, archiving, ordering, organizers and organizer settings. Fields with defaults can be
 * omitted, while the goal, schedule, link and view fields must be passed in. The companion factory
 * fills every required field from a NewItemInfo with neutral starting values, and copy_ exposes
 * the data-class copy through the EntityData interface.
 */
package entity.entityData

import com.soywiz.klock.DateTime
import entity.Habit
import entity.Organizer
import entity.TimeOfDay
import entity.support.ArchivableEntityData
import entity.support.EntityData
import entity.support.HasTitleEntityData
import entity.support.Item
import entity.support.OrderableEntityData
import entity.support.OrganizableEntityData
import entity.support.OrganizerEntityData
import entity.support.habit.DayCompletionsGoal
import entity.support.habit.HabitEndCondition
import entity.support.habit.SubtaskDisplayMode
import org.welvitra.diary.appcore.entity.habit.HabitState
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.toSwatch
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import value.Attachment
import value.CompletableItemKPIInfo
import value.OrganizerViewConfigs

/**
 * Defaults describe a fresh, active habit: not archived, state OnGoing, no dateEnded and no
 * pauseRange. futureGoalOverrides maps a date to an Int for that day, and the default swatch comes
 * from Color.default().
 */
data class HabitData(override var dateCreated: DateTime = dateTimeNow(),
                     override var title: String = "",
                     override var organizers: List<Item<Organizer>> = listOf(),
                     override var order: Double = 0.0,
                     var dayCompletionsGoal: DayCompletionsGoal,
                     var defaultTimeOfDay: TimeOfDay?,
                     var endCondition: HabitEndCondition,
                     var futureGoalOverrides: Map<DateTimeDate, Int>,
                     var linkedCollections: List<String>,
                     var kpis: List<CompletableItemKPIInfo>,
                     var startingDate: DateTimeDate,
                     override var archived: Boolean = false,
                     var state: HabitState = HabitState.OnGoing,
                     var dateEnded: DateTimeDate? = null,
                     override var swatches: Swatch? = Color.default().toSwatch(),
                     var pauseRange: DateRange? = null,
                     override var attachments: List<Attachment>,
                     var description: String = "",
                     override var autoAddExclusions: List<Item<Organizer>>,
                     override var viewConfigs: OrganizerViewConfigs?,
                     var subtaskDisplayMode: SubtaskDisplayMode = SubtaskDisplayMode.default
)
    : EntityData<Habit>, HasTitleEntityData<Habit>, ArchivableEntityData<Habit>, OrderableEntityData<Habit>, OrganizableEntityData<Habit>, OrganizerEntityData<Habit> {

    // Returns a shallow copy. Reassigning a var on the copy leaves this instance unchanged, but
    // both share the same list and map objects.
    override fun copy_(): EntityData<Habit> {
        return this.copy()
    }

    companion object {
        /**
         * A null order falls back to 0.0, so NewItemInfo(order = null) yields order 0.0. The habit
         * asks for one completion per day, ends only manually and starts today with no default
         * time of day. Unset fields keep their constructor defaults.
         */
        fun fromNewItemInfo(newItemInfo: NewItemInfo) = HabitData(
                title = newItemInfo.title,
                organizers = newItemInfo.organizers,
                order = newItemInfo.order ?: 0.0,
                dayCompletionsGoal = DayCompletionsGoal.Constant(1),
                defaultTimeOfDay = null,
                endCondition = HabitEndCondition.Manual,
                futureGoalOverrides = emptyMap(),
                linkedCollections = emptyList(),
                kpis = emptyList(),
                startingDate = DateTimeDate.today(),
                attachments = emptyList(),
                autoAddExclusions = emptyList(),
                viewConfigs = null
        )
    }
}
