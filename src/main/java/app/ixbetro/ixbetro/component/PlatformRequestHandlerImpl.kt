/*
 * Turns a platform request into a single result: it launches the request on the held activity,
 * then waits on the app event bus for the matching answer.
 */
package app.ixbetro.ixbetro.component

import android.app.Activity

import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.firstOrError
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.single.Single

import org.welvitra.diary.core.component.app.AppEventBus
import org.welvitra.diary.core.component.app.PlatformRequestResultEvent
import org.welvitra.diary.core.component.platform.PlatformRequest
import org.welvitra.diary.core.component.platform.PlatformRequestHandler
import org.welvitra.diary.core.component.platform.PlatformRequestResult

class PlatformRequestHandlerImpl(val activity: Activity): PlatformRequestHandler {
    /**
     * Emits the result of the first PlatformRequestResultEvent whose requestCode equals this
     * request's. Results for other codes are skipped, and firstOrError fails if the stream
     * completes with no match.
     */
    override fun request(request: PlatformRequest): Single<PlatformRequestResult> {
        // Resolves to the top-level two-argument request function.
        request(request, activity)
        return AppEventBus.eventRL
            .filter { it is PlatformRequestResultEvent }
            .map { it as PlatformRequestResultEvent }
            .map { it.result }
            .filter { it.requestCode == request.requestCode }
            .firstOrError()
    }

}
