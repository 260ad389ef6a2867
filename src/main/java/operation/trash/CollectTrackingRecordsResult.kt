/*
 * Builds the cascade result by delegating wholly to collectTrackingRecords.
 */
package operation.trash

internal suspend fun CollectCascadeData.collectTrackingRecordsResult(): CollectCascadeData.Result =
    collectTrackingRecords()
