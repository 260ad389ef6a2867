/*
 * Describes the period a snapshot covers as one of four serializable variants; because the class
 * is sealed, kotlinx.serialization can encode it polymorphically and `when` over it can be
 * exhaustive.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Serializable model for SnapshotRange.
 */
@Serializable
sealed class RDSnapshotRange {
    @Serializable
    data class Month(val month: RDDateTimeMonth) : RDSnapshotRange()

    /**
     * A week is identified only by its start date.
     */
    @Serializable
    data class Week(val weekStart: RDDateTimeDate) : RDSnapshotRange()

    @Serializable
    data class Custom(val from: RDDateTimeDate, val to: RDDateTimeDate) : RDSnapshotRange()

    @Serializable
    data class Year(val year: Int) : RDSnapshotRange()
}
