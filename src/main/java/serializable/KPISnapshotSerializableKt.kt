/*
 * Builds the serializable snapshot from a KPISnapshot's info and completion.
 */
@file:JvmName("KPISnapshotSerializableKt")

package serializable

import entity.support.objective.KPISnapshot

fun KPISnapshot.toSerializable() = KPISnapshotSerializable(info.toSerializable(), completion.toSerializable())
