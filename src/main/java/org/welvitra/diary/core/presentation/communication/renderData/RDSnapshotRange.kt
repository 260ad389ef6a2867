/*
 * Render-data period for snapshots: a week given by its start date, a month, a bare year number,
 * or a custom span between two dates.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDSnapshotRange {
    data class Week(val weekStart: RDDateTimeDate): RDSnapshotRange()
    data class Month(val month: RDDateTimeMonth): RDSnapshotRange()
    data class Year(val year: Int): RDSnapshotRange()
    data class Custom(val from: RDDateTimeDate, val to: RDDateTimeDate): RDSnapshotRange()
}
