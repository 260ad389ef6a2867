package org.welvitra.diary.business.usecase

import io.reactivex.Observable
import io.reactivex.functions.Function
import org.welvitra.diary.models.TodoSection

/**
 * Emits each section in list order; an empty list completes with no items.
 */
internal object TodoSectionsToObservable : Function<List<TodoSection>, Observable<TodoSection>> {
    override fun apply(it: List<TodoSection>): Observable<TodoSection> {
        return Observable.fromIterable(it)
    }
}
