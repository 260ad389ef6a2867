/*
 * Helpers that set the rescheduling flag and merge a list of results with plus; an empty list
 * gives an empty result.
 */
@file:JvmName("UpdateEntityResultKt")

package operation

fun UpdateEntityResult.withNotificationsScheduling(schedule: Boolean = true): UpdateEntityResult {
    return copy(needNotificationRescheduling = schedule)
}


fun List<UpdateEntityResult>.join(): UpdateEntityResult {
    return fold(UpdateEntityResult(), UpdateEntityResult::plus)
}
