/*
 * Converts TimeSpent to render data by mapping each session in order, so an empty list stays
 * empty.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.TimeSpent

fun TimeSpent.toRD() = RDTimeSpent(sessions.map { it.toRD() })
