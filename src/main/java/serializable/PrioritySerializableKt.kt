/*
 * Turns a Priority into its integer-code wrapper; PrioritySerializable.toPriority reverses it.
 */
@file:JvmName("PrioritySerializableKt")

package serializable

import entity.support.Priority
import entity.support.intValue

fun Priority.toSerializable(): PrioritySerializable = PrioritySerializable(this.intValue)
