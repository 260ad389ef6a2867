/*
 * Maps a UIRepeatSchedule to its render form, converting each part through its toRD.
 */
@file:JvmName("RDUIRepeatScheduleKt")

package presentation.communication.renderData

import entity.ui.UIRepeatSchedule

fun UIRepeatSchedule.toRD() = RDUIRepeatSchedule(
    repeats.map { it.toRD() },
    exceptions.map { it.toRD() },
    endPolicy.toRD()
)
