/*
 * Encodes each OneTimeTaskState as the same integer codes that OneTimeTaskStateSerializable
 * decodes; toRD just forwards to toSerializable.
 */
@file:JvmName("OneTimeTaskStateSerializableKt")

package serializable

import entity.OneTimeTaskState

fun OneTimeTaskState.toRD() = toSerializable()

fun OneTimeTaskState.toSerializable(): OneTimeTaskStateSerializable = when(this) {
    is OneTimeTaskState.OnDue -> OneTimeTaskStateSerializable(0)
    is OneTimeTaskState.Ended -> OneTimeTaskStateSerializable(1)
    is OneTimeTaskState.Backlog -> OneTimeTaskStateSerializable(2)
}
