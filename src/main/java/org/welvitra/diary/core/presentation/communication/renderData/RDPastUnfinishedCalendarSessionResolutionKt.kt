/*
 * Maps the business resolution one-to-one onto its render variant, converting the date for
 * Duplicate and Move.
 */
@file:JvmName("RDPastUnfinishedCalendarSessionResolutionKt")

package org.welvitra.diary.core.presentation.communication.renderData

import business.data.planner.PastUnfinishedCalendarSessionResolution

/**
 * Each branch keeps the variant, so Move stays Move with its converted date. With no else branch,
 * a new business variant needs a branch here.
 */
fun PastUnfinishedCalendarSessionResolution.toRD(): RDPastUnfinishedCalendarSessionResolution =
    when(this) {
        is PastUnfinishedCalendarSessionResolution.MarkAsDone -> RDPastUnfinishedCalendarSessionResolution.MarkAsDone
        is PastUnfinishedCalendarSessionResolution.Duplicate -> RDPastUnfinishedCalendarSessionResolution.Duplicate(date.toRD())
        is PastUnfinishedCalendarSessionResolution.Move -> RDPastUnfinishedCalendarSessionResolution.Move(date.toRD())
        is PastUnfinishedCalendarSessionResolution.None -> RDPastUnfinishedCalendarSessionResolution.None
    }
