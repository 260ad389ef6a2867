/*
 * Maps repeat info to render form, converting each organizer and the swatch only when present.
 */
@file:JvmName("RDTaskRepeatInfoKt")

package presentation.communication.renderData

import entity.support.dateScheduler.TaskRepeatInfo

fun TaskRepeatInfo.toRD() = RDTaskRepeatInfo(title, organizers.map { it.toRD() }, swatch?.toRD())
