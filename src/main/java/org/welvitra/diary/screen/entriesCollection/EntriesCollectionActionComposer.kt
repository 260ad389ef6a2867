/*
 * Maps this screen's actions to no result streams, because it returns an empty list, so actions
 * here produce no results.
 */
package org.welvitra.diary.screen.entriesCollection

import io.reactivex.Observable
import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.BaseActionComposer
import org.welvitra.diary.base.architecture.Result

class EntriesCollectionActionComposer: BaseActionComposer() {
    override fun toListOfResultObservable(actions: Observable<Action>): ArrayList<Observable<Result>> {
        return arrayListOf()
    }
}
