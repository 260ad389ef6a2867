/*
 * Maps TimeSpent to and from its render-data form by converting each session in turn.
 */
@file:JvmName("RDTimeSpentKt")

package presentation.communication.renderData

import entity.support.TimeSpent
import entity.support.TimeSpentSession

/**
 * The list order of sessions is kept as is.
 */
fun TimeSpent.toRD() = RDTimeSpent(sessions.map(TimeSpentSession::toRD))

fun RDTimeSpent.toCore() = TimeSpent(sessions.map(RDTimeSpentSession::toCore))
