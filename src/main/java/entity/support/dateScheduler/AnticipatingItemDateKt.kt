/*
 * Builds an automatic scheduled-item identifier from a scheduler name and this anticipated date.
 */
@file:JvmName("AnticipatingItemDateKt")

package entity.support.dateScheduler

import entity.support.ScheduledItemIdentifier

fun AnticipatingItemDate.baseIdentifier(scheduler: String): ScheduledItemIdentifier {
    return ScheduledItemIdentifier.Auto(scheduler, this.date)
}
