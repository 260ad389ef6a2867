/*
 * Converts dynamic date ranges between the core DynamicRange hierarchy and its render-data mirror
 * RDDynamicRange. toRD and toCore are inverse mappings, each sending a subtype to the same-named
 * subtype on the other side. Object cases map to objects. NextXDays and LastXDays carry their
 * dayCount across, and SinceStartingDate carries its date, converted through that date's own toRD
 * or toCore.
 */
package presentation.communication.renderData

import entity.support.DynamicRange

/**
 * The when is used as an expression with no else branch, so it must cover every DynamicRange
 * subtype; a new subtype without a branch here fails to compile.
 */
fun DynamicRange.toRD(): RDDynamicRange {
    return when (this) {
        is DynamicRange.Future.Month.NextMonth -> RDDynamicRange.Future.Month.NextMonth
        is DynamicRange.Future.Month.ThisMonth -> RDDynamicRange.Future.Month.ThisMonth
        is DynamicRange.Future.NextXDays -> RDDynamicRange.Future.NextXDays(dayCount)
        is DynamicRange.Future.Week.NextWeek -> RDDynamicRange.Future.Week.NextWeek
        is DynamicRange.Future.Week.ThisAndNextWeek -> RDDynamicRange.Future.Week.ThisAndNextWeek
        is DynamicRange.Future.Week.ThisWeek -> RDDynamicRange.Future.Week.ThisWeek
        is DynamicRange.Future.Year.NextYear -> RDDynamicRange.Future.Year.NextYear
        is DynamicRange.Future.Year.ThisYear -> RDDynamicRange.Future.Year.ThisYear
        is DynamicRange.Past.LastXDays -> RDDynamicRange.Past.LastXDays(dayCount)
        is DynamicRange.Past.Month.LastMonth -> RDDynamicRange.Past.Month.LastMonth
        is DynamicRange.Past.Month.ThisMonth -> RDDynamicRange.Past.Month.ThisMonth
        is DynamicRange.Past.SinceStartingDate -> RDDynamicRange.Past.SinceStartingDate(date.toRD())
        is DynamicRange.Past.Week.LastWeek -> RDDynamicRange.Past.Week.LastWeek
        is DynamicRange.Past.Week.ThisWeek -> RDDynamicRange.Past.Week.ThisWeek
        is DynamicRange.Past.Year.LastYear -> RDDynamicRange.Past.Year.LastYear
        is DynamicRange.Past.Year.ThisYear -> RDDynamicRange.Past.Year.ThisYear
    }
}

/**
 * Reverses toRD. For example, RDDynamicRange.Past.LastXDays(30) comes back as
 * DynamicRange.Past.LastXDays(30), with the count copied unchanged and not checked.
 */
fun RDDynamicRange.toCore(): DynamicRange {
    // Past and Future each have their own ThisMonth, ThisWeek and ThisYear objects, so each branch
    // must stay paired with the same side, or a round trip would flip the direction.
    return when (this) {
        is RDDynamicRange.Future.Month.NextMonth -> DynamicRange.Future.Month.NextMonth
        is RDDynamicRange.Future.Month.ThisMonth -> DynamicRange.Future.Month.ThisMonth
        is RDDynamicRange.Future.NextXDays -> DynamicRange.Future.NextXDays(dayCount)
        is RDDynamicRange.Future.Week.NextWeek -> DynamicRange.Future.Week.NextWeek
        is RDDynamicRange.Future.Week.ThisAndNextWeek -> DynamicRange.Future.Week.ThisAndNextWeek
        is RDDynamicRange.Future.Week.ThisWeek -> DynamicRange.Future.Week.ThisWeek
        is RDDynamicRange.Future.Year.NextYear -> DynamicRange.Future.Year.NextYear
        is RDDynamicRange.Future.Year.ThisYear -> DynamicRange.Future.Year.ThisYear
        is RDDynamicRange.Past.LastXDays -> DynamicRange.Past.LastXDays(dayCount)
        is RDDynamicRange.Past.Month.LastMonth -> DynamicRange.Past.Month.LastMonth
        is RDDynamicRange.Past.Month.ThisMonth -> DynamicRange.Past.Month.ThisMonth
        is RDDynamicRange.Past.SinceStartingDate -> DynamicRange.Past.SinceStartingDate(date.toCore())
        is RDDynamicRange.Past.Week.LastWeek -> DynamicRange.Past.Week.LastWeek
        is RDDynamicRange.Past.Week.ThisWeek -> DynamicRange.Past.Week.ThisWeek
        is RDDynamicRange.Past.Year.LastYear -> DynamicRange.Past.Year.LastYear
        is RDDynamicRange.Past.Year.ThisYear -> DynamicRange.Past.Year.ThisYear
    }
}
