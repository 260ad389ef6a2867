package app.ixbetro.component

import com.google.android.gms.tasks.Task

/**
 * Defers reading the task's result until invoked, for the message AppStoreImpl.startInAppReviewRequest logs.
 */
class TaskResultFunction(private val task: Task<*>) : Function0<Any?> {
    override fun invoke() = "AppStoreImpl startInAppReviewRequest: info: ${task.result}"
}
