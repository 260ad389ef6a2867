/*
 * Runs migrateTaskInfosInScope for the given UpdateData inside coroutineScope, so it returns only
 * after every coroutine started there has finished.
 */
package component.sync.migration

import kotlinx.coroutines.coroutineScope

internal suspend fun migrateTaskInfosScope(
    updateData: UpdateData,
    task: MigrateTaskInfoAndTaskInstanceToSchedulerAndTask,
    taskInfoTransactionId: String
) = coroutineScope {
    migrateTaskInfosInScope(
        updateData,
        task,
        taskInfoTransactionId
    )
}
