package app.ixbetro.component

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Forwards each finished task, successful or failed, to AppStoreImpl.onTaskComplete.
 */
class TaskCompleteListener : OnCompleteListener<Any?> {
    override fun onComplete(it: Task<Any?>) {
        AppStoreImpl.onTaskComplete(it)
    }
}
