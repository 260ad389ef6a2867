/*
 * Builds the serializable form by converting every session in order.
 */
package serializable

import entity.support.TimeSpent

fun TimeSpent.toSerializable(): TimeSpentSerializable = TimeSpentSerializable(sessions.map { it.toSerializable() })
