/*
 * Maps a DayGoalSnapshot to its storable form by converting its effectiveFrom and goal separately.
 */
package data.storingProperty

import entity.support.snapshot.DayGoalSnapshot
import serializable.toSerializable

fun DayGoalSnapshot.toStoringDataSerializable() = DayGoalSnapshotStoringDataSerializable(
        effectiveFrom = effectiveFrom.toSerializable(),
        goal = goal.toStoringDataSerializable()
)
