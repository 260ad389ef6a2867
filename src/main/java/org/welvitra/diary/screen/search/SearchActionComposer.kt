/*
 * Turns the action stream into result streams for the search screen: ofType picks out only
 * SearchEntriesAction instances and hands them to SearchEntriesTransformer, so any other
 * SearchAction subtype yields no result here.
 */
package org.welvitra.diary.screen.search

import io.reactivex.Observable
import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.BaseActionComposer
import org.welvitra.diary.base.architecture.Result

class SearchActionComposer : BaseActionComposer() {

    override fun toListOfResultObservable(actions: Observable<Action>): ArrayList<Observable<Result>> {

    val entriesSearchTransformer =SearchEntriesTransformer

        return arrayListOf(
                actions.ofType(SearchEntriesAction::class.java)
                        .compose { entriesSearchTransformer(it) }
        )
    }
}
