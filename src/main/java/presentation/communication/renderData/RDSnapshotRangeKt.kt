/*
 * Converts a SnapshotRange into RDSnapshotRange by its subtype. Week, Month and both Custom
 * endpoints convert through their own toRD, while Year passes the year through as it is.
 */
package presentation.communication.renderData

import entity.support.SnapshotRange

fun SnapshotRange.toRD(): RDSnapshotRange {
    return when (this) {
        is SnapshotRange.Week -> RDSnapshotRange.Week(weekStart.toRD())
        is SnapshotRange.Month -> RDSnapshotRange.Month(month.toRD())
        is SnapshotRange.Year -> RDSnapshotRange.Year(year)
        is SnapshotRange.Custom -> RDSnapshotRange.Custom(from.toRD(), to.toRD())
    }
}
