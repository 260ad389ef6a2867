/*
 * Maps each variant of the schedule component's OverduePolicy onto the matching RDOverduePolicy
 * singleton for rendering.
 */
@file:JvmName("RDOverduePolicyKt")

package presentation.communication.renderData

import component.schedule.OverduePolicy

/**
 * The when has no else branch, so a new OverduePolicy variant stops this from compiling until a
 * matching case is added.
 */
fun OverduePolicy.toRD(): RDOverduePolicy =
    when (this) {
        is OverduePolicy.MarkAsDone -> RDOverduePolicy.MarkAsDone
        is OverduePolicy.MarkAsDismissed -> RDOverduePolicy.MarkAsDismissed
        is OverduePolicy.MoveToToday -> RDOverduePolicy.MoveToToday
        is OverduePolicy.EndingDateToToday -> RDOverduePolicy.EndingDateToToday
        is OverduePolicy.SpanToUntilDone -> RDOverduePolicy.SpanToUntilDone
        is OverduePolicy.Delete -> RDOverduePolicy.Delete
    }
