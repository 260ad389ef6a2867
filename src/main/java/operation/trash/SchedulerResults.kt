/*
 * Fans out one cascade collection per scheduler and gathers the results into a list.
 */
package operation.trash

import entity.Scheduler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * The results keep the order of schedulers, and awaitAll throws if any single cascade fails.
 */
class SchedulerResults(
    private val schedulers: List<Scheduler>,
    private val data: CollectCascadeData
) {
    // Cascades every scheduler concurrently and waits for all results.
    suspend fun collect(scope: CoroutineScope): List<CollectCascadeData.Result> =
        schedulers
            .map { scope.async { data.collectSchedulerCascade(it) } }
            .awaitAll()
}
