/*
 * Routes incoming actions to result streams for entries-container list screens: it picks out
 * Com.DeleteEntriesContainer actions and passes them through Box.deleteEntriesContainerTrans. Any
 * other action type is filtered out by ofType and yields no result here.
 */
package org.welvitra.diary.screen.entriesContainerList.base

import io.reactivex.Observable

import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.BaseActionComposer
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.business.Box
import org.welvitra.diary.business.Com

open class BaseEntriesContainersActionComposer: BaseActionComposer() {


    override fun toListOfResultObservable(actions: Observable<Action>): ArrayList<Observable<Result>> {
        return arrayListOf(
                actions.ofType(Com.DeleteEntriesContainer::class.java)
                        .compose(Box.deleteEntriesContainerTrans)
        )
    }
}
