/*
 * Copies a day block segment's index and converts its time range.
 */
@file:JvmName("RDDayBlockSegmentKt")

package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.ui.DayBlockSegment

fun DayBlockSegment.toRD() = RDDayBlockSegment(
    index,
    range.toRD(),
)
