/*
 * Converts one time-spent session to and from render data by converting its start and span
 * separately.
 */
@file:JvmName("RDTimeSpentSessionKt")

package presentation.communication.renderData

import entity.support.TimeSpentSession

fun TimeSpentSession.toRD() = RDTimeSpentSession(start.toRD(), span.toRD())

fun RDTimeSpentSession.toCore() = TimeSpentSession(start.toCore(), span.toCore())
