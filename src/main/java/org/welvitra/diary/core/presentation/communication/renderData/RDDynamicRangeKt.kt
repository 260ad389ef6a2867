/*
 * Converts a domain DynamicRange into the matching RDDynamicRange case, so the render layer gets a
 * parallel copy of every range kind.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.DynamicRange

fun DynamicRange.toRD(): RDDynamicRange {
    // The when has no else branch, so each DynamicRange subtype needs its own line here. Day
    // counts carry over unchanged, the start date goes through its own toRD, and the week, month
    // and year cases map to singletons. The Past and Future forms of ThisWeek, ThisMonth and
    // ThisYear stay distinct.
    return when(this) {
        is DynamicRange.Past.LastXDays -> RDDynamicRange.Past.LastXDays(dayCount)
        is DynamicRange.Past.SinceStartingDate -> RDDynamicRange.Past.SinceStartingDate(date.toRD())

        is DynamicRange.Past.Week.LastWeek -> RDDynamicRange.Past.Week.LastWeek
        is DynamicRange.Past.Week.ThisWeek -> RDDynamicRange.Past.Week.ThisWeek

        is DynamicRange.Past.Month.LastMonth -> RDDynamicRange.Past.Month.LastMonth
        is DynamicRange.Past.Month.ThisMonth -> RDDynamicRange.Past.Month.ThisMonth

        is DynamicRange.Past.Year.LastYear -> RDDynamicRange.Past.Year.LastYear
        is DynamicRange.Past.Year.ThisYear -> RDDynamicRange.Past.Year.ThisYear

        is DynamicRange.Future.NextXDays -> RDDynamicRange.Future.NextXDays(dayCount)

        is DynamicRange.Future.Week.ThisWeek -> RDDynamicRange.Future.Week.ThisWeek
        is DynamicRange.Future.Week.NextWeek -> RDDynamicRange.Future.Week.NextWeek
        is DynamicRange.Future.Week.ThisAndNextWeek -> RDDynamicRange.Future.Week.ThisAndNextWeek

        is DynamicRange.Future.Month.ThisMonth -> RDDynamicRange.Future.Month.ThisMonth
        is DynamicRange.Future.Month.NextMonth -> RDDynamicRange.Future.Month.NextMonth

        is DynamicRange.Future.Year.ThisYear -> RDDynamicRange.Future.Year.ThisYear
        is DynamicRange.Future.Year.NextYear -> RDDynamicRange.Future.Year.NextYear
    }
}
