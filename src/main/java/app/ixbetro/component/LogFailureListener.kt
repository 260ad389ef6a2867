package app.ixbetro.component

import com.google.android.gms.tasks.OnFailureListener

/**
 * Play services failure listener that forwards every exception to AppStoreImpl.logFailure.
 */
class LogFailureListener: OnFailureListener {
    override fun onFailure(exception: Exception) {
        AppStoreImpl.logFailure(exception)
    }
}
