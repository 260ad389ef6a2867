/*
 * Maps each PlanningItemState case to its integer code from the companion constants, so Dismissed
 * gives 2.
 */
@file:JvmName("PlanningItemStateKt")

package entity.support

val PlanningItemState.intValue:Int get() = when(this) {
    PlanningItemState.OnDue -> PlanningItemState.ON_DUE
    is PlanningItemState.Finalized.Done -> PlanningItemState.FINALIZED_DONE
    is PlanningItemState.Finalized.Dismissed -> PlanningItemState.FINALIZED_DISMISSED
}
