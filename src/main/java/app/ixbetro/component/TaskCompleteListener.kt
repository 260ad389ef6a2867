package app.ixbetro.component

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import org.welvitra.diary.core.extensionFunction.loge

/**
 * Logs each finished review flow, successful or failed, as AppStoreImpl.startInAppReviewRequest does.
 */
class TaskCompleteListener : OnCompleteListener<Any?> {
    override fun onComplete(it: Task<Any?>) {
        loge { "AppStoreImpl startInAppReviewRequest: completed" }
    }
}
