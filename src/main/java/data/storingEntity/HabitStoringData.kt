/*
 * Holds a habit in stored form, where nested data such as attachments, view configs, actions,
 * goals and end conditions are kept as nullable strings rather than typed objects. It implements
 * EntityStoringData for Habit. The organizers extension rebuilds one organizer list from the
 * separately stored labels and place ids. model ties every record to HabitModel, and
 * updateMetadata returns a changed copy.
 */
package data.storingEntity

import entity.Organizer
import entity.support.Item
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.PlaceModel
import entity.EntityStoringData
import entity.Habit
import entity.TimeOfDay
import org.welvitra.diary.appcore.entity.habit.HabitSchedule
import org.welvitra.diary.appcore.entity.habit.HabitState
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate

/**
 * Computed on each read and not stored. Labels come first, then places, so two labels and one
 * place id give a three-item list with the place last.
 */
val HabitStoringData.organizers: List<Item<Organizer>>
    get() {
        // Each place id string is wrapped as an Item tagged with PlaceModel through toItem.
        return labels + places.map { it.toItem(PlaceModel) }
    }

data class HabitStoringData(
        override val id: String,
        override val metaData: StoringEntityMetaData,
        override val title: String,
        val labels: List<Item<Organizer>>,
        val places: List<String>,
        val order: Double,
        val description: String,
        val schedule: HabitSchedule,
        val archived: Boolean,
        val state: HabitState,
        val dateEnded: DateTimeDate,
        val swatch: Swatch,
        val pauseRange: DateRange? = null,
        val connectedTracker: String? = null,
        val attachments: String? = null,
        val autoAddExclusions: String? = null,
        val viewConfigs: String? = null,
        val actions: String? = null,
        val startingDate: DateTimeDate,
        val dayCompletionsGoal: Double? = null,
        val endPolicy: String? = null,
        val unit: String? = null,
        val dayCompletionsGoalJson: String? = null,
        val defaultTimeOfDay: TimeOfDay? = null,
        val endDate: DateTimeDate? = null,
        val endConditionJson: String? = null,
        val futureGoalOverridesJson: String? = null,
        val linkedCollectionsJson: String? = null,
        val kpiInfos: String? = null,
        val subtaskDisplayMode: Int
) : EntityStoringData<Habit> {
    /**
     * Returns the same HabitModel for every instance, whatever its field values.
     */
    override val model: EntityModel<Habit>
        get() = HabitModel

    /**
     * Only metaData is replaced; id and all other fields carry over, and the receiver itself is
     * left unchanged.
     */
    override fun updateMetadata(metaData: StoringEntityMetaData): HabitStoringData {
        return copy(metaData = metaData)
    }
}
