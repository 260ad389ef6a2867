/*
 * Builds RDPastUnfinishedCalendarSession by converting the session with
 * toRDUIScheduledDateItemCalendarSession and the resolution with its own toRD.
 */
@file:JvmName("RDPastUnfinishedCalendarSessionKt")

package org.welvitra.diary.core.presentation.communication.renderData

import business.data.planner.PastUnfinishedCalendarSession

fun PastUnfinishedCalendarSession.toRD() =
    RDPastUnfinishedCalendarSession(
        session.toRDUIScheduledDateItemCalendarSession(),
        resolution.toRD()
    )
