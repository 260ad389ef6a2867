/*
 * Converts repeat info to render data, mapping each organizer in order and leaving a null swatch
 * null.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.dateScheduler.TaskRepeatInfo

fun TaskRepeatInfo.toRD() : RDTaskRepeatInfo = RDTaskRepeatInfo(title, organizers.map { it.toRD() }, swatch?.toRD())
