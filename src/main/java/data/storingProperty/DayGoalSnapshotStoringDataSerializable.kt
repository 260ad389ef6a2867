/*
 * Stored form of a DayGoalSnapshot, pairing a start date with a serialized goal record.
 */
package data.storingProperty

import entity.support.snapshot.DayGoalSnapshot
import kotlinx.serialization.Serializable
import serializable.DateTimeDateSerializable

/** The goal that applies starting from [effectiveFrom]. */
@Serializable
data class DayGoalSnapshotStoringDataSerializable(
    val effectiveFrom: DateTimeDateSerializable,
    val goal: DayCompletionsGoalStoringDataSerializable,
) {
    /**
     * An unknown goal type code throws inside toDayCompletionsGoal, so the whole snapshot fails to
     * load.
     */
    fun toDayGoalSnapshot(): DayGoalSnapshot = DayGoalSnapshot(
        effectiveFrom = effectiveFrom.toDateTimeDate(),
        goal = goal.toDayCompletionsGoal(),
    )
}
