/*
 * Returns whatever collectSchedulersAndCascade yields, called with no arguments.
 */
package operation.trash

internal suspend fun CollectCascadeData.collectGoalSchedulerResult(): CollectCascadeData.Result =
    collectSchedulersAndCascade()
