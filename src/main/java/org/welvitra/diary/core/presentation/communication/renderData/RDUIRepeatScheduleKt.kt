/*
 * Converts a UIRepeatSchedule field by field, mapping each repeat and exception entry with toRD.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.ui.UIRepeatSchedule

fun UIRepeatSchedule.toRD(): RDUIRepeatSchedule = RDUIRepeatSchedule(
    repeats.map { it.toRD() },
    exceptions.map { it.toRD() },
    endPolicy.toRD()
)
