/*
 * Emits each entry of the list in order so the per-day scan can count them one by one.
 */
package org.welvitra.diary.business.usecase

import io.reactivex.Observable
import io.reactivex.functions.Function
import org.welvitra.diary.models.Entry

internal object EntriesToObservable : Function<List<Entry>, Observable<Entry>> {
    override fun apply(it: List<Entry>): Observable<Entry> {
        return Observable.fromIterable(it)
    }
}
