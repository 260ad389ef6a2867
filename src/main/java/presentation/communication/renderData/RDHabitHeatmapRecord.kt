package presentation.communication.renderData

import entity.HabitRecord
import kotlinx.serialization.Serializable

@Serializable
data class RDHabitHeatmapRecord(val date: RDDateTimeDate, val isSuccess: Boolean, val completions: Double, val completionsGoal: Int?)

/**
 * isSuccess is evaluated once here, so the serialized record holds a snapshot; completionsGoal
 * stays null when absent.
 */
public fun HabitRecord.toRDHabitHeatmapRecord() =
    RDHabitHeatmapRecord(
        date = dateConsume.toRD(),
        isSuccess = isSuccess,
        completions = completions.toDouble(),
        completionsGoal = completionsGoal
    )
