/*
 * Process-wide event bus: any code fires AppEvent values into one relay, and subscribers get only
 * the events fired after they subscribe, optionally filtered by class.
 */
package org.welvitra.diary.android

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

object AppEventBus {
    private val eventRL: PublishRelay<AppEvent> = PublishRelay.create()
    fun onEvent(): Observable<AppEvent> = eventRL
    fun <T> onEventOf(clazz: Class<T>): Observable<T> = eventRL.ofType(clazz)
    fun fire(event: AppEvent) = eventRL.accept(event)
    fun asRelay(): PublishRelay<AppEvent> = eventRL
}
