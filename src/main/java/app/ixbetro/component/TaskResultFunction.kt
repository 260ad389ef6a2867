package app.ixbetro.component

import com.google.android.gms.tasks.Task

/**
 * Defers reading the task's result until invoked, via AppStoreImpl.taskResult.
 */
class TaskResultFunction(private val task: Task<*>) : Function0<Any?> {
    override fun invoke() = AppStoreImpl.taskResult(task)
}
