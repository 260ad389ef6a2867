/*
 * A WorkManager worker that does no upload itself. When started, it logs its parameters, asks
 * WorkManager to cancel all of the app's work, and resolves its future with success right away.
 */
package app.ixbetro.ixbetro.component

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.utils.extensionFunction.getAppContext

class PhotoUploadListenableWorker(val context: Context, val params: WorkerParameters): ListenableWorker(context, params) {
    override fun startWork(): ListenableFuture<Result> {
        loge { "PhotoUploadListenableWorker startWork: $params" }
        // The future is completed inside the adapter's callback on the calling thread, so the
        // result is success as soon as cancellation has been requested.
        return CallbackToFutureAdapter.getFuture {
            WorkManager.getInstance(getAppContext()).cancelAllWork()
            it.set(Result.success())
        }
    }
}
