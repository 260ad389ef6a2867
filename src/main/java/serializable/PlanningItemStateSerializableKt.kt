/*
 * Maps each PlanningItemState kind to its stored type code.
 */
package serializable

import entity.support.PlanningItemState

/**
 * The reverse of [PlanningItemStateSerializable.toPlanningItemState]: only the finalized states
 * carry their dateTime.
 */
fun PlanningItemState.toSerializable(): PlanningItemStateSerializable = when (this) {
    // OnDue is matched by equality, not by is, and leaves dateTime at its null default.
    PlanningItemState.OnDue -> PlanningItemStateSerializable(PlanningItemState.ON_DUE)
    is PlanningItemState.Finalized.Done -> PlanningItemStateSerializable(PlanningItemState.FINALIZED_DONE, dateTime.toSerializable())
    is PlanningItemState.Finalized.Dismissed -> PlanningItemStateSerializable(PlanningItemState.FINALIZED_DISMISSED, dateTime.toSerializable())
}
