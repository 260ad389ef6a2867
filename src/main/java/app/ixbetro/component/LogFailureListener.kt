package app.ixbetro.component

import com.google.android.gms.tasks.OnFailureListener
import org.welvitra.diary.core.extensionFunction.logException

/**
 * Play services failure listener that logs every exception, as AppStoreImpl.startInAppReviewRequest does.
 */
class LogFailureListener: OnFailureListener {
    override fun onFailure(exception: Exception) {
        logException(exception)
    }
}
