/*
 * Defines a render-data copy of the schedule component's overdue policy, with six singleton cases,
 * and converts a domain policy into it through the toRD extension function.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import androidx.annotation.Keep
import component.schedule.OverduePolicy

/**
 * Keep stops code shrinking from removing or renaming these classes, so their names stay as
 * written in release builds.
 */
@Keep
sealed class RDOverduePolicy {
    object MarkAsDone: RDOverduePolicy()
    object MarkAsDismissed: RDOverduePolicy()
    object MoveToToday: RDOverduePolicy()
    object EndingDateToToday: RDOverduePolicy()
    object SpanToUntilDone: RDOverduePolicy()
    object Delete: RDOverduePolicy()
}

/**
 * Returns the object of the same name for each domain case; the when has no else branch, so a new
 * domain case will not compile until a matching object and branch are added.
 */
fun OverduePolicy.toRD(): RDOverduePolicy = when (this) {
    is OverduePolicy.MarkAsDone -> RDOverduePolicy.MarkAsDone
    is OverduePolicy.MarkAsDismissed -> RDOverduePolicy.MarkAsDismissed
    is OverduePolicy.MoveToToday -> RDOverduePolicy.MoveToToday
    is OverduePolicy.EndingDateToToday -> RDOverduePolicy.EndingDateToToday
    is OverduePolicy.SpanToUntilDone -> RDOverduePolicy.SpanToUntilDone
    is OverduePolicy.Delete -> RDOverduePolicy.Delete
}
