/*
 * Holds one habit entry for a given date as a serializable data class, with its habit, order,
 * success flag, swatch and completion counts.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * The kotlinx.serialization plugin generates its serializer; entity and displayingTitle override
 * RDUIEntity members, and the four nullable fields may be null.
 */
@Serializable
data class RDUIHabitRecord (
    override val entity: RDItem,
    override val displayingTitle: String,
    val onTimelineInfo: RDUIOnTimelineInfo?,
    val date: RDDateTimeDate,
    val daysFromStart: Int,
    val habit: RDUIItem,
    val habitOrder: Double,
    val isSuccess: Boolean,
    val swatch: RDSwatch,
    val completions: Double,
    val completionsGoal: Int?,
    val todayStreaks: Int?,
    val todayProgress: RDPercentage?,
): RDUIEntity()
