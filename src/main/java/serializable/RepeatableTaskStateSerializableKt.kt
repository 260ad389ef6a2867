/*
 * Builds the serializable record from a domain state with code 0, 1 or 2, the inverse of
 * toRepeatableTaskState.
 */
package serializable

import entity.RepeatableTaskState

fun RepeatableTaskState.toRD(): RepeatableTaskStateSerializable {
    return toSerializable()
}

fun RepeatableTaskState.toSerializable(): RepeatableTaskStateSerializable {
    return when (this) {
        is RepeatableTaskState.OnDue -> RepeatableTaskStateSerializable(0)
        is RepeatableTaskState.Ended -> RepeatableTaskStateSerializable(1)
        is RepeatableTaskState.Paused -> RepeatableTaskStateSerializable(2, until.toSerializable())
    }
}
