package serializable

import entity.support.PlanningItemState
import kotlinx.serialization.Serializable

/**
 * The serializable form of [PlanningItemState]: type holds PlanningItemState's codes, and only the
 * finalized states carry a dateTime.
 */
@Serializable
data class PlanningItemStateSerializable(
    val type: Int,
    val dateTime: DateTimeSerializable? = null
) {
    fun toPlanningItemState(): PlanningItemState {
        // A Done or Dismissed record without dateTime throws NullPointerException at the !!.
        return when (type) {
            PlanningItemState.ON_DUE -> PlanningItemState.OnDue
            PlanningItemState.FINALIZED_DONE -> PlanningItemState.Finalized.Done(dateTime!!.toDateTime())
            PlanningItemState.FINALIZED_DISMISSED -> PlanningItemState.Finalized.Dismissed(dateTime!!.toDateTime())
            else -> throw IllegalArgumentException("PlanningItemStateSerializable toPlanningItemState with type $type")
        }
    }
}
