/*
 * Holds one process-wide PublishRelay: fire pushes events in, and the other methods return
 * type-filtered views of that single stream. Subscribers only receive events fired after they
 * subscribe.
 */
package app.ixbetro.ixbetro.component

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import org.welvitra.diary.android.ActivityResult

object AppEventBus {
    /**
     * A relay has no error or completion signal, so the stream never terminates.
     */
    private val eventRL = PublishRelay.create<AppEvent>()

    fun asRelay(): PublishRelay<AppEvent> {
        return eventRL
    }

    fun fire(event: AppEvent) {
        eventRL.accept(event)
    }

    fun onEvent(): Observable<AppEvent> {
        return eventRL
    }

    fun <T> onEventOf(clazz: Class<T>): Observable<T> {
        return eventRL.ofType(clazz)
    }

    fun onActivityResult(): Observable<ActivityResult> {
        return eventRL.ofType(ActivityResultEvent::class.java).map { it.activityResult }
    }

    /**
     * Filters twice, first to ActivityResultEvent, then the unwrapped result to the requested
     * subtype.
     */
    fun <T>  onActivityResultOf(clazz: Class<T>): Observable<T> {
        return  eventRL.ofType(ActivityResultEvent::class.java).map { it.activityResult }.ofType(clazz)
    }
}
