/*
 * Holds a habit's fields in a kotlinx.serialization form and turns them back into a HabitData
 * domain object. Each field is a primitive, a string or another serializable wrapper, and many
 * have defaults that are used when the JSON lacks that key. stringify encodes the whole object
 * with the shared JSON component, and toHabitData converts each field through its wrapper's own
 * conversion method. The two methods share no state and can be called in any order.
 */
package serializable

import data.storingProperty.DayCompletionsGoalStoringDataSerializable
import entity.entityData.HabitData
import entity.support.habit.HabitEndCondition
import entity.support.habit.SubtaskDisplayMode
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis

/**
 * The generated serializer() is the one stringify passes to JSON.
 */
@Serializable
data class HabitDataSerializable(val dateCreated: Long, val title: String, val organizers: List<ItemSerializable>, val order: Double,
                                     val archived: Boolean, val state: HabitStateSerializable,
                                     val dateEnded: DateTimeDateSerializable? = null, val swatch: SwatchSerializable,
                                     val pauseRange: DateRangeSerializable? = null, val description: String = "",
                                     val attachments: List<AttachmentSerializable> = emptyList(), val autoAddExclusions: List<ItemSerializable> = emptyList(),
                                     val viewConfigs: OrganizerViewConfigsSerializable? = null,
                                     val dayCompletionsGoal: String, val startingDate: DateTimeDateSerializable, val defaultTimeOfDay: TimeOfDaySerializable? = null,
                                     val endCondition: HabitEndConditionSerializable = HabitEndCondition.Manual.toSerializable(),
                                     val futureGoalOverrides: Map<String, Int> = emptyMap(), val linkedCollections: List<String> = emptyList(),
                                     val kpis: List<CompletableItemKPIInfoSerializable> = emptyList(),
                                     val subtaskDisplayMode: Int = SubtaskDisplayMode.default.getIntValue()
) {

    /**
     * Encodes every field, wrappers included, into one JSON string.
     */
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    /**
     * dayCompletionsGoal is stored as a nested JSON string, so it is parsed a second time with its
     * own serializer before conversion. futureGoalOverrides keys are short date strings turned
     * into dates, and the subtaskDisplayMode int is wrapped in SubtaskDisplayModeSerializable
     * before conversion. If swatch.toSwatch() returns null, the !! throws a NullPointerException.
     */
    fun toHabitData(): HabitData {
        // Nullable fields stay null through ?., and lists are mapped one element at a time, so an
        // empty list gives an empty list.
        return HabitData(
                dateCreated = dateCreated.toDateTimeFromNoTzMillis(),
                title = title,
                organizers = organizers.map { it.toItem() },
                order = order,
                dayCompletionsGoal = JSON.parse(DayCompletionsGoalStoringDataSerializable.serializer(), dayCompletionsGoal).toDayCompletionsGoal(),
                defaultTimeOfDay = defaultTimeOfDay?.toTimeOfDay(),
                endCondition = endCondition.toHabitEndCondition(),
                futureGoalOverrides = futureGoalOverrides.mapKeys { it.key.shortStringToDateTimeDate() },
                linkedCollections = linkedCollections,
                kpis = kpis.map { it.toCompletableItemKPIInfo() },
                startingDate = startingDate.toDateTimeDate(),
                archived =  archived,
                state = state.toHabitState(),
                dateEnded = dateEnded?.toDateTimeDate(),
                swatches = swatch.toSwatch()!!,
                pauseRange = pauseRange?.toDateRange(),
                description = description,
                attachments = attachments.map { it.toAttachment() },
                autoAddExclusions = autoAddExclusions.map { it.toItem() },
                viewConfigs = viewConfigs?.toOrganizerViewConfigs(),
                subtaskDisplayMode = SubtaskDisplayModeSerializable(subtaskDisplayMode).toSubtaskDisplayMode()
        )
    }
}
