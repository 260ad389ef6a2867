package app.ixbetro.component

import app.ixbetro.android.BaseFlutterActivity

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewManager

/**
 * Holds manager and activity because AppStoreImpl.onReviewFlowComplete needs both alongside the
 * finished task.
 */
class ReviewFlowCompleteListener(private val manager: ReviewManager, private val activity: BaseFlutterActivity) :
    OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        AppStoreImpl.onReviewFlowComplete(manager, activity, task)
    }
}
