/*
 * Finishes an in-app review request: on success it launches the review flow on the held activity
 * and logs that flow's failure or completion; on failure it logs the request's exception.
 */
package app.ixbetro.component

import app.ixbetro.android.BaseFlutterActivity

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import org.welvitra.diary.core.extensionFunction.logException
import org.welvitra.diary.core.extensionFunction.loge

/**
 * Holds manager and activity because launching the review flow needs both alongside the finished
 * request task; does what AppStoreImpl.startInAppReviewRequest does with it.
 */
class ReviewFlowCompleteListener(private val manager: ReviewManager, private val activity: BaseFlutterActivity) :
    OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        if (task.isSuccessful) {
            // The cast assumes the finished task is the review request, whose result is a
            // ReviewInfo; any other result type throws here.
            val reviewInfo = task.result as ReviewInfo
            loge { "AppStoreImpl startInAppReviewRequest: info: $reviewInfo" }
            val flow = manager.launchReviewFlow(activity, reviewInfo)
            flow.addOnFailureListener {
                logException(it)
            }.addOnCompleteListener {
                loge { "AppStoreImpl startInAppReviewRequest: completed" }
            }
        } else {
            // Wrapping keeps the request's own exception as the cause, which may be null.
            logException(IllegalStateException("AppStoreImpl startInAppReviewRequest", task.exception))
        }
    }
}
