/*
 * Builds the cascade result by delegating wholly to collectSchedulersAndCascade.
 */
package operation.trash

internal suspend fun CollectCascadeData.collectSchedulerResult(): CollectCascadeData.Result =
    collectSchedulersAndCascade()
