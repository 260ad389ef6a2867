/*
 * Delegates directly to collectSchedulerCascade, returning its merged cascade result unchanged.
 */
package operation.trash

import entity.Scheduler

internal suspend fun CollectCascadeData.collectSchedulersAndCascadeResult(
    scheduler: Scheduler
): CollectCascadeData.Result = collectSchedulerCascade(scheduler)
