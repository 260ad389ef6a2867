/*
 * Same delegation as the goal scheduler function: collectSchedulersAndCascade, no arguments.
 */
package operation.trash

internal suspend fun CollectCascadeData.collectHabitSchedulerResult(): CollectCascadeData.Result =
    collectSchedulersAndCascade()
