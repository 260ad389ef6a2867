/*
 * Runs each SearchEntriesAction as a repository query on the Android main thread, building an
 * EntriesInfo from the action's key and using the action's own Realm, then wraps each emitted
 * entry list in a SearchEntriesSuccess result.
 */
package org.welvitra.diary.screen.search

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.data.repository.EntriesInfo

internal object SearchEntriesTransformer : (Observable<SearchEntriesAction>) -> Observable<Result> {

    override fun invoke(obs: Observable<SearchEntriesAction>): Observable<Result> {
        return obs.composeResults()
    }

    private fun Observable<SearchEntriesAction>.composeResults(): Observable<Result> = observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                it.run {
                    entryRepository.query(EntriesInfo(searchKeyword = key), realm).toObservable()
                }
            }
            .map { SearchEntriesSuccess(it) }

}
