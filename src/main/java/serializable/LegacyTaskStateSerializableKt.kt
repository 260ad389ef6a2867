/*
 * Encodes each legacy task state as the integer code that toLegacyTaskState decodes, so a round
 * trip returns the same state.
 */
@file:JvmName("LegacyTaskStateSerializableKt")

package serializable

import entity.support.LegacyTaskState

fun LegacyTaskState.toSerializable() = when (this) {
    LegacyTaskState.NeedScheduleBase -> LegacyTaskStateSerializable(0)
    LegacyTaskState.Repeating -> LegacyTaskStateSerializable(1)
    LegacyTaskState.DoneScheduling -> LegacyTaskStateSerializable(2)
    LegacyTaskState.Backlog -> LegacyTaskStateSerializable(3)
}
