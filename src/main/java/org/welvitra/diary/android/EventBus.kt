/*
 * Offers one app-wide event stream that any code can fire into and observe, by all events or by
 * type.
 */
package org.welvitra.diary.android

import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

object EventBus {
    /**
     * A PublishRelay keeps no past events, so subscribers see only events fired after they
     * subscribe, and it never terminates.
     */
    private val eventRelay = PublishRelay.create<AppEvent>()

    fun onEvent(): Observable<AppEvent> = eventRelay

    fun <T> onEventOf(clazz: Class<T>): Observable<T> = eventRelay.ofType(clazz)

    fun fire(event: AppEvent) {
        eventRelay.accept(event)
    }

    fun asRelay(): PublishRelay<AppEvent> {
        return eventRelay
    }

    /**
     * The cast to Any lets two event types merge into one stream that emits on either.
     */
    fun onTodosUpdated() = onEventOf(ScheduleFinished::class.java).cast(Any::class.java).mergeWith(onEventOf(TodosUpdated::class.java))

    fun onSyncFinished() = onEventOf(SyncLatestFinished::class.java).cast(Any::class.java).mergeWith(onEventOf((SyncAllFinished::class.java)))
}
